/*
 * A portrait, full-screen list screen for setting up one album's effects: music, frame,
 * background, special actions and word captions. onCreate opens the album-data and album-effect
 * adapters and reads the album id and new/old flag from the intent. For an existing album it loads
 * the stored frame and background, which replace the default thumbnails in rows 1 and 2. Tapping a
 * row either starts the music activity or shows a dialog whose buttons start picture-selection
 * activities with the album id, the flag and an effect type. The nested random-action dialog
 * instead rewrites this album's special-effect rows itself. Frame and background values returned
 * by those activities are handed back to the caller when Back is pressed.
 */
package com.almetia;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

public class SpecialEffectBuild extends ListActivity{
	/**
	 * Both adapters are opened in onCreate and closed in onDestroy; every cursor read and every
	 * effect write in this class goes through them while they are open.
	 */
	public AlbumDataDbAdapter mDbHelperAD;
  	public AlbumEffectDbAdapter mDbHelperAE;
  	
  	MFunctionUseDef mFunctionUseDef;
  	
  	/**
  	 * Request codes for startActivityForResult. onActivityResult acts only on ACTIVITY_FRAME and
  	 * ACTIVITY_BACKGROUND; results arriving under the other codes leave this activity's state
  	 * unchanged.
  	 */
  	private static final int ACTIVITY_FRAME = 0;
	private static final int ACTIVITY_BACKGROUND = 1;
	private static final int ACTIVITY_FRAME_CERTAIN = 2;
	private static final int ACTIVITY_BACKGROUND_CERTAIN = 3;
	private static final int ACTIVITY_WORD_CERTAIN = 4;
	private static final int ACTIVITY_ACTION_CERTAIN = 5;
	private static final int ACTIVITY_SOUND = 6;

  	
  	/* from the database extract the data show to the items */
  	private void GetSpecialEffectFromAlbumData(String AlbumId){
 		// Column indexes are looked up by name once, before the row is read, so the reads below
 		// depend on these exact column names being in the cursor.
 		Cursor mAlbumDataCursor = mDbHelperAD.getPartAlbumDataByAlbumId(AlbumId);
 		int nameAlbumId = mAlbumDataCursor.getColumnIndex("albumid");
 		int nameAlbumName = mAlbumDataCursor.getColumnIndex("albumname");
 		int nameAlbumFace = mAlbumDataCursor.getColumnIndex("albumface");
 		int nameFaceFrame = mAlbumDataCursor.getColumnIndex("faceframe");
 		int nameFaceBackGround = mAlbumDataCursor.getColumnIndex("facebackground");
 		int nameSmallFace = mAlbumDataCursor.getColumnIndex("smallface");
 		int nameSmallBackGround = mAlbumDataCursor.getColumnIndex("smallbackground");
 			
 		// Only the first row is read. If the cursor is empty, mCalbumdata keeps whatever value it
 		// had before.
 		if (mAlbumDataCursor.moveToNext()){
 			mCalbumdata = new Calbumdata();
 			mCalbumdata.albumid = mAlbumDataCursor.getString(nameAlbumId);
 			mCalbumdata.albumname = mAlbumDataCursor.getString(nameAlbumName);
 			mCalbumdata.albumface = mAlbumDataCursor.getString(nameAlbumFace);
 			mCalbumdata.faceframe = mAlbumDataCursor.getInt(nameFaceFrame);
 			mCalbumdata.facebackground = mAlbumDataCursor.getInt(nameFaceBackGround);
 			mCalbumdata.smallface = mAlbumDataCursor.getString(nameSmallFace);
 			mCalbumdata.smallbackground = mAlbumDataCursor.getInt(nameSmallBackGround);	
 			}
 		// The cursor is closed whether or not a row was found.
 		mAlbumDataCursor.close();
 	}
  	
  	/* variable for in the special effect*/
  	CheckBox mDEASIL90DEGREE;
  	CheckBox mDEASIL360DEGREE;
  	CheckBox mANTI90DEGREE;
  	CheckBox mANTI360DEGREE;
  	CheckBox mBRIGHTTODIM;
  	CheckBox mDIMTOBRIGHT;
  	CheckBox mLEFTENTER;
  	CheckBox mRIGHTENTER;
  	CheckBox mUPENTER;
  	CheckBox mDOWNENTER;
  	
