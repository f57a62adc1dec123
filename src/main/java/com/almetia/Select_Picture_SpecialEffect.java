/*
 * Lets the user pick frame or background effects for one album, stores each pick at once as an
 * albumeffect row, and returns the first pick to the calling screen. onCreate reads the album id,
 * the new/old flag and the effect type from the intent, then fills the candidate list from
 * constant arrays, loads the album's stored picks of that type, and decodes one thumbnail per
 * Handler message under a progress dialog. When loading ends, the adapters are attached and taps
 * on the grids add or delete picks. The exit dialog either keeps the rows and returns a result, or
 * discards them and restores a backup taken on entry.
 */
package com.almetia;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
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

public class Select_Picture_SpecialEffect extends Activity {

	MFunctionUseDef mFunctionUseDef;

	/**
	 * Candidate grid; it is found and given its adapter only when loading finishes with at least
	 * one candidate.
	 */
	GridView gridview;
	// 已选特效列表
	GridView gridviewselect;
	/**
	 * Full-size preview shown inside PictureRange by the long-press handlers of both grids.
	 */
	ImageView PictureView;

	// 活动部分对象
	RelativeLayout GallPart;
	RelativeLayout GridPart;
	RelativeLayout AdvertisementPart;
	// 看大图
	RelativeLayout PictureRange;

	/**
	 * Created in onCreateDialog by the first showDialog(DIALOG_WAIT); HandlePrograssBarRun uses it
	 * straight after that call.
	 */
	ProgressDialog mProgressDialog;

	// 图片获取张数
	int mPictureNums = 0;
	/**
	 * Position in the selected grid that the delete dialog will remove; set just before
	 * showDialog(DIALOG_DELPIC).
	 */
	int DelPictureNo = 0;
	// 进度条使用变量
	int progressValue = 0;
	/**
	 * Number of one-step increments already given when there are more than 100 items; it starts at
	 * 1 and grows in HandlePrograssBarOnceIncrease.
	 */
	int More100BarNums = 1;

	/**
	 * Menu item ids checked in onMenuItemSelected.
	 */
	protected final static int MENU_HELP = 1;
	protected final static int MENU_EXIT = 10;

	// 进度条显示
	protected final static int DIALOG_WAIT = 1;
	/**
	 * Dialog ids passed to showDialog and handled in onCreateDialog.
	 */
	protected final static int DIALOG_DELPIC = 2;

	// 主题图片效果选择
	int TheEffectType = 0;

	/**
	 * Counts picks added through LongClickImageViewAction.
	 */
	int SelectNums = 0;

	int mPictureDrawable = 0;

	// 初始化显示图片列表
	public List<Bitmap> ListShowBitmap = new ArrayList<Bitmap>();
	public List<Bitmap> ListRawBitmap = new ArrayList<Bitmap>();
	// 初始化显示图片列表
	public List<Integer> ListRawPicture = new ArrayList<Integer>();

	// 选择框容纳的图片
	public List<Bitmap> ListSelectBitmap = new ArrayList<Bitmap>();
	// 选择框容纳的原始图片
	public List<Integer> ListSelectRawPicture = new ArrayList<Integer>();

	// ALBUMEFFECT数据表实例化
	public AlbumEffectDbAdapter mDbHelperAE;
	
	/**
	 * Copy of every albumeffect row of this album, of any type, taken on entry for an old album
	 * and written back when the user leaves without saving.
	 */
	List<Calbumeffect> ListCalbumeffect = new ArrayList<Calbumeffect>();
	// 帮助说明视图
	ImageView mHelpreturnview;
	ImageView mHelpexplainview;

	// 小图资源到大图资源的对应关系
	Map<Integer, Integer> SmallToLargeDrawable = new HashMap<Integer, Integer>();
	// 初始化从相册获取图片参数/
	public List<Integer> ListPictureDrawableAll = new ArrayList<Integer>();
	/**
	 * Large drawable ids already stored for this album and effect type; they are decoded after the
	 * candidates.
	 */
	List<Integer> ListPictureDrawableSel = new ArrayList<Integer>();
	/**
	 * Stored effectvalue of each selected item, at the same index as ListSelectBitmap and
	 * ListSelectRawPicture; the delete dialog uses it to find the database row.
	 */
	List<Integer> ListThisSelectName = new ArrayList<Integer>();
	
    // 是否达到了调整屏幕的标志设定
    boolean AlreadyAdjustScreen = false;
    // 是否处于全选状态
    boolean IsAllSel = false;
    // 是否新建还是老相册 默认为新相册
    boolean IsNewOld = true;
    // 是否图片显示完成，以致于可以响应单击事件 初始为否
    boolean GallOkEdit = false;

	String mAlbumName = MParamValueDef.ALBUMDEFAULTNAME;
	/**
	 * Album id from the intent extras; every database read, insert and delete here is keyed by it.
	 */
	String Thealbumid = "";
	
	
	// 帮助说明显示控制器
	boolean IsHelpOn = false;

	// 点击返回按钮关闭帮助说明
	public View.OnClickListener mHelpreturnview_item_listener = new View.OnClickListener() {
		public void onClick(View v) {
			mHelpexplainview.setVisibility(View.GONE);
			mHelpreturnview.setVisibility(View.GONE);
			IsHelpOn = false;
		}
	};

	// 帮助说明背景的单击不做处理
	public View.OnClickListener mHelpexplainview_item_listener = new View.OnClickListener() {
		// An empty listener still consumes taps, so taps on the help overlay do nothing.
		public void onClick(View v) {
		}
	};

