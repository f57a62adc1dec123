/*
 * Shows the pictures of one album as a grid of thumbnails and plays the album's background music
 * through a service. onCreate reads the album id from the intent and collects each picture's
 * thumbnail file and original path from two database adapters into parallel lists. A Handler then
 * loads one thumbnail per message while a progress dialog advances. When the last one is loaded,
 * it attaches the grid adapter. Tapping a cell opens Album_Play_Manager at that picture, and Back
 * or the exit menu stops the music and finishes with RESULT_OK.
 */
package com.almetia;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Album_Play_Manager_GriddingWay extends Activity{
	
	//Open DB
  	PictureDataDbAdapter mDbHelper;
  	AlbumPictureDbAdapter mDbHelperAP;
	
	//Use For Process Bar control
 	ProgressDialog mProgressDialog;
 	Handler progressHandler;
    //For Process Bar control 
    int mPictureNums = 0;
    /**
     * Index of the next picture to load; the handler compares it with the list size to decide when
     * loading is done.
     */
    int progressValue = 0; 
    /**
     * Counts bar steps taken in the over-100 mode, plus one; it starts at 1 from the field
     * initializer and is not reset in HandlePrograssBarRun.
     */
    int More100BarNums = 1;
	
	String mPictureFileName = "";
	
	//Object of use
    MFunctionUseDef mFunctionUseDef;
	
	//Some class
	public List<Bitmap> ListShowBitmap = new ArrayList<Bitmap>();
	/**
	 * ListShowBitmap gains one thumbnail per handler step, so getCount grows with it;
	 * ListRawBitmap is not written in this class.
	 */
	public List<Bitmap> ListRawBitmap = new ArrayList<Bitmap>();
	
    GridView gridview;
    
    /**
     * ListPictureFullNameAll and ListPictureFullNameAllBig are filled together, one entry per
     * picture row, so index i in both refers to the same picture.
     */
    List<String> ListPictureFullNameAll 	= new ArrayList<String>();
    List<String> ListPictureFullNameAllBig 	= new ArrayList<String>();
    /**
     * Gets the original path for each loaded thumbnail, in step with ListShowBitmap, so a grid
     * position indexes both lists.
     */
    List<String> ListRawPicture    			= new ArrayList<String>();
    List<String> ListPictureId    			= new ArrayList<String>(); 
    List<Integer> ListEffectId 				= new ArrayList<Integer>();
    
	boolean AlreadyAdjustScreen = false;
	
	//Select all or not
	boolean IsAllSel = false;
	boolean GallOkEdit = false;
	

	protected static final int DIALOG_WAIT = 1;
	protected static final int MENU_HELP   = (Menu.FIRST);
	protected static final int MENU_MUSICSTART   = (Menu.FIRST + 1);
	protected static final int MENU_MUSICSTOP    = (Menu.FIRST + 2);
	protected static final int MENU_EXIT   = (Menu.FIRST + 9);	
	
	private static final int ACTIVITY_GRIDPLAY=0;
	
	//all activity param
	String Thealbumid = "";//从上一级获得albumid
	
	//Use For Show My Picture Range
	RelativeLayout PictureRange;
	ImageView PictureView;	

	//Grid part layout
	RelativeLayout GridPart;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Must run before setContentView in InitActivity, since requestWindowFeature is only
        // accepted before content is set.
        ApplicationFullScreen();
        InitActivity();
        
		// Returns true only when the intent carries extras; the picture lists are built only in
		// that case.
		if(GetAboveActivityData()){
			
	        //Set Bitmap Size				
			InitSetBitmapSizeParam();
	 		
	 		progressHandler = new Handler(){
	 			   public void handleMessage(Message msg) {	 				   
	 				  // Finished state: for 3 pictures this branch runs on the fourth message,
	 				  // after progressValue has reached 3.
	 				  if(progressValue == ListPictureFullNameAll.size()){
	 					  
	 					  mProgressDialog.dismiss();	
	 					  
	 					  // An empty album just closes the dialog and leaves the grid without an
	 					  // adapter.
	 					  if(ListPictureFullNameAll.size() > 0){
		 					  RefreshPageShow();
		 					  SelectEffectDiffWayDeal();
	 					  }

		 				}else{
	 					   // The returned load time in milliseconds becomes the delay before the
	 					   // next step, so a 40 ms decode waits 40 ms before loading the next
	 					   // picture.
	 					   long mOnceTime = SetBitmapCertainSize(progressValue);	 					   
	 					   progressValue++;

	 					   mPictureNums = ListPictureFullNameAll.size();
	 					   HandlePrograssBarOnceIncrease();
	 				 	   /**
	 					    * progressDialog.incrementProgressBy(indicate one by one)---mProgressDialog.setProgress(0)---mProgressDialog.dismiss()
	 					    */
	 					   progressHandler.sendEmptyMessageDelayed(0, mOnceTime);//Send once machinecycle ={this}
		 				} 				   
	 			 }
	 		};		 		
	 		// Starts the loop only after the lists are filled, because the dialog's max is taken
	 		// from the list size when the dialog is first created.
	 		HandlePrograssBarRun();	
	 		
		}else{
			showToast(Toast.LENGTH_SHORT,"您SD上的图片有问题，请检查。");
		}		
	}

	protected void InitActivity(){//Init parts here...
		
		setContentView(R.layout.gridmanagermain);
		
		GridPart = (RelativeLayout)findViewById(R.id.GridPart);
		  
		//MyFunction Class Attach		
		mFunctionUseDef = new MFunctionUseDef();		
		
		//Calculate ImageView Size For Star Set Bitmap
		mFunctionUseDef.CalculateGridViewParam(mFunctionUseDef.getDisplayMetrics(this).get("ScreenWidth"));  //don't change here
     	
      	//Init PictureRange
      	PictureRange = (RelativeLayout) findViewById(R.id.PictureRange);
     	PictureView = (ImageView) findViewById(R.id.PictureView);
      	PictureView.setOnClickListener(get_PictureView_listener);
      	
      	//Call other activity init ex addbutton action
      	InitActivity_Other();  //If the other activity init action or addbutton action the same
	}
	
	protected boolean GetAboveActivityData(){
	    boolean canGo = false;
	    Bundle extras = getIntent().getExtras(); 
		if (extras != null) {
			Thealbumid = extras.getString("albumid");	
			canGo = true;
			
		     //实现Service后台音乐播放功能
		    MusicPlayManager();
		}		
		return canGo;
	}
	
	private void RefreshPageShow(){ 
        gridview = (GridView) findViewById(R.id.grid_view); 
        // Called once after loading ends; the adapter then sees the full ListShowBitmap.
        gridview.setAdapter(new ImageAdapter(this)); 
	}
    
	protected void HandlePrograssBarRun(){
	       showDialog(DIALOG_WAIT);
		   // Resets the index before the first message so the handler starts at picture 0.
		   progressValue = 0; 
		   mProgressDialog.setProgress(0); 
 		   progressHandler.sendEmptyMessage(0);
	}
	
	protected void HandlePrograssBarOnceIncrease(){
		 
		// Up to 100 pictures: one unit per picture, with the final call adding the rest. For 5
		// pictures, calls with progressValue 1 to 4 add 1 each and the call at 5 adds 96.
		if(mPictureNums <= 100){			
			if(progressValue < mPictureNums){
			   mProgressDialog.incrementProgressBy(1);
			}else{
			   mProgressDialog.incrementProgressBy(100 - mPictureNums + 1);	
			}						
		}else{

			// Over 100 pictures, one unit per OnceNums pictures. For 250, OnceNums is 3, and units
			// are added at progressValue 3, 6, …, 249, which is 83 units. More100BarNums is then
			// 84, 84*3 is not below 250, and the final call adds 100-84+1 = 17, for a total of
			// 100.
			int OnceNums = (int) Math.ceil(mPictureNums/100.0);

			if((More100BarNums*OnceNums) < mPictureNums){
				if(progressValue % OnceNums == 0){
				   mProgressDialog.incrementProgressBy(1);
				   More100BarNums++;
				} 
 
			}else{

				mProgressDialog.incrementProgressBy(100 - More100BarNums + 1);
			}
		}
	}
	
	//覆盖此方法
	@Override  
    protected void onStart() {  
        super.onStart();

 
    }  
	
	//覆盖此方法
	@Override  
    protected void onResume() {  
        super.onResume();

 
    }  

	//退出时,释放数据库和游标资源
	@Override 
	protected void onDestroy() {
		 super.onDestroy();
		 // Thumbnails still loading stop with the screen.
		 if(progressHandler != null) progressHandler.removeMessages(0);
		 
		 mDbHelperAP.close();
	     mDbHelper.close();
	}
	
	protected void InitActivity_Other(){//Init other parts here...
		
		//init database
        mDbHelperAP = new AlbumPictureDbAdapter(this);
        mDbHelperAP.open();
        
        //init database
        mDbHelper = new PictureDataDbAdapter(this);
        mDbHelper.open();		
		
	}
	
	protected void InitSetBitmapSizeParam(){//Calculate Bitmaps's Width & Height Param
		//Get the PictureId From albumpicture in this always disorganized	
		ListPictureId = GetAlbumPictureFromTab(Thealbumid);
		
		//According to every pictureid,get the BitmapFileName
		for(int i = 0; i < ListPictureId.size(); i++){
			  // One query per picture id; each matching row appends one entry, so an id with no
			  // row adds nothing.
			  GetRawBitFileFromPictureDataTab(ListPictureId.get(i));
		}
		    
		//ArrageData					  
    	ListShowBitmap.clear();	
    	
	}
	
	 protected List<String> GetAlbumPictureFromTab(String AlbumId) {
			
		   List<String> ListPictureId = new ArrayList<String>();
		   
		   // The cursor is read from start to end and closed; an album with no rows gives an empty
		   // list.
		   Cursor mAlbumPictureCursor = mDbHelperAP.getPartAlbumPictureByAlbumId(AlbumId);		   
           //参数值
		   //1.字段Albumpicture已经该排序的顺序
           //2.对应的PictureId
		   int namePictureId = mAlbumPictureCursor.getColumnIndex("pictureid");
		   
		   while (mAlbumPictureCursor.moveToNext()) {
			   ListPictureId.add(mAlbumPictureCursor.getString(namePictureId));
		   }
		   mAlbumPictureCursor.close();	
		   
		   return ListPictureId;
	 }
	 
	 protected void GetRawBitFileFromPictureDataTab(String PictureId) {
		   
		   Cursor mPictureDataCursor = mDbHelper.getAllPicturedataWhereSort("mainid", "=", PictureId, "mainid", false);
		   
		   //参数值
		   //1.字典名
           //2.字典值
		   int namerawfile = mPictureDataCursor.getColumnIndex("rawfile");
		   int namerawdir = mPictureDataCursor.getColumnIndex("rawdir");
		   int namebitmapfile = mPictureDataCursor.getColumnIndex("bitmapfile");
		   
		   while (mPictureDataCursor.moveToNext()) {
			   ListPictureFullNameAll.add(mPictureDataCursor.getString(namebitmapfile));
			   // The original path is built as rawdir, a separator, then rawfile;
			   // ShowImageViewToBig later parses this string as a Uri.
			   ListPictureFullNameAllBig.add(mPictureDataCursor.getString(namerawdir) + File.separator + mPictureDataCursor.getString(namerawfile));
		   }
		   mPictureDataCursor.close();	
	 }	
	
	protected boolean AdjustGridViewHight(){
	  
		/**
		 * 令GrideView高度不变的方法
		 */
		int GridViewMarginBottom = 0;
		
		// Makes the grid container visible once loading has finished.
		GridPart.setVisibility(View.VISIBLE);

	    //GridView
		RelativeLayout.LayoutParams Gridlp = new RelativeLayout.LayoutParams(
		                RelativeLayout.LayoutParams.FILL_PARENT , RelativeLayout.LayoutParams.WRAP_CONTENT); 	    
		Gridlp.setMargins(0, 0, 0, GridViewMarginBottom);
		gridview.setLayoutParams(Gridlp);	
	    
		// Always true, so SelectEffectDiffWayDeal records the adjustment and never repeats it.
		return true;
	}
	
	/**
	 * Precondition: mPicNum is below ListPictureFullNameAll.size(); the handler guarantees this by
	 * checking for equality first.
	 */
	protected long SetBitmapCertainSize(int mPicNum){
		
		Date mBeginTime = new Date();
		
		//取得图片名
		mPictureFileName = ListPictureFullNameAll.get(mPicNum);//缓存目录下对应文件名

		Bitmap mBitmap = mFunctionUseDef.GetSameSizeBitmap(this,mPictureFileName);
		
		ListShowBitmap.add(mBitmap);
			
		//For view image in big scale
		ListRawPicture.add(ListPictureFullNameAllBig.get(mPicNum));
		
	    Date mEndTime = new Date();
		
		return mEndTime.getTime() - mBeginTime.getTime();
	}
	
	protected void ShowImageViewToBig(int position){
		
		// position must be below ListRawPicture.size().
		Uri mShowPicture = Uri.parse(ListRawPicture.get(position));		
		PictureView.setImageURI(mShowPicture);
	}
	
	/**
	 * Method for Override
	 */
	@Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;

        // Only DIALOG_WAIT is built here; other ids go to the Activity default.
        switch(id) {
        case DIALOG_WAIT:
              mProgressDialog = new ProgressDialog(this);
              mProgressDialog.setTitle("当前任务进度");
              mProgressDialog.setMessage("处理手机图片中，请稍等");
              // The max is read only when the dialog is first created. Later changes to the list
              // do not update it. Past 100 pictures the steps add up to 100.
              mProgressDialog.setMax(Math.min(ListPictureFullNameAll.size(), 100));
              mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
              dialog = mProgressDialog;
              break;
        default:
              dialog = super.onCreateDialog(id);
              break;
        }

        return dialog;
    }
	
	/**
	 * Runs after the adapter is set; it turns on GallOkEdit and clears the selection flag.
	 */
	protected void SelectEffectDiffWayDeal(){
		   
			   //Select Delayed Start ,First to select the effect param
				GallOkEdit = true;
			   
		       //Adjust ImageView
			   if(!AlreadyAdjustScreen){
				   AlreadyAdjustScreen = AdjustGridViewHight();
			   }
			   
			   IsAllSel = false;//清零
	}	
	

	
	@Override 
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		
		//实现Service后台音乐播放功能
		menu.clear();		
		// MENU_HELP is handled in onMenuItemSelected but not added here.
		menu.add(0, MENU_MUSICSTART,0, R.string.menu_musicstart);
		menu.add(0, MENU_MUSICSTOP,0, R.string.menu_musicstop);
		menu.add(0, MENU_EXIT, 0, R.string.menu_exit);

		return true;
	}
	
	@Override 
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		// Handled items return true; unknown ids go to the superclass.
		switch (item.getItemId()) {
			case MENU_HELP:
				break;

			case MENU_MUSICSTART:
				MusicPlayStart();
			    break;
			    
			case MENU_MUSICSTOP:
				MusicPlayStop();
			    break;
			    
		    case MENU_EXIT:
        	    //点击返回的执行代码
		    	ExitProgramMenu();
			    break;

		    default:
		    	return super.onMenuItemSelected(featureId, item);
		}

		return true;
	}
	
	protected void ExitProgramMenu(){
		
    	// Sends back an empty bundle with RESULT_OK, unlike TransferMsgToAboveActive, which adds a
    	// success string.
    	Bundle bundle = new Bundle();
        Intent mIntent = new Intent();
        mIntent.putExtras(bundle);
        Album_Play_Manager_GriddingWay.this.setResult(RESULT_OK, mIntent);   
        
        //Music Stop
        MusicPlayStop();
        
        finish();		
	}
	
	protected void AddModifyDiffRestoreDealWith(){
				
	}
	
    public View.OnClickListener get_PictureView_listener = new View.OnClickListener() {

        public void onClick(View v) {
     	   //Hide picture range
     	   PictureRange.setVisibility(View.GONE);
        }
     };
	
	
	/**
	 * 作用：接受从其他Activity传过来的返回值数据
	 */
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Back follows the same path as the exit menu, so the result and music stop are the same
	    // either way.
	    if (keyCode == KeyEvent.KEYCODE_BACK) {
    	    //点击返回的执行代码
    	    ExitProgramMenu();   
		    return true;
		}else{
		    return super.onKeyDown(keyCode, event); 
		}
	}    
	
	   //文字提示功能-------开始
	   protected void showToast(int type,String showmessage) { 
	    LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    View layout = inflater.inflate(R.layout.toast, null); // 引用从XML中定义的toast布局文件
	    TextView tv = (TextView) layout.findViewById(R.id.content); // 显示的文字内容
	    tv.setText(showmessage);
	    Toast toast = new Toast(Album_Play_Manager_GriddingWay.this); // 跳出一个提示框
	    toast.setView(layout);//显示-自定义提示框
	    toast.setDuration(type); 
	    toast.show(); 
	   } 
   
	 protected View inflateView(int resource){  
		 		LayoutInflater vi = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
		 		return vi.inflate(resource, null);	
	 }			

	protected void TransferMsgToAboveActive(){
		
    	Bundle bundle = new Bundle();
    	bundle.putString("success","success");//传送值到上级activity
        Intent mIntent = new Intent();
        mIntent.putExtras(bundle);
        Album_Play_Manager_GriddingWay.this.setResult(RESULT_OK, mIntent);		
        
	}
	
	/**
	 * 实现Service后台音乐播放功能
	 */
	private void MusicPlayManager(){
		
		// Toggles the service: if music is already playing when this screen opens, it is stopped;
		// otherwise it is started for this album.
		if(MFunctionUseDef.isServiceExisted(this, MParamValueDef.PLAYMUSICSERVERNAME)){//Service is Exist
			//stop Service
			stopService();
		}else{//Service not Exist
			//Start Service
			startService();
		}
	}
	
	private void startService(){
		
		 Intent i = new Intent(this, Play_Music_Server.class);
	     // The service gets the same album id this screen was opened with.
	     i.putExtra("albumid", Thealbumid);
		 startService(i);
	}
	
	private void stopService(){
		
		Intent i = new Intent(this, Play_Music_Server.class);
		stopService(i);
	}
	
	private void MusicPlayStart(){

		// Start and stop check whether the service is running first, so repeated menu taps do not
		// start or stop it twice.
		if(!MFunctionUseDef.isServiceExisted(this, MParamValueDef.PLAYMUSICSERVERNAME)){//Service not Exist
			//Start Service
			startService();
		}
	}
	
	private void MusicPlayStop(){

		if(MFunctionUseDef.isServiceExisted(this, MParamValueDef.PLAYMUSICSERVERNAME)){//Service Exist
			//stop Service
			stopService();
		}
	}
	/**
	 * Must be called before setContentView.
	 */
	public void ApplicationFullScreen(){
		
		//应用程序全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		//无标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
	}	
	
	public class ImageAdapter extends BaseAdapter {  
  	    protected Context mContext;  
 

	    public ImageAdapter(Context c) { 
	        mContext = c; 
	    } 
	  
	    public int getCount() { 
	        // Is 0 until loading ends, since the adapter is attached only after every thumbnail is
	        // added.
	        return ListShowBitmap.size() ; 
	    } 
	  
	    public Object getItem(int position) { 
	        return null; 
	    } 
	  
	    public long getItemId(int position) { 
	        return 0; 
	    } 
 
	    public View getView(final int position, View convertView, ViewGroup parent) { 
	        ImageView imageView; 
	            
	        if (convertView == null) { 	            
	        	//横坐标
	        	gridview.setColumnWidth(MFunctionUseDef.MimageViewSizeParam); 
	            gridview.setVerticalSpacing(10); 
	            //Set Bitmap 
	            imageView = new ImageView(mContext); 
	            imageView.setLayoutParams(new AbsListView.LayoutParams(MFunctionUseDef.MimageViewSizeParam, MFunctionUseDef.MimageViewSizeParam)); 
	            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP); 
	            imageView.setPadding(MParamValueDef.IMAGEVIEWPADDING, MParamValueDef.IMAGEVIEWPADDING, MParamValueDef.IMAGEVIEWPADDING, MParamValueDef.IMAGEVIEWPADDING); 
	        } else { 
	            imageView = (ImageView) convertView; 
	        } 	            
	        
	        // Recycled views are rebound to this position's bitmap, so each cell shows the
	        // thumbnail at its own index.
	        imageView.setImageBitmap(ListShowBitmap.get(position)); 
	        imageView.setBackgroundColor(Color.WHITE); 	           
	        /**
	         * 放大观看图
	        */	  
	        imageView.setOnClickListener(new View.OnClickListener() {			
				public void onClick(View v) {
					
					Intent mIntent = new Intent(Album_Play_Manager_GriddingWay.this, 
							                    Album_Play_Manager.class);
					mIntent.putExtra("albumid", Thealbumid);
					mIntent.putExtra("playtype",MParamValueDef.GRIDDINGPLAY);
					// position is the grid index, which matches the order of the album's picture
					// ids.
					mIntent.putExtra("pictureno",position);
					// The result comes back to onActivityResult under ACTIVITY_GRIDPLAY, and that
					// method does nothing with it.
					Album_Play_Manager_GriddingWay.this.startActivityForResult(mIntent, ACTIVITY_GRIDPLAY);
			    	
				}
		    });
	        return imageView; 
	    }   
	} 
	
}
