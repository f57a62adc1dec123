/*
 * Keeps ListAlbumData and ListSmallFace filled from the album table and shows them in a gallery.
 * Any click, selection or long press in the gallery goes through ShowAlbumFace, which sets
 * SelectNo and redraws the large framed face. SelectNo is the shared pointer: the edit, delete and
 * play dialogs and the child screens all read the chosen album through it, so it must index a
 * loaded album before they run. Every child screen is started for a result, and onActivityResult
 * reloads the whole list; that is how new albums, edits and deletions made elsewhere reach the
 * gallery. The six database adapters are opened in onCreate and closed in onDestroy, and the tests
 * also query them directly.
 */
package com.almetia;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Main page: the albums of albumdata as a gallery of small faces, the chosen album's face inside
 * its frame on its background, and the menu that builds, edits, deletes, plays and exports
 * albums. On the first install it copies the sample files and loads the sample albums.
 */
public class MainPage_Album_Manager extends Activity {
    /**
     * Dialog ids for showDialog. The activity builds each managed dialog once in onCreateDialog
     * and then reuses it, so the listeners read SelectNo when they are clicked instead of
     * capturing an album.
     */
    protected static final int DIALOG_WAIT = 1;
    protected static final int DIALOG_BUILD = 2;
    protected static final int DIALOG_EDITDEL = 3;
    protected static final int DIALOG_EDIT = 4;
    protected static final int DIALOG_DEL = 5;
    protected static final int DIALOG_PLAY = 6;
    protected static final int DIALOG_EXIT = 7;
    /**
     * Request code for every child screen. onActivityResult ignores it and reloads the list for
     * any result.
     */
    private static final int ACTIVITY_CHILD = 0;
    /**
     * Menu item ids, offset from Menu.FIRST so each one is distinct. onMenuItemSelected switches
     * on them.
     */
    protected static final int MENU_BUILD = Menu.FIRST;
    protected static final int MENU_EDIT = Menu.FIRST + 1;
    protected static final int MENU_PLAY = Menu.FIRST + 2;
    protected static final int MENU_BACKUP = Menu.FIRST + 3;
    protected static final int MENU_HELP = Menu.FIRST + 4;
    protected static final int MENU_EXITAPP = Menu.FIRST + 5;
    /**
     * Opened in onCreate and closed in onDestroy. They are public so the tests can query the
     * tables directly.
     */
    public PictureDataDbAdapter mDbHelper;
    public AlbumDataDbAdapter mDbHelperAD;
    public AlbumPictureDbAdapter mDbHelperAP;
    public SoundMusicDbAdapter mDbHelperSM;
    public AlbumEffectDbAdapter mDbHelperAE;
    public PictureWordDbAdapter mDbHelperPW;
    MFunctionUseDef mFunctionUseDef;
    ProgressDialog mProgressDialog;
    Gallery mGallery;
    ImageSwitcher mSwitcher;
    ImageView mAlbumFrame;
    ImageView mHelpexplainview;
    ImageView mHelpreturnview;
    /**
     * True while the help overlay is shown, so the back key closes the overlay instead of leaving
     * the screen.
     */
    boolean IsHelpOn = false;
    /**
     * Holds one entry per album row, in cursor order. Gallery positions and SelectNo both index
     * this list.
     */
    List<Calbumdata> ListAlbumData = new ArrayList<Calbumdata>();
    /** The gallery's small faces, index-aligned with ListAlbumData; null where the file is missing. */
    List<Bitmap> ListSmallFace = new ArrayList<Bitmap>();
    /**
     * Position of the shown album. LoadAlbumList resets it to 0 when it falls past the end: with
     * four albums and SelectNo 3, deleting that album leaves three, and 3 >= 3 sets it to 0.
     */
    int SelectNo = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, because requestWindowFeature
        // throws if it is called afterwards.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.mainpage_album_manager);
        mFunctionUseDef = new MFunctionUseDef();
        // Runs before any list load, since LoadAlbumList and the adapter size each small face from
        // the static MimageViewSizeParam.
        mFunctionUseDef.CalculateGridViewParam(mFunctionUseDef.getDisplayMetrics(this).get("ScreenWidth"));
        mDbHelper = new PictureDataDbAdapter(this);
        mDbHelper.open();
        mDbHelperAD = new AlbumDataDbAdapter(this);
        mDbHelperAD.open();
        mDbHelperAP = new AlbumPictureDbAdapter(this);
        mDbHelperAP.open();
        mDbHelperSM = new SoundMusicDbAdapter(this);
        mDbHelperSM.open();
        mDbHelperAE = new AlbumEffectDbAdapter(this);
        mDbHelperAE.open();
        mDbHelperPW = new PictureWordDbAdapter(this);
        mDbHelperPW.open();
        mAlbumFrame = (ImageView) findViewById(R.id.albumframe);
        mSwitcher = (ImageSwitcher) findViewById(R.id.switcher);
        // The switcher needs a factory before its first setImageDrawable. Each of its child views
        // is a plain ImageView.
        mSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            public View makeView() {
                return new ImageView(MainPage_Album_Manager.this);
            }
        });
        mGallery = (Gallery) findViewById(R.id.gallery);
        // Click, selection and long press all route through ShowAlbumFace, so SelectNo follows the
        // gallery.
        mGallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                ShowAlbumFace(position);
            }
        });
        mGallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                ShowAlbumFace(position);
            }
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        mGallery.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            // Shows the album first so the edit/delete dialog acts on it. Returning true consumes
            // the press, so no click follows it.
            public boolean onItemLongClick(AdapterView<?> parent, View v, int position, long id) {
                ShowAlbumFace(position);
                showDialog(DIALOG_EDITDEL);
                return true;
            }
        });
        mHelpexplainview = (ImageView) findViewById(R.id.helpexplainview);
        mHelpreturnview = (ImageView) findViewById(R.id.helpreturnview);
        // One listener serves both help images: touching either one hides the overlay.
        OnClickListener closeHelp = new OnClickListener() {
            public void onClick(View v) {
                ShowHelp(false);
            }
        };
        mHelpexplainview.setOnClickListener(closeHelp);
        mHelpreturnview.setOnClickListener(closeHelp);

        SharedPreferences settings = getSharedPreferences(CharmingYou_Album_Main.SETTING_INFOS, 0);
        // A missing key reads as the empty default, so any start without the stored marker counts
        // as a first install.
        if (!settings.getString(CharmingYou_Album_Main.IS_NEWINSTALL, "").equals("InStallEd")) {
            // The waiting dialog is drawn before the sample files are copied and loaded.
            showDialog(DIALOG_WAIT);
            // The posted work still runs on the main thread. The list is loaded only after the
            // install returns and the dialog is dismissed.
            new Handler().post(new Runnable() {
                public void run() {
                    InstallSampleAlbums();
                    dismissDialog(DIALOG_WAIT);
                    LoadAlbumList();
                }
            });
        } else {
            // Later starts skip the install and load the list straight away.
            LoadAlbumList();
        }
    }

    /**
     * Copies the sample assets into MyAlbumRoot, loads the sample albums once and records that
     * in the preferences the splash screen reads.
     */
    protected void InstallSampleAlbums() {
        String root = mFunctionUseDef.GetSDcardAbsolutePath() + File.separator;
        new File(root + MParamValueDef.APPROOTDIR).mkdirs();
        mFunctionUseDef.CopyAssets(this, MParamValueDef.ASSETSSAMPLEFILE, root + MParamValueDef.SAMPLEFILEDIR);
        mFunctionUseDef.CopyAssets(this, MParamValueDef.ASSETSSAMPLEMUSIC, root + MParamValueDef.SAMPLEMUSICDIR);
        mFunctionUseDef.CopyAssets(this, MParamValueDef.ASSETSOBJBITMAP, root + MParamValueDef.BITMAPDIR);
        mFunctionUseDef.CopyAssets(this, MParamValueDef.ASSETSALBUMFACE, root + MParamValueDef.ALBUMFACEDIR);
        // Loads the sample rows into all six tables through their adapters, after the asset copies
        // have run.
        new TRestoreAlbumFromBackup().AllTableInitDataFormAlbum(mDbHelperAD, mDbHelperAP, mDbHelperSM,
                mDbHelperAE, mDbHelperPW, mDbHelper);
        // The marker is written last, and commit stores it before returning. A start that fails
        // part way therefore repeats the whole install next time.
        getSharedPreferences(CharmingYou_Album_Main.SETTING_INFOS, 0).edit()
                .putString(CharmingYou_Album_Main.IS_NEWINSTALL, "InStallEd").commit();
    }

    protected void LoadAlbumList() {
        // Both lists are cleared and grown together, one entry each per row, so they stay
        // index-aligned for the adapter.
        ListAlbumData.clear();
        ListSmallFace.clear();
        int size = MFunctionUseDef.MimageViewSizeParam;
        Cursor mCursor = mDbHelperAD.getAllAlbumData();
        while (mCursor.moveToNext()) {
            Calbumdata mCalbumdata = new Calbumdata();
            mCalbumdata.albumid = mCursor.getString(mCursor.getColumnIndex("albumid"));
            mCalbumdata.albumname = mCursor.getString(mCursor.getColumnIndex("albumname"));
            mCalbumdata.albumface = mCursor.getString(mCursor.getColumnIndex("albumface"));
            mCalbumdata.smallface = mCursor.getString(mCursor.getColumnIndex("smallface"));
            mCalbumdata.faceframe = mCursor.getInt(mCursor.getColumnIndex("faceframe"));
            mCalbumdata.facebackground = mCursor.getInt(mCursor.getColumnIndex("facebackground"));
            ListAlbumData.add(mCalbumdata);
            // A missing small-face file stores null instead of skipping the row, so positions
            // still match ListAlbumData.
            ListSmallFace.add(new File(mCalbumdata.smallface).exists()
                    ? mFunctionUseDef.GetCertainSizeBitmap(this, mCalbumdata.smallface, size, size) : null);
        }
        mCursor.close();
        // This also covers an empty list: any SelectNo resets to 0, and the size check below keeps
        // that 0 from being used.
        if (SelectNo >= ListAlbumData.size())
            SelectNo = 0;
        // A fresh adapter on each load makes the gallery rebuild every item from the new lists.
        mGallery.setAdapter(new AlbumFaceAdapter(this));
        if (ListAlbumData.size() > 0) {
            // The direct ShowAlbumFace call draws the face without relying on the selection
            // callback.
            mGallery.setSelection(SelectNo);
            ShowAlbumFace(SelectNo);
        } else {
            // With no albums, the large face and frame are cleared so a deleted album's picture
            // does not stay on screen.
            mSwitcher.setImageDrawable(null);
            mAlbumFrame.setImageDrawable(null);
        }
    }

    /**
     * Shows album position's face in the switcher, inside its frame and on its background.
     */
    protected void ShowAlbumFace(int position) {
        SelectNo = position;
        // The background is set before the file check, so an album whose face file is gone still
        // shows its background.
        Calbumdata mCalbumdata = ListAlbumData.get(position);
        ((View) mAlbumFrame.getParent()).setBackgroundResource(mCalbumdata.facebackground);
        if (!new File(mCalbumdata.albumface).exists()) {
            mSwitcher.setImageDrawable(null);
            mAlbumFrame.setImageDrawable(null);
            return;
        }
        float ScreenWidth = mFunctionUseDef.getDisplayMetrics(this).get("ScreenWidth");
        float ScreenHeight = mFunctionUseDef.getDisplayMetrics(this).get("ScreenHeight");
        // The face must fit a box that is ScreenWidth * FACESCREENRATIO wide and half the screen
        // high.
        Bitmap mFace = mFunctionUseDef.GetCertainSizeBitmapFirst(mCalbumdata.albumface,
                ScreenWidth * MParamValueDef.FACESCREENRATIO, ScreenHeight / 2);
        // The smaller of the two ratios scales the bitmap until it touches the box on one side,
        // keeping its shape. Example: a 200x100 bitmap in a 300x400 box gives min(1.5, 4.0) = 1.5,
        // so the face becomes 300x150.
        float scale = Math.min(ScreenWidth * MParamValueDef.FACESCREENRATIO / mFace.getWidth(),
                ScreenHeight / 2 / mFace.getHeight());
        mFace = mFunctionUseDef.GetCertainSizeBitmapFromBitmap(mFace, mFace.getWidth() * scale, mFace.getHeight() * scale);
        // The frame image is the face grown by border on every side, and the same border is used
        // as padding on the switcher, so the face sits inside the frame's edge. A faceframe of 0
        // draws no frame.
        int border = (int) (ScreenWidth * MParamValueDef.FACEFRAMESCREENRATIO);
        if (mCalbumdata.faceframe != 0)
            mAlbumFrame.setImageBitmap(mFunctionUseDef.GetDrawAbleSizeBitmap(this, mCalbumdata.faceframe,
                    mFace.getWidth() + 2 * border, mFace.getHeight() + 2 * border));
        mSwitcher.setPadding(border, border, border, border);
        mSwitcher.setImageDrawable(new BitmapDrawable(getResources(), mFace));
    }

    /**
     * Reads the two outer lists directly, so it always shows what LoadAlbumList last loaded.
     * getItemId is just the position.
     */
    public class AlbumFaceAdapter extends BaseAdapter {
        protected Context mContext;

        public AlbumFaceAdapter(Context c) {
            mContext = c;
        }

        public int getCount() {
            return ListAlbumData.size();
        }

        public Object getItem(int position) {
            return ListAlbumData.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            // Builds a new item on each call without reusing convertView: the small face on white
            // above the album name. A null face leaves only the white square.
            LinearLayout mItem = new LinearLayout(mContext);
            mItem.setOrientation(LinearLayout.VERTICAL);
            ImageView imageView = new ImageView(mContext);
            int size = MFunctionUseDef.MimageViewSizeParam;
            imageView.setImageBitmap(ListSmallFace.get(position));
            imageView.setPadding(MParamValueDef.IMAGEVIEWPADDING, MParamValueDef.IMAGEVIEWPADDING,
                    MParamValueDef.IMAGEVIEWPADDING, MParamValueDef.IMAGEVIEWPADDING);
            imageView.setBackgroundResource(R.color.white);
            mItem.addView(imageView, new LinearLayout.LayoutParams(size, size));
            TextView mName = new TextView(mContext);
            mName.setText(ListAlbumData.get(position).albumname);
            mName.setTextColor(getResources().getColor(R.color.black));
            mItem.addView(mName);
            return mItem;
        }
    }

    /**
     * Any result, including a cancel, reloads the list. SelectNo is kept if it is still in range.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LoadAlbumList();
    }

    @Override
    protected void onDestroy() {
        // Closes all six adapters that onCreate opened.
        super.onDestroy();
        mDbHelper.close();
        mDbHelperAD.close();
        mDbHelperAP.close();
        mDbHelperSM.close();
        mDbHelperAE.close();
        mDbHelperPW.close();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // All items share group 0 and order 0, so the menu keeps this insertion order.
        menu.add(0, MENU_BUILD, 0, R.string.menu_build);
        menu.add(0, MENU_EDIT, 0, R.string.menu_edit);
        menu.add(0, MENU_PLAY, 0, R.string.menu_play);
        menu.add(0, MENU_BACKUP, 0, R.string.menu_backup);
        menu.add(0, MENU_HELP, 0, R.string.menu_help);
        menu.add(0, MENU_EXITAPP, 0, R.string.menu_exitapp);
        return true;
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        switch (item.getItemId()) {
            case MENU_BUILD:
                showDialog(DIALOG_BUILD);
                break;
            case MENU_EDIT:
                // Edit and play need a chosen album, because SelectedAlbumId indexes
                // ListAlbumData. With no albums these items do nothing.
                if (ListAlbumData.size() > 0)
                    showDialog(DIALOG_EDIT);
                break;
            case MENU_PLAY:
                if (ListAlbumData.size() > 0)
                    showDialog(DIALOG_PLAY);
                break;
            case MENU_BACKUP:
                // Backup has no size check and also runs with no albums.
                OutPutAllTableToFile();
                break;
            case MENU_HELP:
                ShowHelp(true);
                break;
            case MENU_EXITAPP:
                showDialog(DIALOG_EXIT);
                break;
            default:
                return super.onMenuItemSelected(featureId, item);
        }
        return true;
    }

    protected void OutPutAllTableToFile() {
        // The toast naming OUTPUTFILEDIR and OUTRECORDFILENAME is shown only after all six exports
        // return.
        mFunctionUseDef.OutPutAlbumDataToFile(this, mDbHelperAD);
        mFunctionUseDef.OutPutAlbumPictureToFile(this, mDbHelperAP);
        mFunctionUseDef.OutPutPictureDataToFile(this, mDbHelper);
        mFunctionUseDef.OutPutAlbumEffectToFile(this, mDbHelperAE);
        mFunctionUseDef.OutPutPictureWordToFile(this, mDbHelperPW);
        mFunctionUseDef.OutPutSoundMusicToFile(this, mDbHelperSM);
        showToast("数据已导出到" + MParamValueDef.OUTPUTFILEDIR + "/" + MParamValueDef.OUTRECORDFILENAME);
    }

    protected void ShowHelp(boolean on) {
        // GONE rather than INVISIBLE, so the hidden overlay takes no layout space and receives no
        // touches.
        int visible = on ? View.VISIBLE : View.GONE;
        mHelpexplainview.setVisibility(visible);
        mHelpreturnview.setVisibility(visible);
        IsHelpOn = on;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes an open help overlay first. Any other key, or back without help, goes to the
        // default handling, which for back leaves the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && IsHelpOn) {
            ShowHelp(false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Needs a non-empty list. Callers either check the size first or act on an album the gallery
     * has just shown.
     */
    protected String SelectedAlbumId() {
        return ListAlbumData.get(SelectNo).albumid;
    }

    /**
     * Starts a screen that builds (newAlbum) or edits the chosen album. ADDPICTUREYESNO false
     * opens the picture picker first; true edits the album's old pictures only.
     */
    protected void StartChild(Class<?> cls, boolean newAlbum, String albumname, boolean addpictureyesno) {
        Intent mIntent = new Intent(this, cls);
        // A new album has no id yet, so only edits pass albumid. albumname is sent either way and
        // may be empty.
        if (!newAlbum)
            mIntent.putExtra("albumid", SelectedAlbumId());
        mIntent.putExtra("albumname", albumname);
        mIntent.putExtra(MParamValueDef.ADDPICTUREYESNO, addpictureyesno);
        // Started for a result so that onActivityResult reloads the list on return.
        startActivityForResult(mIntent, ACTIVITY_CHILD);
    }

    protected void PlayTheAlbum(int PlayType) {
        Intent mIntent;
        // The gridding way has its own screen and needs no playtype. The other play types share
        // Album_Play_Manager and pass their own type.
        if (PlayType == MParamValueDef.GRIDDINGPLAY) {
            mIntent = new Intent(this, Album_Play_Manager_GriddingWay.class);
        } else {
            mIntent = new Intent(this, Album_Play_Manager.class);
            mIntent.putExtra("playtype", PlayType);
        }
        mIntent.putExtra("albumid", SelectedAlbumId());
        startActivityForResult(mIntent, ACTIVITY_CHILD);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // The builder is made for every id, even though the wait dialog does not use it.
        Builder builder = new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_info);
        switch (id) {
            case DIALOG_WAIT:
                // Kept in mProgressDialog. onCreate shows and dismisses it around the
                // first-install work.
                mProgressDialog = new ProgressDialog(this);
                mProgressDialog.setTitle(R.string.waitaddpictitle);
                mProgressDialog.setMessage(getString(R.string.waitingmessage));
                return mProgressDialog;
            case DIALOG_BUILD:
                // Built only once with the dialog, so the name field and its text are reused the
                // next time the dialog opens.
                final View textEntryView = getLayoutInflater().inflate(R.layout.selectpic_dialog_entry, null);
                final AutoCompleteTextView albumname = (AutoCompleteTextView) textEntryView.findViewById(R.id.albumname_edit);
                // The suggestions come from the albumname string array.
                albumname.setAdapter(ArrayAdapter.createFromResource(this, R.array.albumname,
                        android.R.layout.simple_dropdown_item_1line));
                return builder.setTitle(R.string.createmsg).setMessage(R.string.createalbummessage)
                        .setView(textEntryView)
                        .setPositiveButton(R.string.confirmcreate, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Both choices start a new album with whatever was typed.
                                // AlbumTest expects an empty name to end up as ALBUMDEFAULTNAME.
                                StartChild(Album_PicturePath_Select.class, true, albumname.getText().toString(),
                                        false);
                            }
                        })
                        .setNeutralButton(R.string.selectcertain, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                StartChild(Album_Name_Path_Other.class, true, albumname.getText().toString(),
                                        false);
                            }
                        })
                        .setNegativeButton(R.string.cancel, null).create();
            case DIALOG_EDITDEL:
                // Reached by a long press, this dialog only forwards to the edit dialog or the
                // delete dialog.
                return builder.setTitle(R.string.albumeditdel).setMessage(R.string.editdel_desc)
                        .setPositiveButton(R.string.albumedit, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                showDialog(DIALOG_EDIT);
                            }
                        })
                        .setNeutralButton(R.string.albumdel, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                showDialog(DIALOG_DEL);
                            }
                        })
                        .setNegativeButton(R.string.cancel, null).create();
            case DIALOG_EDIT:
                // Offers three ways to edit the chosen album, each reading SelectNo at click time:
                // the picker first (false), the old pictures only (true), or the name and folder
                // screen. The negative button is a choice here, not a cancel.
                return builder.setTitle(R.string.modifymsg).setMessage(R.string.modifyalbummessage)
                        .setPositiveButton(R.string.addmodify, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                StartChild(Album_PicturePath_Select_modify.class, false,
                                        ListAlbumData.get(SelectNo).albumname, false);
                            }
                        })
                        .setNeutralButton(R.string.noaddmodify, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                StartChild(Album_PicturePath_Select_modify.class, false,
                                        ListAlbumData.get(SelectNo).albumname, true);
                            }
                        })
                        .setNegativeButton(R.string.selectcertain, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                StartChild(Album_Name_Path_Other_modify.class, false,
                                        ListAlbumData.get(SelectNo).albumname, false);
                            }
                        }).create();
            case DIALOG_DEL:
                return builder.setTitle(R.string.prompt).setMessage(R.string.albumdel)
                        .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Clears the album's rows through five adapters; the picture data
                                // adapter is not passed. The reload then drops the album and may
                                // reset SelectNo.
                                mFunctionUseDef.ClearAlbumByAlbumId(SelectedAlbumId(), mDbHelperAD, mDbHelperAP,
                                        mDbHelperSM, mDbHelperAE, mDbHelperPW);
                                LoadAlbumList();
                            }
                        })
                        .setNegativeButton(R.string.cancel, null).create();
            case DIALOG_PLAY:
                final View playView = getLayoutInflater().inflate(R.layout.play_dialog_entry, null);
                // buttons and playtypes are parallel arrays. The -1 marks the cancel button, which
                // only dismisses the dialog.
                int[] buttons = {R.id.magiclanternplay, R.id.handleplay, R.id.griddingplay, R.id.cancelplay};
                final int[] playtypes = {MParamValueDef.MAGICLANTERNPLAY, MParamValueDef.HANDLEPLAY,
                        MParamValueDef.GRIDDINGPLAY, -1};
                for (int i = 0; i < buttons.length; i++) {
                    // A final copy on each pass lets every listener keep its own play type.
                    final int playtype = playtypes[i];
                    ((Button) playView.findViewById(buttons[i])).setOnClickListener(new OnClickListener() {
                        public void onClick(View view) {
                            // The dialog is dismissed before playing, so it is gone when the child
                            // screen returns.
                            dismissDialog(DIALOG_PLAY);
                            if (playtype >= 0)
                                PlayTheAlbum(playtype);
                        }
                    });
                }
                return builder.setTitle(R.string.albumplaying).setMessage(R.string.playattentionmsg)
                        .setView(playView).create();
            case DIALOG_EXIT:
                return builder.setTitle(R.string.prompt).setMessage(R.string.quit_desc)
                        .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // finish ends this screen, which then closes the database adapters
                                // in onDestroy.
                                finish();
                            }
                        })
                        .setNegativeButton(R.string.cancel, null).create();
            default:
                return super.onCreateDialog(id);
        }
    }

    protected void showToast(String showmessage) {
        // A custom toast view shows the message in its content text view.
        View view = LayoutInflater.from(this).inflate(R.layout.toast, null);
        ((TextView) view.findViewById(R.id.content)).setText(showmessage);
        Toast toast = new Toast(this);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