	// 长按响应事件-防止说明背景显示出去
	public View.OnLongClickListener mHelpexplainview_item_listener_long = new View.OnLongClickListener() {
		public boolean onLongClick(View v) {
			// Returning true consumes the long press so it does not reach anything else.
			return true;
		}
	};
	
	/**
	 * Inflates the layout, opens the database and wires the preview and help views; it must run
	 * before GetAboveActivityData, which reads the database.
	 */
	protected void InitActivity() {
		// 设置视图方式
		setContentView(R.layout.gridmanagermain);
		GallPart = (RelativeLayout) findViewById(R.id.GallPart);
		GridPart = (RelativeLayout) findViewById(R.id.GridPart);
		AdvertisementPart = (RelativeLayout)findViewById(R.id.AdvertisementPart);
		mFunctionUseDef = new MFunctionUseDef();
		// Called with the screen width before any grid view or adapter is built.
		mFunctionUseDef.CalculateGridViewParam(mFunctionUseDef.getDisplayMetrics(this).get("ScreenWidth"));
	
		// ALBUMEFFECT数据库初始化
		mDbHelperAE = new AlbumEffectDbAdapter(this);
		// Kept open for the whole screen and closed in onDestroy.
		mDbHelperAE.open();

		// 图片放大图形
		PictureRange = (RelativeLayout) findViewById(R.id.PictureRange);
		PictureView = (ImageView) findViewById(R.id.PictureView);
		PictureView.setOnClickListener(get_PictureView_listener);

		mHelpexplainview = (ImageView)findViewById(R.id.helpexplainview);
		mHelpexplainview.setOnClickListener(mHelpexplainview_item_listener);
		// 长按响应事件-防止说明背景显示出去
		mHelpexplainview.setOnLongClickListener(mHelpexplainview_item_listener_long);
		mHelpreturnview = (ImageView)findViewById(R.id.helpreturnview);
		mHelpreturnview.setOnClickListener(mHelpreturnview_item_listener);
		// 其他参数设定
		InitActivity_Other();
		// Ad strip height in pixels; AdjustGridViewHight reads the same value again when it lays
		// out the grids.
		int AdvertPartHight = mFunctionUseDef.GetAdvertisementHighOth(this);	
		// 添加广告条
		LinearLayout  adViewLayout = (LinearLayout)findViewById(R.id.adViewLayout);
		adViewLayout.setVisibility(View.VISIBLE);
		adViewLayout.addView(new AdView(this),new Gallery.LayoutParams(
				Gallery.LayoutParams.FILL_PARENT,AdvertPartHight));
	}
	
	// 各个Activity不同操作之处预留函数
	protected void InitActivity_Other()
	{
		
	}

	/**
	 * Returns false only when the intent has no extras, and onCreate then shows a toast and loads
	 * nothing.
	 */
	protected boolean GetAboveActivityData() {

		boolean result = false;
		Bundle extras = getIntent().getExtras();
		if (extras != null) {

			// 是否新相册标志
			Thealbumid = extras.getString("albumid");
			IsNewOld = extras.getBoolean(MParamValueDef.NEWOLDALBUMMARK);
			TheEffectType = extras.getInt(MParamValueDef.GETEFFECTTYPEVALUE);
			// 假如为老相册 备份老的数据到内存中 在用户点击 退出并不保存时进行数据恢复处理
			if (!IsNewOld)
			{
				// The backup is taken before InitSetBitmapSizeParam or any tap can change the
				// rows, so it holds the album's state as it was on entry.
				BackUpAlbumEffectToList(Thealbumid);	
			}
				
			result = true;
		}
		return result;
	}

	/**
	 * Window flags and the no-title feature are set before InitActivity calls setContentView,
	 * which Android requires for requestWindowFeature.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
        // 全屏显示
        ApplicationFullScreen();
        // 设置屏幕不旋转
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // 活动内容初始化
		InitActivity();

		if (GetAboveActivityData() == true) {
			// The candidate and stored lists must be full before HandlePrograssBarRun, because
			// onCreateDialog takes the progress maximum from their sizes.
			InitSetBitmapSizeParam();
			// 处理进度消息通知
			progressHandler = new Handler() {

				// Each message decodes one thumbnail and then posts the next message itself, so
				// the loop runs on the main thread until the decoded count reaches the total.
				public void handleMessage(Message msg) {
					// Total is candidates plus stored picks; with zero of both, the first message
					// goes straight to this branch and closes the dialog.
					if (progressValue == ListPictureDrawableAll.size()
							+ ListPictureDrawableSel.size()) {
						// 关闭进度条窗口
						mProgressDialog.dismiss();
						 // With no candidates (an effect type other than frame or background) the
						 // source grid is never set up, so GallOkEdit and AlreadyAdjustScreen stay
						 // false and taps do nothing.
						 if (ListPictureDrawableAll.size() > 0)
						 {
							// 来源列表
							gridview = (GridView) findViewById(R.id.grid_view);
							gridview.setAdapter(new ImageAdapter(
									Select_Picture_SpecialEffect.this));
							// 从相册选择后的效果图片显示列表
							SelectEffectDiffWayDeal();							
						}
				        // 显示原有已经选择过的图片
				        gridviewselect = (GridView) findViewById(R.id.grid_view_sel);
				        gridviewselect.setAdapter(new ImageAdapterSelect(Select_Picture_SpecialEffect.this));
				        
					} else {
						// The next message is delayed by as long as this decode took; for example,
						// a 40 ms decode delays the next step by 40 ms.
						long mOnceTime = 0;
						// 执行处理事件
						if (progressValue < ListPictureDrawableAll.size()) {
							// Indexes below the candidate count go to the candidate lists and the
							// rest to the selected lists; with 12 candidates, progressValue 12
							// loads stored item 0.
							mOnceTime = SetBitmapCertainSize(progressValue);
						}
						else
						{
							mOnceTime = SetBitmapCertainSizeSel(progressValue - ListPictureDrawableAll.size());
						}
						// 自增一位
						progressValue = progressValue + 1;
						
						// Total used by HandlePrograssBarOnceIncrease to spread progress steps.
						mPictureNums = ListPictureDrawableAll.size()+ListPictureDrawableSel.size();
						// 每次自增长，前期直接增长，后期依据公式增长
						HandlePrograssBarOnceIncrease();
						 // 在Handler对象中发送消息，通知处理消息的线程，更改队列信息
						 progressHandler.sendEmptyMessageDelayed(0, mOnceTime);
					}

				}
			};
			// progressHandler is assigned above, so the first message sent here already has its
			// handler.
			HandlePrograssBarRun();
		} else {
			showToast(Toast.LENGTH_SHORT,"您SD上的图片有问题，请检查。");
		}
	}

	/********** 进度条处理**/
	// 进度条显示控制器
	Handler progressHandler;

