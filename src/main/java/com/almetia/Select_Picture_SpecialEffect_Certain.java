/*
 * Shows an album's pictures as a thumbnail grid for one effect type and hands a tapped picture to
 * a per-picture effect screen. onCreate reads the album id, new/old flag and effect type from the
 * launching intent. It collects picture ids from the album-picture table and their two file names
 * from the picture-data table, then a Handler loads one thumbnail per message while a progress
 * dialog advances. When the last thumbnail is loaded, RefreshPageShow reads each row's value for
 * the chosen effect column and binds the grid, and SelectEffectDiffWayDeal lays out the page and
 * unlocks taps. Both databases stay open from InitActivity until onDestroy, and an OK result from
 * the per-picture screen re-reads the effect values and rebinds the grid.
 */
package com.almetia;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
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
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.youmi.android.AdView;

//具体某一种相册特效，比如边框，背景等
public class Select_Picture_SpecialEffect_Certain extends Activity{
	/**
	 * Request code sent with the per-picture effect screen; onActivityResult only reacts to
	 * results carrying it.
	 */
	private final static int ACTIVITY_EFFECTTYPE=0;	
	/**
	 * Id of the managed progress dialog built in onCreateDialog.
	 */
	protected static final int DIALOG_WAIT=1;
	protected static final int DIALOG_DELPIC=2; //用于删除一张图片
	protected static final int MENU_HELP = Menu.FIRST;//添加帮助
	protected static final int MENU_EXIT = Menu.FIRST+9;//退出	
	
