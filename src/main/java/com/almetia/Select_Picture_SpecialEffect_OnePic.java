/*
 * Lets the user pick one frame or background drawable for a single album picture and store that
 * choice. onCreate reads the album id, picture id, raw file and effect type from the launching
 * intent. InitShowContentToPage then fills the drawable lists and runs a Handler loop that builds
 * one thumbnail per message behind a progress dialog; when every thumbnail exists, the grid gets
 * an ImageAdapter and the layout is adjusted. Tapping a thumbnail composes a preview from the raw
 * file, the tapped drawable and the effect already stored in the database, and records the tapped
 * index. The exit dialog's save button writes that index's large drawable id and returns
 * RESULT_OK. The thumbnail list and the large-id list are index-aligned and shared by the loop,
 * the adapter and the save path.
 */
package com.almetia;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.youmi.android.AdView;

//__________________________________________________________________________________________________________
public class Select_Picture_SpecialEffect_OnePic extends Activity{
	//________________________菜单____________________________
	protected static final int MENU_EXIT=10;
	/**
	 * Item id of the help entry; the exit entry uses MENU_EXIT, and onMenuItemSelected matches on
	 * both.
	 */
	protected static final int MENU_HELP=1;	
	//________________________内容____________________________
	int mPictureNums=0;
	int DelPictureNo=0;
	//________________________绘图____________________________
	protected static final int DIALOG_WAIT=1;
    /**
     * Created by onCreateDialog on the first showDialog(DIALOG_WAIT), so it is null until
     * HandlePrograssBarRun has shown the dialog.
     */
    ProgressDialog mProgressDialog;  
    /**
     * Count of thumbnails built so far, and so the index of the next one to build; the handler
     * loop ends when it equals the size of ListPictureDrawableAll.
     */
    int progressValue=0;
    /**
     * Bar steps already given while loading more than 100 drawables; it starts at 1 and is only
     * ever incremented.
     */
    int More100BarNums=1;
    Handler progressHandler;   
    //________________________参数___________________________
    int TheEffectType=0;
    /**
     * Index of the last tapped thumbnail, which UpdateAlbumPictureEffect uses to pick the large
     * drawable id to store.
     */
    int SelectNums=0;
    int mPictureDrawable=0;
    //____存放图片了一系列列表____
    public List<Bitmap> ListShowBitmap=new ArrayList<Bitmap>();
    /**
     * Large drawable id for each thumbnail, appended in the same order as ListShowBitmap, so one
     * grid position indexes both lists.
     */
    public List<Integer> ListRawPicture=new ArrayList<Integer>();
    /**
     * Maps each thumbnail drawable id to its large counterpart; a repeated small id keeps only the
     * last large id put for it.
     */
    Map<Integer,Integer> SmallToLargeDrawable=new HashMap<Integer,Integer>();
	/**
	 * Thumbnail drawable ids for the current effect type; its size is both the progress maximum
	 * and the loop's end count.
	 */
	public List<Integer> ListPictureDrawableAll=new ArrayList<Integer>();
	//__________布局__________
	GridView gridview; 
	GridView gridviewselect; 
	ImageView PictureView;
	ImageView PictureViewOne;		
	ImageView PictureViewTwo;
	RelativeLayout PictureRangeTwo;
	RelativeLayout GridPart;
	RelativeLayout GallPart;
	RelativeLayout AdvertisementPart;
	//________________________________自定义变量__________________________________
	MFunctionUseDef mFunctionUseDef;//统计坐标
	//____sqlite数据库操作____
	public AlbumPictureDbAdapter mDbHelperAP;//操作数据库sqlite
	Calbumpicture mCalbumpicture;
    //__________________状态__________________
    boolean AlreadyAdjustScreen=false;
    boolean IsAllSel=false;
    boolean IsNewOld=true;
	boolean GallOkEdit=false;
	/**
	 * Set by a thumbnail tap and not cleared anywhere in this class; it changes how taps on the
	 * preview views behave and lets save write to the database.
	 */
	boolean IsLongClick=false;
	//__________旧图原图参数___________
	String Thealbumid="";
	/**
	 * The picture id keys the database read and write, and the raw file is the source of the
	 * preview bitmap.
	 */
	String Thepictureid="";
	String Therawfilename="";	
	//____________帮助____________
	ImageView mHelpreturnview;
	ImageView mHelpexplainview;
	/**
	 * True while the help overlay is shown; the back key then closes the overlay instead of
	 * opening the exit dialog.
	 */
	boolean IsHelpOn=false;
	//º————————————————————————————————————————————————————————————————————————————————————————————————————————
	                
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    // The layout must be set before any data loads, because the handler loop started by
	    // InitShowContentToPage looks up the grid in it. Without extras nothing loads and only a
	    // toast is shown.
	    super.onCreate(savedInstanceState);  
	    