	/**
	 * showDialog creates mProgressDialog through onCreateDialog on its first call, so setProgress
	 * can only come after it.
	 */
	protected void HandlePrograssBarRun() {
		showDialog(DIALOG_WAIT);
		// 设置进度条初始显示
		progressValue = 0;
		mProgressDialog.setProgress(0);
		progressHandler.sendEmptyMessage(0);
	}
	
	// 进度条均分逻辑显示
	protected void HandlePrograssBarOnceIncrease()
	{
		// 否则依据对100取余
		if(mPictureNums<=100)
		{
			// For 20 items the first 19 steps each add 1 and the 20th adds 100-20+1 = 81, a total
			// of 100.
			if(progressValue<mPictureNums)
				mProgressDialog.incrementProgressBy(1);
			else
				mProgressDialog.incrementProgressBy(100-mPictureNums+1);
		}
		else {
			// Items per progress step, rounded up; for 250 items it gives ceil(2.5) = 3.
			int OnceNums = (int)Math.ceil(mPictureNums/100.0);				
				// For 250 items, steps at progressValue 3, 6, ..., 249 each add 1 and raise
				// More100BarNums from 1 to 84; at 250, 84*3 is not below 250, so 100-84+1 = 17 is
				// added, a total of 100.
				if(More100BarNums*OnceNums<mPictureNums)
				{
					if(progressValue%OnceNums==0)
					{
						mProgressDialog.incrementProgressBy(1);	
						More100BarNums = More100BarNums+1;
					}
				}
				else {
					mProgressDialog.incrementProgressBy(100-More100BarNums+1);
				}
		}		
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// The database is closed after pending loading messages are dropped, so no decode step
		// runs once the screen is gone.
		super.onDestroy();
		// Effects still loading stop with the screen.
		if (progressHandler != null) progressHandler.removeMessages(0);
		
		// 关闭ALBUMEFFECT数据库
		mDbHelperAE.close();

	}

