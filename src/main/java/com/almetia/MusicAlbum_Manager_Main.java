/*
 * Builds a photo album from the pictures under the directories named in the starting Intent.
 * onCreate collects every picture path, then a Handler processes one picture per message, building
 * or loading its thumbnail and picturedata row while a progress dialog advances. The thumbnails
 * fill a main grid, and the user picks some or all of them into a selection grid; each pick writes
 * an albumpicture row linking the album id to the picture's mainid, and each new selection
 * rewrites the album's albumdata row. ListShowBitmap/ListRawPicture and
 * ListSelectBitmap/ListSelectRawPicture are index-parallel pairs shared by the adapters, dialogs
 * and database code. From the menu the album can get effects, be played three ways, or be saved or
 * abandoned on exit, which sets a result for the calling activity. The six database adapters
 * opened in InitActivity stay open until onDestroy.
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
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.youmi.android.AdView;
import net.youmi.android.appoffers.YoumiOffersManager;
import net.youmi.android.appoffers.YoumiPointsManager;

/**
 * Its fields are the state shared by the progress handler, both grid adapters and the dialog
 * listeners; all of these run on the main thread, because the Handler is created there and the
 * rest are UI callbacks.
 */
public class MusicAlbum_Manager_Main extends Activity
{
	 /**
	  * Ids passed to showDialog; onCreateDialog builds each dialog once, so later showDialog calls
	  * with the same id reuse that first instance and its listeners.
	  */
	 protected static final int DIALOG_WAIT = 1;
	 protected static final int DIALOG_DELPIC=2;
	 protected static final int DIALOG_SELECT=3;
	 protected static final int DIALOG_PLAY=4;
    protected static final int DIALOG_YOUMI=20;
    protected static final int DIALOG_YOUMI_NOTIFY=21;
	 public PictureDataDbAdapter mDbHelper;
	 public AlbumDataDbAdapter mDbHelperAD;
	 public AlbumPictureDbAdapter mDbHelperAP;
	 public SoundMusicDbAdapter mDbHelperSM;
	 public AlbumEffectDbAdapter mDbHelperAE;
	 public PictureWordDbAdapter mDbHelperPW;
	 /**
	  * Request codes for startActivityForResult; onActivityResult acts only on ACTIVITY_SPECIAL,
	  * so results from the two play screens are not read.
	  */
	 private static final int ACTIVITY_PLAY=3; 
	 private static final int ACTIVITY_GRIDPLAY=4; 
    /**
     * ListShowBitmap and ListRawPicture each gain one entry per processed picture in
     * SetBitmapCertainSize, so index i in both names the same picture; the main grid's click and
     * long-click handlers depend on this through their position argument.
     */
    public List<Bitmap> ListShowBitmap=new ArrayList<Bitmap>(); 
    public List<Uri> ListRawPicture=new ArrayList<Uri>();
	 /**
	  * ListSelectBitmap and ListSelectRawPicture hold the selection and are kept parallel in the
	  * same way.
	  */
	 public List<Bitmap> ListSelectBitmap=new ArrayList<Bitmap>();
    public List<Uri> ListSelectRawPicture=new ArrayList<Uri>();
    protected static final int ACTIVITY_EFFECT=0;
    protected static final int ACTIVITY_SPECIAL=2;
    /**
     * Option menu ids; onMenuItemSelected switches on them and passes any other id to the
     * superclass.
     */
    protected static final int MENU_SELECT = Menu.FIRST;
    protected static final int MENU_EFFECT = Menu.FIRST + 1;
    protected static final int MENU_SCAN = Menu.FIRST + 3;
    protected static final int MENU_EXIT =Menu.FIRST + 9;
    protected static final int MENU_HELP = Menu.FIRST + 11;
    /**
     * Extra key whose value is the decimal count n of directories; GetAboveActivityData then reads
     * the extras rawdir0 through rawdir(n-1).
     */
    protected static final String RAWDIRNUMS="RawDirNums";
    MFunctionUseDef mFunctionUseDef;
    ProgressDialog mProgressDialog;
    Handler progressHandler;
    RelativeLayout GallPart;
    RelativeLayout GridPart;
    RelativeLayout AdvertisementPart;
    RelativeLayout PictureRange;
    GridView gridview;
    GridView gridviewselect;
    ImageView PictureView;
    ImageView mHelpexplainview;
    ImageView mHelpreturnview;
    Bitmap mBitmap;
    String mPictureFileName="";      
    String mPathDir="";
    int mPictureNums=0;
    int DelPictureNo=0;
    /**
     * Index of the next picture for the handler to process, and so also the count already done;
     * the handler ends when it equals ListPictureFullNameAll.size().
     */
    int progressValue=0;
    /**
     * Counts progress steps, plus one, when there are more than 100 pictures; it starts at 1 and
     * is raised only in HandlePrograssBarOnceIncrease.
     */
    int More100BarNums=1;
    int SelectNums=0;
    /**
     * True while the two-grid layout is shown and taps on the main grid add pictures; false while
     * the selection grid is full screen or no selection mode has run, and then a tap reopens the
     * selection dialog.
     */
    boolean AlreadyAdjustScreen=false;
    /**
     * Set by an all-pictures choice and cleared by a partial one; the effect and view menu entries
     * accept either this flag or a non-empty selection.
     */
    boolean IsAllSel=false;
    boolean FirstIsAllSel=true;
    /**
     * True for a new album; it decides where the album id comes from, the selection dialog title,
     * the exit flow and the points checks.
     */
    boolean IsNewOld= true;
    /**
     * Becomes true once any selection mode runs; until then taps on the selection grid do nothing.
     */
    boolean GallOkEdit=false;
    String mAlbumName=MParamValueDef.ALBUMDEFAULTNAME;
    /**
     * Album key written into every albumdata and albumpicture row this screen creates; set in
     * GetAboveActivityData.
     */
    String Thealbumid="";   
    List<String> ListRawDirs=new ArrayList<String>();
    /**
     * Every picture path from all directories, in directory order; its size sets the progress
     * maximum and the handler's end test.
     */
    List<String> ListPictureFullNameAll=new ArrayList<String>();
    /**
     * Frame and background last returned by the effect screen; SpecialEffectBuild uses them when
     * the album's albumpicture row holds 0, and falls back to defaults when these are 0 too.
     */
    int TheLastReturnFrame=0;
    int TheLastReturnBackGround=0;
    /**
     * Set by any selection mode; ExitProgramMenu then offers save, abandon or cancel instead of
     * the no-selection flow.
     */
    boolean SelectedPicture=false;
    boolean IsHelpOn=false;
    /**
     * Maps a raw picture path string to its fit-screen file path, which a long press in either
     * grid shows full size.
     */
    Map<String,String> RawFitFileRelation=new HashMap<String,String>();
    /**
     * Set only after the last picture is processed; until then the back key is consumed without
     * opening the exit flow.
     */
    public boolean  IsDealPictureOk=false;
    /**
     * Stays true until a selection mode is chosen in the dialog; while true, a tap in the
     * selection grid reopens that dialog instead of offering deletion.
     */
    boolean IsFirstBeginSelect=true;

    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState); 
        // Window features must be requested before setContentView, so full screen and no title are
        // set before InitActivity inflates the layout.
        ApplicationFullScreen();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);	
        // InitActivity also creates mFunctionUseDef, which GetAboveActivityData needs to make a
        // new album id, so it has to run first.
        InitActivity(true);
        if(GetAboveActivityData(true))
        { 
            // The path list must be complete before HandlePrograssBarRun shows DIALOG_WAIT, whose
            // maximum is read from its size.
            InitSetBitmapSizeParam();	
            progressHandler = new Handler()
            {	
                // Each message processes one picture and then posts the next one, so the main
                // thread stays free to draw the dialog between pictures instead of looping over
                // all of them at once.
                public void handleMessage(Message msg)
                { 		
                    // With no pictures at all this holds on the very first message, so the dialog
                    // closes and an empty grid is set at once.
                    if(progressValue==ListPictureFullNameAll.size()) 
                    {
                        mProgressDialog.dismiss();
                        gridview = (GridView) findViewById(R.id.grid_view);
                        gridview.setAdapter(new ImageAdapter(MusicAlbum_Manager_Main.this));
                        // Only a new album gets the usage hint and, when no free uses are left and
                        // the points are short, the points notice.
                        if(IsNewOld)
                        {
                             showToast(Toast.LENGTH_SHORT,"点击图标选择相片，长按图标放大观看！");
                             // A new album past its free uses needs ONETASKJIFEN points.
                             if(UseFreeTimes(0)<=0&&YoumiPointsManager.queryPoints(MusicAlbum_Manager_Main.this)<MParamValueDef.ONETASKJIFEN)
                                  showDialog(DIALOG_YOUMI_NOTIFY);
                        }
                        IsDealPictureOk=true;
                    }
                    else
                    {
                    	 // Processes picture progressValue and returns how long that took in
                    	 // milliseconds; the same time becomes the delay before the next message,
                    	 // so a picture that took 40 ms is followed by a 40 ms pause.
                    	 long mOnceTime=SetBitmapCertainSize(progressValue);
                        progressValue++;
                        // Refreshed on every step because HandlePrograssBarOnceIncrease reads
                        // mPictureNums rather than the list.
                        mPictureNums=ListPictureFullNameAll.size();
                        HandlePrograssBarOnceIncrease();
                        progressHandler.sendEmptyMessageDelayed(0,mOnceTime);
                        //增加进度，每执行一次处理一张图片
                    }				
                }
            };
            // Shows the progress dialog and posts the first message; from then on the handler
            // drives itself until the list is done.
            HandlePrograssBarRun();
        }
        else
             showToast(Toast.LENGTH_SHORT,"您SD上的图片有问题，请检查。");  	     
    }
    
    protected void InitActivity(boolean NewOld)
    {   
        // The layout has to be set before the findViewById calls below, which return null without
        // it.
        setContentView(R.layout.gridmanagermain);
        GallPart=(RelativeLayout)findViewById(R.id.GallPart);
        GridPart=(RelativeLayout)findViewById(R.id.GridPart);
        AdvertisementPart=(RelativeLayout)findViewById(R.id.AdvertisementPart);
        mFunctionUseDef=new MFunctionUseDef();
        // Grid sizes are computed from the screen width here, before either adapter reads the
        // static sizes in MFunctionUseDef.
        mFunctionUseDef.CalculateGridViewParam(mFunctionUseDef.getDisplayMetrics(MusicAlbum_Manager_Main.this).get("ScreenWidth"));
        // Each adapter opened here is closed in onDestroy; the fields are public and used by the
        // adapters and dialogs below.
        mDbHelper=new PictureDataDbAdapter(this);
        mDbHelper.open();
        mDbHelperAD=new AlbumDataDbAdapter(this);
        mDbHelperAD.open();
        mDbHelperAP=new AlbumPictureDbAdapter(this);
        mDbHelperAP.open();
        mDbHelperSM=new SoundMusicDbAdapter(this);
        mDbHelperSM.open();
        mDbHelperAE=new AlbumEffectDbAdapter(this);
        mDbHelperAE.open();
        mDbHelperPW=new PictureWordDbAdapter(this);
        mDbHelperPW.open();         
    	   PictureRange=(RelativeLayout)findViewById(R.id.PictureRange);
    	   PictureView=(ImageView)findViewById(R.id.PictureView);  
    	   PictureView.setOnClickListener(get_PictureView_listener);	
    	   
         mHelpexplainview=(ImageView)findViewById(R.id.helpexplainview);     
         mHelpexplainview.setOnClickListener(mHelpexplainview_item_listener);	
         mHelpexplainview.setOnLongClickListener(mHelpexplainview_item_listener_long);	
         mHelpreturnview=(ImageView)findViewById(R.id.helpreturnview);	
         mHelpreturnview.setOnClickListener(mHelpreturnview_item_listener);			      
         IsNewOld=NewOld;
         // The ad view gets the same height that AdjustGridViewHight and AdjustGallViewFullScreen
         // later reserve for the ad area.
         int AdvertPartHight=mFunctionUseDef.GetAdvertisementHighOth(MusicAlbum_Manager_Main.this);
         LinearLayout adViewLayout=(LinearLayout)findViewById(R.id.adViewLayout);
         adViewLayout.setVisibility(LinearLayout.VISIBLE);
         AdView adView = new AdView(this);//实例化AdView				
         adViewLayout.addView(adView,new Gallery.LayoutParams(LayoutParams.FILL_PARENT, AdvertPartHight));   	
    } 
    
    /**
     * Returns false only when the Intent has no extras, and onCreate then skips all picture work
     * and shows a toast. A new album gets an id of A followed by the millisecond time string; an
     * existing one takes the albumid extra. Integer.parseInt throws NumberFormatException if the
     * count extra is absent or not a number.
     */
    protected boolean GetAboveActivityData(boolean NewOld)
    {
        boolean IsOk=false;
        Bundle extras = getIntent().getExtras(); 	
        if (extras !=null)
        {   
        	  //获取Intent传送过的数据 
            if(!NewOld)
                Thealbumid=extras.getString("albumid");
            else
               Thealbumid="A"+mFunctionUseDef.GetSysTimeMillToStr();	
            mAlbumName=extras.getString("albumname");
            int mDirNums=Integer.parseInt(extras.getString(RAWDIRNUMS));
            for(int i=0;i<mDirNums;i++)
                ListRawDirs.add(extras.getString("rawdir"+String.valueOf(i)));
            IsOk=true;	  
        }
        return IsOk;
    }
    
    /**
     * showDialog comes first because onCreateDialog is what assigns mProgressDialog, which the
     * next line uses.
     */
    protected void HandlePrograssBarRun()
    {
        showDialog(DIALOG_WAIT);
        progressValue=0;
        mProgressDialog.setProgress(0);
        progressHandler.sendEmptyMessage(0); 
    }
    
    /**
     * Called after progressValue is raised, so progressValue is the count done. Up to 100 pictures
     * the bar moves one per picture and the last picture adds 100-n+1, which the bar caps at its
     * maximum; with 5 pictures the first four add 1 each and the fifth adds 96.
     */
    protected void HandlePrograssBarOnceIncrease()
    {
        if(mPictureNums<=100)
        {   
            if(progressValue<mPictureNums) 
                mProgressDialog.incrementProgressBy(1); 
            else
                mProgressDialog.incrementProgressBy(100-mPictureNums+1);   
        }    	        
        else
        {
            // Above 100 pictures the bar moves one step per OnceNums pictures; 250 pictures give
            // OnceNums 3, so steps come at progressValue 3, 6, 9 and so on.
            int OnceNums=(int)Math.ceil(((double)mPictureNums)/100);
            // Once More100BarNums*OnceNums reaches the count, a call adds 100-More100BarNums+1
            // instead; with 250 pictures the 83rd step at progressValue 249 raises it to 84, 84*3
            // is 252, and the last picture adds 17, giving 83+17=100.
            if(More100BarNums*OnceNums<mPictureNums) 
            {   
                if (progressValue%OnceNums==0)
                {    
                    mProgressDialog.incrementProgressBy(1); 
                    More100BarNums++;
                }
            }
            else
                mProgressDialog.incrementProgressBy(100-More100BarNums+1);   		           	        
        }
    }
    
	 @Override
	 protected void onStart() 
	 {
	        super.onStart();
	   }	 
    
	@Override
	protected void onResume()
	{
		super.onResume();
	}	
	
    @Override
    protected void onDestroy() 
    {
        super.onDestroy(); 		
        // Pictures still being processed stop with the screen, before the adapters close.
        if(progressHandler!=null) progressHandler.removeMessages(0);
        mDbHelper.close();
        mDbHelperAD.close();
        mDbHelperAP.close();
        mDbHelperSM.close();
        mDbHelperAE.close();
        mDbHelperPW.close();	  
    }  
    
    @Override
    protected Dialog onCreateDialog(final int id) 
    {
        // Only the DIALOG_WAIT branch also stores the new dialog in mProgressDialog, which the
        // progress code uses.
        Dialog dialog;
        switch (id) 
        {
        case DIALOG_WAIT:
            mProgressDialog = new ProgressDialog(MusicAlbum_Manager_Main.this);     
            mProgressDialog.setTitle("当前任务进度");
            mProgressDialog.setMessage(MParamValueDef.MSGWAITDEALPICTURE);
            // Managed dialogs are built once per id, so this maximum is the picture count at the
            // first showDialog(DIALOG_WAIT), at most 100, which the steps add up to past that.
            mProgressDialog.setMax(Math.min(ListPictureFullNameAll.size(),100));
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            dialog = mProgressDialog;
            break;        
        // These dialogs come straight from their builders; their listeners read fields at click
        // time, so the one built instance stays correct across later shows.
        case DIALOG_DELPIC:
            return buildDialog_delpic(MusicAlbum_Manager_Main.this);
        case DIALOG_SELECT:
            return buildDialog_select(MusicAlbum_Manager_Main.this);	       
        case DIALOG_PLAY:
            return buildDialog_Play(MusicAlbum_Manager_Main.this);
        case DIALOG_YOUMI:
            return buildDialog_Youmi(MusicAlbum_Manager_Main.this);
        case DIALOG_YOUMI_NOTIFY:
            return buildDialog_Youmi_Notify(MusicAlbum_Manager_Main.this);
        default:
               dialog = super.onCreateDialog(id); 
        }		       
        return dialog;
     }
    
	 /**
	  * Confirms removal of the selected picture at DelPictureNo, which the selection grid sets
	  * just before showDialog; because this dialog is built once, the listener reads the field
	  * when clicked rather than capturing a position.
	  */
	 protected Dialog buildDialog_delpic(final Context context) 
	 {
	        final Builder builder = new AlertDialog.Builder(context);
	        builder.setIcon(android.R.drawable.ic_dialog_info);
	        builder.setTitle(R.string.prompt);
	        builder.setMessage(R.string.delpic_desc);
	        // 设置按钮的点击事件 
	        builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() 
	        {  	 
	            @Override  
	            public void onClick(DialogInterface dialog, int whichButton)
	            {           	
	            	// The albumpicture row is removed first, keyed by the picture's mainid from
	            	// its raw path; both selection lists then lose the same index to stay
	            	// parallel, and a new adapter redraws the grid.
	            	DelAlbumPictureByRawFile(ListSelectRawPicture.get(DelPictureNo).toString(),Thealbumid);
	            	ListSelectBitmap.remove(DelPictureNo);
	            	ListSelectRawPicture.remove(DelPictureNo);
					gridviewselect.setAdapter(new ImageAdapterSelect(MusicAlbum_Manager_Main.this));	
				}	  
	        });	  
	        // 设置按钮的点击事件 	  
	        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() 
	        { 
	            @Override 
	            public void onClick(DialogInterface dialog, int whichButton) 
	            { 
	            }  	    
	        });
	 	    return builder.create(); 
	    }	
    
	 /**
	  * Offers partial selection only when pictures were found; with none, only the neutral button
	  * labelled modifyall remains, beside the modify explanation. As the dialog is built once, its
	  * title and buttons reflect IsNewOld and the list size at first show.
	  */
	 protected Dialog buildDialog_select(final Context context) 
	 {
		 	  final Builder builder = new AlertDialog.Builder(context);
		 	  builder.setIcon(android.R.drawable.ic_dialog_info);	
		 	  if(IsNewOld)  
		 		   builder.setTitle(R.string.createmsg);
		 	  else
	 	        builder.setTitle(R.string.modifymsg);
		 	  int mSelectAll;
		 	  if(ListPictureFullNameAll.size()>0)
		 		  builder.setPositiveButton(R.string.selectpart, new DialogInterface.OnClickListener() 
		 		  {           
		 	            @Override  
		 	            public void onClick(DialogInterface dialog, int whichButton)
		 	            {
		 	            	SelectPictureDiffWayDeal(true);
		 	            	showToast(Toast.LENGTH_SHORT,"点击屏幕上部图标，为相册加入相片");
		 	            	IsFirstBeginSelect=false;
		 			}
	       }); 
		 	   
		 	  if(ListPictureFullNameAll.size()>0)
	 	      {	  
	           mSelectAll=R.string.selectall;
	           builder.setMessage(R.string.picselectexplain);	
		 	  }
	 	      else
	       {
	           mSelectAll=R.string.modifyall;
	           builder.setMessage(R.string.picmodifyexplain);
	      	  }
		 	   
		 	  builder.setNeutralButton(mSelectAll,new DialogInterface.OnClickListener() 
		 	   { 
			 	    @Override 
		           public void onClick(DialogInterface dialog, int whichButton) 
		           { 
		        	    // The first all-pictures choice forces AlreadyAdjustScreen true so that
		        	    // SelectPictureDiffWayDeal switches to the full-screen selection grid,
		        	    // which also looks up gridviewselect.
		        	    if(FirstIsAllSel)
		        	    {	 
		            	  AlreadyAdjustScreen=true;
		            	  FirstIsAllSel=false;
		        	    }
		            	  SelectPictureDiffWayDeal(false);
		        	    if(ListPictureFullNameAll.size()>0)
		        	    	showToast(Toast.LENGTH_SHORT,"相片全部加入相册，成功！");	
		        	    else
		        	    	showToast(Toast.LENGTH_SHORT,"点击图标可以进行相片删除");
		        	    IsFirstBeginSelect=false;
			   	  	}
	           }); 
		 	   
		 	  builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() 
		 	   { 
			 	   @Override 
	         		public void onClick(DialogInterface dialog, int whichButton) 
		 			   {
		 				   
		 			    }  	    
		 	   }); 
		 	  return builder.create();
	 }	 
	 
     /**
      * Empties the selection both in memory and in albumpicture for this album, so each selection
      * mode starts from nothing; picturedata rows are left in place.
      */
     protected void PictureSelectInit()
	 {
	        ListSelectBitmap.clear();
	        ListSelectRawPicture.clear();	
	 	    mDbHelperAP.deleteAlbumPicture("albumid",Thealbumid);
	 }	 
 
	 /**
	  * Every call clears the earlier selection and rewrites the album row before applying the
	  * mode; true chooses partial selection, false all pictures.
	  */
	 protected void SelectPictureDiffWayDeal(boolean IsPartSelect)
	 {
		   SelectedPicture=true;
		   GallOkEdit=true;
		    PictureSelectInit();
            // An empty name falls back to the default so the album row written next has a name.
            if(mAlbumName.equals(""))
               mAlbumName=MParamValueDef.ALBUMDEFAULTNAME;	
            InsertAlbumDataToNewAlbum(mAlbumName);
            if(!IsPartSelect)
           {
               // AdjustGallViewFullScreen returns false, so afterwards AlreadyAdjustScreen is
               // false and main-grid taps reopen the dialog; when the flag is already false, the
               // full-screen layout from an earlier all-choice is kept as it is.
               if(AlreadyAdjustScreen)
            	     AlreadyAdjustScreen=AdjustGallViewFullScreen();
               for(int i=0;i<ListRawPicture.size();i++) 
	          { 
            	   // The selection was just cleared, so this passes for every picture unless
            	   // ListRawPicture holds an equal Uri twice; it keeps each picture once in the
            	   // selection and in albumpicture.
            	   if(ListSelectRawPicture.indexOf(ListRawPicture.get(i))<0)
                  {
        	           ListSelectBitmap.add(ListShowBitmap.get(i));
                     ListSelectRawPicture.add(ListRawPicture.get(i));      
        	              insertAlbumPictureTab(ListRawPicture.get(i).toString());    	
                  }  
	          }
        	   IsAllSel=true;
           }
	 	   else
	 	   {       
	 		    // AdjustGridViewHight returns true, which turns on adding by tap; if the two-grid
	 		    // layout is already shown, it is not set up again.
	 		    if(!AlreadyAdjustScreen)
	              AlreadyAdjustScreen=AdjustGridViewHight();
         	   IsAllSel=false;
	  		
	 	   }
		   // A new adapter is set instead of notifying the old one, so the grid rereads both
		   // selection lists from scratch.
		   gridviewselect.setAdapter(new ImageAdapterSelect(MusicAlbum_Manager_Main.this));
	 }
	 
     /**
      * Deleting before creating leaves a single albumdata row per album id however often the user
      * reselects; the row gets the given name, the default frame, background and colour, the
      * slideshow play mode and several placeholder strings.
      */
     protected void InsertAlbumDataToNewAlbum(String albumname)
	 {   
        mDbHelperAD.deleteAlbumData("albumid",Thealbumid);          
	  	 String dealtime=mFunctionUseDef.GetSysTimeToyyyymmddhhmiss();
	  	 String mainid=Thealbumid;
	  	 mDbHelperAD.createAlbumData(Thealbumid,1,albumname,MParamValueDef.MAGICLANTERNPLAY,MParamValueDef.PLAYPICTUREINTERVAL, "musicgroupid","facerawfile","facebitmapfile","albumface",R.drawable.albumframe_1,
	 					R.drawable.facebackground_1,"smallface",
	 					0,R.color.violet,"albumbottom",dealtime,mainid);//插入1条数据进入albumdata表中  	  
     }
   
     /**
      * The row's mainid is the current millisecond time as a string and rawtype is judged from the
      * file name; SetBitmapCertainSize ignores the returned value.
      */
     protected long insertPictureData(String rawfile,String rawdir,String bitmapfile,String bitmapdir,String fitbitmapfile)
	 {
	 	 String dealtime=mFunctionUseDef.GetSysTimeToyyyymmddhhmiss();
	     String mainid=mFunctionUseDef.GetSysTimeMillToStr();
	     int rawtype= mFunctionUseDef.JudgePictureTypeByFileName(rawfile);
	     return  mDbHelper.createPicturedata(rawfile, rawtype,  rawdir,  bitmapfile,  bitmapdir,  fitbitmapfile, dealtime, mainid);//插入1条数据进入picturedata表中
	 }
	  
	 /**
	  * Links the album to the picture's mainid found by raw path; if no picturedata row matches,
	  * the link is stored with an empty picture id.
	  */
	 protected void insertAlbumPictureTab(String RawFileName)
	 {
	 	    String dealtime=mFunctionUseDef.GetSysTimeToyyyymmddhhmiss();
	      String mainid=mFunctionUseDef.GetSysTimeMillToStr();
	      String Picturemainid=GetPictureMainidByRawFile(RawFileName);	  			
	      mDbHelperAP.createAlbumPicture(Thealbumid,Picturemainid,1,0,0,
						0,0,dealtime,mainid);  
	 }	
	 
	 /**
	  * The paths found in each directory are copied out and mFunctionUseDef's list is then
	  * replaced with a new one, so each directory's search starts from an empty list.
	  */
	 protected void InitSetBitmapSizeParam()
	 {
	        for(int i=0;i<ListRawDirs.size();i++)
	        {
               mFunctionUseDef.SearchPictureFullName(new File(ListRawDirs.get(i)));
               for(int j=0;j<mFunctionUseDef.ListPictureFullName.size();j++)
                 ListPictureFullNameAll.add(mFunctionUseDef.ListPictureFullName.get(j));
               mFunctionUseDef.ListPictureFullName=new ArrayList<String>();
	        }  
	        ListShowBitmap.clear();
	 }
	 
     /**
      * Caches per picture: an unknown picture gets a thumbnail built and saved plus a new
      * picturedata row, while a known one has its saved thumbnail loaded. Either way the three
      * structures below grow by one entry for it.
      */
     protected long SetBitmapCertainSize(int mPicNum)
     {   
    	   Date mBeginTime = new Date();
    	   mBitmap=null;
	        mPictureFileName=ListPictureFullNameAll.get(mPicNum);
	        Map<String,String> mMapSelectData=GetPictureDataByRawFileName(mPictureFileName);	
	        String mRawDir=mMapSelectData.get("rawdir");
	        String FitScreenFileName=mMapSelectData.get("fitbitmapfile");
	        // Splits at the last separator, so /sdcard/DCIM/a.jpg gives a.jpg and /sdcard/DCIM;
	        // these two parts are what picturedata stores.
	        String OnlyFileName=mPictureFileName.substring(mPictureFileName.lastIndexOf(File.separator)+1);
	        String OnlyDirName=mPictureFileName.substring(0,mPictureFileName.lastIndexOf(File.separator));
	        if(mRawDir.equals("")||mRawDir.equals(null))
	        {                  
	        	 String LeafOnlyDirName=MParamValueDef.ALBUMPLAYDIR;  
	             // The fit-screen name is the saved name with its extension replaced, e.g.
	             // /sdcard/DCIM/IMG_01.jpg becomes sdcard_DCIM_IMG_01.JPEG under MyAlbumRoot/PlayBitMap.
	             String SaveFileName=mFunctionUseDef.GetSaveFileNameByRawFile(mPictureFileName);
	             String tmpfilename=SaveFileName.substring(0,SaveFileName.lastIndexOf(".")+1)+"JPEG";
	             FitScreenFileName=mFunctionUseDef.GetSDcardAbsolutePath()+File.separator+LeafOnlyDirName+File.separator+tmpfilename;
	        	 mBitmap= mFunctionUseDef.CreateFitScreenGridPicture(MusicAlbum_Manager_Main.this,mPictureFileName,LeafOnlyDirName);   
	              String NewBitMapfile=SaveAdjustSizeBmpToFile(mBitmap,mPictureFileName);
	             // The saved thumbnail path is stored as both bitmapfile and bitmapdir in the new
	             // row.
	             insertPictureData(OnlyFileName,  OnlyDirName,  NewBitMapfile,  NewBitMapfile,  FitScreenFileName);
	        }
	        else
	        {
	         	 // A row whose rawdir is not part of the current path means the picture was moved;
	         	 // its directory is updated to the current one so later exact-path lookups, such
	         	 // as GetSizeBitMapByRawFileName, find it.
	         	 if(mPictureFileName.indexOf(mRawDir)<0)
	         	 {
	        	     int mRawId=Integer.parseInt(mMapSelectData.get("_id"));
	                 mDbHelper.updatePicturedataRawDir(mRawId,OnlyDirName); //将_id=mRawId这条记录的rawdir改为OnlyDirName
	        	 }	                
	         	 // A known picture reuses its stored thumbnail file, loaded at MimageViewSize, and
	         	 // keeps the row's fitbitmapfile for the long-press view.
	         	 mBitmap=mFunctionUseDef.GetCertainSizeBitmap(MusicAlbum_Manager_Main.this,mMapSelectData.get("bitmapfile"),MFunctionUseDef.MimageViewSize,MFunctionUseDef.MimageViewSize);	        
	        }
            // All three are written for every picture whichever branch ran, which keeps
            // ListShowBitmap and ListRawPicture index-aligned.
            ListShowBitmap.add(mBitmap);
            ListRawPicture.add(Uri.parse(mPictureFileName));
            RawFitFileRelation.put(mPictureFileName, FitScreenFileName);
            Date mEndTime = new Date(); 
            // Elapsed milliseconds for this picture, used by the handler as the delay before the
            // next one.
            return (mEndTime.getTime()-mBeginTime.getTime());
     }

     /**
      * Thumbnail files are named from the raw path by GetSaveFileNameByRawFile and saved under
      * BITMAPDIR at SMALLCOMPRESSQUALITY; the returned path is what picturedata stores.
      */
     protected String SaveAdjustSizeBmpToFile(Bitmap mBitmapVary,String mPictureFileName)
	 {
	        String mFileName=mFunctionUseDef.GetSaveFileNameByRawFile(mPictureFileName);
	        return mFunctionUseDef.SaveBitmapToFile(mBitmapVary,MParamValueDef.BITMAPDIR, mFileName, MParamValueDef.SMALLCOMPRESSQUALITY) ;
	 }
	 
	 /**
	  * Returns the fields of the matching picturedata row as strings, or a map whose only key is
	  * rawdir with an empty value when no row fits; SetBitmapCertainSize tests that key to tell a
	  * new picture from a known one.
	  */
	 protected Map<String,String> GetPictureDataByRawFileName(String RawFileName)
	 {
		 Map<String,String> MapPictureData=new HashMap<String,String>();
		 String mFileName= RawFileName.substring(RawFileName.lastIndexOf(File.separator)+1);	
	     // Matches the stem with any extension, e.g. /sdcard/DCIM/a.jpg queries a.% ; the first
	     // matching row that is this picture is read.
	     mFileName=mFileName.substring(0,mFileName.lastIndexOf(".")+1)+"%";
	     boolean HaveRecord=false;
	     Cursor mPictureDataCursor =mDbHelper.getPartPicturedataLikeRawFile(mFileName);
	     int nameKeyId=mPictureDataCursor.getColumnIndex("_id");
	     int nameRawFile=mPictureDataCursor.getColumnIndex("rawfile");
	     int nameRawType=mPictureDataCursor.getColumnIndex("rawtype");
	     int nameRawDir=mPictureDataCursor.getColumnIndex("rawdir");
	     int nameBitMapFile=mPictureDataCursor.getColumnIndex("bitmapfile");
	     int nameBitMapDir=mPictureDataCursor.getColumnIndex("bitmapdir");
	     int nameFitBitMapFile=mPictureDataCursor.getColumnIndex("fitbitmapfile");
	     int nameDealTime=mPictureDataCursor.getColumnIndex("dealtime");
	     int nameMainId=mPictureDataCursor.getColumnIndex("mainid");
	     MapPictureData.clear();
	     // The loop stops at the first accepted row; rows skipped by the test below leave
	     // HaveRecord false and the scan goes on.
	     while(!HaveRecord && mPictureDataCursor.moveToNext())
	     {
	         String RowRawFile=mPictureDataCursor.getString(nameRawDir)+File.separator+mPictureDataCursor.getString(nameRawFile);
	         // A row of another folder is this picture only when its file has gone from there
	         // (moved); one still there is another picture of the same name.
	         if(!RowRawFile.equals(RawFileName) && new File(RowRawFile).exists())
	             continue;
	    	 MapPictureData.put("_id",String.valueOf(mPictureDataCursor.getInt(nameKeyId))) ;
	         MapPictureData.put("rawfile",mPictureDataCursor.getString(nameRawFile));
	         MapPictureData.put("rawtype",String.valueOf(mPictureDataCursor.getInt(nameRawType)));
	         MapPictureData.put("rawdir",mPictureDataCursor.getString(nameRawDir));
	         MapPictureData.put("bitmapfile",mPictureDataCursor.getString(nameBitMapFile));
	         MapPictureData.put("bitmapdir",mPictureDataCursor.getString(nameBitMapDir));
	         MapPictureData.put("fitbitmapfile",mPictureDataCursor.getString(nameFitBitMapFile));
	         MapPictureData.put("dealtime",mPictureDataCursor.getString(nameDealTime));
	         MapPictureData.put("mainid",mPictureDataCursor.getString(nameMainId)); 
	         HaveRecord=true;
	     }
	     if(!HaveRecord)
	     {
	   	    MapPictureData.put("rawdir","") ;  
	     }
	     mPictureDataCursor.close() ;
	     return MapPictureData;
	 }
	        
 	/**
 	 * The menu is cleared before the entries are added, so they appear once each.
 	 */
 	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
    {
		super.onCreateOptionsMenu(menu);
        menu.clear();
        menu.add(0, MENU_SELECT, 0, R.string.menu_select);
        menu.add(0, MENU_EFFECT, 0, R.string.menu_effect);
        menu.add(0, MENU_SCAN, 0, R.string.menu_scan);
        menu.add(0, MENU_EXIT, 0, R.string.menu_savereturn);
        menu.add(0, MENU_HELP, 0, R.string.menu_help);
        return true;
	}
	
   @Override
   public boolean onMenuItemSelected(int featureId, MenuItem item) 
   {
       switch (item.getItemId()) 
       {
           case MENU_SELECT:   
        	   showDialog(DIALOG_SELECT);
               break;
           case MENU_EFFECT:   
               // Effects and viewing both need a selection: either a non-empty
               // ListSelectRawPicture or an all-pictures choice.
               if(ListSelectRawPicture.size()<=0&&!IsAllSel)
              	 showToast(Toast.LENGTH_SHORT,"没有选择相片创建相册呢，请先选择相片！");
               else
            	   SelectAlbumSpecialEffect();
             break;
           case MENU_SCAN:
               if(ListSelectRawPicture.size()<=0&&!IsAllSel)
              	  showToast(Toast.LENGTH_SHORT,"您本次未创建相册！");
               else
                   AlbumPrepareShow(); 
               break;       
           case MENU_EXIT: 
               ExitProgramMenu();   
                 break;
           case MENU_HELP:
                // Help is an overlay of two images; IsHelpOn lets the back key close it instead of
                // opening the exit flow.
                mHelpexplainview.setVisibility(ImageView.VISIBLE);
                mHelpreturnview.setVisibility(ImageView.VISIBLE);
                IsHelpOn=true;
           break;             
           default:
               return super.onMenuItemSelected(featureId, item);
           }
           return true;
   }   
     
   /**
    * Sends the album id and the new/existing flag; the frame and background the effect screen
    * returns arrive in onActivityResult under ACTIVITY_SPECIAL.
    */
   protected void SelectAlbumSpecialEffect()
   {              
      Intent mIntent = new Intent(MusicAlbum_Manager_Main.this, SpecialEffectBuild.class); 
      mIntent.putExtra("albumid", Thealbumid);
      mIntent.putExtra(MParamValueDef.NEWOLDALBUMMARK, IsNewOld); 	     
      startActivityForResult(mIntent, ACTIVITY_SPECIAL);			    		  		  
   }
   
   protected void AlbumPrepareShow()
   {
	    showDialog(DIALOG_PLAY);			  	  			  	   
   }
   
   /**
    * The buttons come from an inflated layout rather than AlertDialog buttons, so they do not
    * close the dialog by themselves; each handler calls dismissDialog so the managed dialog can be
    * shown again later.
    */
   protected Dialog buildDialog_Play(final Context context) 
   {
 	  final Builder builder = new AlertDialog.Builder(context);
 	  builder.setIcon(android.R.drawable.ic_dialog_info);
 	  builder.setTitle(R.string.albumplaying);
 	  builder.setMessage(R.string.playattentionmsg);	    
 		//动态载入一个布局文件作为对话框的View参数内容
 	    LayoutInflater factory = getLayoutInflater();
 	    final View textEntryView = factory.inflate(R.layout.play_dialog_entry, null);
 	    builder.setView(textEntryView);  	
 	    final Button magiclanternplay=((Button) textEntryView.findViewById(R.id.magiclanternplay)); 		   
 	    final Button handleplay=((Button) textEntryView.findViewById(R.id.handleplay)); 		   
 	    final Button griddingplay=((Button) textEntryView.findViewById(R.id.griddingplay));	        
 	    final Button cancelplay=((Button) textEntryView.findViewById(R.id.cancelplay));
 	    magiclanternplay.setOnClickListener(new OnClickListener()
 	    {
			public void onClick(View view) 
			{			
				PlayTheAlbum(Thealbumid,MParamValueDef.MAGICLANTERNPLAY);	
				dismissDialog(DIALOG_PLAY);				
			}
        }); 		
 	    
  	   handleplay.setOnClickListener(new OnClickListener()
 	    {
			public void onClick(View view) 
			{							
		           PlayTheAlbum(Thealbumid,MParamValueDef.HANDLEPLAY);	
				   dismissDialog(DIALOG_PLAY);					
			}
        }); 	  
  	   
  	   
  	   griddingplay.setOnClickListener(new OnClickListener()
 	    {
			public void onClick(View view) 
			{							   
				// Grid play uses its own activity and gets only the album id, with no play type.
				Intent intent = new Intent(MusicAlbum_Manager_Main.this, Album_Play_Manager_GriddingWay.class);	
			   	intent.putExtra("albumid", Thealbumid); 
				startActivityForResult(intent, ACTIVITY_GRIDPLAY);   
				dismissDialog(DIALOG_PLAY);							
			}
         }); 	    	   
  	    
  	    cancelplay.setOnClickListener(new OnClickListener()
 	    {
			public void onClick(View view) 
			{							   
				dismissDialog(DIALOG_PLAY);				
			}
         });	  	   
 	  return builder.create();
 }
   
   /**
    * Starts the player with the album id and one of the MParamValueDef play-type constants under
    * the playtype extra.
    */
   protected void PlayTheAlbum(String albumid,int PlayType)
   {//PlayType=0 幻灯片播放 PlayType=2 手工播放
	    Intent mIntent = new Intent(MusicAlbum_Manager_Main.this, Album_Play_Manager.class);	
	    mIntent.putExtra("albumid", albumid); 
		mIntent.putExtra("playtype", PlayType);
		startActivityForResult(mIntent, ACTIVITY_PLAY); 		                      	  
   }
   
   /**
    * Splits the screen between the main grid, the two-column-tall selection grid and the ad area.
    * With an ad height of 50 and McolumnWidth of 100, the main grid's bottom margin is 250, the
    * selection grid is 200 tall with a top margin of 50, and the ad area's bottom margin is 200.
    * Returns true for the caller to store in AlreadyAdjustScreen.
    */
   protected boolean AdjustGridViewHight()
   {
         int AdvertPartHight=mFunctionUseDef.GetAdvertisementHighOth(MusicAlbum_Manager_Main.this);
         int GridViewMarginBottom=AdvertPartHight+MFunctionUseDef.McolumnWidth*2;
         GridPart.setVisibility(RelativeLayout.VISIBLE);
         LayoutParams Gridlp =new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
         Gridlp.setMargins(0, 0,0,GridViewMarginBottom);
         gridview.setLayoutParams(Gridlp);
         
         GallPart.setVisibility(RelativeLayout.VISIBLE);
         int GridViewSelectHigh=MFunctionUseDef.McolumnWidth*2;
         LayoutParams GridlpSelect =new LayoutParams(LayoutParams.FILL_PARENT,GridViewSelectHigh);
         GridlpSelect.setMargins(0, AdvertPartHight,0,0);
         gridviewselect = (GridView) findViewById(R.id.grid_view_sel);
         gridviewselect.setLayoutParams(GridlpSelect);
         
         LayoutParams Advertlp =new LayoutParams(LayoutParams.FILL_PARENT,AdvertPartHight);
         int AdvertPartBottom=GridViewSelectHigh;
         Advertlp.setMargins(0, 0,0,AdvertPartBottom);
         AdvertisementPart.setLayoutParams(Advertlp);	
         return true;
   }
   
   /**
    * Hides the main grid and lets the selection grid fill everything below the ad height; it
    * returns false, which the caller stores in AlreadyAdjustScreen so that taps no longer add
    * pictures.
    */
   protected boolean AdjustGallViewFullScreen()
   {
        GridPart.setVisibility(RelativeLayout.GONE);
    	    int AdvertPartHight=mFunctionUseDef.GetAdvertisementHighOth(MusicAlbum_Manager_Main.this);
    	    GallPart.setVisibility(RelativeLayout.VISIBLE);
        LayoutParams GridlpSelect =new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);
        GridlpSelect.setMargins(0, AdvertPartHight,0,0);
        gridviewselect = (GridView) findViewById(R.id.grid_view_sel);
        gridviewselect.setLayoutParams(GridlpSelect);
        return false;
   }


   /**
    * Runs when the user saves: an empty selection removes the album through ClearAlbumByAlbumId
    * across the album tables, otherwise the cover and effects are written.
    */
   protected void AlbumOtherAttributeModify()
   {
	   if(ListSelectRawPicture.size()<=0)
	   {
		   mFunctionUseDef.ClearAlbumByAlbumId(Thealbumid, mDbHelperAD, mDbHelperAP, mDbHelperSM, mDbHelperAE, mDbHelperPW);
	   }
	   else
	   {
		   SpecialEffectBuild();	
           // A new album saved past its USERFREETIMES free uses is charged ONETASKJIFEN points.
           if(IsNewOld&&UseFreeTimes(1)<=0)
        	      YoumiPointsManager.spendPoints(this, MParamValueDef.ONETASKJIFEN); 	   
	   }
   }

   protected static final String FREETIMESKEY = "newalbum";

   /**
    * Returns the new albums still free of points, kept under FREETIMESKEY in usercanusetimes
    * (the first call records USERFREETIMES), and counts used of them off.
    */
   protected int UseFreeTimes(int used)
   {
	   UserCanUseTimesDbAdapter mDbHelperUT=new UserCanUseTimesDbAdapter(this);
	   mDbHelperUT.open();
	   int times=MParamValueDef.USERFREETIMES;
	   Cursor mCursor=mDbHelperUT.getPartUserCanUseTimesByKeyId(FREETIMESKEY);
	   // The first call finds no row, creates it with USERFREETIMES and returns that amount.
	   if(mCursor.moveToNext())
		   times=mCursor.getInt(mCursor.getColumnIndex(UserCanUseTimesDbAdapter.KEY_USETIMES));
	   else
		   mDbHelperUT.createUserCanUseTimes(FREETIMESKEY,times);
	   mCursor.close();
	   // A used of 0 only reads; the return value is the count before any deduction, so a stored 2
	   // with used 1 returns 2 and stores 1, and a stored 0 stays 0.
	   if(used>0)
		   mDbHelperUT.updateUserCanUseTimesByKeyId(FREETIMESKEY,Math.max(0,times-used));
	   mDbHelperUT.close();
	   return times;
   }
   
   /**
    * Uses the first selected picture as the cover: its thumbnail path from picturedata and a new
    * cover file saved from the raw picture. Frame and background come from the first albumpicture
    * row the cursor gives when non-zero, then from the last effect-screen result, then from
    * defaults; a row frame of 0 with no returned frame gives DEFAULTFRAME.
    */
   protected void SpecialEffectBuild()
   {    
        // ListSelectRawPicture must be non-empty here; AlbumOtherAttributeModify calls this only
        // in that case.
        String FirstRawFileName=ListSelectRawPicture.get(0).toString();
        String FirstBatFileName=  GetSizeBitMapByRawFileName(FirstRawFileName);    
        String AdjustFaceName=SetBitmapToAlbumFace(FirstRawFileName,true);    
	    Calbumpicture mCalbumpicture=GetEffectIdFromAlbumPicture(Thealbumid);
	    int tmppictureframe=mCalbumpicture.pictureframe;
	    int tmppicturebackground=mCalbumpicture.picturebackground;
	    if(tmppictureframe==0)
	    {
	    	if(TheLastReturnFrame==0)
	    	     TheLastReturnFrame=MParamValueDef.DEFAULTFRAME;
	    }
	    else
            TheLastReturnFrame=tmppictureframe;
	    if(tmppicturebackground==0)
	    {
	    	if(TheLastReturnBackGround==0)
	    		TheLastReturnBackGround=MParamValueDef.DEFAULTBACKGROUND;
	    }
	    else
            TheLastReturnBackGround=tmppicturebackground;
	    mDbHelperAD.updateAlbumDataByAlbumId(Thealbumid,FirstRawFileName,FirstBatFileName,AdjustFaceName, TheLastReturnFrame,TheLastReturnBackGround,FirstBatFileName,
				0, R.color.violet, "albumbottom");      
   }
   
   /**
    * Reads only the first row of the album's albumpicture rows; with none, the Calbumpicture is
    * returned as constructed. The background column is named picturebackgroud.
    */
   protected Calbumpicture  GetEffectIdFromAlbumPicture(String AlbumId)
   {
    	    Calbumpicture mCalbumpicture =new Calbumpicture();
	        Cursor mAlbumPictureCursor =mDbHelperAP.getPartAlbumPictureByAlbumId(AlbumId);
	        int namePictureFrame=mAlbumPictureCursor.getColumnIndex("pictureframe");
	        int namePictureBackground=mAlbumPictureCursor.getColumnIndex("picturebackgroud");
	        int namePictureEffecttype=mAlbumPictureCursor.getColumnIndex("effecttype");
	        int namePicturePicturetext=mAlbumPictureCursor.getColumnIndex("picturetext");
	        if(mAlbumPictureCursor.moveToNext())
	        {
	            mCalbumpicture.pictureframe=mAlbumPictureCursor.getInt(namePictureFrame);
	            mCalbumpicture.picturebackground=mAlbumPictureCursor.getInt(namePictureBackground);
	            mCalbumpicture.effecttype=mAlbumPictureCursor.getInt(namePictureEffecttype);
	            mCalbumpicture.picturetext=mAlbumPictureCursor.getInt(namePicturePicturetext);
	        }
	        mAlbumPictureCursor.close();
	        return mCalbumpicture;
  }
    
   /**
    * Scales the raw picture to the cover size, saves it and returns the saved file path.
    */
   protected String SetBitmapToAlbumFace(String RawFile,boolean IsVertical)
   {		
       Bitmap mBitmap=GetFitAlbumFaceSizeBitmap(MusicAlbum_Manager_Main.this,RawFile);   
       String NewBitMapfile=SaveAdjustAlbumFaceToFile(mBitmap,RawFile);
       return NewBitMapfile;
  } 	
   
   protected String SaveAdjustAlbumFaceToFile(Bitmap mBitmapVary,String mPictureFileName)
   {
       String mFileName=mFunctionUseDef.GetSaveFileNameByRawFile(mPictureFileName);
       // Covers go to MyAlbumRoot/AlbumFace at quality 80, while thumbnails go to ObjBitMap at
       // 100, both under the name made from the raw file's path.
       return mFunctionUseDef.SaveBitmapToFile(mBitmapVary,MParamValueDef.ALBUMFACEDIR, mFileName, MParamValueDef.FITFACECOMPRESSQUALITY) ;
   }
    
   /**
    * Unlike GetPictureMainidByRawFile, only a row whose rawdir, separator and rawfile equal the
    * full path counts, and otherwise an empty string comes back; the cursor is closed on both
    * exits.
    */
   protected String GetSizeBitMapByRawFileName(String RawFileName)
   {
		  String mFileName= RawFileName.substring(RawFileName.lastIndexOf(File.separator)+1);
		  Cursor  mPictureDataCursor =mDbHelper.getPartPicturedataByRawFile(mFileName);
		  int nameRawFile=mPictureDataCursor.getColumnIndex("rawfile");
	      int nameRawDir=mPictureDataCursor.getColumnIndex("rawdir");
	      int nameBitMapFile=mPictureDataCursor.getColumnIndex("bitmapfile");
	      while(mPictureDataCursor.moveToNext())
		  {
            String TempRawDirFile=mPictureDataCursor.getString(nameRawDir)+File.separator+mPictureDataCursor.getString(nameRawFile);
		    if(TempRawDirFile.equals(RawFileName))
		    {
		           String BatFileName=mPictureDataCursor.getString(nameBitMapFile);	
		            mPictureDataCursor.close();
		    	     return BatFileName;		    	  
		    }	    
           }
	       mPictureDataCursor.close();
           return "";    
  } 	  
   
   /**
    * After a selection the user saves, abandons or cancels; a new album with no selection may
    * leave or go back to selecting; an existing album with no selection saves its name and leaves.
    * Every leaving path sets RESULT_OK through TransferMsgToAboveActive before finish.
    */
   protected void ExitProgramMenu()
   {
	    if(SelectedPicture)
	    {
		    	//保存相册
	    	new AlertDialog.Builder(MusicAlbum_Manager_Main.this)
			.setIcon(android.R.drawable.ic_dialog_info)
			.setTitle(R.string.prompt)
			.setMessage(R.string.quit_confirm)
			.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				}
			})
			.setNeutralButton(R.string.abandonsave, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {					
					 // Abandoning removes this album's albumpicture and albumdata rows;
					 // picturedata rows and thumbnail files stay, and SetBitmapCertainSize reuses
					 // them next time.
					 mDbHelperAP.deleteAlbumPicture("albumid",Thealbumid);
					 mDbHelperAD.deleteAlbumData("albumid",Thealbumid); 
					 AddModifyDiffRestoreDealWith();
			    	 TransferMsgToAboveActive();
				     finish();
				}
			})
			.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {					
					// Saving goes through AlbumOtherAttributeModify, which for a new album may
					// also spend points.
					AlbumOtherAttributeModify();	
			    	 TransferMsgToAboveActive();
				     finish();
				}
			})
			.show();	
	    }
	    else
	    {
	        if(IsNewOld)
	        {    
                 new AlertDialog.Builder(MusicAlbum_Manager_Main.this).setTitle(R.string.prompt)		
                 .setIcon(android.R.drawable.ic_dialog_info)
                 .setMessage(R.string.quitcreateprompt)
                 .setNegativeButton(R.string.exitprompt, new DialogInterface.OnClickListener() 
	             {
                 public void onClick(DialogInterface dialog, int which) 
                  {   	    
                     TransferMsgToAboveActive();
                     finish();
                  }
                 }).setPositiveButton(R.string.selectprompt, new DialogInterface.OnClickListener() 
	             {
                   public void onClick(DialogInterface dialog, int whichButton) 
                   {
  	                   showDialog(DIALOG_SELECT);
                   }	
	             }).show();        		
	       }
	       else
	       {
                // An edited album keeps the name typed for it, even without a new selection.
                mDbHelperAD.updateAlbumNameByAlbumId(Thealbumid,mAlbumName);
                TransferMsgToAboveActive();
                finish();	
	       }
	    }
	    
   }
   protected void AddModifyDiffRestoreDealWith()
   {
	   
   } 
   
   /**
    * Back is always consumed: it closes help if shown, and otherwise opens the exit flow only once
    * every picture is processed, so during processing it does nothing. Other keys go to the
    * superclass.
    */
   @Override
   public boolean onKeyDown(int keyCode, KeyEvent event)
   {  
        boolean v;
        if(keyCode==KeyEvent.KEYCODE_BACK) 
	    {
	    	if(IsHelpOn)
	    	{
	    		mHelpexplainview.setVisibility(ImageView.GONE);
	    		mHelpreturnview.setVisibility(ImageView.GONE);	    		
	    		IsHelpOn=false;	    		
	    	}
	    	else
	    	{
	    		if(IsDealPictureOk)
	              ExitProgramMenu();
	    	}
            v=true;				
	    }
	    else
	    {
	    	v= super.onKeyDown(keyCode, event);
	    }
        return v;
	}   
   /**
    * Deletes only the link row for this album and picture, found by the picture's mainid; the
    * picturedata row stays.
    */
   protected void DelAlbumPictureByRawFile(String RawFileName,String albumid)
   {
	   String Picturemainid=GetPictureMainidByRawFile(RawFileName);
	   mDbHelperAP.deleteAlbumPicture("pictureid",Picturemainid,"albumid",albumid);
   }
   
   protected String GetPictureMainidByRawFile(String RawFileName)
   {
	        String Picturemainid="";
		    String mFileName= RawFileName.substring(RawFileName.lastIndexOf(File.separator)+1);
		    Cursor  mPictureDataCursor =mDbHelper.getPartPicturedataByRawFile(mFileName);
		    int nameMainId=mPictureDataCursor.getColumnIndex("mainid");
		    int nameRawFile=mPictureDataCursor.getColumnIndex("rawfile");
		    int nameRawDir=mPictureDataCursor.getColumnIndex("rawdir");
		    // Matches on the bare file name and takes the row whose rawdir plus name is the full
		    // path, else the first row; no row gives an empty id.
		    while(mPictureDataCursor.moveToNext())
		    {
		        // With rows for /a/x.jpg then /b/x.jpg and a request for /b/x.jpg, the first row
		        // sets the id and the second replaces it as an exact match.
		        if(Picturemainid.equals("")||RawFileName.equals(mPictureDataCursor.getString(nameRawDir)+File.separator+mPictureDataCursor.getString(nameRawFile)))
	            Picturemainid=mPictureDataCursor.getString(nameMainId);
		    }
		    mPictureDataCursor.close();
		    return Picturemainid;
   } 
   
   /**
    * Shows the text in the custom toast layout for the given Toast duration constant.
    */
   protected void showToast(int type,String showmessage){
	   View  view = inflateView(R.layout.toast);
	   TextView tv = (TextView) view.findViewById(R.id.content);
	   tv.setText(showmessage);
	    Toast toast = new Toast(this);
	    toast.setView(view); //自定义toast的样式
	    toast.setDuration(type);//设置显示时间	    
	    toast.show();	   
	  }
	
    protected View inflateView(int resource)
    { 
	    LayoutInflater vi = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
	    return vi.inflate(resource, null); 
    }  
    /**
     * Logs the album id and picture id of every albumpicture row at error level.
     */
    public void ToDebugShowAlbumPicture()
    {    	
    	Cursor mAlbumPictureCursor =mDbHelperAP.getAllAlbumPicture();
        int nameRowId=mAlbumPictureCursor.getColumnIndex("_id");
        int nameAlbumId=mAlbumPictureCursor.getColumnIndex("albumid");
        int namePictureId=mAlbumPictureCursor.getColumnIndex("pictureid");
        int namePictureNo=mAlbumPictureCursor.getColumnIndex("pictureno");
        int namePictureText=mAlbumPictureCursor.getColumnIndex("picturetext");
        int nameEffectType=mAlbumPictureCursor.getColumnIndex("effecttype");
        int namePictureFrame=mAlbumPictureCursor.getColumnIndex("pictureframe");
        int namePictureBackground=mAlbumPictureCursor.getColumnIndex("picturebackgroud");
        int nameDealTime=mAlbumPictureCursor.getColumnIndex("dealtime");
        int nameMainId=mAlbumPictureCursor.getColumnIndex("mainid");
        while(mAlbumPictureCursor.moveToNext())
        {
            int RowId=mAlbumPictureCursor.getInt(nameRowId);
            String AlbumId=mAlbumPictureCursor.getString(nameAlbumId);	
            Log.e("AlbumId",AlbumId);
            String PictureId=mAlbumPictureCursor.getString(namePictureId);	
            Log.e("PictureId",PictureId);
            int PictureNo=mAlbumPictureCursor.getInt(namePictureNo);
            int PictureText=mAlbumPictureCursor.getInt(namePictureText);
            int EffectType=mAlbumPictureCursor.getInt(nameEffectType);
            int PictureFrame=mAlbumPictureCursor.getInt(namePictureFrame);
            int PictureBackground=mAlbumPictureCursor.getInt(namePictureBackground);
            String DealTime=mAlbumPictureCursor.getString(nameDealTime);
            String MainId=mAlbumPictureCursor.getString(nameMainId);
        }
        mAlbumPictureCursor.close();
    }  
    /**
     * Only an OK result from the effect screen is read; its faceframe and facebackground become
     * SpecialEffectBuild's fallbacks, and getInt gives 0 for an absent key, which
     * SpecialEffectBuild treats as unset.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) 
    {      	  
        if (requestCode==ACTIVITY_SPECIAL && resultCode !=RESULT_CANCELED)
        {
            if (resultCode== RESULT_OK) 
            {
               // 通过data拿到数据  
                Bundle extras = data.getExtras();
                if(extras != null)
                {
                	TheLastReturnFrame=extras.getInt("faceframe");
            	    TheLastReturnBackGround=extras.getInt("facebackground");
                }
            }  
       }      	  
    } 
    
    /**
     * Sets the result only; every caller calls finish() right after.
     */
    protected void TransferMsgToAboveActive()
    {
    	Bundle bundle=new Bundle();
	    bundle.putString("SUCCESS", "FINISH");
	    Intent mIntent = new Intent();
		mIntent.putExtras(bundle); 
    	setResult(RESULT_OK,mIntent);  	
    }
    
    /**
     * The target box is FACESCREENRATIO of the screen width and of the height left after one grid
     * column, 2 pixels, the status bar and the title bar. The loaded bitmap is scaled so its
     * larger-ratio side fits the box while keeping its aspect. A missing file shows a toast and
     * returns null.
     */
    protected Bitmap GetFitAlbumFaceSizeBitmap(Context cx,String fileName)
    {       
    	   Bitmap resizeBmp;
           File mfile=new File(fileName);
           if(mfile.exists())
           {
          	   float ScreenWidth=mFunctionUseDef.getDisplayMetrics(cx).get("ScreenWidth");    
           	   float ScreenHeight=mFunctionUseDef.getDisplayMetrics(cx).get("ScreenHeight")
           			   -MFunctionUseDef.McolumnWidth-2-getTitleStatusHeight().get("statusBarHeight")-getTitleStatusHeight().get("titleBarHeight");
               float HaveFrameBackgroundPicBigW=ScreenWidth*MParamValueDef.FACESCREENRATIO;
          	   float HaveFrameBackgroundPicBigH=ScreenHeight*MParamValueDef.FACESCREENRATIO;
          	   Bitmap mBitmap=mFunctionUseDef.GetCertainSizeBitmapFirst(fileName,HaveFrameBackgroundPicBigW,HaveFrameBackgroundPicBigH);	   
               int bmpW=mBitmap.getWidth();
               int bmpH=mBitmap.getHeight();
               float bmpHMust=0;
               float bmpWMust=0;		 
               float scaleW =bmpW/HaveFrameBackgroundPicBigW;
               float scaleH =	bmpH/HaveFrameBackgroundPicBigH;		 
               // With a 400 by 600 box, an 800 by 600 bitmap gives scaleW 2 and scaleH 1, so it
               // becomes 400 by 300; a 200 by 150 bitmap gives scaleW 0.5 and scaleH 0.25 and is
               // enlarged to 400 by 300 by the third branch.
               if(scaleW>=1&&scaleW>=scaleH)
               {
      	           bmpWMust=HaveFrameBackgroundPicBigW;
          	       bmpHMust=bmpH/scaleW;
               }
               else
               {
                   if(scaleH>=1&&scaleH>scaleW)
                   {			   
                       bmpHMust=HaveFrameBackgroundPicBigH;
                       bmpWMust=bmpW/scaleH;
                   }
                   else
                   {
                       if(scaleW<1&&scaleW>scaleH)
                       {
                	        bmpWMust=HaveFrameBackgroundPicBigW;
                	        bmpHMust=bmpH/scaleW;
                       }
                       else
                       {			   
                           if(scaleH<1&&scaleH>scaleW)
                           {
                        	    bmpHMust=HaveFrameBackgroundPicBigH;
                        	    bmpWMust=bmpW/scaleH;
                           }			   
                       }	
                   }
               }
               // In each of the four branches both factors equal one over the chosen ratio, so the
               // aspect is kept.
               float scaleWMust = bmpWMust/bmpW;
      	       float scaleHMust = bmpHMust/bmpH;  
      	       Matrix mt = new Matrix(); 
      	       mt.postScale(scaleWMust, scaleHMust);
      	       resizeBmp = Bitmap.createBitmap(mBitmap, 0, 0, bmpW, bmpH, mt, true);              
          }
          else
          {
                Toast.makeText(cx, "2特定尺寸图片文件不存在！", Toast.LENGTH_SHORT).show();
                resizeBmp=null;
          }
          return resizeBmp;
    }       
    
	/**
	 * Status bar height is the top of the window's visible display frame; title bar height is the
	 * content view's top minus that.
	 */
	protected Map<String,Integer> getTitleStatusHeight()
	{
		Map<String,Integer> MapTitleStatusHeight=new HashMap<String,Integer>();	
		Rect frame = new Rect();
		this.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
		int statusBarHeight = frame.top;
		int contentTop = this.getWindow().findViewById(Window.ID_ANDROID_CONTENT).getTop();
		int titleBarHeight = contentTop - statusBarHeight;
		MapTitleStatusHeight.put("statusBarHeight", statusBarHeight);
		MapTitleStatusHeight.put("titleBarHeight", titleBarHeight);
		return MapTitleStatusHeight;
	}   
	
    /**
     * Adapter for the main grid over ListShowBitmap; a position indexes ListShowBitmap and
     * ListRawPicture together.
     */
    public class ImageAdapter extends BaseAdapter 
    {
        protected Context mContext;		
        public ImageAdapter(Context c) 
        {
            mContext = c;
        }

        public int getCount() {
            return ListShowBitmap.size();
        }

        public Object getItem(int position) {
            return null;
        }

        public long getItemId(int position) {
            return 0;
        }

        public View getView(final int position, View convertView, ViewGroup container) 
        {
            ImageView imageView;
            // Only new views are set up here; a recycled one keeps its size and padding, while its
            // image and listeners are replaced below for the new position.
            if (convertView == null) 
            {  // if it's not recycled, initialize some attributes
        	    gridview.setColumnWidth(MFunctionUseDef.MimageViewSizeParam);
				gridview.setVerticalSpacing(10);
                imageView = new ImageView(mContext);
                imageView.setLayoutParams(new GridView.LayoutParams(MFunctionUseDef.MimageViewSizeParam,MFunctionUseDef.MimageViewSizeParam));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setPadding(MParamValueDef.IMAGEVIEWPADDING, MParamValueDef.IMAGEVIEWPADDING, MParamValueDef.IMAGEVIEWPADDING, MParamValueDef.IMAGEVIEWPADDING);
            } 
            else
            {
                imageView = (ImageView) convertView;
            }
            imageView.setImageBitmap(ListShowBitmap.get(position));//设置图像
            imageView.setBackgroundColor(Color.WHITE);	
            // Listeners are set on every call so they capture the current position, also for
            // recycled views.
            imageView.setOnClickListener( new View.OnClickListener() 
            {
        	    public  void onClick(View v) 
        	    {
        		    if(AlreadyAdjustScreen)
        		    {
                          // indexOf compares Uri values with equals, so an already selected
                          // picture is not added twice; a new one is appended to both selection
                          // lists and linked in albumpicture at once.
                          if(ListSelectRawPicture.indexOf(ListRawPicture.get(position))>-1)
                        	 showToast(Toast.LENGTH_SHORT,"您选择的相片相册中已经存在了！");
                          else
                          {
        	                 ListSelectBitmap.add(ListShowBitmap.get(position));
        	                 ListSelectRawPicture.add(ListRawPicture.get(position));
        	                 SelectNums++;	
		                     insertAlbumPictureTab(ListRawPicture.get(position).toString());
                             gridviewselect.setAdapter(new ImageAdapterSelect(MusicAlbum_Manager_Main.this));
                          }	
        		    }
        		    else
        		    	showDialog(DIALOG_SELECT);
        	    }
        	});
            imageView.setOnLongClickListener( new View.OnLongClickListener() 
            {
           	    public  boolean onLongClick(View v) 
           	    {
           	    	// Shows this picture's fit-screen file in the overlay; a tap on the overlay
           	    	// image hides it again.
           	    	PictureRange.setVisibility(RelativeLayout.VISIBLE); //显示套图RelativeLayout
           	    	String tmpStr=RawFitFileRelation.get(ListRawPicture.get(position).toString());
			    	PictureView.setImageURI(Uri.parse(tmpStr));
                    return true;
           	    }
           	});            
            return imageView;
        }
    }
    
	/**
	 * Hides the full-size overlay opened by a long press in either grid.
	 */
	public OnClickListener get_PictureView_listener=new OnClickListener()
	{
		public void onClick(View v) 
		{
			PictureRange.setVisibility(RelativeLayout.GONE); //隐藏套图RelativeLayout
		}
	};
	
	public OnClickListener mHelpreturnview_item_listener=new OnClickListener()
	{
		public void onClick(View v) 
		{
			mHelpexplainview.setVisibility(ImageView.GONE);
			mHelpreturnview.setVisibility(ImageView.GONE);
			IsHelpOn=false;
		}
	};
	
	public OnClickListener mHelpexplainview_item_listener=new OnClickListener()
	{
		public void onClick(View v) 
		{
			
		}
	};
	
	public OnLongClickListener mHelpexplainview_item_listener_long=new OnLongClickListener()
	{
		public boolean onLongClick(View v) 
		{
			return true;
		}
		
	}; 	
    
    /**
     * Adapter for the selection grid over ListSelectBitmap; a position indexes ListSelectBitmap
     * and ListSelectRawPicture together.
     */
    public class ImageAdapterSelect extends BaseAdapter 
    {
        protected Context mContext;
        public ImageAdapterSelect(Context c) 
        {
            mContext = c;
        }

        public int getCount() 
        {
            return ListSelectBitmap.size();
        }

        public Object getItem(int position) 
        {
            return null;
        }

        public long getItemId(int position) 
        {
            return 0;
        }

        public View getView(final int position, View convertView, ViewGroup parent) 
        {
            ImageView imageView;
            if (convertView == null) 
            {  // if it's not recycled, initialize some attributes
				gridviewselect.setColumnWidth(MFunctionUseDef.MimageViewSizeParam);
				gridviewselect.setVerticalSpacing(10);
                imageView = new ImageView(mContext);
                imageView.setLayoutParams(new GridView.LayoutParams(MFunctionUseDef.MimageViewSizeParam,MFunctionUseDef.MimageViewSizeParam));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setPadding(MParamValueDef.IMAGEVIEWPADDING, MParamValueDef.IMAGEVIEWPADDING, MParamValueDef.IMAGEVIEWPADDING, MParamValueDef.IMAGEVIEWPADDING);
            } 
            else 
            {
                imageView = (ImageView) convertView;
            }

            imageView.setImageBitmap(ListSelectBitmap.get(position));//设置图像
            imageView.setBackgroundColor(Color.WHITE);	
            imageView.setOnClickListener( new View.OnClickListener() 
            {
        	    public  void onClick(View v) 
        	    {
        	    	// Taps do nothing until a selection mode has run; before the first choice in
        	    	// the dialog they reopen it, and afterwards they store the position for the
        	    	// delete dialog.
        	    	if(GallOkEdit)
        	    	{	
         	           if(IsFirstBeginSelect)
         	        	   showDialog(DIALOG_SELECT);
         	           else
         	           {
                   	        DelPictureNo=position;
          	                showDialog(DIALOG_DELPIC);
         	           }    	    		
        	    	}
        	    }
        	});	       
            imageView.setOnLongClickListener( new View.OnLongClickListener() 
            {
           	    public  boolean onLongClick(View v) 
           	    {
           	    	PictureRange.setVisibility(RelativeLayout.VISIBLE); //显示套图RelativeLayout
           	    	String tmpStr=RawFitFileRelation.get(ListSelectRawPicture.get(position).toString());
			    	PictureView.setImageURI(Uri.parse(tmpStr));
                    return true;
           	    }
           	});            
            return imageView;
        }
    }  
    
    /**
     * Notice shown after processing a new album once the free uses are gone and points are short;
     * confirming moves on to DIALOG_YOUMI.
     */
    public Dialog buildDialog_Youmi_Notify(final Context context) 
    {
 	  final Builder builder = new AlertDialog.Builder(context);
 	  builder.setIcon(android.R.drawable.ic_dialog_info);

 	  builder.setTitle(R.string.youmipromptmsg);
 	  builder.setMessage(R.string.youminotify);

 	  builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() 
 	 {  	 
 	            @Override  
 	            public void onClick(DialogInterface dialog, int whichButton) 
 	            {    
 	            	showDialog(DIALOG_YOUMI);	
 	            	dismissDialog(DIALOG_YOUMI_NOTIFY);	  
				}	  
      });	  

 	  builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() 
 	{ 
 	       @Override 
       public void onClick(DialogInterface dialog, int whichButton) 
       { 
   		     dismissDialog(DIALOG_YOUMI_NOTIFY);
      	   }
  }); 
 	  return builder.create();
 }      
    
    
    /**
     * Lets the user open the YoumiOffersManager offer list to earn points or see the current
     * balance in a toast.
     */
    public Dialog buildDialog_Youmi(final Context context) 
    {
 	  final Builder builder = new AlertDialog.Builder(context);
 	  builder.setIcon(android.R.drawable.ic_dialog_info);
 	  builder.setTitle(R.string.youmititle);
 	  builder.setMessage(R.string.youmimessage);

      

  	   builder.setPositiveButton(R.string.youmidownload, new DialogInterface.OnClickListener() 
  	 {  	 
  	            @Override  
  	            public void onClick(DialogInterface dialog, int whichButton) 
  	            {           	
  	            	YoumiOffersManager.showOffers(MusicAlbum_Manager_Main.this, 0);
					dismissDialog(DIALOG_YOUMI);			
				  }	  
       });	  
 	  builder.setNeutralButton(R.string.youmiselect, new DialogInterface.OnClickListener() 
  	 {  	 
  	            @Override  
  	            public void onClick(DialogInterface dialog, int whichButton) 
  	            {    
  	            	showToast(Toast.LENGTH_LONG,"您当前的积分为：" + Integer.toString(YoumiPointsManager.queryPoints(MusicAlbum_Manager_Main.this)));
  					dismissDialog(DIALOG_YOUMI);				
  				}	  
  }); 
 	  // 设置按钮的点击事件 
 	  builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() 
 	{ 
 	        @Override 
        public void onClick(DialogInterface dialog, int whichButton) 
          { 
    		     dismissDialog(DIALOG_YOUMI);
       	   }
  }); 
 	  return builder.create();
    }      
    
   /**
    * Hides the status bar and the title; requestWindowFeature throws if content is already set, so
    * onCreate calls this before InitActivity.
    */
   public void ApplicationFullScreen()
   {
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
   } 
}