  	/**
  	 * The inflated content of the random-action dialog. The checkboxes are looked up in it, not in
  	 * the activity layout.
  	 */
  	View textEntryView;

  	/* the album data object */
 	Calbumdata mCalbumdata;
  	
	/**
	 * The application context, set in onCreate. The adapter uses it to get the LayoutInflater.
	 */
	Context context = null;
	/**
	 * Ids dispatched by onCreateDialog. An unknown id yields a null dialog.
	 */
	private static final int DIALOG_WAIT = 0;
	private static final int DIALOG_FRAME = 1;
	private static final int DIALOG_BACKGROUND = 2;
	private static final int DIALOG_WORD = 3;
	private static final int DIALOG_ACTION = 4;
	private static final int DIALOG_RANDOMACTION = 5;
	
	/**
	 * TheAlbumId stays empty if the intent has no extras. A false TheNewOld makes onCreate load
	 * the stored album and makes getView draw square bitmaps.
	 */
	String TheAlbumId="";
	boolean TheNewOld = false;
	/**
	 * Set from RESULT_OK extras of the frame and background picture activities and returned by
	 * ExitProgramMenu. Each stays 0 if no result came back.
	 */
	int TheFirstFrame = 0;
	int TheFirstBackGround = 0;
	
	/* Advertisement */
  	RelativeLayout AdvertisementPart;
  	ImageView Advertisement;
  	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This runs before setContentView because requestWindowFeature is only accepted before
		// content is added to the window.
		ApplicationFullScreen();
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView (R.layout.special_effect_build_list);
		
		context = getApplicationContext();
		mFunctionUseDef = new MFunctionUseDef();
		
		/* Advertisement */
		AdvertisementPart = (RelativeLayout) findViewById(R.id.AdvertisementPart);
		Advertisement = (ImageView) findViewById(R.id.Advertisement);
	
		// This must come after findViewById, since it sets layout params on Advertisement.
		AdjustAdvertisementPart();
		
		// Both adapters are opened before any cursor is requested. GetSpecialEffectFromAlbumData
		// below needs mDbHelperAD open.
		mDbHelperAD = new AlbumDataDbAdapter(this);
  		mDbHelperAD.open();
  		
  		mDbHelperAE = new AlbumEffectDbAdapter(this);
		mDbHelperAE.open();
  		
		Bundle extras = getIntent().getExtras();
		if(extras != null){
			TheAlbumId = extras.getString("albumid");
			TheNewOld = extras.getBoolean(MParamValueDef.NEWOLDALBUMMARK);
			// For an existing album, the stored faceframe and facebackground ints overwrite slots
			// 1 and 2 of mEffectImage. getView later uses them as drawable ids for the frame and
			// background rows.
			if(TheNewOld==false){	
				GetSpecialEffectFromAlbumData(TheAlbumId);
				
				mEffectImage[1] = mCalbumdata.faceframe ;
				mEffectImage[2] = mCalbumdata.facebackground;
			}
		}
		