	/**
	 * GridPart is found in InitActivity; AdvertisementPart is looked up and sized to the ad height
	 * only in AdjustGridViewHight.
	 */
	RelativeLayout GridPart,AdvertisementPart;//广告
	RelativeLayout GallPart;
	/**
	 * gridview holds the thumbnails; gridviewselect is only hidden, in AdjustGridViewHight.
	 */
	GridView gridview,gridviewselect;	
	/**
	 * Overlay holding PictureView; a long press on a thumbnail shows it and a tap on PictureView
	 * hides it again.
	 */
	RelativeLayout PictureRange;
	ImageView PictureView;
	PictureDataDbAdapter mDbHelper;	
	AlbumPictureDbAdapter mDbHelperAP;
	MFunctionUseDef mFunctionUseDef;
	ProgressDialog mProgressDialog;
	Handler progressHandler;
	/**
	 * Copy of the name-list size, set by the handler before each progress step and read by
	 * HandlePrograssBarOnceIncrease.
	 */
	int mPictureNums=0;
	int DelPictureNo=0;
	/**
	 * Index of the next picture to load; it rises once per handler message, and the chain ends
	 * when it equals ListPictureFullNameAll.size().
	 */
	int progressValue = 0;
	/**
	 * Number of the next bar step when there are more than 100 pictures; starts at 1 and is not
	 * reset by HandlePrograssBarRun.
	 */
	int More100BarNums=1;
	/**
	 * Effect type from the intent extras; it picks the album-picture column read in
	 * GetEffectIdFromAlbumPicture and the screen opened in LongClickImageViewAction.
	 */
	int TheEffectType=0;
	int SelectNums=0;	
	String mPictureFileName="";
	/**
	 * Thumbnails in load order, one per entry of ListPictureFullNameAll; its size is the grid's
	 * item count.
	 */
	public List<Bitmap> ListShowBitmap = new ArrayList<Bitmap>(); 
	public List<Bitmap> ListRawBitmap = new ArrayList<Bitmap>();
	/**
	 * bitmapfile names, one per picture-data row; these are the files loaded as thumbnails.
	 */
	List<String> ListPictureFullNameAll = new ArrayList<String>();
	/**
	 * fitbitmapfile names from the same rows, so index i in both name lists refers to the same
	 * row.
	 */
	List<String> ListPictureFullNameAllBig = new ArrayList<String>();
	/**
	 * Filled in step with ListShowBitmap from ListPictureFullNameAllBig; parsed as a Uri for the
	 * enlarged view and sent on as "rawfile".
	 */
	List<String> ListRawPicture = new ArrayList<String>();//原始图片名称Uri
	/**
	 * Picture ids in album-picture cursor order; the grid position picks the id sent to the
	 * per-picture screen.
	 */
	List<String> ListPictureId = new ArrayList<String>();
	/**
	 * Rebuilt on every RefreshPageShow; getView treats 0 as no effect.
	 */
	List<Integer> ListEffectId = new ArrayList<Integer>();//取每个图片的某一特效 跟相册定义有关	
	/**
	 * Set once AdjustGridViewHight has run; until then taps on thumbnails do nothing.
	 */
	boolean AlreadyAdjustScreen = false;
	boolean IsAllSel = false;
	/**
	 * Bundle.getBoolean gives false when the key is missing, so extras without the flag mark an
	 * existing album.
	 */
	boolean IsNewOld=true;//默认新建
	boolean GallOkEdit = false;
	/**
	 * Album id from the extras, used for both album-picture queries and passed on to the
	 * per-picture screen.
	 */
	String Thealbumid="";	
	ImageView mHelpexplainview;
	/**
	 * True while the help overlay is shown; the back key then closes the help instead of leaving.
	 */
	boolean IsHelpOn=false;
	ImageView mHelpreturnview;
	
	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);         
        // The window feature must be requested before setContentView, which InitActivity calls
        // next, or Android throws.
        ApplicationFullScreen();
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//设置竖屏        
        InitActivity();//初始化控件
        // Returns false only when the intent carries no extras; then nothing is loaded and the
        // grid stays unbound.
        if (GetAboveActivityData()){        
	        // Fills the id and file-name lists from the databases before any message is sent, so
	        // the dialog's max and the loop's end test see the final sizes.
	        InitSetBitmapSizeParam();  //此时没显示                                             
	        progressHandler = new Handler(){//读取的是原始bitmap	           
	            public void handleMessage(Message msg)
	            {      
	            	//通过消息取得参数
	                if(progressValue == ListPictureFullNameAll.size()){	
	                	mProgressDialog.dismiss();//显示完毕
	                	if (ListPictureFullNameAll.size()>0){	                	
		                	RefreshPageShow();
		                	SelectEffectDiffWayDeal();
	                	}
	                }else{	                	
	                	// Loads picture number progressValue into ListShowBitmap and returns how
	                	// many milliseconds that took.
	                	long mOnceTime= SetBitmapCertainSize(progressValue) ;
	                	progressValue++;
	                	mPictureNums=ListPictureFullNameAll.size();
	            		// Runs after the increment, so it sees progressValue as the count of
	            		// pictures loaded so far.
	            		HandlePrograssBarOnceIncrease();
	                	// The delay equals the milliseconds the previous picture took to load, so
	                	// slow reads space the next read out further. The chain stops when
	                	// progressValue reaches the list size, or when the screen is destroyed.
	                	progressHandler.sendEmptyMessageDelayed(0, mOnceTime);//设置延迟几秒有利于正常读写sd卡,发送一次条信息后，再次发送	
	                }
	            }	            
	        };  
	  		HandlePrograssBarRun();  //开始显示
        }else{//初始化错误	        	        	
	  		showToast( Toast.LENGTH_SHORT,"您SD上的图片有问题，请检查。");   		
        }        
    }
    
    /**
     * Inflates the layout, opens the databases through InitActivity_Other and wires the help
     * overlay and ad strip; it must run before InitSetBitmapSizeParam, whose queries use the
     * adapters opened here.
     */
    protected void InitActivity(){     	
    	setContentView(R.layout.gridmanagermain);
    	
    	GridPart=(RelativeLayout)findViewById(R.id.GridPart); 
    	
    	mFunctionUseDef= new MFunctionUseDef();    
        // The screen width from the display metrics goes to CalculateGridViewParam before any grid
        // item is created.
        mFunctionUseDef.CalculateGridViewParam(mFunctionUseDef.getDisplayMetrics(Select_Picture_SpecialEffect_Certain.this).get("ScreenWidth")); 
        PictureRange = (RelativeLayout)findViewById(R.id.PictureRange); 
        PictureView=(ImageView)findViewById(R.id.PictureView);	
        PictureView.setOnClickListener(get_PictureView_listener);
        InitActivity_Other();//初始化变量等        
        
        mHelpexplainview=(ImageView)findViewById(R.id.helpexplainview);
        mHelpexplainview.setOnClickListener(mHelpexplainview_item_listener);
        mHelpexplainview.setOnLongClickListener( mHelpexplainview_item_listener_long);
        
        mHelpreturnview=(ImageView)findViewById(R.id.helpreturnview);
        mHelpreturnview.setOnClickListener( mHelpreturnview_item_listener);
      //广告--------------------------------------------------------------------------------------start          
        int AdvertPartHight=mFunctionUseDef.GetAdvertisementHighOth(this);//广告的高度
		LinearLayout adViewLayout= (LinearLayout)findViewById(R.id.adViewLayout);
		adViewLayout.setVisibility(View.VISIBLE);
        AdView adView = new AdView(this);	       
        adViewLayout.addView(adView,new Gallery.LayoutParams(Gallery.LayoutParams.FILL_PARENT , AdvertPartHight));
      //广告--------------------------------------------------------------------------------------end      
    }
    
    public View.OnClickListener get_PictureView_listener = new View.OnClickListener() {
        public void onClick(View v) {        	
        	PictureRange.setVisibility(View.GONE);          
        }
    };
    //-------------------------------------------------------------------------------------------longclick
    public View.OnClickListener mHelpreturnview_item_listener= new View.OnClickListener() {
        public void onClick(View v) {       	  
     	   mHelpexplainview.setVisibility( View.GONE );
     	   mHelpreturnview.setVisibility( View.GONE );
     	   IsHelpOn=false;
        }
    };
    /**
     * An empty click handler still makes the help image clickable, so taps on it are consumed
     * there.
     */
    public View.OnClickListener mHelpexplainview_item_listener= new View.OnClickListener() {
        public void onClick(View v) {        	  
        	return;

        }
    };
    /**
     * Returning true consumes long presses on the help image as well.
     */
    public View.OnLongClickListener mHelpexplainview_item_listener_long= new View.OnLongClickListener() {
        public boolean onLongClick(View v) {
        	return true;

        }
    };
    //-------------------------------------------------------------------------------------------longclick     
    
    protected boolean GetAboveActivityData(){//获得从相册主页面传来的信息    	
    	Bundle Parabundle=this.getIntent().getExtras();
    	if(Parabundle!=null){
    		Thealbumid=Parabundle.getString("albumid");
    		IsNewOld=Parabundle.getBoolean(MParamValueDef.NEWOLDALBUMMARK);
    		TheEffectType=Parabundle.getInt(MParamValueDef.GETEFFECTTYPEVALUE); //取得当前是那个右键点开的 页面初始化有要求    		    
    		// Calls BackUpAlbumEffectToList with the album id only for an existing album.
    		if(!IsNewOld){//已有，先备份原先效果
    			BackUpAlbumEffectToList(Thealbumid);
    		}  
    		return true;
    	}else{
    		return false;
    	}  
    }
    
    /**
     * Re-reads the effect column for every album row and binds a fresh adapter over the already
     * loaded thumbnails; thumbnails are not reloaded, so only the effect look changes on a
     * refresh.
     */
    private void RefreshPageShow(){//刷新显示        	        
    	GetEffectIdFromAlbumPicture(Thealbumid);//读取tab   
        gridview = (GridView) findViewById(R.id.grid_view);	          
        gridview.setAdapter(new ImageAdapter(this));     
    }
    
    protected void HandlePrograssBarRun(){//运行进度条
    	// showDialog must come first: it builds mProgressDialog through onCreateDialog on first
    	// use, and the next line would otherwise touch a null dialog.
    	showDialog(DIALOG_WAIT);//显示对话框	
    	progressValue = 0;
    	mProgressDialog.setProgress(0);
        // The first message is immediate; later ones are delayed by each load's duration.
        progressHandler.sendEmptyMessage(0);//准备完毕，开始显示    	
    }
    
    protected void HandlePrograssBarOnceIncrease(){//每次增长进度
    	// Up to 100 pictures the max equals the count and each load adds 1; the load where
    	// progressValue equals mPictureNums adds 100-mPictureNums+1 instead. For 3 pictures: +1,
    	// +1, then +98, which the max of 3 caps to a full bar.
    	if (mPictureNums<=100){
    		if (progressValue<mPictureNums){
    			mProgressDialog.incrementProgressBy(1);	    				            			
    		}else{
    			mProgressDialog.incrementProgressBy(100-mPictureNums+1);	    				
    		}
    	}else{
    		// Past 100 pictures one step is added every OnceNums loads. For 250: OnceNums=3, steps
    		// at progressValue 3, 6, … 249 give 83 and raise More100BarNums to 84; at 250,
    		// 84*3=252 is not below 250, so the remaining 100-84+1=17 are added, reaching 100.
    		int OnceNums=(int)Math.ceil(mPictureNums/(double)100);
    		if ((More100BarNums*OnceNums) < mPictureNums){
	    		if ((progressValue%(OnceNums))==0){
		    		mProgressDialog.incrementProgressBy(1);	    				            			
		    		More100BarNums++;
	    		}
    		}else{
    			mProgressDialog.incrementProgressBy(100-More100BarNums+1);	    				
    		}
    	}
    }
    @Override
    protected void onStart(){   
    	super.onStart();
    }
    @Override
    protected void onResume(){ 
    	super.onResume();
    }        
    @Override
    protected void onDestroy(){    	
    	super.onDestroy();
        // Pictures still loading stop with the screen, before the databases close.
        if (progressHandler!=null) progressHandler.removeMessages(0);
        //数据库操作     
        mDbHelperAP.close(); 
        mDbHelper.close();    	
    }   
    
    protected void InitActivity_Other(){
    	//数据库操作
        mDbHelperAP = new AlbumPictureDbAdapter(this); 
        mDbHelperAP.open();	    	        
        mDbHelper = new PictureDataDbAdapter(this);  
        mDbHelper.open();        
    }
    
    protected void BackUpAlbumEffectToList(String AlbumId){//备份对应的相册效果		
    	
    }
    
    /**
     * For each picture id of the album, appends every matching picture-data row's two file names;
     * ListShowBitmap is emptied so the handler's loads start at index 0, in step with
     * progressValue.
     */
    protected void InitSetBitmapSizeParam(){//先读列，之后调用相应的测量显示的方法
    	ListPictureId=GetAlbumPictureFromTab(Thealbumid);    	
    	for(int i=0;i<ListPictureId.size();i++){
    		GetRawBitFileFromPictureDataTab(ListPictureId.get(i));			
    	}    	
    	ListShowBitmap.clear();
    }

    /**
     * Returns the pictureid column of every album-picture row for AlbumId in cursor order; the
     * local list shadows the field and the caller assigns it.
     */
    protected List<String> GetAlbumPictureFromTab(String AlbumId) {
    	List<String> ListPictureId=new ArrayList<String>();    	    	    	
    	Cursor mAlbumPictureCursor = mDbHelperAP.getPartAlbumPictureByAlbumId(AlbumId);        
    	while (mAlbumPictureCursor.moveToNext()) {        	
        	ListPictureId.add(mAlbumPictureCursor.getString(mAlbumPictureCursor.getColumnIndex("pictureid"))); 
    	}
    	mAlbumPictureCursor.close();
    	return  ListPictureId;
    }   
    
    /**
     * Builds a new ListEffectId with one value per album row, from the column chosen by
     * TheEffectType; a type matching no case adds nothing and leaves the list empty.
     */
    protected void GetEffectIdFromAlbumPicture(String AlbumId) {
    	ListEffectId= new ArrayList<Integer>();    	    	    	
    	Cursor mAlbumPictureCursor = mDbHelperAP.getPartAlbumPictureByAlbumId(AlbumId);        
    	while (mAlbumPictureCursor.moveToNext()) {        	
        	switch (TheEffectType){
	        	case MParamValueDef.EFFECT_ALBUM_FRAMETYPE:
	        		ListEffectId.add(mAlbumPictureCursor.getInt(mAlbumPictureCursor.getColumnIndex("pictureframe")));
	        		break;
	        	case MParamValueDef.EFFECT_ALBUM_BACKGROUNDTYPE:
	        		ListEffectId.add(mAlbumPictureCursor.getInt(mAlbumPictureCursor.getColumnIndex("picturebackgroud")));
	        		break;
	        	case MParamValueDef.EFFECT_ALBUM_SPECIALTYPE:
	        		ListEffectId.add(mAlbumPictureCursor.getInt(mAlbumPictureCursor.getColumnIndex("effecttype")));
	        		break;
	        	case MParamValueDef.EFFECT_ALBUM_WORDTYPE:
	        		ListEffectId.add(mAlbumPictureCursor.getInt(mAlbumPictureCursor.getColumnIndex("picturetext")));
	        		break;        		        		
        	}
    	}
    	mAlbumPictureCursor.close();
    }
    
    protected void GetRawBitFileFromPictureDataTab(String PictureId) {//ListPictureFullNameAllBig

    	// Selects picture-data rows whose mainid equals PictureId; every row adds one name to each
    	// of the two lists, keeping them the same length. A picture id with no rows adds nothing.
    	Cursor mPictureDataCursor = mDbHelper.getAllPicturedataWhereSort("mainid", "=", 
				PictureId, "mainid", false);	    	
        // Column indexes are looked up once, before the row loop.
        int namebitmapfile = mPictureDataCursor.getColumnIndex("bitmapfile");
        int namefitbitmapfile = mPictureDataCursor.getColumnIndex("fitbitmapfile");
        while (mPictureDataCursor.moveToNext()) {            	               	
        	ListPictureFullNameAll.add(mPictureDataCursor.getString(namebitmapfile));      	
        	ListPictureFullNameAllBig.add(mPictureDataCursor.getString(namefitbitmapfile));      	
        }           
        mPictureDataCursor.close();             
    }
    
    /**
     * Shows GridPart and GallPart, gives the grid full width with a bottom margin equal to the ad
     * height, hides grid_view_sel and sizes AdvertisementPart to that height. It always returns
     * true, which SelectEffectDiffWayDeal stores in AlreadyAdjustScreen.
     */
    protected boolean AdjustGridViewHight(){//整个相册的可见部分大小=整个屏幕高度；可是总共的有可能过多需要滚动屏幕 	
    	//刷新 显示         
        int AdvertPartHight=mFunctionUseDef.GetAdvertisementHighOth(this);//广告的高度
        int GridViewMarginBottom=AdvertPartHight ;
        //先对本页  布局占主要 再屏幕自适应
    	GridPart.setVisibility(View.VISIBLE);	
    	RelativeLayout.LayoutParams Gridlp = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		Gridlp.setMargins(0, 0, 0, GridViewMarginBottom);         
        gridview.setLayoutParams(Gridlp);           
              
        GallPart=(RelativeLayout)findViewById(R.id.GallPart);	    		
	    GallPart.setVisibility(View.VISIBLE);
	
        gridviewselect = (GridView) findViewById(R.id.grid_view_sel);             
        gridviewselect.setVisibility(View.GONE);//设为不可见

        AdvertisementPart = (RelativeLayout)findViewById(R.id.AdvertisementPart);
        RelativeLayout.LayoutParams Advertlp = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				AdvertPartHight);
        Advertlp.setMargins(0, 0, 0, 0);
        AdvertisementPart.setLayoutParams(Advertlp);
		return true;
    }
    
	/**
	 * Loads one thumbnail by name through GetSameSizeBitmap and appends it with the matching
	 * fitbitmapfile name, so ListShowBitmap and ListRawPicture keep equal length and index. The
	 * result is wall-clock milliseconds, e.g. 40 when the read took 40 ms, which the handler uses
	 * as the next delay.
	 */
	protected long SetBitmapCertainSize(int mPicNum) {    	
        Date mBeginTime=new Date();
        mPictureFileName=ListPictureFullNameAll.get(mPicNum);
        Bitmap mBitmap = mFunctionUseDef.GetSameSizeBitmap(Select_Picture_SpecialEffect_Certain.this,mPictureFileName);       
        ListShowBitmap.add(mBitmap);       	                 
        ListRawPicture.add(ListPictureFullNameAllBig.get(mPicNum));
        Date mEndTime=new Date();
        return mEndTime.getTime()-mBeginTime.getTime();
	}
    //各页面的基类是图片适配器的呈现 差异在长按动作的实现上
    public class ImageAdapter extends BaseAdapter {
        protected Context mContext; 
        public ImageAdapter(Context c) {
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            ImageView imageView;
            // Only newly created views get their size, crop and padding; a recycled view already
            // has them. The grid's column width and spacing are also set here, each time a new
            // view is made.
            if (convertView == null) { 	              	
        		gridview.setColumnWidth(MFunctionUseDef.MimageViewSizeParam);
        		gridview.setVerticalSpacing(10); 
                imageView = new ImageView(mContext);
                imageView.setLayoutParams(new GridView.LayoutParams(MFunctionUseDef.MimageViewSizeParam, MFunctionUseDef.MimageViewSizeParam));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setPadding(MParamValueDef.IMAGEVIEWPADDING, MParamValueDef.IMAGEVIEWPADDING, MParamValueDef.IMAGEVIEWPADDING, MParamValueDef.IMAGEVIEWPADDING); 
            } else { 
                imageView = (ImageView) convertView;  
            }                                                             
            // A stored effect value of 0 shows the plain thumbnail on white; any other value shows
            // a rounded-corner copy on yellow. The value is read at the same position as the
            // thumbnail.
            if (ListEffectId.get(position)==0){            
            	imageView.setImageBitmap(ListShowBitmap.get(position));
            	imageView.setBackgroundColor(Color.WHITE);  
            }else{
            	imageView.setImageBitmap(mFunctionUseDef.BitmaptoRoundCorner(ListShowBitmap.get(position),MParamValueDef.ROUNDDANGLEEGREE)); //包了边框就是圆角了
            	imageView.setBackgroundColor(Color.YELLOW); 
            } 
            // Listeners are attached on every call, recycled views included, so each one captures
            // the current position.
            imageView.setOnClickListener( new View.OnClickListener(){
            	public void onClick(View v) { 
                	// Taps are ignored until the layout has been adjusted after loading ends.
                	if (AlreadyAdjustScreen){//AdjustGridViewHight                 	           		
                		LongClickImageViewAction(position);          		
	                }            	
            	};
            });
            // Returning true keeps a tap from also firing after the long press.
            imageView.setOnLongClickListener(new View.OnLongClickListener(){//显示大图片	               
		        public boolean onLongClick(View v) { 	        	
		        	PictureRange.setVisibility(View.VISIBLE);
		        	ShowImageViewToBig(position);	        	
		        	return true;
		        }	        
			});                                                   	               	               	            
            return imageView;
        }      
    }
    
    protected void ShowImageViewToBig(int position){
    	Uri mShowPicture=Uri.parse(ListRawPicture.get(position));
		PictureView.setImageURI(mShowPicture);
    }
    
    /**
     * Reached from a tap on a thumbnail. Text type opens OnePic_Word, special type OnePic_Action,
     * and every other type OnePic; each gets the album id, new/old flag, effect type, and the
     * picture id and fit file name at this position.
     */
    protected void LongClickImageViewAction(int mPosition){
    	Intent mIntent;
    	if (TheEffectType==MParamValueDef.EFFECT_ALBUM_WORDTYPE){
	    	mIntent = new Intent(Select_Picture_SpecialEffect_Certain.this, Select_Picture_SpecialEffect_OnePic_Word.class);
	    }else if(TheEffectType==MParamValueDef.EFFECT_ALBUM_SPECIALTYPE){
	    	mIntent = new Intent(Select_Picture_SpecialEffect_Certain.this, Select_Picture_SpecialEffect_OnePic_Action.class);    	}else{
	    	mIntent = new Intent(Select_Picture_SpecialEffect_Certain.this, Select_Picture_SpecialEffect_OnePic.class);
	    }						
		mIntent.putExtra("albumid", Thealbumid);
		mIntent.putExtra(MParamValueDef.NEWOLDALBUMMARK,IsNewOld);	
		mIntent.putExtra(MParamValueDef.GETEFFECTTYPEVALUE, TheEffectType);
		mIntent.putExtra("pictureid", ListPictureId.get(mPosition));
		mIntent.putExtra("rawfile", ListRawPicture.get(mPosition));
		startActivityForResult(mIntent, ACTIVITY_EFFECTTYPE);
    }
    
    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;
        switch(id) {
            case DIALOG_WAIT: 
        		mProgressDialog = new ProgressDialog(this); 
        		mProgressDialog.setTitle("当前任务进度");
        		mProgressDialog.setMessage("处理手机图片中，请稍等");
        		// The max is taken once, when the dialog is first built. The name lists must
        		// already be filled, which InitSetBitmapSizeParam does before
        		// HandlePrograssBarRun. Past 100 pictures the steps add up to 100.
        		mProgressDialog.setMax(Math.min(ListPictureFullNameAll.size(),100));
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
     * Runs after every load finishes; the layout step happens only the first time.
     */
    protected void SelectEffectDiffWayDeal(){
    	GallOkEdit=true;
    	if (!AlreadyAdjustScreen){
    		AlreadyAdjustScreen= AdjustGridViewHight();  	
    	}
    	IsAllSel=false; 
    }    

	@Override  
	public boolean onCreateOptionsMenu(Menu menu) {                
		super.onCreateOptionsMenu(menu);
		// Clearing first means the two items are added to an empty menu each time this runs.
		menu.clear();  

	    //绑定Menu菜单要显示的内容  
	    menu.add(0, MENU_HELP, 0, R.string.menu_help);	
	    menu.add(0, MENU_EXIT, 0, R.string.menu_return);
	    return true;  
	}  
	
	@Override  
	public boolean onMenuItemSelected(int featureId, MenuItem item) {  
	    switch (item.getItemId()) { 
	    case MENU_HELP:         
	    	// The help overlay shows a fixed drawable with a return button; IsHelpOn routes the
	    	// next back press to closing it.
	    	mHelpexplainview.setBackgroundResource((R.drawable.zspecialeffecthelp));
	    	mHelpexplainview.setVisibility( View.VISIBLE );
	    	mHelpreturnview.setVisibility( View.VISIBLE );
	    	IsHelpOn=true;   
	        break;
	    case MENU_EXIT:  
	    	ExitProgramMenu();	 	    	
	        break;                  	      
	    default:  
	        return super.onMenuItemSelected(featureId, item);          
	    }
	    return true;  
	}
	
	/**
	 * Returns RESULT_OK with an empty bundle to the caller and closes the screen; reached from the
	 * menu and from the back key.
	 */
	protected void ExitProgramMenu(){
    	Bundle bundle = new Bundle();    	    	    	
    	switch(TheEffectType){
    	};
    	Intent mIntent = new Intent();
        mIntent.putExtras(bundle);
        setResult(RESULT_OK, mIntent);
        finish();					    	
	}
	
	protected void AddModifyDiffRestoreDealWith(){//页面恢复之后，显示左右两边的数据		
		
	}
	
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {    	
    	// Only RESULT_OK triggers a refresh; a cancelled or other result leaves the grid as it is.
    	if (requestCode==ACTIVITY_EFFECTTYPE) { //单张图片显示特效设置   
    		if (resultCode!=RESULT_CANCELED){
			  	if (resultCode==RESULT_OK){    				
			  		RefreshPageShow();    	 	//主要的刷新
			  	}
    		}
    	}            
	}  
    
    /**
     * Back is always consumed: with help shown it only closes help, otherwise it ends the screen
     * through ExitProgramMenu. Other keys get the default handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event){//按键监听函数    	
        if (keyCode == KeyEvent.KEYCODE_BACK) {  	
        	if (IsHelpOn){
        		mHelpexplainview.setVisibility( View.GONE );
            	mHelpreturnview.setVisibility( View.GONE );
            	IsHelpOn=false;
        	}else{
        	    ExitProgramMenu();
        	}	
            return true;                      	
        }            	            
        return super.onKeyDown(keyCode,event);
    }		
    
    /**
     * Shows a toast whose view is inflated from the toast layout, with the message in its content
     * TextView; type goes straight to setDuration, so it must be LENGTH_SHORT or LENGTH_LONG.
     */
    protected void showToast(int type,String showmessage) {   
		// 先将layout 转换成view对象  
		View view = inflateView(R.layout.toast);     
		// 显示内容  
		TextView tv = (TextView) view.findViewById(R.id.content);
		tv.setText(showmessage);  		   		      
		Toast toast = new Toast(this);         
		toast.setView(view);  
		toast.setDuration(type);  //Toast.LENGTH_SHORT    LENGTH_LONG 
		toast.show();      
    }
    
    /**
     * Inflates without a parent, so the layout root's own layout parameters are not applied.
     */
    protected View inflateView(int resource){  
    	LayoutInflater vi = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
    	return vi.inflate(resource,null);  
    }  

    /**
     * Sets RESULT_OK with a "success" extra but does not finish the screen.
     */
    protected void TransferMsgToAboveActive(){
    	Bundle bundle = new Bundle();    	 
    	bundle.putString("success","success");
    	Intent mIntent = new Intent();
        mIntent.putExtras(bundle);
        setResult(RESULT_OK, mIntent);
    }
    
    /**
     * Hides the status bar and the title bar.
     */
    public void ApplicationFullScreen(){
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  
				WindowManager.LayoutParams.FLAG_FULLSCREEN);  
		  
    	requestWindowFeature(Window.FEATURE_NO_TITLE);			//固定不动	      	
    }    
}