	/**
	 * Android creates each dialog once per id and reuses it, so the progress maximum is fixed when
	 * DIALOG_WAIT is first shown.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch (id) {
		case DIALOG_WAIT:
			mProgressDialog = new ProgressDialog(this);
			// 设置进度条标题
			mProgressDialog.setTitle("当前任务进度");
			// 设置进度条提示信息
			mProgressDialog.setMessage("处理手机图片中，请稍等");
			// 设置进度条最大值
			mProgressDialog.setMax(ListPictureDrawableAll.size()+ListPictureDrawableSel.size());
			// 设置水平进度条
			mProgressDialog
					.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			// 设置进度条
			dialog = mProgressDialog;
			break;
		case DIALOG_DELPIC:
			dialog = buildDialog_delpic(this);
			break;
		default:
			// Ids not handled here go to the Activity default.
			dialog = super.onCreateDialog(id);
			break;
		}
		return dialog;
	}
	
	/**
	 * The dialog is built once and reused, so the confirm listener reads DelPictureNo when clicked
	 * rather than when built, which lets the same dialog delete any position.
	 */
	protected Dialog buildDialog_delpic(Context context) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);

		builder.setIcon(android.R.drawable.ic_dialog_info);
		builder.setTitle(R.string.prompt);
		builder.setMessage(R.string.delpic_desc);
		// Deletes the album's rows with the selected effectvalue from the database, then drops
		// that position from the three parallel lists and rebuilds the selected grid.
		builder.setPositiveButton(R.string.confirm,
				new DialogInterface.OnClickListener() {
					// ListSelectBitmap, ListSelectRawPicture and ListThisSelectName share indexes,
					// so all three lose the same position. DelPictureNo is an int, so
					// List.remove(int) removes by position, not by value.
					public void onClick(DialogInterface dialog, int whichButton) {
						// 删除已经选中的内容，更新删除已选内容
							// 删除指定Albumeffect
							DelAlbumEffectByAlbumIdValue(Thealbumid,ListThisSelectName.get(DelPictureNo));
							// 显示原有已经选择过的图片
							ListSelectBitmap.remove(DelPictureNo);
							ListSelectRawPicture.remove(DelPictureNo);
							ListThisSelectName.remove(DelPictureNo);
					        gridviewselect.setAdapter(new ImageAdapterSelect(Select_Picture_SpecialEffect.this));

					}
				});
		// Cancel leaves the selection and the database unchanged.
		builder.setNegativeButton(R.string.cancel,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
					}
				});

		return builder.create();
	}
		
    // 来源照片添加后调整GridView高度，只调整一次
	protected void SelectEffectDiffWayDeal()
	{
		// 没进行过调整的时候就进行调整动作
		GallOkEdit = true;
			// AdjustGridViewHight returns true, so the layout is changed only on the first call.
			if(!AlreadyAdjustScreen)
			{
				AlreadyAdjustScreen = AdjustGridViewHight();	
			}
		// 不管那种调整方式我们尽在此处做数据结构的处理
		IsAllSel = false;
		// A fresh adapter makes the selected grid redraw from the current lists.
		gridviewselect.setAdapter(new ImageAdapterSelect(this));
	}
	

	// 在相册效果中添加信息并插入数据库
	protected void insertAlbumEffectTab(int RawEffect)
	{
		// dealtime and mainid both come from the current system time.
		String dealtime = mFunctionUseDef.GetSysTimeToyyyymmddhhmiss();
		String mainid = mFunctionUseDef.GetSysTimeMillToStr();
		// The small candidate id is mapped to its large id, so the stored effectvalue is the large
		// drawable id that ListRawPicture and ListSelectRawPicture also hold.
		mDbHelperAE.createAlbumEffect(Thealbumid, TheEffectType,SmallToLargeDrawable.get(RawEffect), dealtime,mainid);
	}
	
	
	/**
	 * 排版样式可选模板
	 * 1: 相框 SM_FRAMEARRAY -> FRAMEARRAY
	 * 2: 背景 SM_BACKGROUNDARRAY -> BACKGROUNDARRAY
	 */
	protected void InitSetBitmapSizeParam() {
		// Only frame and background types fill the lists; any other type leaves both empty, and
		// loading ends at once.
		switch (TheEffectType) {
		case MParamValueDef.EFFECT_ALBUM_FRAMETYPE:
			for (int i = 0; i < MParamValueDef.FRAMENUMS; i++) {
				ListPictureDrawableAll.add(MParamValueDef.SM_FRAMEARRAY[i]);
				SmallToLargeDrawable.put(MParamValueDef.SM_FRAMEARRAY[i],
						MParamValueDef.FRAMEARRAY[i]);
			}
			// A new album has no stored picks, so only an old album reads the database here.
			if (IsNewOld != true)
				GetEffectDataToList(Thealbumid,
						MParamValueDef.EFFECT_ALBUM_FRAMETYPE);
			break;
		case MParamValueDef.EFFECT_ALBUM_BACKGROUNDTYPE:
			for (int i = 0; i < MParamValueDef.BACKGROUNDNUMS; i++) {
				ListPictureDrawableAll.add(MParamValueDef.SM_BACKGROUNDARRAY[i]);
				SmallToLargeDrawable.put(MParamValueDef.SM_BACKGROUNDARRAY[i],
						MParamValueDef.BACKGROUNDARRAY[i]);
			}
			if (IsNewOld != true)
				GetEffectDataToList(Thealbumid,
						MParamValueDef.EFFECT_ALBUM_BACKGROUNDTYPE);
			break;
		default:
			break;
		}
		// Drops any thumbnails from an earlier call; the handler loop refills the list.
		ListShowBitmap.clear();
	}

	/**
	 * Keeps only rows whose effecttype matches, so the album's picks of other types are not shown
	 * in this screen.
	 */
	protected void GetEffectDataToList(String albumid, int effecttype) {
		// 调试代码
		DebugAlbumEffectDataToShow(albumid, effecttype);
		// The rows are first written to the log by DebugAlbumEffectDataToShow, which also clears
		// ListPictureDrawableSel.
		Cursor mAlbumEffectCursor = mDbHelperAE
				.getPartAlbumEffectByAlbumId(albumid);
		int nameEffectType = mAlbumEffectCursor.getColumnIndex("effecttype");
		int nameEffectValue = mAlbumEffectCursor.getColumnIndex("effectvalue");
		// Cleared before filling, so a second call does not duplicate entries.
		ListPictureDrawableSel.clear();
		while (mAlbumEffectCursor.moveToNext()) {
			Calbumeffect mCalbumeffect = new Calbumeffect();
			mCalbumeffect.effecttype = mAlbumEffectCursor.getInt(nameEffectType);
			// Only effectvalue is read for matching rows; the Calbumeffect object is a holder for
			// the two values.
			if (mCalbumeffect.effecttype == effecttype) {
				mCalbumeffect.effectvalue = mAlbumEffectCursor.getInt(nameEffectValue);
				ListPictureDrawableSel.add(mCalbumeffect.effectvalue);
			}
		}
		mAlbumEffectCursor.close();
	}
	/*************************************************/

	protected long SetBitmapCertainSize(int mPicNum) {
		// 记录当前系统时间
		Date mBeginTime = new Date();
		// mPictureDrawable is a field reused as scratch by both loaders; it holds only the last id
		// handled.
		mPictureDrawable = ListPictureDrawableAll.get(mPicNum);
		// 取固定大小的缩略图
		Bitmap mBitmap = mFunctionUseDef.GetDrawAbleSizeBitmap(Select_Picture_SpecialEffect.this,
				mPictureDrawable,
				MFunctionUseDef.MimageViewSize,
				MFunctionUseDef.MimageViewSize);
			// ListShowBitmap and ListRawPicture grow together, so a grid position indexes both;
			// ListRawPicture keeps the large id for the preview and the duplicate check.
			ListShowBitmap.add(mBitmap);
			ListRawPicture.add(SmallToLargeDrawable.get(mPictureDrawable));
		Date mEndTime = new Date();

		// Elapsed milliseconds, used by the handler as the delay before the next step.
		return (mEndTime.getTime() - mBeginTime.getTime());
	}
	
	/**
	 * Decodes a stored pick, a large drawable id, at the same thumbnail size as the candidates.
	 */
	protected long SetBitmapCertainSizeSel(int mPicNum) {
		// 记录当前系统时间
		Date mBeginTime = new Date();
		mPictureDrawable = ListPictureDrawableSel.get(mPicNum);
		// These are effectvalue numbers read from the database, appended in the same order as
		// ListSelectBitmap and ListSelectRawPicture.
		ListThisSelectName.add(mPictureDrawable);
		// 取固定大小的缩略图
		Bitmap mBitmap = mFunctionUseDef.GetDrawAbleSizeBitmap(Select_Picture_SpecialEffect.this,
				mPictureDrawable,
				MFunctionUseDef.MimageViewSize,
				MFunctionUseDef.MimageViewSize);
			// Appended in the same step as ListThisSelectName, keeping the three selection lists
			// at equal length.
			ListSelectBitmap.add(mBitmap);
			ListSelectRawPicture.add(mPictureDrawable);
		Date mEndTime = new Date();

		return (mEndTime.getTime() - mBeginTime.getTime());
	}
	
	/**********处理基本按钮点击事件*/
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);

		// Clearing first keeps the two items from being added twice if the menu is built again.
		menu.clear();
		menu.add(0, MENU_HELP, 0, R.string.menu_help);
		menu.add(0, MENU_EXIT, 0, R.string.menu_return);
		return true;
	}

	/**
	 * Help and return are handled here and return true; other items go to the Activity default.
	 */
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		boolean result = true;
		switch (item.getItemId()) {
		case MENU_HELP:
			// 显示帮助说明
			HelpSelectEffectExplain();
			break;
		case MENU_EXIT:
			// 程序退出机制选择
			ExitProgramMenu();
			break;
		default:
			// Result of the default handling for items not listed.
			result = super.onMenuItemSelected(featureId, item);
			break;
		}
		return result;
	}
	
	/**
	 * Picks the help picture by effect type; any other type keeps the current background and still
	 * shows the overlay.
	 */
	private void HelpSelectEffectExplain() {
		// 按不同主题显示帮助说明
		switch (TheEffectType) {
		case MParamValueDef.EFFECT_ALBUM_FRAMETYPE:
			mHelpexplainview.setBackgroundResource(R.drawable.zrandomselectframehelp);
			break;
		case MParamValueDef.EFFECT_ALBUM_BACKGROUNDTYPE:
			mHelpexplainview
					.setBackgroundResource(R.drawable.zrandomselectbackgroundhelp);
			break;
		}
		mHelpexplainview.setVisibility(View.VISIBLE);
		mHelpreturnview.setVisibility(View.VISIBLE);
		IsHelpOn = true;
	}
	
    // 调整GridView高度
	protected boolean AdjustGridViewHight()
	{
	      // Splits the screen: the source grid leaves room at its bottom for the ad strip and a
	      // two-row selected grid.
	      int tempGridViewHight = 0;
	      // Same ad height that InitActivity used for the ad view.
	      int AdvertPartHight = mFunctionUseDef.GetAdvertisementHighOth(this);
	      // 来源列表下方留出广告条和已选列表的高度
	      tempGridViewHight = AdvertPartHight+MFunctionUseDef.McolumnWidth*2;//显示两行的容量
	      GridPart.setVisibility(View.VISIBLE);
	      RelativeLayout.LayoutParams Gridlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
	      // Example: a 50 px ad and a 100 px column width give a 250 px bottom margin, so the
	      // source grid ends above both strips.
	      Gridlp.setMargins(0, 0, 0, tempGridViewHight);
	      	gridview.setLayoutParams(Gridlp);
		GallPart.setVisibility(View.VISIBLE);
		// Two rows high; with a 100 px column width the selected grid is 200 px tall.
		int GridViewSelectHigh = MFunctionUseDef.McolumnWidth*2;//显示两行的容量
		RelativeLayout.LayoutParams GridlpSelect = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,GridViewSelectHigh);
	      // The top margin of one ad height moves the selected grid below the top of its part.
	      GridlpSelect.setMargins(0, AdvertPartHight, 0, 0);
	      gridviewselect = (GridView) findViewById(R.id.grid_view_sel);
			gridviewselect.setLayoutParams(GridlpSelect);
	
	      tempGridViewHight = GridViewSelectHigh;
	      RelativeLayout.LayoutParams Advertlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,AdvertPartHight);
	      // The ad part is one ad height tall, with a bottom margin equal to the selected grid
	      // height.
	      Advertlp.setMargins(0, 0, 0, tempGridViewHight);
	      AdvertisementPart.setLayoutParams(Advertlp);
		// The caller stores this result in AlreadyAdjustScreen.
		return true;
	}

	//相册处于全屏显示状态
	protected boolean AdjustGallViewFullScreen()
	{
		// Hides the source grid and lets the selected grid fill its whole part with no margins.
		GridPart.setVisibility(View.GONE);
		// 设置中间整块区域显示
		GallPart.setVisibility(View.VISIBLE);
		RelativeLayout.LayoutParams GridlpSelect = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,RelativeLayout.LayoutParams.FILL_PARENT);
	      GridlpSelect.setMargins(0, 0, 0, 0);
	      gridviewselect = (GridView) findViewById(R.id.grid_view_sel);
			gridviewselect.setLayoutParams(GridlpSelect);
		// Returns false, so a caller that stores it in AlreadyAdjustScreen lets
		// AdjustGridViewHight run again.
		return false;
	}
	
	/**
	 * Both buttons finish the screen; the positive button keeps the rows and sets a result, and
	 * the negative one undoes this visit's changes.
	 */
	protected void ExitProgramMenu() {
		// 创建退出对话框
		new AlertDialog.Builder(this)
				.setIcon(android.R.drawable.ic_dialog_info)
				.setTitle(R.string.prompt)
				.setNegativeButton(R.string.cancel,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								// 不保存退出时恢复原有效果数据
								if(IsNewOld)
								{
									// A new album had no rows of this type before, so deleting
									// them all removes exactly this visit's picks.
									DelAlbumEffectByAlbumId(Thealbumid, TheEffectType);
								}
								else {
									// Deletes every row of the album, then re-inserts the entry
									// backup, undoing both additions and deletions made here.
									DelAlbumEffectByAlbumId(Thealbumid);
									RestoreAlbumEffectFromList();
								}
								Select_Picture_SpecialEffect.this.finish();
							}
						})
				.setPositiveButton(R.string.save,
						new DialogInterface.OnClickListener() {
							// The albumeffect rows inserted on each pick stay in the database;
							// this only sets the result before finishing.
							public void onClick(DialogInterface dialog, int whichButton) {
								// 保存并返回所选效果
								TransferMsgToAboveActive();
								Select_Picture_SpecialEffect.this.finish();
							}
						}).show();
	}
	
	// 各个Activity不同退出处理预留函数
	protected void AddModifyDiffRestoreDealWith()
	{
	}
	
	/** 监听后退事件 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed and returns true, so the screen is not finished without the exit
		// dialog.
		boolean result = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:// 点击后退按钮
			// While help is showing, Back only closes it.
			if (IsHelpOn) {
				mHelpexplainview.setVisibility(View.GONE);
				mHelpreturnview.setVisibility(View.GONE);
				IsHelpOn = false;
			} else
				ExitProgramMenu();
			break;
		default:
			result = super.onKeyDown(keyCode, event);
			break;
		}
		return result;
	}
	
	// ALBUMEFFECT数据库操作函数
	protected void DelAlbumEffectByAlbumId(String albumid,int effecttype)
	{
		// Removes the album's rows of one effect type.
		mDbHelperAE.deleteAlbumEffect("albumid", albumid, "effecttype", effecttype);
	}
	/**
	 * Removes every row of the album, of all types.
	 */
	protected void DelAlbumEffectByAlbumId(String albumid)
	{
		mDbHelperAE.deleteAlbumEffect("albumid", albumid);
	}
	
	/**
	 * Removes the album's rows whose effectvalue matches; used for one deleted pick.
	 */
	protected void DelAlbumEffectByAlbumIdValue(String albumid,int effectvalue)
	{
		mDbHelperAE.deleteAlbumEffectValue("albumid", albumid, "effectvalue", effectvalue);
	}
	
	// 点击大图后关闭大图预览
	public View.OnClickListener get_PictureView_listener = new View.OnClickListener() {
		// Tapping the preview hides the whole preview part again.
		public void onClick(View v) {
			PictureRange.setVisibility(View.GONE);
		}
	};

	/**
	 * Shows the large drawable for a candidate position in the preview.
	 */
	protected void ShowImageViewToBig(int mPosition){
		PictureView.setBackgroundResource(ListRawPicture.get(mPosition));
	}
	
	/**
	 * Adds a candidate on a single tap: it is refused when its large id is already selected,
	 * including picks loaded from the database, else it goes into the lists and the database at
	 * once.
	 */
	protected void LongClickImageViewAction(int mPosition)
	{
        // The check compares large drawable ids, the same values stored as effectvalue.
        if(ListSelectRawPicture.indexOf(ListRawPicture.get(mPosition))>-1)
        {
        	showToast(Toast.LENGTH_SHORT,"您选择的相册特效已经存在了！");
        }
        else {

        	// The thumbnail already decoded for the source grid is reused, so no second decode is
        	// needed.
        	ListSelectBitmap.add(ListShowBitmap.get(mPosition));
			// 每次往数组后面添加一个值-相片的图片数据
        	ListSelectRawPicture.add(ListRawPicture.get(mPosition));
        	// The parallel selection lists gain one entry each below, and the database row is
        	// inserted from the candidate's small id.
        	SelectNums = SelectNums +1;
			// 保存所选取的篇名列表: the large drawable id, as stored in albumeffect and as the
			// removal looks it up
			ListThisSelectName.add(ListRawPicture.get(mPosition));
			// 在ALBUMEFFECT数据库中增加相应的内容
			insertAlbumEffectTab(ListPictureDrawableAll.get(mPosition));
			// 刷新已选列表
			gridviewselect.setAdapter(new ImageAdapterSelect(Select_Picture_SpecialEffect.this));
        }
	}
	
	
    /**
     * Source grid adapter: position n shows ListShowBitmap[n]; getItem and getItemId are unused
     * placeholders that return null and 0.
     */
    public class ImageAdapter extends BaseAdapter {
    	
        protected Context mContext;
        public ImageAdapter(Context context) {
            mContext = context;

        }
        /**
         * Counts decoded thumbnails, so the grid shows only what the loading loop has finished.
         */
        public int getCount() {
        	return ListShowBitmap.size();
        }

        public Object getItem(int position) {
            return null;
        }

        public long getItemId(int position) {
            return 0;
        }

        // create a new ImageView for each item referenced by the Adapter
        public View getView(int position, View convertView, ViewGroup parent) {
        	// New views get the size, scaling and padding once; reused views keep them and only
        	// get a new bitmap and listeners.
        	ImageView imageView;
            // 判断控件是否为空
            if (convertView == null) { 
            	// 若为空，后面需要计算好重新添加
            	gridview.setColumnWidth(MFunctionUseDef.MimageViewSizeParam);  
            	// Column width and spacing are set on the grid each time a new cell is created.
            	gridview.setVerticalSpacing(10);
            	imageView = new ImageView(mContext);
            	imageView.setLayoutParams(new GridView.LayoutParams(MFunctionUseDef.MimageViewSizeParam, MFunctionUseDef.MimageViewSizeParam));
                
            	imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setPadding(MParamValueDef.IMAGEVIEWPADDING, MParamValueDef.IMAGEVIEWPADDING, MParamValueDef.IMAGEVIEWPADDING, MParamValueDef.IMAGEVIEWPADDING);

            } else {
                imageView = (ImageView) convertView;
            }
            
            imageView.setImageBitmap(ListShowBitmap.get(position));
            
            // The white background shows through the padding as a border.
            imageView.setBackgroundColor(Color.WHITE);
            
            // Listeners are set on every call because convertView is reused for other positions;
            // they capture this call's position.
            imageView.setOnClickListener(new View.OnClickListener(){
        		public void onClick(View v){           
        			// 若已完成调整则可以进行单击的点击事件
        			if(AlreadyAdjustScreen)
        			{
        				// Taps count only after AdjustGridViewHight has run, which also means the
        				// selected grid exists.
        				LongClickImageViewAction(position);
        			}					
        		}
        		});
        	imageView.setOnLongClickListener(new View.OnLongClickListener() {
				// Long press opens the preview and returns true, so the tap listener does not also
				// fire.
				public boolean onLongClick(View v) {
					// 让组建弹出来
					 PictureRange.setVisibility(View.VISIBLE);
					 ShowImageViewToBig(position);
					
                     return true;
                    }
        	});
			return imageView;

        }    
    }
    
    /**
     * Selected grid adapter over ListSelectBitmap; it is replaced with a new instance after every
     * add or delete rather than notified.
     */
    public class ImageAdapterSelect extends BaseAdapter {    	
        protected Context mContext;
        public ImageAdapterSelect(Context context) {
            mContext = context;
        }
        
        public int getCount() {
            return ListSelectBitmap.size();
        }

        public Object getItem(int position) {
            return null;
        }

        public long getItemId(int position) {
            return 0;
        }
        
        // create a new ImageView for each item referenced by the Adapter
        public View getView(int position, View convertView, ViewGroup parent) {
        	ImageView imageView;
            // Same cell setup as the source grid, applied to the selected grid.
            if (convertView == null) {
            	// 若为空，后面需要计算好重新添加
            	gridviewselect.setColumnWidth(MFunctionUseDef.MimageViewSizeParam);
            	
            	gridviewselect.setVerticalSpacing(10);
            	
                imageView = new ImageView(mContext);
                imageView.setLayoutParams(new GridView.LayoutParams(
                        MFunctionUseDef.MimageViewSizeParam, MFunctionUseDef.MimageViewSizeParam));
            	imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setPadding(MParamValueDef.IMAGEVIEWPADDING, MParamValueDef.IMAGEVIEWPADDING, MParamValueDef.IMAGEVIEWPADDING, MParamValueDef.IMAGEVIEWPADDING);
            
            } else {
                imageView = (ImageView)convertView;
            }
            
            imageView.setImageBitmap(ListSelectBitmap.get(position));	
            imageView.setBackgroundColor(Color.WHITE);
            
            
            imageView.setOnClickListener(new View.OnClickListener(){
				// Deleting is allowed only after loading has finished and GallOkEdit is true.
				public void onClick(View v) {
					// 图片显示完成后才可删除已选效果
					if(GallOkEdit == true)
					{
						// The position is recorded before showDialog, because the reused dialog
						// reads DelPictureNo when confirmed.
						DelPictureNo = position;
						showDialog(DIALOG_DELPIC);
					}					
				}
        		});
        	
        	imageView.setOnLongClickListener(new View.OnLongClickListener() {
				// Long press shows the selected pick's large drawable and consumes the event.
				public boolean onLongClick(View v) {
					// 让组建弹出来
					 PictureRange.setVisibility(View.VISIBLE);
					 PictureView.setBackgroundResource(ListSelectRawPicture.get(position));
                     return true;
                    }
				});
			return imageView;
        }
    }    

	/**
	 * Shows a toast with the custom toast layout; type is a Toast duration constant.
	 */
	protected void showToast(int type,String showmessage)
	{
		View view = inflateView(R.layout.toast);
		TextView tv = (TextView) view.findViewById(R.id.content);
		tv.setText(showmessage);
		Toast toast = new Toast(this);
		toast.setView(view);
		// Toast.LENGTH_SHORT or LENGTH_LONG, as passed by the callers.
		toast.setDuration(type);
		toast.show();
	}

	// 通过资源文件加载一个视图
	protected View inflateView(int resource) {
		// The view is inflated with no parent, so it has no layout parameters from a container.
		LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		return vi.inflate(resource, null);
		
	}	
	
	//主题产品生成过程中不同途径返回结果中图片的统一返回处理
	protected void TransferMsgToAboveActive()
	{
		// Called just before finish; the bundle is returned to the caller with RESULT_OK.
		Bundle bundle = new Bundle();
		// Only the first selected effect is returned, 0 (none chosen) for an empty selection,
		// and types other than 1 and 2 return an empty bundle.
		int first = ListSelectRawPicture.isEmpty() ? 0 : ListSelectRawPicture.get(0);
		switch (TheEffectType) {
		case MParamValueDef.EFFECT_ALBUM_FRAMETYPE:	
			bundle.putInt("faceframe", first);	
			break;
		case MParamValueDef.EFFECT_ALBUM_BACKGROUNDTYPE:
			bundle.putInt("facebackground", first);
			break;
		}
		// The intent carries only the extras; it has no action or target.
		Intent mIntent = new Intent();
		mIntent.putExtras(bundle);
		// 设置返回数据
		Select_Picture_SpecialEffect.this.setResult(Activity.RESULT_OK, mIntent);
	}	

	/**
	 * Copies every column of each row of the album, of all effect types, into ListCalbumeffect so
	 * RestoreAlbumEffectFromList can write them back.
	 */
	protected void BackUpAlbumEffectToList(String AlbumId) {
		Cursor mAlbumEffectCursor = mDbHelperAE
				.getPartAlbumEffectByAlbumId(AlbumId);
		int nameRowId = mAlbumEffectCursor.getColumnIndex("_id");
		int nameAlbumId = mAlbumEffectCursor.getColumnIndex("albumid");
		int nameEffectType = mAlbumEffectCursor.getColumnIndex("effecttype");
		int nameEffectValue = mAlbumEffectCursor.getColumnIndex("effectvalue");
		int nameDealTime = mAlbumEffectCursor.getColumnIndex("dealtime");
		int nameMainId = mAlbumEffectCursor.getColumnIndex("mainid");
		// Rows are appended in cursor order; an album with no rows leaves the list empty, and a
		// restore then inserts nothing.
		while (mAlbumEffectCursor.moveToNext()) {
			Calbumeffect mCalbumeffect = new Calbumeffect();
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
	 * Re-creates each backed-up row with its albumid, type, value, dealtime and mainid; the saved
	 * _id is not passed back.
	 */
	private void RestoreAlbumEffectFromList() {
		for (int i = 0; i < ListCalbumeffect.size(); i++) {
			mDbHelperAE.createAlbumEffect(ListCalbumeffect.get(i).albumid,
					ListCalbumeffect.get(i).effecttype,
					ListCalbumeffect.get(i).effectvalue,
					ListCalbumeffect.get(i).dealtime,
					ListCalbumeffect.get(i).mainid);
		}
	}
	
	/**
	 * Writes each stored row of the album to the error log; effecttype is only logged.
	 */
	protected void DebugAlbumEffectDataToShow(String albumid, int effecttype) {
		Cursor mAlbumEffectCursor = mDbHelperAE
				.getPartAlbumEffectByAlbumId(albumid);
		int nameAlbumId = mAlbumEffectCursor.getColumnIndex("albumid");
		int nameEffectType = mAlbumEffectCursor.getColumnIndex("effecttype");
		int nameEffectValue = mAlbumEffectCursor.getColumnIndex("effectvalue");
		// Also clears ListPictureDrawableSel, which GetEffectDataToList then clears again and
		// refills.
		ListPictureDrawableSel.clear();
		while (mAlbumEffectCursor.moveToNext()) {
			Calbumeffect mCalbumeffect = new Calbumeffect();
			mCalbumeffect.albumid = mAlbumEffectCursor.getString(nameAlbumId);
			mCalbumeffect.effecttype = mAlbumEffectCursor.getInt(nameEffectType);
			mCalbumeffect.effectvalue = mAlbumEffectCursor.getInt(nameEffectValue);
			// Log tags are the field names; values are logged as strings.
			Log.e("mCalbumeffect.albumid", mCalbumeffect.albumid);
			Log.e("mAlbumEffectCursor.getInt(nameEffectType)",
					mAlbumEffectCursor.getInt(nameEffectType) + "");
			Log.e("mCalbumeffect.effectvalue", mCalbumeffect.effectvalue + "");
		}
		mAlbumEffectCursor.close();
	}
    // 全屏显示方式
	public void ApplicationFullScreen()
	{
		// 设置为全屏模式
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); 
		// 设置成为无标题模式
		 this.requestWindowFeature(Window.FEATURE_NO_TITLE);	
	}
}
