/*
 * Lets the user link songs from the device's music library to an album record stored through
 * SoundMusicDbAdapter. onCreate loads every qualifying track into the all* lists, copies them into
 * the filtered lists shown by the ListView and, when an albumid extra is present, reads the
 * album's existing rows, shows them in the summary field and snapshots them into ListCsoundmusic.
 * Tapping a row inserts a database row at once unless that sound id is already in havesoundid, and
 * the search box re-filters the list on each edit. Save rewrites the play type of every row of the
 * album, while Cancel and Restore delete the album's rows and re-insert the snapshot. The play
 * icon starts or stops Play_Music_Server with the album id.
 */
package com.almetia;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SoundMusic_ListRadioSelect extends ListActivity {
	
	Context          context     = null;
	
	ImageView        Mmusicplaybutton;
	ListView         system_list;
	RadioButton      mCircleradio;
	RadioButton      mOnceradio;
	RadioButton      mStopradio;
	LinearLayout     musicSelectPart;
	TextView         musicshowtext;
	EditText         musicshow;	
	EditText         search_text;
	/**
	 * Sound id of the last tapped row; 0 means no row has been picked yet, and InsertSoundMusic
	 * writes nothing while it is 0. The default entry uses -1, so it still counts as a pick.
	 */
	int              Selectsoundid;
	
	public MFunctionUseDef mFunctionUseDef;
	
	public SoundMusicDbAdapter mDbSoundMusic;	
	List<Map<String, Object>> listMusic;
	
	/**
	 * Sound ids already linked to the album; SelectSoundMusicActive consults it so that a song
	 * tapped twice is inserted only once.
	 */
	List<Integer>    havesoundid         = new ArrayList<Integer>();
	
	/**
	 * Full track catalogue held as four parallel lists sharing one index: entry 0 is the
	 * default-ringtone entry with id -1, followed by the MediaStore rows.
	 */
	List<Integer>    allsoundid          = new ArrayList<Integer>();
	List<String>     allsoundtitle       = new ArrayList<String>();
	List<String>     allsoundartist      = new ArrayList<String>();
	List<String>     allsounddata        = new ArrayList<String>();
	
	String           Selectsoundtitle    = "";
	String           Selectsoundartist   = "";
	String           Selectsounddata     = "";
	
	/**
	 * Subset of the catalogue that matches the search text, again index-aligned; list row
	 * positions map straight into these lists, so they must be rebuilt together with the adapter.
	 */
	List<Integer>    soundid             = new ArrayList<Integer>();
	List<String>     soundtitle          = new ArrayList<String>();
	List<String>     soundartist         = new ArrayList<String>();
    List<String>     sounddata           = new ArrayList<String>();
    
    /**
     * Snapshot of the album's rows taken when the screen opens; Cancel and Restore re-insert it
     * after wiping the album.
     */
    List<Csoundmusic> ListCsoundmusic    = new ArrayList<Csoundmusic>();
	
	/**
	 * Play type of the album; GetSoundMusicByAlbumid leaves it at the last row's value, and the
	 * radio buttons overwrite it before each insert or update.
	 */
	int              mMusicPlay;
	/**
	 * True until the search box is first tapped; that first tap clears its initial text and
	 * switches it to black.
	 */
	boolean          FirstInputYesNO = true;
	int              SelectNum = 0;
	int              LastPosition = 0;
	/**
	 * Album whose music is edited, taken from the albumid intent extra; it stays empty when the
	 * activity is started without extras.
	 */
	String           Thealbumid = "";
	/**
	 * Title, artist and play type of each database row of the album, index-aligned and read by
	 * InitMusicRadioText to build the summary.
	 */
	List<String>     ListSoundTitle   = new ArrayList<String>();
	List<String>     ListSoundArtist = new ArrayList<String>();
	List<Integer>    ListPlayType  = new ArrayList<Integer>();
	/**
	 * While true, GetSoundMusicByAlbumid also seeds havesoundid from the rows it reads; it is set
	 * only for the first load in onCreate and for the reload in the Restore handler.
	 */
	boolean          FirstGetMusic   = true;	
	
	TextWatcher      tw = new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			// Runs after every edit: it filters the catalogue by the whole current text and
			// rebuilds the adapter, so row positions stay aligned with the filtered lists.
			public void afterTextChanged(Editable s) {		
				String inputstr = search_text.getText().toString();
				SelectShowSoundMusic(inputstr);
				renderListViewCheckBox();
			}			
		};
		
	public OnClickListener Mmusicplaybutton_item_listener = new OnClickListener() {
			public void onClick(View v) {
				MusicPlayManager();
			}
		};
		
	public OnClickListener restore_button_item_listener = new OnClickListener() {
			public void onClick(View v) {
				// Deleting before re-inserting the snapshot keeps the album from holding both the
				// new picks and the old rows. havesoundid is then cleared and refilled from the
				// restored rows by reloading with FirstGetMusic set, so songs dropped by the
				// restore can be picked again.
				ClearAlbumMusic(Thealbumid);
				RestoreSoundMusicFromList();
				FirstGetMusic = true;
				havesoundid.clear();
				GetSoundMusicByAlbumid(Thealbumid);
				FirstGetMusic = false;
				InitMusicRadioText(); 
			}
		};
		
	public OnClickListener newmusic_button_item_listener = new OnClickListener() {
			public void onClick(View v) {
				// Removes every song from the album; the reload then yields empty lists, so
				// InitMusicRadioText empties the summary and checks the circular radio, and
				// mMusicPlay is reset to match.
				ClearAlbumMusic(Thealbumid);
				havesoundid.clear();
				GetSoundMusicByAlbumid(Thealbumid);
				InitMusicRadioText(); 
				mMusicPlay = MParamValueDef.MUSICPLAYCIRCLE;
			}
		};
		
	public OnClickListener save_button_item_listener = new OnClickListener() {
			public void onClick(View v) {	
				// Picks are already written when tapped, so saving only copies the chosen radio
				// button's play type onto every row of the album.
				UpdatePlayTypeByAlbumid(Thealbumid);
				finish();
			}
		};
		
	public OnClickListener cancel_button_item_listener = new OnClickListener() {
			public void onClick(View v) {	
				// Drops whatever was added in this session by wiping the album and re-inserting
				// the snapshot taken in onCreate.
				ClearAlbumMusic(Thealbumid);
				RestoreSoundMusicFromList();
				finish();
			}
		};
		
	public OnClickListener search_text_item_listener = new OnClickListener() {
			public void onClick(View v) {	
				// Only the first tap clears the field; the cleared text fires the watcher with an
				// empty filter, which shows the whole catalogue.
				if(FirstInputYesNO){
					search_text.setText("");
					FirstInputYesNO = false;
					search_text.setTextColor(Color.BLACK);
				}
			}
		};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Has to run before setContentView, because requestWindowFeature is rejected once content
		// has been set.
		ApplicationFullScreen();	//设置应用程序为全屏幕显示
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.soundmusic_list_radiobutton);		
		
		this.context = this.getApplicationContext();		 
		Selectsoundid = 0;
		Selectsoundtitle    = "";
		Selectsoundartist   = "";
		Selectsounddata     = "";
		
		// The catalogue is loaded before the database opens; SelectShowSoundMusic with an empty
		// filter then copies it whole into the displayed lists.
		Get_SoundMusic_FromPhoneall();
		
		mFunctionUseDef = new MFunctionUseDef();
		mDbSoundMusic = new SoundMusicDbAdapter(this);
		mDbSoundMusic.open();
		SelectShowSoundMusic("");
        renderListViewCheckBox();
        
        Button restore_button;
		restore_button = (Button) findViewById(R.id.restore_button);      
		restore_button.setOnClickListener(restore_button_item_listener);
		
		Button newmusic_button;
		newmusic_button = (Button) findViewById(R.id.newmusic_button);      
		newmusic_button.setOnClickListener(newmusic_button_item_listener);
		
		Button save_button;
		save_button = (Button) findViewById(R.id.save_button);      
		save_button.setOnClickListener(save_button_item_listener);
		
		Button cancel_button;
		cancel_button = (Button) findViewById(R.id.cancel_button);      
		cancel_button.setOnClickListener(cancel_button_item_listener);
		
		search_text = (EditText) findViewById(R.id.searchcontent);
		search_text.setOnClickListener(search_text_item_listener);
		search_text.addTextChangedListener(tw);
		
		mCircleradio  = (RadioButton) findViewById(R.id.circleradio);
		mOnceradio    = (RadioButton) findViewById(R.id.onceradio);
		mStopradio    = (RadioButton) findViewById(R.id.stopradio);
		musicshowtext = (TextView)    this.findViewById(R.id.musicshowtext);
		musicshow     = (EditText)    this.findViewById(R.id.musicshow);
		musicSelectPart  = (LinearLayout) findViewById(R.id.musicSelectPart);
		
		Mmusicplaybutton = (ImageView)findViewById(R.id.musicplaybutton);
		Mmusicplaybutton.setOnClickListener(Mmusicplaybutton_item_listener);
	
		Bundle    extras         =  getIntent().getExtras();
	    // Without extras Thealbumid stays empty and no snapshot is taken. With them, the album is
	    // loaded while FirstGetMusic is still true, so havesoundid starts with its existing songs,
	    // and the snapshot is taken before any tap can insert rows.
	    if (extras != null){
	    	Thealbumid = extras.getString("albumid");
	    	GetSoundMusicByAlbumid(Thealbumid);
	    	FirstGetMusic = false;
	    	InitMusicRadioText(); 
	    	BackUpSoundMusicToList(Thealbumid);
	    }	    	    
	}	
	
	/**
	 * <p>功能：获得手机中的全部铃声文件   </p>
	 * <br>==========================
	 *    
	 */
	public    void  Get_SoundMusic_FromPhoneall() {
        String TAG = "FunctionUseDef";
        try {
           allsoundid.clear();
           allsoundtitle.clear();
           allsoundartist.clear();
           allsounddata.clear();
           
           // The default entry is added first, so it is row 0 even when storage is unmounted or
           // the query fails; its id of -1 is nonzero, so it can be inserted like any track.
           allsoundid.add(-1);
           allsoundtitle.add("您的手机默认铃音");
           allsoundartist.add("未知");
           allsounddata.add("nonedir");
           
           // The query only runs when external storage is mounted; otherwise only the default
           // entry is listed.
           if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {		               
               String[] mCursorCols = new String[] {
                  MediaStore.Audio.Media._ID,       // index 0
                  MediaStore.Audio.Media.TITLE,     // 1
                  MediaStore.Audio.Media.ALBUM,     // 2
                  MediaStore.Audio.Media.ARTIST,    // 3
                  MediaStore.Audio.Media.DATA,      // 4
                  MediaStore.Audio.Media.DURATION,
                  MediaStore.Audio.Media.SIZE,
               };
               
               Uri MUSIC_URL =  MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
               // Keeps music files longer than 10000 ms, so clips of ten seconds or less are left
               // out; titles are sorted ascending with locale collation.
               String selection = MediaStore.Audio.Media.IS_MUSIC + "!=0" + " AND "+ MediaStore.Audio.Media.DURATION + " > ?";
               String selectionArgs[] = {String.valueOf(10000)};
               String orderBy = MediaStore.Audio.Media.TITLE + " COLLATE LOCALIZED ASC";
               Cursor mCursor = getContentResolver()   
                              .query(MUSIC_URL, 
                                       mCursorCols, selection, selectionArgs, orderBy);
               // Hands the cursor's lifecycle to the activity, which is why it is not closed here.
               startManagingCursor(mCursor);
               while (mCursor.moveToNext()) {                   				   
     				allsoundid.add(mCursor.getInt    (mCursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)));
 					allsoundtitle.add(mCursor.getString (mCursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE)));
 					allsoundartist.add(mCursor.getString (mCursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST)));
 					allsounddata.add(mCursor.getString (mCursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)));
               }
           }
        } catch (Exception e) {
               // A failure is only logged; entries read before it stay in the lists.
               e.printStackTrace();
               Log.e(TAG, "onCreate() getContentResolver ERROR.");
       }
   }	
	
	/**
	 * <p>功能：按音乐名称选择铃音集合     </p>
	 * @param  soundnameWhere   铃音名称过滤条件
	 * <br>==========================
	 */
	public void SelectShowSoundMusic(String soundnameWhere){
		soundid.clear();
		soundtitle.clear();
		soundartist.clear();
        sounddata.clear();
        
		// Either branch yields every entry for an empty filter, since indexOf of an empty string
		// returns 0 for any title. Otherwise matching is a case-sensitive substring test on the
		// title alone: a filter of "ove" keeps "Love" but not "OVER".
		if (soundnameWhere == ""){
			for(int i=0; i<allsoundid.size(); i++){
				soundid.add(allsoundid.get(i));
				soundtitle.add(allsoundtitle.get(i));
				soundartist.add(allsoundartist.get(i));
				sounddata.add(allsounddata.get(i));
			}			
		}else{
			for(int i=0; i<allsoundid.size(); i++){
				if( allsoundtitle.get(i).indexOf(soundnameWhere) >= 0 ){
					soundid.add(allsoundid.get(i));
					soundtitle.add(allsoundtitle.get(i));
					soundartist.add(allsoundartist.get(i));
					sounddata.add(allsounddata.get(i));
				}
			}			
		}
	}
	
	/**
	 * <p>功能：插入一条铃音关联信息     </p>
	 * <br>==========================
	 * 
	 */
	public void InsertSoundMusic(){
		// Does nothing until a row has been tapped. The play type is read from the radio buttons
		// at this moment, not from the value saved for the album.
		if(Selectsoundid != 0){
			String mainid = mFunctionUseDef.GetSysTimeMillToStr();
			if(mCircleradio.isChecked()) mMusicPlay = MParamValueDef.MUSICPLAYCIRCLE;
			else if(mOnceradio.isChecked()) mMusicPlay = MParamValueDef.MUSICPLAYONCE;
			else mMusicPlay = MParamValueDef.MUSICPLAYSTOP;
			
			mDbSoundMusic.createSoundMusic(mainid, Thealbumid, mMusicPlay, 0, Selectsoundid, 0, 
			       Selectsoundtitle, "", Selectsoundartist, Selectsounddata, 0, 0);
		}
	}
	
	/**
	 * <p>功能：使激活的铃声生效.    </p>
	 * <br>=====================================
	 * 
	 * @param   positon    激活铃声项目
	 * @return  是否为新选中的铃声
	 * 
	 */
	public boolean SelectSoundMusicActive(int positon){
		// position indexes the filtered lists, which match the list rows because the adapter is
		// built from them. The Select fields change even on a repeat, but true is returned only
		// the first time an id is seen: tapping id 42 twice gives true, then false.
		Selectsoundid  =  soundid.get(positon);
		
		Selectsoundtitle    =  soundtitle.get(positon);
		Selectsoundartist   =  soundartist.get(positon);
		Selectsounddata     =  sounddata.get(positon);
		
		boolean result = false;
		if(havesoundid.indexOf(Selectsoundid)<0){			
			havesoundid.add(Selectsoundid);
			result = true;
		}
		return result;
	}
	
	/*设置音乐显示的名字*/
	private void InitMusicRadioText(){	  
		String mMusicNameText ="";
		// Builds one entry per album row, e.g. two rows give "1: A(X); 2: B(Y); ".
		for(int i=0; i < ListPlayType.size(); i++ ){
			mMusicNameText = mMusicNameText+String.valueOf(i+1)+": "+ListSoundTitle.get(i)+"("+ListSoundArtist.get(i)+")"+"; ";
		}
		if(ListPlayType.size()>0){
			// The radio buttons show the first row's play type; a value that is neither circular
			// nor once checks Stop.
			if(ListPlayType.get(0)==MParamValueDef.MUSICPLAYCIRCLE) mCircleradio.setChecked(true);
			else if (ListPlayType.get(0)==MParamValueDef.MUSICPLAYONCE) mOnceradio.setChecked(true);
			else mStopradio.setChecked(true);
			musicSelectPart.setVisibility(View.VISIBLE);
			musicshowtext.setText(R.string.musicshowtext);
	  		musicshow.setText(mMusicNameText);
	  		ShowMusicPlayButton();
		}else{
			// With no rows the summary is emptied and Circle is checked; the visibility of
			// musicSelectPart is left as it was.
			musicshow.setText(mMusicNameText);
	  		ShowMusicPlayButton();
	  		mCircleradio.setChecked(true);
		}
	}
	
	/*获得相册对应的音乐记录*/
	private void  GetSoundMusicByAlbumid(String albumid){
		// The query filters on Thealbumid; every caller passes Thealbumid as the argument, so both
		// name the same album.
		Cursor CSoundMusic = mDbSoundMusic.getSoundMusicByField("albumid", Thealbumid); //在数据库查询结果
		
		int namesoundtitle   = CSoundMusic.getColumnIndex("soundtitle");
		int namesoundartist  = CSoundMusic.getColumnIndex("soundartist");
		int nameplaytype     = CSoundMusic.getColumnIndex("playtype"); //播放类型
		int namesoundid      = CSoundMusic.getColumnIndex("soundid");
		
	    // The three lists are cleared and refilled on each call so they mirror the database,
	    // whereas havesoundid is only appended to, and only while FirstGetMusic is true.
	    ListSoundTitle.clear();
	    ListSoundArtist.clear();
	    ListPlayType.clear();
	    while(CSoundMusic.moveToNext()){
	    	ListSoundTitle.add(CSoundMusic.getString(namesoundtitle));
	    	ListSoundArtist.add(CSoundMusic.getString(namesoundartist));
	    	mMusicPlay     = CSoundMusic.getInt(nameplaytype);
	    	ListPlayType.add(mMusicPlay);
	    	if(FirstGetMusic) havesoundid.add(CSoundMusic.getInt(namesoundid));
		}
		CSoundMusic.close();
	}
	
	/*清除相册对应的音乐记录*/
	private  void   ClearAlbumMusic(String albumid){
		mDbSoundMusic.deleteSoundMusicByField("albumid", albumid);
	}
	
	/* 修改播放类型*/
	private void UpdatePlayTypeByAlbumid(String albumid){
		if(mCircleradio.isChecked())     mMusicPlay = MParamValueDef.MUSICPLAYCIRCLE;
		else if (mOnceradio.isChecked()) mMusicPlay = MParamValueDef.MUSICPLAYONCE;
		else mMusicPlay = MParamValueDef.MUSICPLAYSTOP;
		// One update covers all rows of the album, so every linked song ends up with the same play
		// type.
		mDbSoundMusic.updateSoundMusicOneField("playtype", mMusicPlay, "albumid", albumid);
	}	
	
	/*根据播放音乐的状态显示图标*/
	private void  ShowMusicPlayButton(){
		// Shows the stop icon while the service runs and the play icon otherwise.
		if(MFunctionUseDef.isServiceExisted(this,MParamValueDef.PLAYMUSICSERVERNAME)){
			Mmusicplaybutton.setImageResource(R.drawable.music_stop);
		}else{
			Mmusicplaybutton.setImageResource(R.drawable.music_play);
		}		
	}

	/*播放音乐服务管理*/
	private void MusicPlayManager(){
		// Toggles the service, then refreshes the icon from the service's state.
		if(MFunctionUseDef.isServiceExisted(this,MParamValueDef.PLAYMUSICSERVERNAME)){
		  stopService();
		}else {
		  startService();  
		}
		ShowMusicPlayButton();
	}
	/**
	 * <p>功能：显示铃音列表.    </p>
	 * <br>=====================
	 * 
	 */
	private void renderListViewCheckBox() {
       // A new adapter replaces the old one on every call, so the list reflects the current
       // filtered lists.
       listMusic = buildListForSimpleAdapter();
       
       String[] from = new String[]{"soundtitle", "soundartist", "musicimg"};	       
       int[] to = new int[]{R.id.soundtitle , R.id.soundartist, R.id.musicimg};	       
       SimpleAdapter notes = new SimpleAdapter(this, listMusic, R.layout.soundmusic_row_raidobutton, from, to);
       setListAdapter(notes);
       
	}
	
	   private List<Map<String, Object>> buildListForSimpleAdapter() {
		   List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();		  
		   for(int i=0; i<soundtitle.size(); i++){
			   Map<String, Object> map = new HashMap<String, Object>();
			   map.put("soundtitle", soundtitle.get(i));
			   map.put("soundartist", soundartist.get(i));
			   // Every row gets the same icon; the keys match the from array in
			   // renderListViewCheckBox.
			   map.put("musicimg", R.drawable.walbummusic_1);		 
	           list.add(map);
		   }
		return list;
	  }
	
	 
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {	
		super.onListItemClick(l, v, position, id);
		
		// Only a first-time pick is inserted and the summary reloaded; repeated taps leave the
		// database as it is.
		if(SelectSoundMusicActive(position)){
			InsertSoundMusic();
			GetSoundMusicByAlbumid(Thealbumid);
			InitMusicRadioText();
		}	
		
	}
	
	/*
	 * 以下是子活动附加函数
	 */
	private void BackUpSoundMusicToList(String AlbumId) {       
		Csoundmusic mSoundMusic;
		
		Cursor      mSoundMusicCursor = mDbSoundMusic.getSoundMusicByField("albumid",AlbumId); //在数据库查询结果
    	int Name_id          = mSoundMusicCursor.getColumnIndex("_id");

    	int Namemainid       = mSoundMusicCursor.getColumnIndex("mainid");
    	int Namealbumid      = mSoundMusicCursor.getColumnIndex("albumid");
    	int Nameplaytype     = mSoundMusicCursor.getColumnIndex("playtype");
    	int Namesoundno      = mSoundMusicCursor.getColumnIndex("soundno");
    	int Namesoundid      = mSoundMusicCursor.getColumnIndex("soundid");
    	int Namesoundtype    = mSoundMusicCursor.getColumnIndex("soundtype");
    	int Namesoundtitle   = mSoundMusicCursor.getColumnIndex("soundtitle");
    	int Namesoundalbum   = mSoundMusicCursor.getColumnIndex("soundalbum");
    	int Namesoundartist  = mSoundMusicCursor.getColumnIndex("soundartist");
    	int Namesounddata    = mSoundMusicCursor.getColumnIndex("sounddata");
    	int Namesoundduration = mSoundMusicCursor.getColumnIndex("soundduration");
    	int Namesoundsize    = mSoundMusicCursor.getColumnIndex("soundsize");
    	
    	// Copies every column of each row into a Csoundmusic, so RestoreSoundMusicFromList can
    	// recreate the rows with their original values, mainid included.
    	while(mSoundMusicCursor.moveToNext()){
    	    mSoundMusic = new Csoundmusic();

    		mSoundMusic._id            = mSoundMusicCursor.getInt   (Name_id); 
    		mSoundMusic.mainid         = mSoundMusicCursor.getString(Namemainid);
			mSoundMusic.albumid        = mSoundMusicCursor.getString(Namealbumid);
			mSoundMusic.playtype       = mSoundMusicCursor.getInt(Nameplaytype);
			mSoundMusic.soundno        = mSoundMusicCursor.getInt(Namesoundno);
			mSoundMusic.soundid        = mSoundMusicCursor.getInt(Namesoundid);
			mSoundMusic.soundtype      = mSoundMusicCursor.getInt(Namesoundtype);
			mSoundMusic.soundtitle     = mSoundMusicCursor.getString(Namesoundtitle);
			mSoundMusic.soundalbum     = mSoundMusicCursor.getString(Namesoundalbum);
			mSoundMusic.soundartist     = mSoundMusicCursor.getString(Namesoundartist);
    		mSoundMusic.sounddata      = mSoundMusicCursor.getString(Namesounddata);
			mSoundMusic.soundduration  = mSoundMusicCursor.getInt(Namesoundduration);
			mSoundMusic.soundsize      = mSoundMusicCursor.getInt(Namesoundsize);	
			
			ListCsoundmusic.add(mSoundMusic);
    	}
		mSoundMusicCursor.close();
		
	}
	
	 private void RestoreSoundMusicFromList(){
		 // Re-inserts each snapshot row as it was; both callers delete the album's rows first, so
		 // the snapshot replaces them.
		 for(int i=0; i<ListCsoundmusic.size(); i++){
			 mDbSoundMusic.createSoundMusic(ListCsoundmusic.get(i).mainid, ListCsoundmusic.get(i).albumid, 
					 ListCsoundmusic.get(i).playtype, ListCsoundmusic.get(i).soundno, 
					 ListCsoundmusic.get(i).soundid, ListCsoundmusic.get(i).soundtype, 
					 ListCsoundmusic.get(i).soundtitle, ListCsoundmusic.get(i).soundalbum, 
					 ListCsoundmusic.get(i).soundartist,  ListCsoundmusic.get(i).sounddata, 
					 ListCsoundmusic.get(i).soundduration, ListCsoundmusic.get(i).soundsize );
		 }		 
	 }
	
    private void startService() {
        Intent i = new Intent(this, Play_Music_Server.class);
        // The service learns which album to play through the albumid extra.
        i.putExtra("albumid", Thealbumid);
        startService(i);
    }

    private void stopService() {
        Intent i = new Intent(this, Play_Music_Server.class);
        stopService(i);
    }
    
    private void MusicPlayStop() {
    	// Stops the service only when it is running.
    	if(MFunctionUseDef.isServiceExisted(this,MParamValueDef.PLAYMUSICSERVERNAME)){
    		stopService();
        }
    }
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Leaving the screen stops any playback still running and closes the database opened in
		// onCreate.
		MusicPlayStop();
		mDbSoundMusic.close();
	}
	
	/**
	 * <p>功能：系统自定义函数.    </p>
	 * <br>=====================
	 */
	        
    //设置应用程序为全屏幕显示
	public void ApplicationFullScreen(){
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);		   //去除阀标题栏	
	}


}