	    InitActivity();
	    //
	    if(GetAboveActivityData()){  	
	    	InitShowContentToPage();
	    }else{
	    	showToast(Toast.LENGTH_SHORT,"您SD上的图片有问题，请检查。");
	    }  
	}
	
	protected void InitShowContentToPage(){
	    // The lists must be filled before HandlePrograssBarRun, because onCreateDialog sets the
	    // bar maximum from ListPictureDrawableAll and the handler loop stops when progressValue
	    // reaches its size.
	    InitSetBitmapSizeParam();
	    //
	    progressHandler=new Handler(){
	    	// Each message does one step: it either builds the next thumbnail and schedules the
	    	// next message, or, once all are built, closes the dialog and shows the grid.
	    	public void handleMessage(Message msg){
	    		// With an empty list, as for the music type, the first message lands here, so the
	    		// dialog closes at once and no adapter is set.
	    		if(progressValue==ListPictureDrawableAll.size()){
	    			mProgressDialog.dismiss();	    			
	    			//——————————————————————
			    	if(ListPictureDrawableAll.size()>0){
			    	    // 设置图片网格    
			    	    gridview = (GridView) findViewById(R.id.grid_view);     
			    	    gridview.setAdapter(new ImageAdapter(Select_Picture_SpecialEffect_OnePic.this));     
			    		//
			    		SelectEffectDiffWayDeal();
			    	}
			    	//——————————————————————
			     }else{
			    	 //运行当前的进度条
			    	 long mOnceTime=SetBitmapCertainSize(progressValue);		    	 
		    		//隔一段时间后主动发送一个消息-是一个自动的过程
		    		  progressValue+=1;
		    		  // Refreshed on every step so HandlePrograssBarOnceIncrease sees the current
		    		  // total.
		    		  mPictureNums=ListPictureDrawableAll.size();
		    		  // progressValue has already been incremented, so the bar update counts this
		    		  // thumbnail. The next message follows after a delay equal to this build
		    		  // time; a 40 ms build waits 40 ms.
		    		  HandlePrograssBarOnceIncrease();
		    		  //
		    		  progressHandler.sendEmptyMessageDelayed(0,mOnceTime);
	    		}
	    	}		    	
	    };//progressHandler
	    //
	    HandlePrograssBarRun();
	}
	
	/**
	 * Builds the screen: window flags, layout, grid sizing from the screen width, the database
	 * connection, preview and help listeners, and an ad view of the computed height. The database
	 * stays open until onDestroy.
	 */
	protected void InitActivity(){
		// Must run before setContentView, because Android accepts requestWindowFeature only before
		// content is added.
		MakeScreenFull();
	    //
	    setContentView(R.layout.select_picture_specialeffect_onepic);
	    //
	    GridPart=(RelativeLayout)findViewById(R.id.GridPart); 
	    //
	    mFunctionUseDef=new MFunctionUseDef();
	    // Runs before the loader and the adapter, which size thumbnails and cells through
	    // MFunctionUseDef.
	    mFunctionUseDef.CalculateGridViewParam(mFunctionUseDef.getDisplayMetrics(this).get("ScreenWidth"));
	    //
	    //数据库
	    mDbHelperAP = new AlbumPictureDbAdapter(this);
	    mDbHelperAP.open(); 	
	    //
	    PictureView=(ImageView)findViewById(R.id.PictureView);
		PictureView.setOnClickListener(get_PictureView_listener);	
	    PictureViewOne=(ImageView)findViewById(R.id.PictureViewOne);
		PictureViewOne.setOnClickListener(get_PictureViewOne_listener);	
		PictureRangeTwo=(RelativeLayout)findViewById(R.id.PictureRangeTwo);
		PictureViewTwo=(ImageView)findViewById(R.id.PictureViewTwo);
		PictureViewTwo.setOnClickListener(get_PictureViewTwo_listener);	
	    //
	    InitActivity_Other();
	    //_____帮助____ 
	    mHelpexplainview=(ImageView) findViewById(R.id.helpexplainview);
	    // Click and long-click on the explanation image are consumed with no action, so taps on
	    // the overlay do nothing.
	    mHelpexplainview.setOnClickListener(mHelpexplainview_item_listener);
	    mHelpexplainview.setOnLongClickListener(mHelpexplainview_item_listener_long);
	    //		    
	    mHelpreturnview= (ImageView) findViewById(R.id.helpreturnview);
	    mHelpreturnview.setOnClickListener(mHelpreturnview_item_listener);		 
		 //___________设置广告位置_________________
		 int AdvertPartHight=mFunctionUseDef.GetAdvertisementHighOth(this);
	     LinearLayout adViewLayout = (LinearLayout) findViewById(R.id.adViewLayout);
	     adViewLayout.setVisibility(View.VISIBLE);   
	     //
	     adViewLayout.addView(
	        new AdView(this), 
	        new Gallery.LayoutParams(Gallery.LayoutParams.FILL_PARENT, AdvertPartHight)
	     );	    
	}
	
	protected void MakeScreenFull(){
		ApplicationFullScreen();
	}
	
	//——————————————————————————————————其他特效需要初始化的参数——————————————————————————
	protected void InitActivity_Other(){}
	//________________________________________________________获取Activity传递的值_________________	
	protected boolean GetAboveActivityData(){
		// The result is true whenever the intent carries any extras, even if keys are missing;
		// absent strings come back null, the boolean false and the int 0.
		boolean mGetDataOk=false;
		/* 取出Bundle对象 */
		Bundle bundle = getIntent().getExtras();		
		//
		if(bundle!=null){
			//true代表新增的专辑false代表修改过的专辑
			Thealbumid=bundle.getString("albumid");
			IsNewOld=bundle.getBoolean(MParamValueDef.NEWOLDALBUMMARK);
			TheEffectType=bundle.getInt(MParamValueDef.GETEFFECTTYPEVALUE);
			//
			Thepictureid=bundle.getString("pictureid");
			Therawfilename=bundle.getString("rawfile");
			//
			mGetDataOk=true;
		}	
		return mGetDataOk;
	}
	//_______________进度条操作__________________
	protected void HandlePrograssBarRun(){
	    //
        //显示进度条对话框
         showDialog(DIALOG_WAIT);  
           //让进度条复位  
         progressValue=0;  
         // onCreateDialog has already run inside showDialog, so mProgressDialog is set here;
         // progressValue is reset so the first message starts at thumbnail 0.
         mProgressDialog.setProgress(0);    
         //先传递一个消息，起到开始自动运行的功能
         progressHandler.sendEmptyMessage(0);
	}
	
	/**
	 * Advances the bar after each thumbnail. Up to 100 drawables it adds 1 per thumbnail, and on
	 * the last one, where progressValue has reached mPictureNums, it adds 100-n+1; with 5
	 * drawables the steps are 1, 1, 1, 1, 96.
	 */
	protected void HandlePrograssBarOnceIncrease(){
		int OnceNums=0;
		if(mPictureNums<=100){
	    	 //增加显示数量的图片进度条
	    	 if(progressValue<mPictureNums){
	    		 mProgressDialog.incrementProgressBy(1);
	    	 }else{
	    		 mProgressDialog.incrementProgressBy(100-mPictureNums+1);
	    	 }
		}else{
			// Above 100 drawables one bar step stands for OnceNums thumbnails. With 250 drawables
			// OnceNums is ceil(2.5)=3, so a step is given at progressValue 3, 6, ... 249 while
			// More100BarNums*3 stays below 250.
			OnceNums=(int)Math.ceil((double)mPictureNums/100);
			if(More100BarNums*OnceNums< mPictureNums){
				if(progressValue%OnceNums==0){
					mProgressDialog.incrementProgressBy(1);
					More100BarNums++;
				}					
			}else{
				// Once More100BarNums*OnceNums reaches the total, the rest, 100-More100BarNums+1,
				// is added. In the 250 case More100BarNums is 84 at progressValue 250, which adds
				// 17 after 83 single steps, for a total of 100.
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
		// Effects still loading stop with the screen.
		if(progressHandler!=null) progressHandler.removeMessages(0);
		// Closes the connection opened in InitActivity; OtherExitDealWith runs after it as the
		// last step.
		mDbHelperAP.close();
		//
		OtherExitDealWith();
	}
	
	protected void OtherExitDealWith(){}
	
	/** Create the progress dialog.  
    *   
    * @see android.app.Activity#onCreateDialog(int) 
    */  
	   @Override  
	    protected Dialog onCreateDialog(int dialogId){  
	        // Android calls this only the first time each id is shown, so the maximum is the list
	        // size at that moment; InitSetBitmapSizeParam has filled the list before then.
	        Dialog mDialog;  
	        switch(dialogId){  
	           case DIALOG_WAIT:  
	              mProgressDialog=new ProgressDialog(this);  
	              mProgressDialog.setTitle("当前任务进度");  
	              mProgressDialog.setMessage("处理手机图片中，请稍等");  
	              mProgressDialog.setMax(ListPictureDrawableAll.size());
	              mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);  
	              mDialog=mProgressDialog;  
	              break;  
	           default:  
	              mDialog=super.onCreateDialog(dialogId);  
	              break;  
	       }  
	       return mDialog;  
	   }  
	   //____________________________________处理多种特效不同方式__________________
	   protected void SelectEffectDiffWayDeal(){
		    // Runs once loading ends. The grid layout is adjusted only on the first call, and the
		    // AlreadyAdjustScreen flag it sets is what lets thumbnail taps open a preview.
		    GallOkEdit=true;
			//
			if(!AlreadyAdjustScreen){
				AlreadyAdjustScreen=AdjustGridViewHight();		
			}
			//
			IsAllSel=false;
	   }
	   
	   protected void InitSetBitmapSizeParam(){
			switch(TheEffectType){
			        // The music type adds no drawables, so the loader ends on its first message
			        // with an empty grid.
			        case MParamValueDef.EFFECT_ALBUM_MUSICTYPE:break;
		            case MParamValueDef.EFFECT_ALBUM_FRAMETYPE:
		    	       for(int i=0;i<MParamValueDef.FRAMENUMS;i++){
		    	    	   ListPictureDrawableAll.add(MParamValueDef.SM_FRAMEARRAY[i]);
		    	    	   // The small id is shown in the grid; the large id is what a tap
		    	    	   // previews and what save stores.
		    	    	   SmallToLargeDrawable.put(MParamValueDef.SM_FRAMEARRAY[i],MParamValueDef.FRAMEARRAY[i]);
		    	       }		    		    
		                   break;
		            case MParamValueDef.EFFECT_ALBUM_BACKGROUNDTYPE:
		    	       for(int i=0;i<MParamValueDef.BACKGROUNDNUMS;i++){
		    	    	   ListPictureDrawableAll.add(MParamValueDef.SM_BACKGROUNDARRAY[i]);
		    	    	   SmallToLargeDrawable.put(MParamValueDef.SM_BACKGROUNDARRAY[i],MParamValueDef.BACKGROUNDARRAY[i]);
		    	       }		                    
		                   break;
					default:break;
			}
	        ListShowBitmap.clear();	  //初始化显示容器	    
		}
		
		/**
		 * Builds the thumbnail for index mPicNum, appends it and its large id to the two parallel
		 * lists, and returns the elapsed milliseconds, which the handler uses as the delay.
		 * Indices must be taken in order from 0, since both lists are appended to rather than set.
		 */
		protected long SetBitmapCertainSize(int mPicNum){
			//______时间差_____
			Date mBeginTime=new Date();
			//
			   mPictureDrawable=ListPictureDrawableAll.get(mPicNum);
			   //返回一个指定显示大小的图片
			   Bitmap mBitmap=mFunctionUseDef.GetDrawAbleSizeBitmap(
				this, mPictureDrawable,MFunctionUseDef.MimageViewSize,MFunctionUseDef.MimageViewSize);
			   ListShowBitmap.add(mBitmap);				
			   
			   // Each id in ListPictureDrawableAll was put into the map in the same loop that
			   // added it, so this lookup finds it.
			   ListRawPicture.add(SmallToLargeDrawable.get(mPictureDrawable));				  
			 //结束时间
			   Date mEndTime=new Date();
			//计算显示该控件的时间
			   return mEndTime.getTime()-mBeginTime.getTime();
		 }
	  //____________________________菜单读取_______________________________
	   @Override
	   public boolean onCreateOptionsMenu(Menu menu){
		   // The menu is cleared and rebuilt each time this runs, so its items are not added
		   // twice.
		   super.onCreateOptionsMenu(menu);
		   //
		   menu.clear();
		   menu.add(0,MENU_EXIT,0,R.string.menu_return);
		   menu.add(0,MENU_HELP,0,R.string.menu_help);
		   //
		   return true;
	   }	   

	   @Override
	   public boolean onMenuItemSelected(int featureId,MenuItem item){
		   boolean result=true;
		   //__________菜单指定条目选择____________
		   switch(item.getItemId()){
		       case MENU_EXIT:
		    	   ExitProgramMenu();
		    	   break;
		       // Shows the help overlay; IsHelpOn makes the next back key or return tap hide it.
		       case MENU_HELP:
		    	   mHelpexplainview.setVisibility(View.VISIBLE);
		    	   mHelpreturnview.setVisibility(View.VISIBLE);
		    	   IsHelpOn=true;
		    	   break;
		    	   //
		       default:    	   
		    	   result=super.onMenuItemSelected(featureId,item);
		    	   break;
		   }
		   return result;
	   }
	   //______________________adjust GridViewHight___________________
		protected boolean AdjustGridViewHight(){
			// Gives the grid a bottom margin equal to the ad height so it sits above the ad strip.
			// It then shows the gallery area, hides the selection grid, sizes the ad area and
			// returns true. It needs gridview, which the loader sets just before calling it.
			int AdvertPartHight=mFunctionUseDef.GetAdvertisementHighOth(this);
			//___________________________Gridview_________________________
		    int GridViewMarginBottom=AdvertPartHight;
		    //
		    GridPart.setVisibility(View.VISIBLE);
			RelativeLayout.LayoutParams Gridlp=new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT,   
					RelativeLayout.LayoutParams.WRAP_CONTENT); 
			Gridlp.setMargins(0,0,0,GridViewMarginBottom);
			gridview.setLayoutParams(Gridlp);
			//___________________________Gallview_________________________
			GallPart=(RelativeLayout)findViewById(R.id.GallPart); 
			GallPart.setVisibility(View.VISIBLE);
			//
			gridviewselect = (GridView) findViewById(R.id.grid_view_sel); 
			gridviewselect.setVisibility(View.GONE);
			//__________________________Advert________________________________
			AdvertisementPart=(RelativeLayout)findViewById(R.id.AdvertisementPart); 
			RelativeLayout.LayoutParams Advertlp=new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT,   
					AdvertPartHight);
			Advertlp.setMargins(0,0,0,0);
			AdvertisementPart.setLayoutParams(Advertlp);
			//____________________标记_____________
			return true;
		}
  //__________________退出页面_______________________________
	protected void ExitProgramMenu(){
		// Cancel finishes without calling setResult, so the caller gets the default canceled
		// result. Save may write to the database, then sets RESULT_OK and finishes.
		new AlertDialog.Builder(this)
		.setIcon(android.R.drawable.ic_dialog_info)
		.setTitle(R.string.prompt)
		.setNegativeButton(R.string.cancel,new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog,int which) {
				PictureView.setVisibility(View.GONE);
				PictureViewOne.setVisibility(View.GONE);
				PictureRangeTwo.setVisibility(View.GONE);
					finish();	
			}
		})
		.setPositiveButton(R.string.save,new DialogInterface.OnClickListener(){
			@Override
			public void onClick(DialogInterface dialog,int whichButton){
				// The database write and setResult both happen before finish, so the calling
				// activity receives the result. Without a tapped effect nothing is written.
				if(IsLongClick) UpdateAlbumPictureEffect();
				
				TransferMsgToAboveActive();
				//
				PictureView.setVisibility(View.GONE);
				PictureViewOne.setVisibility(View.GONE);
				PictureRangeTwo.setVisibility(View.GONE);
				finish();
			}
	    })
		.show();		 
	}

	/**
	 * Stores the large drawable id at SelectNums for this album and picture: the frame type writes
	 * the frame column and the background type the background column. Other types write nothing.
	 * Both cases call the same adapter method, with the column name as its first argument.
	 */
	private void UpdateAlbumPictureEffect(){
		switch(TheEffectType){
		case MParamValueDef.EFFECT_ALBUM_MUSICTYPE:break;
		case MParamValueDef.EFFECT_ALBUM_FRAMETYPE:
            //参数：字段名，相框ID，专辑ID，图片ID
			 mDbHelperAP.updateAlbumPictureFrame(
    				"pictureframe",
			        ListRawPicture.get(SelectNums),Thealbumid,Thepictureid);
			 break;
		case MParamValueDef.EFFECT_ALBUM_BACKGROUNDTYPE: 
            //参数：字段名，背景ID，专辑ID，图片ID
			 mDbHelperAP.updateAlbumPictureFrame(
    				"picturebackgroud",
			        ListRawPicture.get(SelectNums),Thealbumid,Thepictureid);
			 break;
		default:break;
		}		
	}
	
	protected void AddModifyDiffRestoreDealWith(){}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result=true;
		switch(keyCode){
			case KeyEvent.KEYCODE_BACK://后退键
				// Returning true for the back key keeps the activity open; the screen is left only
				// through the exit dialog's buttons.
				if(IsHelpOn){
					mHelpexplainview.setVisibility(View.GONE);
						mHelpreturnview.setVisibility(View.GONE);
					IsHelpOn=false;
				}else{
					ExitProgramMenu();
				}
				break;
				//
			default:
				result=super.onKeyDown(keyCode,event);
				break;
		}	
		return result;
	}
	
	/**
	 * Sets the large drawable of a grid position as the background of PictureView, which the
	 * adapter's long-click listener has just made visible.
	 */
	protected void ShowImageViewToBig(int mPosition){
		PictureView.setBackgroundResource(ListRawPicture.get(mPosition));
	}
	
	/**
	 * Called from a thumbnail tap once the grid has been adjusted. SelectNums is set after the
	 * preview is drawn, but FitShowPictureToPage uses the position passed in, so this order does
	 * not change the preview.
	 */
	protected void LongClickImageViewAction(int mPosition){
		//进入预览状态
		 IsLongClick=true;
		 //查找编辑后的效果 并显示
		 FitShowPictureToPage(mPosition);
		 //
		 SelectNums=mPosition;		 
	}	
    //______________________点击按钮监听__________________________	
	public View.OnClickListener get_PictureView_listener=new View.OnClickListener(){	
		// Hides the enlarged view only while no thumbnail has been tapped; after the first tap
		// IsLongClick is true and this tap does nothing.
		@Override
		public void onClick(View v){
			//
			if(!IsLongClick){
				//点击无关
				PictureView.setVisibility(View.GONE);
			}
		}
	};
			
	/**
	 * Same rule as the listener above, applied to the background area.
	 */
	public View.OnClickListener get_PictureViewTwo_listener=new View.OnClickListener(){	
		@Override
		public void onClick(View v){
			//
			if(!IsLongClick){
				//点击无关
				PictureRangeTwo.setVisibility(View.GONE);
			}
		}
	};
		
	/**
	 * Once a preview is showing, tapping the composed picture opens the exit dialog.
	 */
	public View.OnClickListener get_PictureViewOne_listener=new View.OnClickListener(){	
		@Override
		public void onClick(View v){
			//
			if(IsLongClick){
				//直接退出整个页面
				ExitProgramMenu();
			}
		}
	};
	
	//___________________查找照片编辑效果______________________
	protected void GetEffectIdFromAlbumPicture(String AlbumId,String Pictureid){
		//查询语句
		mCalbumpicture=new Calbumpicture();
		// Reads every matching row, and each row overwrites the fields, so with several rows the
		// last one wins and with none the new Calbumpicture keeps its initial values.
		Cursor mAlbumPictureCursor= mDbHelperAP.getPartAlbumPictureByAlbumIdPictureid(AlbumId,Pictureid);
		int namePictureFrame=mAlbumPictureCursor.getColumnIndex("pictureframe");
		int namePictureBackground=mAlbumPictureCursor.getColumnIndex("picturebackgroud");
		int namePictureEffecttype=mAlbumPictureCursor.getColumnIndex("effecttype");
		int namePicturePicturetext=mAlbumPictureCursor.getColumnIndex("picturetext");
		//
		while (mAlbumPictureCursor.moveToNext()){			
		   //___取出参数____
		   mCalbumpicture.pictureframe=mAlbumPictureCursor.getInt(namePictureFrame);
		   mCalbumpicture.picturebackground=mAlbumPictureCursor.getInt(namePictureBackground);
		   mCalbumpicture.effecttype=mAlbumPictureCursor.getInt(namePictureEffecttype);
		   //
		   mCalbumpicture.picturetext=mAlbumPictureCursor.getInt(namePicturePicturetext);
		}
		mAlbumPictureCursor.close();		
	}		
	
	/**
	 * Draws the preview for a tapped thumbnail, combining the tapped drawable with the effect
	 * already stored for this picture.
	 */
	protected void FitShowPictureToPage(int mPosition){
		GetEffectIdFromAlbumPicture(Thealbumid,Thepictureid);
		//判断
		switch(TheEffectType){
			case MParamValueDef.EFFECT_ALBUM_MUSICTYPE:break;
			// Frame type: the tapped large frame is used, with the stored background or, when none
			// is stored (0), the darkolivegreen color resource.
			case MParamValueDef.EFFECT_ALBUM_FRAMETYPE:
				//有
				//相框
				//背景
				FitHaveFrameBackgroundShowPictureToPage(mPosition,
				  true,true,
				  ListRawPicture.get(mPosition),
				  ((mCalbumpicture.picturebackground!=0)?mCalbumpicture.picturebackground:R.color.darkolivegreen),
				  false);
				break;
			// Background type: a frame is drawn only if one is stored (non-zero), and the tapped
			// large background is used.
			case MParamValueDef.EFFECT_ALBUM_BACKGROUNDTYPE:
				FitHaveFrameBackgroundShowPictureToPage(mPosition,
					mCalbumpicture.pictureframe!=0,
				    true,
				    mCalbumpicture.pictureframe,
				    ListRawPicture.get(mPosition),
				    false);
					break;
			// Special and word types use the default frame and background; only the word type asks
			// for text.
			case MParamValueDef.EFFECT_ALBUM_SPECIALTYPE:
				//相框
				//背景
				FitHaveFrameBackgroundShowPictureToPage(mPosition,
				  true,true,
				  MParamValueDef.DEFAULTFRAME,
				  MParamValueDef.DEFAULTBACKGROUND,
				  false);
				break;
			case MParamValueDef.EFFECT_ALBUM_WORDTYPE:
				FitHaveFrameBackgroundShowPictureToPage(mPosition,
				  true,true,
				  MParamValueDef.DEFAULTFRAME,
				  MParamValueDef.DEFAULTBACKGROUND,
				  true);
				break;
			default:break;
		}
	}
	
	/**
	 * Composes the preview across three views: the raw file scaled to the screen in
	 * PictureViewOne, an optional frame in PictureView, and either a background resource on
	 * PictureViewTwo or a solid color on PictureView.
	 */
	protected void FitHaveFrameBackgroundShowPictureToPage(int mPosition,
			  boolean haveframe,boolean havebackground,
			  int mFrame,int mBackground,boolean haveword){
		//先拟定背景图
		Bitmap mBitmap=mFunctionUseDef.GetFitScreenSizeBitmap(
			this,Therawfilename,haveframe,havebackground,
		    JudegeScreenErectAcross(),
		    haveword);
		//
		PictureViewOne.setVisibility(View.VISIBLE);
		PictureViewOne.setImageBitmap(mBitmap);     
		//
		if(haveframe){
			// The frame is larger than the picture by a border of screen width times
			// FRAMESCREENRATIO on each side; if the border came to 24 px, a 400x300 picture would
			// get a 448x348 frame.
			float FrameBorderW=mFunctionUseDef.getDisplayMetrics(this).get("ScreenWidth")*MParamValueDef.FRAMESCREENRATIO;
			float FrameW=mBitmap.getWidth()+FrameBorderW*2;
			float FrameH=mBitmap.getHeight()+FrameBorderW*2;
			//
			Bitmap mBitmapFrame=
				mFunctionUseDef.GetDrawAbleSizeBitmap(
			    this,
			    mFrame,
			    FrameW,
			    FrameH);
			//
			PictureView.setVisibility(View.VISIBLE);
			PictureView.setImageBitmap(mBitmapFrame);
		}
		//-----------
		if(havebackground){
			PictureRangeTwo.setVisibility(View.VISIBLE);
			PictureViewTwo.setBackgroundResource(mBackground);
		}else{
			// Without a background, PictureViewTwo is left as it was and PictureView gets the
			// color instead.
			PictureView.setBackgroundResource(R.color.darkolivegreen);
		}				  
	}
	//____________________________toast_______________________________
		protected void showToast(int type,String showmessage){
			 View view=inflateView(R.layout.toast);
			 TextView tv=(TextView)view.findViewById(R.id.content);
			 tv.setText(showmessage);
			 
			 Toast toast=new Toast(this);
			 toast.setView(view);
			 toast.setDuration(type);
			 toast.show();
		}
		
		protected View inflateView(int resource){
			LayoutInflater vi=(LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflating with a null parent means the root view's XML layout parameters are not
			// applied.
			return vi.inflate(resource,null);
		}	
		//_____________帮助监听_______________
		public View.OnClickListener mHelpreturnview_item_listener=new View.OnClickListener(){	
			// Hides both help images and clears IsHelpOn, the same as the back key does while help
			// is on.
			@Override
			public void onClick(View v){
				mHelpexplainview.setVisibility(View.GONE);
				mHelpreturnview.setVisibility(View.GONE);
				IsHelpOn=false;
			}
		};
		
		public View.OnClickListener mHelpexplainview_item_listener=new View.OnClickListener(){	
			@Override
			public void onClick(View v){
				// 此监听无关
			}
		}; 
		
		/**
		 * Returning true marks the long press as handled, so nothing else reacts to it.
		 */
		public View.OnLongClickListener mHelpexplainview_item_listener_long=new View.OnLongClickListener(){	
			@Override
			public boolean onLongClick(View v){
				// 此监听无关
				return true;
			}
		};
	//_________________________传递消息给上一个Activity___________________
	protected void TransferMsgToAboveActive(){		
      	/* 创建Bundle对象 */
		Bundle bundle = new Bundle();
		//
		switch(TheEffectType){
		// Only the default branch exists, so the bundle stays empty and the caller gets RESULT_OK
		// with no extras.
		default:break;
		 }
		//
      	Intent mIntent = new Intent();
      	/* 把Bundle塞入Intent里面相对于封装好数据 */
      	mIntent.putExtras(bundle);
      	/* 设置结果，并进行传送 */
      	this.setResult(Activity.RESULT_OK, mIntent);
	}

	//  应用程序全屏
    public void ApplicationFullScreen(){
    	// Sets full-screen flags and removes the title bar before InitActivity calls
    	// setContentView.
    	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
    			WindowManager.LayoutParams.FLAG_FULLSCREEN);
    	requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题栏
    }	
    
    //当前屏幕是竖式或者横式显示
    public boolean JudegeScreenErectAcross(){
       Display display=getWindowManager().getDefaultDisplay(); 
       int ScreenW=display.getWidth();//屏幕宽度
       int ScreenH=display.getHeight();//屏幕高度
       // True for portrait: a 480x800 display gives true, and a square display gives false.
       return ScreenW<ScreenH;
    }
    //“”“”“”“”“”“”“”“”“”“”“”“”“”“”“”“”“”“”“”“”“”“”“”“”“”“”“”“”“”“
    //____________________显示列表容器（GridView）__________________
 	public class ImageAdapter extends BaseAdapter {
 		 
 		protected Context mContext;

 		public ImageAdapter(Context c) {
 			mContext = c;
 		}

 		/**
 		 * The grid shows one cell for each thumbnail built so far.
 		 */
 		public int getCount() {
 			return ListShowBitmap.size();
 		}

 		/**
 		 * Items and ids are unused by this grid; cells are drawn straight from ListShowBitmap.
 		 */
 		public Object getItem(int position) {
 			return null;
 		}

 		public long getItemId(int position) {
 			return 0;
 		}

 		public View getView(final int position,View convertView, ViewGroup parent) {

 			ImageView imageView;
 			// A new cell is built only when no recycled view is passed in, and the grid's column
 			// width and spacing are set again each time one is built.
 			if (convertView == null) {
 				gridview.setColumnWidth(MFunctionUseDef.MimageViewSizeParam);
 				gridview.setVerticalSpacing(10);
 				//--------------- 
 				imageView = new ImageView(mContext); 			    
 				//
 				imageView.setLayoutParams(new GridView.LayoutParams
 						(MFunctionUseDef.MimageViewSizeParam,MFunctionUseDef.MimageViewSizeParam)); 

	            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP); 
	            
	            imageView.setPadding(MParamValueDef.IMAGEVIEWPADDING,MParamValueDef.IMAGEVIEWPADDING,MParamValueDef.IMAGEVIEWPADDING,MParamValueDef.IMAGEVIEWPADDING);
 			} else {
 				imageView = (ImageView) convertView;
 			}
 
 		    // The bitmap and listeners are set on every call, so a recycled cell shows and acts
 		    // for its current position.
 		    imageView.setImageBitmap(ListShowBitmap.get(position));
 		    //设置白色背景
 		    imageView.setBackgroundColor(Color.WHITE);	
 		    //***********************点击事件******************************
 		   imageView.setOnClickListener(new View.OnClickListener() {			   
 			   public void onClick(View view){
 				   // Taps do nothing until AdjustGridViewHight has run after loading.
 				   if(AlreadyAdjustScreen){
 					  LongClickImageViewAction(position);
 				   }
 			   }
 		   });	
 		   //***********************长击事件******************************
 		   imageView.setOnLongClickListener(new View.OnLongClickListener() {			   
 			   public boolean onLongClick(View v) {
 				   // A long press shows this cell's large drawable without setting IsLongClick or
 				   // SelectNums.
 				   PictureView.setVisibility(View.VISIBLE);
 				   ShowImageViewToBig(position);
 				   return true;
 			   }
 		   });
 		   //
 		   return imageView;
 		}			
 
 	}//end ImageAdapter
}
//__________________________________________________________________________________________________________
