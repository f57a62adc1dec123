/*
 * Plays one album's pictures full screen in one of three modes chosen by the starting intent: a
 * timed slideshow, a single picture, or a set of pictures to swipe through. onCreate loads every
 * picture record, then the album's pictures, effect pools and captions, and builds
 * SelectFitBitMapFile so that its entries line up index for index with ListCalbumpicture.
 * FitShowPictureToPage resolves each picture's frame, background and animation, drawing from the
 * album's random pools when the picture's own value is 0. It then hands the result either to the
 * fixed layout views or, in swipe mode, to four ViewFlippers that each get one child per picture.
 * Swipe mode builds those children one handler message at a time behind a progress dialog, while
 * the slideshow advances PictureNo from a Timer thread and draws on the main thread through a
 * Handler.
 */
package com.almetia;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class Album_Play_Manager extends Activity implements View.OnTouchListener, GestureDetector.OnGestureListener{
	
	/**
	 * Item ids passed to menu.add and matched again in onMenuItemSelected.
	 */
	private static final int MENU_MUSICSTART = Menu.FIRST;
	private static final int MENU_MUSICSTOP = Menu.FIRST + 1;
	private static final int MENU_EXIT = Menu.FIRST + 9;
	
	/**
	 * Index of the picture shown in single and slideshow modes. It starts at -1 because each
	 * slideshow tick adds 1 before showing, so the first tick shows index 0. Grid mode overwrites
	 * it from the intent, and both the timer thread and the main-thread handler write it.
	 */
	private int PictureNo = -1;	
	
	/**
	 * Five database adapters, opened in onCreate and closed in onDestroy; album data is read from
	 * them only during onCreate.
	 */
	public PictureDataDbAdapter mDbHelper;
	public AlbumDataDbAdapter mDbHelperAD;
	public AlbumPictureDbAdapter mDbHelperAP;
	public AlbumEffectDbAdapter mDbHelperAE;
	public PictureWordDbAdapter mDbHelperPW;
	
	/**
	 * timer drives the slideshow; both timers are cancelled in onDestroy.
	 */
	Timer timer = new Timer();
	Timer timerAction = new Timer();
	
	/**
	 * Album pictures in cursor order. SelectFitBitMapFile holds the display file for the same
	 * index, and FitShowPictureToPage reads both lists with one position.
	 */
	List<Calbumpicture> ListCalbumpicture = new ArrayList<Calbumpicture>();
	List<Cpicturedata> ListCpicturedata = new ArrayList<Cpicturedata>();
	List<Calbumeffect> ListCalbumeffect = new ArrayList<Calbumeffect>();
	/**
	 * Pools of frame, background and animation values taken from the album's effect rows; a
	 * picture whose own value is 0 draws a random entry from the matching pool.
	 */
	List<Integer> ListFrameEffect = new ArrayList<Integer>();
	List<Integer> ListBackgroundEffect = new ArrayList<Integer>();
	List<Integer> ListPictureAction = new ArrayList<Integer>();
	List<String> SelectFitBitMapFile = new ArrayList<String>();
	/**
	 * Captions keyed by picture id; a picture with no entry is shown without text.
	 */
	Map<String,Cpictureword> MapCpictureword = new HashMap<String,Cpictureword>();
	
	String TheAlbumId = "";
	/**
	 * Play mode from the intent, compared against the MParamValueDef play constants; Bundle.getInt
	 * gives 0 if the key is absent.
	 */
	int ThePlayType = 0;

	ImageView PictureViewOne;
	RelativeLayout PictureRangeTwo;
	ImageView PictureView;
	ImageView PictureViewTwo;
	TextView ThePictureName;
	TextView mThePictureName;
	
	private ViewFlipper VFPictureViewTwo;
	private ViewFlipper VFPictureView;
	private ViewFlipper VFPictureViewOne;
	private ViewFlipper VFThePictureName;
	private GestureDetector mGestureDetector;
	
	/**
	 * mRandom picks frames, backgrounds and animations from the pools; mRandomWord picks caption
	 * fly-in actions.
	 */
	Random mRandom = new Random();	
	Random mRandomWord = new Random();
	
	/**
	 * One entry per picture added in swipe mode, true when a frame image was built for that child.
	 */
	List<Boolean> FrameHave = new ArrayList<Boolean>();
	
	MFunctionUseDef mFunctionUseDef;
	
    private static final int DIALOG_WAIT = 0;
    ProgressDialog mProgressDialog;
    Handler progressHandler;
	
    /**
     * progressValue is the index of the next picture to load in swipe mode, and mPictureNums is
     * the picture count. More100BarNums counts progress steps already given when there are over
     * 100 pictures; it is never reset.
     */
    int progressValue = 0;
    int mPictureNums = 0;
    int More100BarNums = 1;	
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Must run before setContentView, because requestWindowFeature throws once content has
        // been added.
        ApplicationFullScreen();
        setContentView(R.layout.album_play_manager);
        
        mFunctionUseDef = new MFunctionUseDef();     
        
        mDbHelper = new PictureDataDbAdapter(this);
       	mDbHelper.open();   
       	mDbHelperAD = new AlbumDataDbAdapter(this);
       	mDbHelperAD.open();
       	mDbHelperAP = new AlbumPictureDbAdapter(this);
       	mDbHelperAP.open();	
       	mDbHelperAE = new AlbumEffectDbAdapter(this);
       	mDbHelperAE.open();
       	mDbHelperPW = new PictureWordDbAdapter(this);
       	mDbHelperPW.open();
       	
       	PictureView = (ImageView)findViewById(R.id.PictureView);
		PictureViewOne = (ImageView)findViewById(R.id.PictureViewOne);
		PictureViewOne.setOnClickListener(get_PictureViewOne_listener);
		PictureRangeTwo = (RelativeLayout)findViewById(R.id.PictureRangeTwo);
		PictureViewTwo = (ImageView)findViewById(R.id.PictureViewTwo);
		ThePictureName = (TextView)findViewById(R.id.thepicturename);
       	
       	// Every picture record is loaded first so that GetShowPictureFromList can match each album
       	// picture to its file.
       	GetPictureDataByMainId();
       	
        Bundle extras = getIntent().getExtras(); 
        // Without extras nothing is loaded or shown.
        if (extras != null) {
        	TheAlbumId = extras.getString("albumid");
        	ThePlayType = extras.getInt("playtype");  //播放类型
	        	
        	// Order matters: album pictures and picture data must both be loaded before
        	// GetShowPictureFromList matches them.
        	GetAlbumPictureFromTab(TheAlbumId);
        	GetDiffTypeEffect(TheAlbumId);
        	GetPictureWordFromTab(TheAlbumId);
        	GetShowPictureFromList();
        	
        	// Grid mode only picks which picture to show, and swipe mode sets up the flippers
        	// before they are filled. The slideshow toggles music here, while swipe mode does so
        	// only after loading finishes.
        	if (ThePlayType == MParamValueDef.GRIDDINGPLAY) {
        		PictureNo = extras.getInt("pictureno");  //播放第几张图片
        	} else if (ThePlayType == MParamValueDef.HANDLEPLAY) {
        	    InitViewFlipper();
        	} else {
        		MusicPlayManager();
        	}
	        	
        	AlbumPlayShow(ThePlayType);
        }
           
    }
    
    /**
     * Swaps the layout's single views for their ViewFlipper counterparts and routes touches on
     * three flippers to the gesture detector; the caption flipper gets no touch listener.
     * setLongClickable matters because onDown returns false, so onTouch returns false for the down
     * event. The flipper's own touch handling must then accept it, which a long-clickable view
     * does, for the later move and up events that make up a fling to keep arriving.
     */
    private void InitViewFlipper() {
    	
    	VFPictureViewTwo = (ViewFlipper)findViewById(R.id.VFPictureRangeTwo);
    	VFPictureView = (ViewFlipper)findViewById(R.id.VFPictureView);
    	VFPictureViewOne = (ViewFlipper)findViewById(R.id.VFPictureViewOne);
    	VFThePictureName = (ViewFlipper)findViewById(R.id.VFthepicturename);
    	
		VFPictureViewTwo.setOnTouchListener(this);
		VFPictureViewTwo.setLongClickable(true);
		VFPictureView.setOnTouchListener(this);
		VFPictureView.setLongClickable(true);
		VFPictureViewOne.setOnTouchListener(this);
		VFPictureViewOne.setLongClickable(true);
		
		mGestureDetector = new GestureDetector(this);
		 
	    PictureViewOne.setVisibility(View.GONE);
	    VFPictureViewOne.setVisibility(View.VISIBLE);
	    PictureView.setVisibility(View.GONE);
	    VFPictureView.setVisibility(View.VISIBLE);
	    PictureRangeTwo.setVisibility(View.GONE);
	    VFPictureViewTwo.setVisibility(View.VISIBLE);
	    ThePictureName.setVisibility(View.GONE);
	    VFThePictureName.setVisibility(View.VISIBLE);
    }
    
    @Override
    protected void onDestroy() {
		// The slideshow stops with the screen.
		timer.cancel();
		timerAction.cancel();
		// So does the slide mode's loading, which would start the music when done.
		if(progressHandler != null) progressHandler.removeMessages(0);
		mDbHelper.close();
		mDbHelperAD.close();
		mDbHelperAP.close();
		mDbHelperAE.close();
		mDbHelperPW.close();
		super.onDestroy();
    }
    
    /**
     * Starts the chosen mode's display; an unknown type shows nothing.
     */
    public void AlbumPlayShow(int PlayType) {
    
    	switch(PlayType){
    	case MParamValueDef.MAGICLANTERNPLAY:  //动画播放	
    		// Fixed-rate timer with no initial delay. Its task runs on the Timer thread, so it
    		// only bumps PictureNo and posts a message, and the drawing happens in handler on the
    		// main thread.
    		timer.scheduleAtFixedRate(new TimerTask() {   
    			public void run() {  
        			
    				PictureNo = PictureNo + 1;
    				Message mesasge = new Message();  
    				// The handler reads PictureNo itself, not msg.what, so it draws whatever index
    				// the field holds when the message is handled.
    				mesasge.what = PictureNo;
    				handler.sendMessage(mesasge);// 每隔3秒发送一个msg给handler        			
    			}   
			}, 0, MParamValueDef.PLAYPICTUREINTERVAL);			
    		break;
    	case MParamValueDef.GRIDDINGPLAY:  //显示某一张图片
    		FitShowPictureToPage(PictureNo);
    		break;
    	case MParamValueDef.HANDLEPLAY:  //查看相册照片，滑动播放
    		
    		SlidePictureFrontBack();
    		
    		break;
    	default:
    		break;
    	}
    	
    }
    
    /**
     * Loads swipe-mode pictures one per message instead of in one loop, so the main thread can
     * redraw the progress dialog between pictures. Each message builds picture progressValue into
     * the flippers, advances the bar, and schedules the next message after as many milliseconds as
     * that picture took. Once progressValue reaches the picture count, the dialog closes and the
     * music is toggled.
     */
    protected void SlidePictureFrontBack() {
    	
		progressHandler = new Handler() {
			public void handleMessage(Message msg) {
				// 处理消息
				if(progressValue >= SelectFitBitMapFile.size()){
					// 隐藏进度条
					mProgressDialog.dismiss();
					
					//处理音乐播放
				    MusicPlayManager();
				} else {
					// progressValue must still equal the position here, because
					// FitHaveFrameBackgroundAddPictureToVF looks up the caption by progressValue;
					// it is incremented only afterwards.
					long mOnceTime = FitShowPictureToPage(progressValue);
					mPictureNums = SelectFitBitMapFile.size();
					
	                progressValue++;
	                HandlePrograssBarOnceIncrease();
		            //延迟上一张图片的处理耗时后再发送消息
	                progressHandler.sendEmptyMessageDelayed(0, mOnceTime);
				}
			}
		};
    	
		HandlePrograssBarRun();
    }
    
    /**
     * showDialog builds mProgressDialog through onCreateDialog the first time, so it must come
     * before setProgress. With an empty album, the first message goes straight to dismissing the
     * dialog and toggling music.
     */
    protected void HandlePrograssBarRun() {
    	
        showDialog(DIALOG_WAIT);
		
		// 设置进度
		progressValue = 0;
        mProgressDialog.setProgress(0);
        // 开始处理
        progressHandler.sendEmptyMessage(0);  
    }
    
    /**
     * Advances the bar once per loaded picture, with progressValue already counting that picture.
     * Up to 100 pictures, the max equals the count and each picture adds 1, while the last adds a
     * large step that the bar caps at its max: 5 pictures give +1 four times, then +96, capped at
     * 5. Over 100 pictures, one step comes every ceil(n/100) pictures. For 250 pictures, steps
     * fall at 3, 6, … 249 (83 steps, with More100BarNums reaching 84). At picture 250, 84*3=252 is
     * not below 250, so it adds 100-84+1=17 and the bar reaches 100.
     */
    protected void HandlePrograssBarOnceIncrease() {
    	
    	if(mPictureNums <= 100) {
    		
    		if(progressValue < mPictureNums) {
                mProgressDialog.incrementProgressBy(1);
			} else {
				mProgressDialog.incrementProgressBy(100 - mPictureNums + 1);
			}
    		
    	} else {
    		
    		int OnceNums = (int)Math.ceil(mPictureNums/100.0);
    		
    		if(More100BarNums * OnceNums < mPictureNums) {
    			if(progressValue%OnceNums == 0){
        			mProgressDialog.incrementProgressBy(1);
        			More100BarNums++;
        		}
    		} else {
    			mProgressDialog.incrementProgressBy(100 - More100BarNums + 1);
    		}
    	}
    }
    
    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
        case DIALOG_WAIT:
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setTitle(MParamValueDef.WAITADDPICTITLE);
            mProgressDialog.setMessage(MParamValueDef.WAITINGMESSAGE);
            // The maximum is the number of pictures at the time the dialog is first built, at
            // most 100, which the steps add up to past that.
            mProgressDialog.setMax(Math.min(SelectFitBitMapFile.size(), 100));
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            return mProgressDialog;
        default:
            return null;
        }
    }
    
    /**
     * Runs on the main thread for each slideshow tick. When PictureNo passes the last index, it is
     * set back to -1 and nothing is drawn, so the next tick shows index 0 again. With 3 pictures,
     * the ticks show 0, 1 and 2, then one tick that leaves picture 2 on screen, then 0.
     */
    private Handler handler = new Handler() {  
        public void handleMessage(Message msg) {  
        	
        	if(PictureNo >= SelectFitBitMapFile.size()) {
        		PictureNo = -1;
        	} else {
        		FitShowPictureToPage(PictureNo);
        	}
        	     	
            super.handleMessage(msg);  
        }   
    };
    
    /**
     * Resolves the frame, background and animation for one position and draws it. It returns the
     * elapsed milliseconds, which swipe-mode loading uses as the delay before its next message.
     */
    protected long FitShowPictureToPage(int mPosition){//动画效果
   	
    	Date mBeginTime = new Date();
    	
    	boolean HaveFrame = false;
    	boolean HaveBackground = false;
    	
    	String RawFileFullName = SelectFitBitMapFile.get(mPosition);
    	
		int mFrame = ListCalbumpicture.get(mPosition).pictureframe;
		// A value of 0 means the picture has no frame of its own, so it takes a random pool entry:
		// nextInt 7 with a pool of 3 picks index 1. With an empty pool it stays 0 and no frame is
		// drawn; the background below follows the same rule.
		if(mFrame == 0 && ListFrameEffect.size() > 0){
			int mTempNum = Math.abs(mRandom.nextInt()) % ListFrameEffect.size();
			mFrame = ListFrameEffect.get(mTempNum);
		}
		if(mFrame != 0){
			HaveFrame = true;
		}
		
		int mBackground = ListCalbumpicture.get(mPosition).picturebackground;
		if(mBackground == 0 && ListBackgroundEffect.size() > 0){
			int mTempNum = Math.abs(mRandom.nextInt()) % ListBackgroundEffect.size();
			mBackground = ListBackgroundEffect.get(mTempNum);
		}
		if(mBackground != 0){
			HaveBackground = true;
		}
		
		// The animation is picked the same way but has no flag, and swipe mode does not pass it
		// on.
		int mActionType = ListCalbumpicture.get(mPosition).effecttype;
		if(mActionType == 0 && ListPictureAction.size() > 0){
			int mTempNum = Math.abs(mRandom.nextInt()) % ListPictureAction.size();
			mActionType = ListPictureAction.get(mTempNum);
		}
		
		// Swipe mode adds new views to the flippers; the other modes redraw the fixed layout
		// views.
		if(ThePlayType == MParamValueDef.HANDLEPLAY) {
			FitHaveFrameBackgroundAddPictureToVF(RawFileFullName, HaveFrame, HaveBackground, mFrame, mBackground);
		} else {
          FitHaveFrameBackgroundShowPictureToPage(RawFileFullName, HaveFrame, HaveBackground, mFrame, mBackground, mActionType);
		}
		
		Date mEndTime = new Date();
		return mEndTime.getTime() - mBeginTime.getTime();
   		
   	}
    
    
    /**
     * Draws one picture into the fixed layout views: the scaled picture in PictureViewOne, an
     * optional frame image in PictureView and an optional background in PictureViewTwo, with the
     * caption handled by ShowWordTextToPage. The caption is looked up through PictureNo rather
     * than a parameter, so PictureNo must hold the position being drawn, as it does in the
     * slideshow and grid modes.
     */
    protected void FitHaveFrameBackgroundShowPictureToPage(String Therawfilename,boolean haveframe,boolean havebackground,int mFrame,int mBackground, int mactiontype){

    	boolean mhaveframe = haveframe;
		boolean mhavebackground = havebackground;
		
    	boolean haveword = false;
		Cpictureword mCpictureword = new Cpictureword();
		// A caption makes the picture be sized as if it had both a frame and a background, and
		// further down it makes a default frame and background stand in for missing ones.
		if(MapCpictureword.containsKey(ListCalbumpicture.get(PictureNo).pictureid)){
			mCpictureword = MapCpictureword.get(ListCalbumpicture.get(PictureNo).pictureid);
			haveword = true;
			
			mhaveframe = true;
			mhavebackground = true;
		} else {
			mCpictureword.wordtext = "";
		}
    	Bitmap mBitmap = mFunctionUseDef.GetFitScreenSizeBitmap(this, Therawfilename, mhaveframe, mhavebackground, JudegeScreenErectAcross(), haveword);
    	
    	PictureViewOne.setVisibility(View.VISIBLE);
    	PictureViewOne.setImageBitmap(mBitmap);    	
    	mFunctionUseDef.SetPictureAction(Album_Play_Manager.this, PictureViewOne, mactiontype);
  	
    	// Without a frame or caption, the frame view is hidden.
    	if(!haveframe && mCpictureword.wordtext.equals("")){
    		PictureView.setVisibility(View.GONE);
    	} else {
	    	float ScreenWidth = 0;
	    	// The border width comes from the screen's short side in either orientation, width in
	    	// portrait and height in landscape. The frame image is the picture plus that border on
	    	// both sides of each axis.
	    	if(JudegeScreenErectAcross()) {
	    		ScreenWidth = mFunctionUseDef.getDisplayMetrics(Album_Play_Manager.this).get("ScreenWidth");
	    	} else {
	    		ScreenWidth = mFunctionUseDef.getDisplayMetrics(Album_Play_Manager.this).get("ScreenHeight");
	    	}
	    	
	    	float FrameBorderW = ScreenWidth * MParamValueDef.FRAMESCREENRATIO;
	    	float FrameW = mBitmap.getWidth() + 2*FrameBorderW;
	    	float FrameH = mBitmap.getHeight() + 2*FrameBorderW;
	    	
	    	int frameRes = 0;
	    	if(!haveframe && !mCpictureword.wordtext.equals("")){
	    		frameRes = MParamValueDef.DEFAULTFRAME;
	    	} else {
	    		frameRes = mFrame;
	    	}
	    	
	    	Bitmap mBitmapFrame = mFunctionUseDef.GetDrawAbleSizeBitmap(Album_Play_Manager.this, frameRes, FrameW, FrameH);
	    	
	    	PictureView.setVisibility(View.VISIBLE);
	    	PictureView.setImageBitmap(mBitmapFrame);    	
	    	mFunctionUseDef.SetPictureAction(Album_Play_Manager.this, PictureView, mactiontype);	
    	}
    	
        // Without a background or caption, the background area is hidden and the frame view gets a
        // solid color instead.
        if(!havebackground && mCpictureword.wordtext.equals("")){
    		PictureView.setBackgroundResource(R.color.darkolivegreen);
    		PictureRangeTwo.setVisibility(View.GONE);
    	} else {
    		PictureRangeTwo.setVisibility(View.VISIBLE);
    		
    		int backgroundRes = 0;
	    	if(!havebackground && !mCpictureword.wordtext.equals("")){
	    		backgroundRes = MParamValueDef.DEFAULTBACKGROUND;
	    	} else {
	    		backgroundRes = mBackground;
	    	}

    		PictureViewTwo.setBackgroundResource(backgroundRes);
    	}
        
       ShowWordTextToPage(mCpictureword, ThePlayType);
        
    }
    
    /**
     * Builds one swipe-mode page by adding a new view as the next child of the picture, frame,
     * background and caption flippers. Child i of each flipper thus belongs to picture i, and the
     * four stay in step when flipped together. The caption is looked up by progressValue and,
     * unlike the single-view path, does not change how the picture is sized. Each new view is also
     * stored in the matching field, so after loading those fields refer to the last page's views.
     */
    protected void FitHaveFrameBackgroundAddPictureToVF(String Therawfilename,boolean haveframe,boolean havebackground,int mFrame,int mBackground) {
    	
		boolean mhaveframe = haveframe;
		boolean mhavebackground = havebackground;
		
    	boolean haveword = false;
		Cpictureword mCpictureword = new Cpictureword();
		
		if(MapCpictureword.containsKey(ListCalbumpicture.get(progressValue).pictureid)){
			mCpictureword = MapCpictureword.get(ListCalbumpicture.get(progressValue).pictureid);	
			haveword = true;
		} else {
			mCpictureword.wordtext = "";
		}
			
			Bitmap mBitmap = mFunctionUseDef.GetFitScreenSizeBitmap(this, Therawfilename, mhaveframe, mhavebackground, JudegeScreenErectAcross(), haveword);
			
			PictureViewOne = new ImageView(Album_Play_Manager.this);
            PictureViewOne.setImageBitmap(mBitmap);
            PictureViewOne.setScaleType(ImageView.ScaleType.CENTER);
            VFPictureViewOne.addView(PictureViewOne);
		
		// Without a frame, a solid-color view is still added, keeping the flippers' child counts
		// equal.
		if(!haveframe) {
			PictureView = new ImageView(Album_Play_Manager.this);
			
			PictureView.setBackgroundResource(R.color.darkolivegreen);
			PictureView.setScaleType(ImageView.ScaleType.CENTER);
	        VFPictureView.addView(PictureView);
			
			FrameHave.add(false);
		} else {
			float ScreenWidth = 0;
	    	if(JudegeScreenErectAcross()) {
	    		ScreenWidth = mFunctionUseDef.getDisplayMetrics(Album_Play_Manager.this).get("ScreenWidth");
	    	} else {
	    		ScreenWidth = mFunctionUseDef.getDisplayMetrics(Album_Play_Manager.this).get("ScreenHeight");
	    	}
	    	
	    	float FrameBorderW = ScreenWidth * MParamValueDef.FRAMESCREENRATIO;
	    	float FrameW = mBitmap.getWidth() + 2*FrameBorderW;
	    	float FrameH = mBitmap.getHeight() + 2*FrameBorderW;
	    	
	    	Bitmap mBitmapFrame = mFunctionUseDef.GetDrawAbleSizeBitmap(Album_Play_Manager.this, mFrame, FrameW, FrameH);
	    	
	    	PictureView = new ImageView(Album_Play_Manager.this);
        	PictureView.setImageBitmap(mBitmapFrame);
        	PictureView.setScaleType(ImageView.ScaleType.CENTER);
	        VFPictureView.addView(PictureView);
		    
	        FrameHave.add(true);
		}
		
		// Both branches add exactly one child, for the same reason.
		if(havebackground) {
			
        	PictureViewTwo = new ImageView(Album_Play_Manager.this);
        	PictureViewTwo.setBackgroundResource(mBackground);    		
			VFPictureViewTwo.addView(PictureViewTwo);
			
    	} else {
    		
        	PictureViewTwo = new ImageView(Album_Play_Manager.this);
        	PictureViewTwo.setBackgroundResource(R.color.darkolivegreen);
        	VFPictureViewTwo.addView(PictureViewTwo);
          
    	}
    	
    	// Adds this picture's word, or an empty placeholder, as the name flipper's child i.
    	ShowWordTextToPage(mCpictureword, ThePlayType);
    }

 
	/**
	 * Shows or clears one caption. In swipe mode it creates a new TextView and adds it to the
	 * caption flipper. Otherwise it reuses the layout's ThePictureName, so any style not set here
	 * stays from the previous picture, such as bold when wordbody matches neither constant.
	 */
	private void ShowWordTextToPage(Cpictureword mCpictureword, int playtype) {  
		
		if(!mCpictureword.wordtext.equals("")){  //显示文字
			
			if(playtype == MParamValueDef.HANDLEPLAY) {
				
				ThePictureName = new TextView(Album_Play_Manager.this);
				ThePictureName.setGravity(Gravity.CENTER_HORIZONTAL);
			} else {
				
				ThePictureName.setVisibility(View.VISIBLE);
			}
			
			ThePictureName.setText(mCpictureword.wordtext);
			ThePictureName.setTextColor(mCpictureword.wordcolor);
			
			TextPaint tp = ThePictureName.getPaint();
			
			// A wordmodel matching none of the three sizes keeps the current text size.
			if(mCpictureword.wordmodel == MParamValueDef.MIDDLEMODEL){
				ThePictureName.setTextSize(MParamValueDef.MIDDLEMODELSIZE);
				
			} else if(mCpictureword.wordmodel == MParamValueDef.BIGMODEL){
				ThePictureName.setTextSize(MParamValueDef.BIGMODELSIZE);
				
			} else if(mCpictureword.wordmodel == MParamValueDef.SMALLMODEL){
				ThePictureName.setTextSize(MParamValueDef.SMALLMODELSIZE);
			}
			
			if(mCpictureword.wordbody == MParamValueDef.BOLDBODY) {
				tp.setFakeBoldText(true);
			} else if(mCpictureword.wordbody == MParamValueDef.NORMALBODY) {
				tp.setFakeBoldText(false);
			}
			
			if(playtype == MParamValueDef.HANDLEPLAY) {
				VFThePictureName.addView(ThePictureName);
			} else {
				
			    if(mCpictureword.actiontype == MParamValueDef.WORDHAVEACTION) {  
				    // Picks one of FLYACTIONNUMS consecutive action codes starting at LEFTENTER.
				    int mactiontype = Math.abs(mRandomWord.nextInt()) % MParamValueDef.FLYACTIONNUMS + MParamValueDef.LEFTENTER;
				    mFunctionUseDef.SetWordTextAction(Album_Play_Manager.this, ThePictureName, mactiontype);
			    }
			}
			
		} else {
			
			ThePictureName.setVisibility(View.GONE);
			
			// An empty TextView keeps the caption flipper's children aligned with the pictures.
			if(playtype == MParamValueDef.HANDLEPLAY) {
				mThePictureName = new TextView(Album_Play_Manager.this);
				mThePictureName.setText("");
				VFThePictureName.addView(mThePictureName);
			}
		}   	
	}
    
    /**
     * Fills SelectFitBitMapFile in ListCalbumpicture order. For each album picture it finds the
     * first picture record whose mainid equals its pictureid, so both lists share indexes.
     */
    private void GetShowPictureFromList() {
    	List<String> mListStr = new ArrayList<String>();
    	for(int j=0;j<ListCpicturedata.size();j++){
    		mListStr.add(ListCpicturedata.get(j).mainid);
        }
    	
    	for(int i=0;i<ListCalbumpicture.size();i++){
    		int mNo = mListStr.indexOf(ListCalbumpicture.get(i).pictureid);
    		SelectFitBitMapFile.add(ListCpicturedata.get(mNo).fitbitmapfile);
    	}
    }
    
    /**
     * Reads the album's picture rows into ListCalbumpicture in cursor order; column indexes are
     * resolved once, before the loop. A new object is made for each row, so each list entry is
     * separate.
     */
    private void GetAlbumPictureFromTab(String AlbumId){  //根据传过来的相册ID，取数据
    	
		Calbumpicture mCalbumpicture = new Calbumpicture();
		Cursor mAlbumPictureCursor = mDbHelperAP.getPartAlbumPictureByAlbumId(AlbumId);
		
		int nameRowId = mAlbumPictureCursor.getColumnIndex("_id");
		int nameAlbumId = mAlbumPictureCursor.getColumnIndex("albumid");
		int namePictureId = mAlbumPictureCursor.getColumnIndex("pictureid");
		int namePictureNo = mAlbumPictureCursor.getColumnIndex("pictureno");
		int namePictureText = mAlbumPictureCursor.getColumnIndex("picturetext");
		int nameEffectType = mAlbumPictureCursor.getColumnIndex("effecttype");
		int namePictureFrame = mAlbumPictureCursor.getColumnIndex("pictureframe");
		int namePictureBackground = mAlbumPictureCursor.getColumnIndex("picturebackgroud");
		int nameDealTime = mAlbumPictureCursor.getColumnIndex("dealtime");
		int nameMainId = mAlbumPictureCursor.getColumnIndex("mainid");
		
		while (mAlbumPictureCursor.moveToNext()) {
			mCalbumpicture = new Calbumpicture();
			mCalbumpicture.rowid = mAlbumPictureCursor.getInt(nameRowId);
			mCalbumpicture.albumid = mAlbumPictureCursor.getString(nameAlbumId);
			mCalbumpicture.pictureid = mAlbumPictureCursor.getString(namePictureId);
			mCalbumpicture.pictureno = mAlbumPictureCursor.getInt(namePictureNo);
			mCalbumpicture.picturetext = mAlbumPictureCursor.getInt(namePictureText);
			mCalbumpicture.effecttype = mAlbumPictureCursor.getInt(nameEffectType);
			mCalbumpicture.pictureframe = mAlbumPictureCursor.getInt(namePictureFrame);
			mCalbumpicture.picturebackground = mAlbumPictureCursor.getInt(namePictureBackground);
			mCalbumpicture.dealtime = mAlbumPictureCursor.getString(nameDealTime);
			mCalbumpicture.mainid = mAlbumPictureCursor.getString(nameMainId);
			
			ListCalbumpicture.add(mCalbumpicture);
		}
		mAlbumPictureCursor.close();
    }
    
    /**
     * Loads every picture record, not only this album's, so any album picture can be matched by
     * mainid.
     */
    private void GetPictureDataByMainId(){
    	Cpicturedata mCpicturedata = new Cpicturedata();
		Cursor mPictureDataCursor = mDbHelper.getAllPicturedata();
		
		int nameKeyId = mPictureDataCursor.getColumnIndex("_id");
		int nameRawFile = mPictureDataCursor.getColumnIndex("rawfile");
		int nameRawType = mPictureDataCursor.getColumnIndex("rawtype");
		int nameRawDir = mPictureDataCursor.getColumnIndex("rawdir");
		int nameBitMapFile = mPictureDataCursor.getColumnIndex("bitmapfile");
		int nameBitMapDir = mPictureDataCursor.getColumnIndex("bitmapdir");
		int nameFitBitMapFile = mPictureDataCursor.getColumnIndex("fitbitmapfile");
		int nameDealTime = mPictureDataCursor.getColumnIndex("dealtime");
		int nameMainId = mPictureDataCursor.getColumnIndex("mainid");
		
		while (mPictureDataCursor.moveToNext()) {
			mCpicturedata = new Cpicturedata();
						
			mCpicturedata.rowid = mPictureDataCursor.getInt(nameKeyId);
			mCpicturedata.rawfile = mPictureDataCursor.getString(nameRawFile);
			mCpicturedata.rawtype = mPictureDataCursor.getInt(nameRawType);
			mCpicturedata.rawdir = mPictureDataCursor.getString(nameRawDir);
			mCpicturedata.bitmapfile = mPictureDataCursor.getString(nameBitMapFile);
			mCpicturedata.bitmapdir = mPictureDataCursor.getString(nameBitMapDir);
			mCpicturedata.fitbitmapfile = mPictureDataCursor.getString(nameFitBitMapFile);
			mCpicturedata.dealtime = mPictureDataCursor.getString(nameDealTime);
			mCpicturedata.mainid = mPictureDataCursor.getString(nameMainId);
			
			ListCpicturedata.add(mCpicturedata);
		}
		mPictureDataCursor.close();
    }
    
    /**
     * Reads the album's effect rows into ListCalbumeffect for GetDiffTypeEffect to sort.
     */
    private void GetAlbumEffectFromTab(String AlbumId){  //根据传过来的相册ID，取数据
    	
		Calbumeffect mCalbumeffect = new Calbumeffect();
		Cursor mAlbumEffectCursor = mDbHelperAE.getPartAlbumEffectByAlbumId(AlbumId);
		
		int nameRowId = mAlbumEffectCursor.getColumnIndex("_id");
		int nameAlbumId = mAlbumEffectCursor.getColumnIndex("albumid");
		int nameEffectType = mAlbumEffectCursor.getColumnIndex("effecttype");
		int nameEffectValue = mAlbumEffectCursor.getColumnIndex("effectvalue");
		int nameDealTime = mAlbumEffectCursor.getColumnIndex("dealtime");
		int nameMainId = mAlbumEffectCursor.getColumnIndex("mainid");
		
		while (mAlbumEffectCursor.moveToNext()) {
			mCalbumeffect = new Calbumeffect();
			mCalbumeffect._id = mAlbumEffectCursor.getInt(nameRowId);
			mCalbumeffect.albumid = mAlbumEffectCursor.getString(nameAlbumId);
			mCalbumeffect.effecttype = mAlbumEffectCursor.getInt(nameEffectType);
			mCalbumeffect.effectvalue = mAlbumEffectCursor.getInt(nameEffectValue);
			mCalbumeffect.dealtime = mAlbumEffectCursor.getString(nameDealTime);
			mCalbumeffect.mainid = mAlbumEffectCursor.getString(nameMainId);
			
			ListCalbumeffect.add(mCalbumeffect);
		}
		mAlbumEffectCursor.close();
    }
    
    /**
     * Reads the album's captions into MapCpictureword; when two rows share a picture id, the later
     * row replaces the earlier one.
     */
    private void GetPictureWordFromTab(String AlbumId){
    	Cpictureword mCpictureword = new Cpictureword();
		Cursor mPictureWordCursor = mDbHelperPW.getPartPictureWordByAlbumId(AlbumId);
		
		int namePictureId = mPictureWordCursor.getColumnIndex("pictureid");
		int nameWordText = mPictureWordCursor.getColumnIndex("wordtext");
		int nameWordColor = mPictureWordCursor.getColumnIndex("wordcolor");
		int nameWordModel = mPictureWordCursor.getColumnIndex("wordmodel");
		int nameWordBody = mPictureWordCursor.getColumnIndex("wordbody");
		int nameXlocation = mPictureWordCursor.getColumnIndex("xlocation");
		int nameYlocation = mPictureWordCursor.getColumnIndex("ylocation");
		int nameActiontype = mPictureWordCursor.getColumnIndex("actiontype");
		
		while (mPictureWordCursor.moveToNext()) {
			mCpictureword = new Cpictureword();
			mCpictureword.pictureid = mPictureWordCursor.getString(namePictureId);
			mCpictureword.wordtext = mPictureWordCursor.getString(nameWordText);
			mCpictureword.wordcolor = mPictureWordCursor.getInt(nameWordColor);
			mCpictureword.wordmodel = mPictureWordCursor.getInt(nameWordModel);
			mCpictureword.wordbody = mPictureWordCursor.getInt(nameWordBody);
			mCpictureword.xlocation = mPictureWordCursor.getInt(nameXlocation);
			mCpictureword.ylocation = mPictureWordCursor.getInt(nameYlocation);
			mCpictureword.actiontype = mPictureWordCursor.getInt(nameActiontype);
			
			MapCpictureword.put(mCpictureword.pictureid, mCpictureword);
		}
		mPictureWordCursor.close();
    }
    
    /**
     * Sorts effect values into the frame, background and animation pools by effect type; rows of
     * any other type are dropped.
     */
    private void GetDiffTypeEffect(String AlbumId){
    	GetAlbumEffectFromTab(AlbumId);
    	for(int i=0;i<ListCalbumeffect.size();i++){
    		switch(ListCalbumeffect.get(i).effecttype){
    		case MParamValueDef.EFFECT_ALBUM_FRAMETYPE:
    			ListFrameEffect.add(ListCalbumeffect.get(i).effectvalue);
    			break;
    		case MParamValueDef.EFFECT_ALBUM_BACKGROUNDTYPE:
    			ListBackgroundEffect.add(ListCalbumeffect.get(i).effectvalue);
    			break;
    		case MParamValueDef.EFFECT_ALBUM_SPECIALTYPE:
    			ListPictureAction.add(ListCalbumeffect.get(i).effectvalue);
    			break;
    		default:
    			break;
    		}
    	}
    }
    
    /* Creates the menu items */
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // The menu is emptied before the three items are added.
        menu.clear();

        menu.add(0, MENU_MUSICSTART, 0, R.string.menu_musicstart);
        menu.add(0, MENU_MUSICSTOP, 0, R.string.menu_musicstop);
        
        menu.add(0, MENU_EXIT, 0, R.string.menu_exit);
        return true;
    }
    
    /**
     * The start and stop items act only when the service's running state calls for it. Exit stops
     * the music except in grid mode, which does not toggle it in onCreate either.
     */
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        switch (item.getItemId()) {
        case MENU_MUSICSTART:
        	MusicPlayStart();
            return true;
        case MENU_MUSICSTOP:
        	MusicPlayStop();
            return true;
        
        case MENU_EXIT:
        	if(ThePlayType != MParamValueDef.GRIDDINGPLAY) {
        		MusicPlayStop();
        	}
            finish();  
            return true;
        }

        return super.onMenuItemSelected(featureId, item);
    }
    
    /**
     * Toggles the music service: it stops the service if running, otherwise starts it for this
     * album. Entering the slideshow, or finishing swipe loading, while music already plays
     * therefore turns it off.
     */
    private void MusicPlayManager(){  //处理音乐播放情况
    	if(MFunctionUseDef.isServiceExisted(Album_Play_Manager.this, MParamValueDef.PLAYMUSICSERVERNAME)){
        	stopService();
    	} else {
    		startService();
        }
    }
    
    private void startService() {  
        Intent intent = new Intent(this, Play_Music_Server.class);  
        // The service receives this album's id under the key albumid.
        intent.putExtra("albumid", TheAlbumId);
        startService(intent);  
    }  
  
    private void stopService() {  
        Intent intent = new Intent(this, Play_Music_Server.class);   
        stopService(intent);  
    } 
    
    private void MusicPlayStart(){  //音乐播放开始
    	if(!MFunctionUseDef.isServiceExisted(Album_Play_Manager.this, MParamValueDef.PLAYMUSICSERVERNAME)){
    		startService();
    	}
    }
    
    private void MusicPlayStop(){  //音乐播放停止
    	if(MFunctionUseDef.isServiceExisted(Album_Play_Manager.this, MParamValueDef.PLAYMUSICSERVERNAME)){
    		stopService();
    	}
    }  
    
	/**
	 * Back stops the music outside grid mode, returns RESULT_OK with an empty intent and consumes
	 * the key; every other key gets the default handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {  //响应返回键         
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			
			if(ThePlayType != MParamValueDef.GRIDDINGPLAY) {
			    MusicPlayStop();
			}
		    Intent mIntent = new Intent();
			setResult(RESULT_OK, mIntent);
		    finish();
		} else {
			return super.onKeyDown(keyCode, event);
		}
		return true;
	}
	
	
	/**
	 * Registered on the layout's PictureViewOne in onCreate; a tap closes the screen only in grid
	 * mode.
	 */
	public View.OnClickListener get_PictureViewOne_listener = new View.OnClickListener()
	  {  
	    public void onClick(View v)
	    { 
	    	if(ThePlayType == MParamValueDef.GRIDDINGPLAY) {
	    		Intent mIntent = new Intent();
				setResult(RESULT_OK, mIntent);
				finish();
			}
	  }
	  };
	
	
	/**
	 * Steps all four flippers back with the same animations, so they keep showing the same picture
	 * index.
	 */
	public void showPreviousView(){  
	   
        //设置View进入屏幕时候使用的动画  
        VFPictureViewTwo.setInAnimation(AnimationUtils.loadAnimation(this, R.layout.slide_picture_action_in));  
        
        VFPictureViewTwo.setOutAnimation(AnimationUtils.loadAnimation(this, R.layout.slide_picture_action_out_in));  
        
        VFPictureView.setInAnimation(AnimationUtils.loadAnimation(this, R.layout.slide_picture_action_in));          
        
        VFPictureView.setOutAnimation(AnimationUtils.loadAnimation(this, R.layout.slide_picture_action_out_in)); 
        
        VFPictureViewOne.setInAnimation(AnimationUtils.loadAnimation(this, R.layout.slide_picture_action_in));          
        
        VFPictureViewOne.setOutAnimation(AnimationUtils.loadAnimation(this, R.layout.slide_picture_action_out_in)); 
        
        VFThePictureName.setInAnimation(AnimationUtils.loadAnimation(this, R.layout.slide_picture_action_in));          
        
        VFThePictureName.setOutAnimation(AnimationUtils.loadAnimation(this, R.layout.slide_picture_action_out_in)); 
        
        VFPictureViewTwo.showPrevious();
        
        VFPictureView.showPrevious();
        
        VFPictureViewOne.showPrevious();
        
        VFThePictureName.showPrevious();
    }  
      
    /**
     * Same as showPreviousView, but forward and with the mirrored animation resources.
     */
    public void showNextView(){  
              
        //设置View进入屏幕时候使用的动画  
        VFPictureViewTwo.setInAnimation(AnimationUtils.loadAnimation(this, R.layout.slide_picture_action_out));  
      
        VFPictureViewTwo.setOutAnimation(AnimationUtils.loadAnimation(this, R.layout.slide_picture_action_in_out));  
      
        VFPictureView.setInAnimation(AnimationUtils.loadAnimation(this, R.layout.slide_picture_action_out));  
      
        VFPictureView.setOutAnimation(AnimationUtils.loadAnimation(this, R.layout.slide_picture_action_in_out)); 
        
        VFPictureViewOne.setInAnimation(AnimationUtils.loadAnimation(this, R.layout.slide_picture_action_out));  
      
        VFPictureViewOne.setOutAnimation(AnimationUtils.loadAnimation(this, R.layout.slide_picture_action_in_out));
        
        VFThePictureName.setInAnimation(AnimationUtils.loadAnimation(this, R.layout.slide_picture_action_out));  
      
        VFThePictureName.setOutAnimation(AnimationUtils.loadAnimation(this, R.layout.slide_picture_action_in_out)); 
        
        VFPictureViewTwo.showNext(); 
        
        VFPictureView.showNext();
        
        VFPictureViewOne.showNext();
        
        VFThePictureName.showNext();
    }

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}
 
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
        // A horizontal drag longer than HANDSLIDEDISTANCE flips the pages: left to right shows the
        // next picture, right to left the previous one. Speed and vertical movement are ignored.
        if (e2.getX() - e1.getX() > MParamValueDef.HANDSLIDEDISTANCE) {  
	        showNextView();  
	    } else if (e1.getX() - e2.getX() > MParamValueDef.HANDSLIDEDISTANCE) {  
	        showPreviousView();  
	    }  
        
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Only registered on the flippers in swipe mode, where mGestureDetector is also created.
		return mGestureDetector.onTouchEvent(event);  
	}
	
	public void ApplicationFullScreen(){  //进入系统全屏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        		WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
	}
	
	/**
	 * True when the display is narrower than it is tall; a square display counts as landscape.
	 */
	public boolean JudegeScreenErectAcross(){  //横竖屏判断，返回真为竖屏，否则为横屏
		
		boolean IsErect = false;
		
		Display display = getWindowManager().getDefaultDisplay();
		int width = display.getWidth();
		int height = display.getHeight();
		
		if(width < height){  //为竖屏
			IsErect = true;
		}
		return IsErect;
	}

}