		// The adapter is created only after mEffectImage is updated, so the first drawing already
		// shows the loaded images.
		renderListView();
	}
	
	private void AdjustAdvertisementPart(){
		// The height comes from mFunctionUseDef; the width fills the parent.
		int AdvertPartHight = mFunctionUseDef.GetAdvertisementHigh(this);
		RelativeLayout.LayoutParams Advertlp = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, AdvertPartHight);
		Advertisement.setLayoutParams(Advertlp);
	}
	
	/**
	 * The five row arrays are parallel and indexed by list position. getCount takes its length
	 * from this one, so every array must keep the same length. The order must match the
	 * onListItemClick switch: 0 music, 1 frame, 2 background, 3 special action, 4 word.
	 */
	private String[] mEffectText = {
		MParamValueDef.EFFECT_ALBUM_MUSIC,MParamValueDef.EFFECT_ALBUM_FRAME,MParamValueDef.EFFECT_ALBUM_BACKGROUND,
		MParamValueDef.EFFECT_ALBUM_SPECIAL,MParamValueDef.EFFECT_ALBUM_WORD
	};
	/**
	 * The second line of text shown under each row title.
	 */
	private String[] mEffectNumber = {
		"完成相册配乐","总计16张","总计16张","添加特技动作","添加文字说明"
	};
	/**
	 * Thumbnail drawable ids per row. In onCreate, entries 1 and 2 are replaced for an existing
	 * album.
	 */
	private Integer[] mEffectImage = {
		R.drawable.walbummusic_1,
		R.drawable.sm_albumframe_1,
		R.drawable.sm_facebackground_1,
		R.drawable.picturespecialeffect,
		R.drawable.wordtextpicture
	};
	
	/**
	 * Overlay images; only index 1 is ever displayed. The zeros are never set as resources,
	 * because getView hides the overlay on every other row.
	 */
	private Integer[] mEffectImageReal = {
			0,
			R.drawable.framecenterpicture_1,
			0,
			0,
			0
		};
	private String[] mEffectArrow = {
		">",">",">",">",">"
	};
	
	MyListAdapter appListAdapter;
	List<Map<String, Object>> list;
	
	private void renderListView(){
		// The Boolean argument is ignored by the constructor.
		appListAdapter = new MyListAdapter(false);
		setListAdapter(appListAdapter);
	}
		
	/**
	 * The adapter reads the outer arrays directly, so a change to an array shows up the next time
	 * the list redraws.
	 */
	class MyListAdapter extends BaseAdapter{

		public MyListAdapter(Boolean AllNone) {
		}

		public int getCount() {
			return mEffectText.length;
		}

		/**
		 * Returns the row's drawable id rather than a model object.
		 */
		public Object getItem(int position) {
			return mEffectImage[position];
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled row is reused, and a new one is inflated only when none is offered.
			// attachToRoot is false because ListView adds the row to itself.
			if(convertView == null){
				LayoutInflater vi = 
						(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = vi.inflate(R.layout.special_effect_build_row, parent, false);
			}
			
			TextView effecttext = (TextView)convertView.findViewById(R.id.effecttext);
			TextView effectnumber = (TextView)convertView.findViewById(R.id.effectnumber);
			TextView effectarrow = (TextView)convertView.findViewById(R.id.effectarrow);
			ImageView effectimage = (ImageView)convertView.findViewById(R.id.effectimage);
			ImageView effectimagereal = (ImageView)convertView.findViewById(R.id.effectimagereal);
			
			effecttext.setText(mEffectText[position]);
			effectnumber.setText(mEffectNumber[position]);
			effectarrow.setText(mEffectArrow[position]);
			
			// A new album sets the resource directly. An existing album runs every row's image,
			// not only the loaded ones, through GetDrawAbleSquareBitmap.
			if(TheNewOld){
				effectimage.setImageResource(mEffectImage[position]);
			}else{
				 Bitmap mbitmap = mFunctionUseDef.GetDrawAbleSquareBitmap(SpecialEffectBuild.this, mEffectImage[position]);
				 effectimage.setImageBitmap(mbitmap);
			}
			// The overlay is switched on for row 1 and explicitly hidden elsewhere. Without the
			// else branch, a row recycled from position 1 would keep showing the frame overlay.
			if(position==1){
				effectimagereal.setVisibility(View.VISIBLE);
				effectimagereal.setImageResource(mEffectImageReal[position]);
			}else{
				effectimagereal.setVisibility(View.GONE);
			}
			
			return convertView;
		}
		
	}
	
	 @Override
	  protected void onListItemClick(ListView l, View v, int position, long id) {
	    super.onListItemClick(l, v, position, id);
	    // Rows 1 to 4 only open dialogs. DIALOG_RANDOMACTION is reached only from the action
	    // dialog's positive button, not from the list.
	    switch (position) {
	    case 0:
			SelectAlbumMusic();
			break;
		case 1:
			showDialog(DIALOG_FRAME);
			break;
		case 2:
			showDialog(DIALOG_BACKGROUND);
			break;
		case 3:
			showDialog(DIALOG_ACTION);
			break;
		case 4:
			showDialog(DIALOG_WORD);
			break;
	    }
  	}
	 
	/**
	 * Only the album id is passed. The result under ACTIVITY_SOUND is not read by
	 * onActivityResult.
	 */
	protected void SelectAlbumMusic(){
		// create a new intent for start a listActivity to choose the album music
		Intent mIntent = new Intent(this,SoundMusic_ListRadioSelect.class);
        mIntent.putExtra("albumid", TheAlbumId);
        startActivityForResult(mIntent, ACTIVITY_SOUND);

	}
	
	 @Override
	    protected Dialog onCreateDialog(int id) {
		 // With the managed-dialog API, onCreateDialog runs only the first time showDialog is
		 // called for an id, and the dialog is then reused. As a result, RestoreActionCheckBox
		 // reads the database only when the random-action dialog is first shown.
		 Dialog dialog;
		 switch(id) {
			 case DIALOG_WAIT:
		         dialog = buildDialog_wait(this);
		         break;
		         
			 case DIALOG_FRAME:
		         dialog = buildDialog_Frame(this);
		         break;
		         
			 case DIALOG_BACKGROUND:
		         dialog = buildDialog_BACKGROUND(this);
		         break;
		         
			 case DIALOG_WORD:
		         dialog = buildDialog_WORD(this);
		         break;
		         
			 case DIALOG_ACTION:
		         dialog = buildDialog_Action(this);
		         break;
		         
			 case DIALOG_RANDOMACTION:
		         dialog = buildDialog_ActionRandom(this);
		         break;
		         
			 default:
		         dialog = null;
		         break;
		 	}
		    return(dialog);
	 }
	 
	private Dialog buildDialog_wait(Context context) {
        // Only a title and message are set; this class sets no progress values on it.
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setTitle("正在执行中，");
        dialog.setMessage("请稍候……");
        return dialog;
  	}
	
	/**
	 * The positive button starts Select_Picture_SpecialEffect under ACTIVITY_FRAME, whose result
	 * sets TheFirstFrame. The neutral button starts the Certain variant under
	 * ACTIVITY_FRAME_CERTAIN. Both send the same three extras, with the frame effect type.
	 */
	private Dialog buildDialog_Frame(Context context) {
		  AlertDialog.Builder builder = new AlertDialog.Builder(context);
		  builder.setIcon(android.R.drawable.ic_dialog_info);
		  builder.setTitle(MParamValueDef.EFFECT_ALBUM_FRAME);
		  builder.setMessage(R.string.effect_frame_explain);
		  builder.setPositiveButton(R.string.effect_random, new OnClickListener() {
		   public void onClick(DialogInterface dialog, int whichButton) {
			   // create a new intent for start the photo activity
				Intent mIntent = new Intent(SpecialEffectBuild.this, Select_Picture_SpecialEffect.class);
		        mIntent.putExtra("albumid", TheAlbumId);
		        mIntent.putExtra(MParamValueDef.NEWOLDALBUMMARK, TheNewOld);
		        mIntent.putExtra(MParamValueDef.GETEFFECTTYPEVALUE, MParamValueDef.EFFECT_ALBUM_FRAMETYPE);
		        startActivityForResult(mIntent, ACTIVITY_FRAME);
		   }
		  });
		  builder.setNeutralButton(R.string.effect_confirm, new OnClickListener() {
		   public void onClick(DialogInterface dialog, int whichButton) {
			   Intent mIntent = new Intent(SpecialEffectBuild.this,Select_Picture_SpecialEffect_Certain.class);
			   mIntent.putExtra("albumid", TheAlbumId);
		       mIntent.putExtra(MParamValueDef.NEWOLDALBUMMARK, TheNewOld);
		       mIntent.putExtra(MParamValueDef.GETEFFECTTYPEVALUE, MParamValueDef.EFFECT_ALBUM_FRAMETYPE);
		       startActivityForResult(mIntent, ACTIVITY_FRAME_CERTAIN);
		   }
		  });
		  // The empty listener only adds the button; AlertDialog dismisses itself after any button
		  // click.
		  builder.setNegativeButton(R.string.effect_cancel, new OnClickListener() {
			   public void onClick(DialogInterface dialog, int whichButton) {
			   }
			  });
		  return builder.create();
	 }
		 
	/**
	 * Same layout as the frame dialog but with the background effect type. Its positive result
	 * sets TheFirstBackGround through ACTIVITY_BACKGROUND.
	 */
	private Dialog buildDialog_BACKGROUND(Context context) {
		 AlertDialog.Builder builder = new AlertDialog.Builder(context);
  		 builder.setIcon(android.R.drawable.ic_dialog_info);
  		 builder.setTitle(MParamValueDef.EFFECT_ALBUM_BACKGROUND);
  		 builder.setMessage(R.string.effect_background_explain);
  		 builder.setPositiveButton(R.string.effect_random, new OnClickListener() {
   			public void onClick(DialogInterface dialog, int whichButton) {
   				Intent mIntent = new Intent(SpecialEffectBuild.this, Select_Picture_SpecialEffect.class);
   		        mIntent.putExtra("albumid", TheAlbumId);
   		        mIntent.putExtra(MParamValueDef.NEWOLDALBUMMARK, TheNewOld);
   		        mIntent.putExtra(MParamValueDef.GETEFFECTTYPEVALUE, MParamValueDef.EFFECT_ALBUM_BACKGROUNDTYPE);
   		        startActivityForResult(mIntent, ACTIVITY_BACKGROUND);
   			}
  		 });
  		 builder.setNeutralButton(R.string.effect_confirm, new OnClickListener() {
   			public void onClick(DialogInterface dialog, int whichButton) {
   				Intent mIntent = new Intent(SpecialEffectBuild.this,Select_Picture_SpecialEffect_Certain.class);
			    mIntent.putExtra("albumid", TheAlbumId);
			    mIntent.putExtra(MParamValueDef.NEWOLDALBUMMARK, TheNewOld);
			    mIntent.putExtra(MParamValueDef.GETEFFECTTYPEVALUE, MParamValueDef.EFFECT_ALBUM_BACKGROUNDTYPE);
			    startActivityForResult(mIntent, ACTIVITY_BACKGROUND_CERTAIN);
   			}
  		 });
  		 builder.setNegativeButton(R.string.effect_cancel, new OnClickListener() {
   			public void onClick(DialogInterface dialog, int whichButton) {
   			}
  		 });
  		 return builder.create();
	 }
		 
	private Dialog buildDialog_Action(Context context) {
	  AlertDialog.Builder builder = new AlertDialog.Builder(context);
	  builder.setIcon(android.R.drawable.ic_dialog_info);
	  builder.setTitle(MParamValueDef.EFFECT_ALBUM_SPECIAL);
	  builder.setMessage(R.string.effect_action_explain);
	  // Unlike the frame and background dialogs, the positive button here opens the nested
	  // checkbox dialog rather than an activity.
	  builder.setPositiveButton(R.string.effect_random, new OnClickListener() {
	   public void onClick(DialogInterface dialog, int whichButton) {
		   showDialog(DIALOG_RANDOMACTION);
	   }
	  });
	  builder.setNeutralButton(R.string.effect_confirm, new OnClickListener() {
	   public void onClick(DialogInterface dialog, int whichButton) {
		   Intent mIntent = new Intent(SpecialEffectBuild.this,Select_Picture_SpecialEffect_Certain.class);
		   mIntent.putExtra("albumid", TheAlbumId);
	       mIntent.putExtra(MParamValueDef.NEWOLDALBUMMARK, TheNewOld);
	       mIntent.putExtra(MParamValueDef.GETEFFECTTYPEVALUE, MParamValueDef.EFFECT_ALBUM_SPECIALTYPE);
	       startActivityForResult(mIntent, ACTIVITY_ACTION_CERTAIN);
	   }
	  });
	  builder.setNegativeButton(R.string.effect_cancel, new OnClickListener() {
		   public void onClick(DialogInterface dialog, int whichButton) {
		   }
		  });
	  return builder.create();
	}
	
	/**
	 * This dialog has no message and only two buttons; the positive one goes straight to the
	 * Certain picture activity with the word effect type.
	 */
	private Dialog buildDialog_WORD(Context context) {
	  AlertDialog.Builder builder = new AlertDialog.Builder(context);
	  builder.setIcon(android.R.drawable.ic_dialog_info);
	  builder.setTitle(MParamValueDef.EFFECT_ALBUM_WORD);
	  builder.setPositiveButton(R.string.add_confirm_word, new OnClickListener() {
	   public void onClick(DialogInterface dialog, int whichButton) {
		   Intent mIntent = new Intent(SpecialEffectBuild.this,Select_Picture_SpecialEffect_Certain.class);
		   mIntent.putExtra("albumid", TheAlbumId);
	       mIntent.putExtra(MParamValueDef.NEWOLDALBUMMARK, TheNewOld);
	       mIntent.putExtra(MParamValueDef.GETEFFECTTYPEVALUE, MParamValueDef.EFFECT_ALBUM_WORDTYPE);
	       startActivityForResult(mIntent, ACTIVITY_WORD_CERTAIN);
	   }
	  });
	  builder.setNegativeButton(R.string.effect_cancel, new OnClickListener() {
		   public void onClick(DialogInterface dialog, int whichButton) {
		   }
		  });
	  return builder.create();
	}
	
	protected Dialog buildDialog_ActionRandom(Context context) {
		 AlertDialog.Builder builder = new AlertDialog.Builder(context);
	  	 builder.setIcon(android.R.drawable.ic_dialog_info);
	  	 builder.setTitle(R.string.effect_random_action);
	  	 
	  	 // Inflated with a null parent because AlertDialog hosts the view itself.
	  	 textEntryView = LayoutInflater.from(this).inflate(R.layout.randomaction_dialog_entry, null);
	     builder.setView(textEntryView);
	     
	     // The order matters: InitActionCheckBox must bind the fields before RestoreActionCheckBox
	     // calls setChecked on them.
	     InitActionCheckBox();
	     RestoreActionCheckBox();
	     
	  	 builder.setPositiveButton(R.string.confirm, new OnClickListener() {
	   		public void onClick(DialogInterface dialog, int whichButton) {
	   			// Confirming replaces the album's stored special-action rows with the current
	   			// checkbox state.
	   			InsertPictureActionTab();
	   		}
	  	 });
	  	 builder.setNegativeButton(R.string.cancel, new OnClickListener() {
	   		public void onClick(DialogInterface dialog, int whichButton) {
	   		}
	  	 });
	  	 return builder.create();
	}
	
	private void InitActionCheckBox(){
		mDEASIL90DEGREE = (CheckBox)textEntryView.findViewById(R.id.DEASIL90DEGREE);
		mDEASIL360DEGREE = (CheckBox)textEntryView.findViewById(R.id.DEASIL360DEGREE);
		mANTI90DEGREE = (CheckBox)textEntryView.findViewById(R.id.ANTI90DEGREE);
		mANTI360DEGREE = (CheckBox)textEntryView.findViewById(R.id.ANTI360DEGREE);
		
		mBRIGHTTODIM = (CheckBox)textEntryView.findViewById(R.id.BRIGHTTODIM);
		mDIMTOBRIGHT = (CheckBox)textEntryView.findViewById(R.id.DIMTOBRIGHT);
		
		mLEFTENTER = (CheckBox)textEntryView.findViewById(R.id.LEFTENTER);
		mRIGHTENTER = (CheckBox)textEntryView.findViewById(R.id.RIGHTENTER);
		mUPENTER = (CheckBox)textEntryView.findViewById(R.id.UPENTER);
		mDOWNENTER = (CheckBox)textEntryView.findViewById(R.id.DOWNENTER);
		
	}
	
	/**
	 * The method reads every effect row for the album and considers only rows of the special type.
	 * Each value matching one of the ten constants checks its box; other values are ignored, and
	 * duplicates just check the same box again. It never unchecks anything, so boxes with no row
	 * keep the layout's default state.
	 */
	private void RestoreActionCheckBox(){
		Cursor mAlbumEffectCursor = mDbHelperAE.getPartAlbumEffectByAlbumId(TheAlbumId);
		int nameEffectType = mAlbumEffectCursor.getColumnIndex("effecttype");
		int nameEffectValue = mAlbumEffectCursor.getColumnIndex("effectvalue");
		while (mAlbumEffectCursor.moveToNext()){
			Calbumeffect mCalbumeffect = new Calbumeffect();
			mCalbumeffect.effecttype = mAlbumEffectCursor.getInt(nameEffectType);
			mCalbumeffect.effectvalue = mAlbumEffectCursor.getInt(nameEffectValue);
			if(mCalbumeffect.effecttype==MParamValueDef.EFFECT_ALBUM_SPECIALTYPE){
				if(mCalbumeffect.effectvalue==MParamValueDef.DEASIL90DEGREE){
					mDEASIL90DEGREE.setChecked(true);
				}
				if(mCalbumeffect.effectvalue==MParamValueDef.DEASIL360DEGREE){
					mDEASIL360DEGREE.setChecked(true);
				}
				if(mCalbumeffect.effectvalue==MParamValueDef.ANTI90DEGREE){
					mANTI90DEGREE.setChecked(true);
				}
				if(mCalbumeffect.effectvalue==MParamValueDef.ANTI360DEGREE){
					mANTI360DEGREE.setChecked(true);
				}
				if(mCalbumeffect.effectvalue==MParamValueDef.BRIGHTTODIM){
					mBRIGHTTODIM.setChecked(true);
				}
				if(mCalbumeffect.effectvalue==MParamValueDef.DIMTOBRIGHT){
					mDIMTOBRIGHT.setChecked(true);
				}
				if(mCalbumeffect.effectvalue==MParamValueDef.LEFTENTER){
					mLEFTENTER.setChecked(true);
				}
				if(mCalbumeffect.effectvalue==MParamValueDef.RIGHTENTER){
					mRIGHTENTER.setChecked(true);
				}
				if(mCalbumeffect.effectvalue==MParamValueDef.UPENTER){
					mUPENTER.setChecked(true);
				}
				if(mCalbumeffect.effectvalue==MParamValueDef.DOWNENTER){
					mDOWNENTER.setChecked(true);
				}
			}
		}
		mAlbumEffectCursor.close();
	}
	
	private void InsertPictureActionTab(){
		String dealtime = "";
		String mainid = "";
		
		// All special-type rows for the album are deleted first, then one row is inserted per
		// checked box. Unchecked actions therefore disappear, and confirming twice does not
		// duplicate rows. If no box is checked, the album ends with no special-type rows.
		mDbHelperAE.deleteAlbumEffect(
				"albumid", TheAlbumId,
				"effecttype", MParamValueDef.EFFECT_ALBUM_SPECIALTYPE);
		
		// Every row written in this call shares this single timestamp, and mainid is simply the
		// album id. For example, with DEASIL90DEGREE and LEFTENTER checked, one delete is followed
		// by two inserts carrying the same dealtime.
		dealtime = mFunctionUseDef.GetSysTimeToyyyymmddhhmiss();
		mainid = TheAlbumId;
		
		if(mDEASIL90DEGREE.isChecked()){
			mDbHelperAE.createAlbumEffect(TheAlbumId, MParamValueDef.EFFECT_ALBUM_SPECIALTYPE, MParamValueDef.DEASIL90DEGREE, dealtime,  mainid);
		}
		if(mDEASIL360DEGREE.isChecked()){
			mDbHelperAE.createAlbumEffect(TheAlbumId, MParamValueDef.EFFECT_ALBUM_SPECIALTYPE, MParamValueDef.DEASIL360DEGREE, dealtime,  mainid);
		}
		if(mANTI90DEGREE.isChecked()){
			mDbHelperAE.createAlbumEffect(TheAlbumId, MParamValueDef.EFFECT_ALBUM_SPECIALTYPE, MParamValueDef.ANTI90DEGREE, dealtime,  mainid);
		}
		if(mANTI360DEGREE.isChecked()){
			mDbHelperAE.createAlbumEffect(TheAlbumId, MParamValueDef.EFFECT_ALBUM_SPECIALTYPE, MParamValueDef.ANTI360DEGREE, dealtime,  mainid);
		}
		if(mBRIGHTTODIM.isChecked()){
			mDbHelperAE.createAlbumEffect(TheAlbumId, MParamValueDef.EFFECT_ALBUM_SPECIALTYPE, MParamValueDef.BRIGHTTODIM, dealtime,  mainid);
		}
		if(mDIMTOBRIGHT.isChecked()){
			mDbHelperAE.createAlbumEffect(TheAlbumId, MParamValueDef.EFFECT_ALBUM_SPECIALTYPE, MParamValueDef.DIMTOBRIGHT, dealtime,  mainid);
		}
		if(mLEFTENTER.isChecked()){
			mDbHelperAE.createAlbumEffect(TheAlbumId, MParamValueDef.EFFECT_ALBUM_SPECIALTYPE, MParamValueDef.LEFTENTER, dealtime,  mainid);
		}
		if(mRIGHTENTER.isChecked()){
			mDbHelperAE.createAlbumEffect(TheAlbumId, MParamValueDef.EFFECT_ALBUM_SPECIALTYPE, MParamValueDef.RIGHTENTER, dealtime,  mainid);
		}
		if(mUPENTER.isChecked()){
			mDbHelperAE.createAlbumEffect(TheAlbumId, MParamValueDef.EFFECT_ALBUM_SPECIALTYPE, MParamValueDef.UPENTER, dealtime,  mainid);
		}
		if(mDOWNENTER.isChecked()){
			mDbHelperAE.createAlbumEffect(TheAlbumId, MParamValueDef.EFFECT_ALBUM_SPECIALTYPE, MParamValueDef.DOWNENTER, dealtime,  mainid);
		}
	}
	
	@Override
	 protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The RESULT_CANCELED test followed by the RESULT_OK test means only RESULT_OK is acted
		// on. Bundle.getInt returns 0 if the key is missing.
		if (requestCode == ACTIVITY_FRAME && resultCode != RESULT_CANCELED) {
			if(resultCode==RESULT_OK)
			{
				 Bundle extras = data.getExtras();
				 if (extras != null)
				 {
					 TheFirstFrame = extras.getInt("faceframe");
				 }

			}
		}
		
		if (requestCode == ACTIVITY_BACKGROUND && resultCode != RESULT_CANCELED) {
			if(resultCode==RESULT_OK)
			{
				 Bundle extras = data.getExtras();
				 if (extras != null)
				 {
					 TheFirstBackGround = extras.getInt("facebackground");
				 }

			}
		}
		
	}
  
	//processing the Keyboard event
	public boolean onKeyDown(int keyCode, KeyEvent event){
		boolean result = true;
		// Back is intercepted and returns true, so the default finish is replaced by
		// ExitProgramMenu, which sets a result first. Every other key goes to the superclass.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			ExitProgramMenu();
		}else{
			result = super.onKeyDown(keyCode, event);
		}
		return(result);
	}

	protected void ExitProgramMenu(){
		// The result is always RESULT_OK and carries the last frame and background values
		// received, or 0 for each when none arrived.
		Bundle bundle = new Bundle();
		bundle.putInt("faceframe", TheFirstFrame);
		bundle.putInt("facebackground", TheFirstBackGround);
		Intent mIntent = new Intent();
		mIntent.putExtras(bundle);
		setResult(RESULT_OK, mIntent);
		finish();
	}
	 
	@Override
    protected void onDestroy() {
      super.onDestroy();
     
      // Both adapters opened in onCreate are closed here, when the activity is destroyed.
      mDbHelperAD.close();
      mDbHelperAE.close();
	}
	
	public void ApplicationFullScreen(){
		// Hides the status bar and removes the title bar. This has to run before setContentView,
		// which onCreate ensures by calling it first.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				             WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}	
}
