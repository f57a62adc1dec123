package com.almetia;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.PowerManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Plays the current album's music list. Timer ticks every 1.5 s post messages, and the handler
 * does the playing on the main thread.
 */
public class Play_Music_Server extends Service{
	
	private MediaPlayer player;		
	MFunctionUseDef mFunctionUseDef;
	//唤醒锁
	PowerManager.WakeLock mWakeLock;
	String TheAlbumId = "";				//当前数据库相册号；
	/* timer.schedule定时器；1.5秒时间会调用一次；     */
	Timer timer = new Timer();
	private int MsgNo = 0;
	private int mSoundNums = 0;
	public SoundMusicDbAdapter mDbSoundMusic;
    List<String> mSoundMusic = new ArrayList<String>();
    int mPlayType = 0;
    boolean IsFirstPlay = true;
    //当前是否正在播放，为了防止直接停service关闭没播放的音乐而崩溃；
    boolean IsPlayIng = false;

	
	/* handler由定时器不断发送消息，在handleMessage中处理音乐播放；    */
	private Handler handler = new Handler(){

	    @Override
	    public void handleMessage(Message msg) {
	        // Each tick raises MsgNo here, on the main thread, and this branch resets it after 2.
	        // With MsgNo counting 1, 2, 1, 2, every second tick is skipped, so playback is checked
	        // about every 3 s.
	        MsgNo = MsgNo + 1;
	        if (MsgNo>1){
	            MsgNo = 0;
	        }else{
	            //mPlayType为0时循环播放，为1时播放一遍后停止；
	        	if ((mPlayType == MParamValueDef.MUSICPLAYCIRCLE) || (mPlayType == MParamValueDef.MUSICPLAYONCE)){
	                 
	                 if (mSoundNums < mSoundMusic.size()){
	                	// The first song starts unconditionally, because player is still null here
	                	// and isPlaying cannot be asked; a new start releases the player it had.
	                	if (IsFirstPlay == true){
	                		Uri MusicUri;
	           		 		// A file missing on disk is replaced by the bundled sample track, so
	           		 		// the list index still advances.
	           		 		if (mFunctionUseDef.JudgeFileIsExist(mSoundMusic.get(mSoundNums))){
	           		 			MusicUri = Uri.parse("file://"+mSoundMusic.get(mSoundNums));
	           		 		} else {
	           		 			MusicUri = Uri.parse("file://"+MParamValueDef.SYSPLAYDEFAULTMUSIC);
	           		 		}
		               	    if (player != null) player.release();
		               	    player = MediaPlayer.create(Play_Music_Server.this, MusicUri);		               	   
	            	   		try {
	            	   			player.start();
	            	   		}catch(Exception e){
	            	   			Log.e("MusicFile ERROR",mSoundMusic.get(mSoundNums));
	            	   		};
		               	 	mSoundNums += 1;	
		               	 	
		               	 	IsFirstPlay = false;
		               	 	IsPlayIng = true;
	                	}
                 		// After the first song, the next one starts only once the current player
                 		// has stopped, or when its file could not be played (create gave null).
                 		if (mSoundNums < mSoundMusic.size() && (player == null || player.isPlaying() == false)){
	                 		Uri MusicUri;
	           		 		if (mFunctionUseDef.JudgeFileIsExist(mSoundMusic.get(mSoundNums))){
	           		 			MusicUri = Uri.parse("file://"+mSoundMusic.get(mSoundNums));
	           		 		} else {
	           		 			MusicUri = Uri.parse("file://"+MParamValueDef.SYSPLAYDEFAULTMUSIC);
	           		 		}
		               	    if (player != null) player.release();
		               	    player = MediaPlayer.create(Play_Music_Server.this, MusicUri);
	            	   		try {
	            	   			player.start();
	            	   		}catch(Exception e){
	            	   			Log.e("MusicFile ERROR",mSoundMusic.get(mSoundNums));
	            	   		};
		               	 	mSoundNums += 1;
		               	IsPlayIng = true;
                 		}
	                 }
	                 if (mPlayType == MParamValueDef.MUSICPLAYONCE){
		                 if (mSoundNums >= mSoundMusic.size()){
		                	 // The list is done for play-once mode; IsPlayIng stays set, since the
		                	 // last song may have started in this same tick and onDestroy stops it.
		                	 // A cancelled Timer cannot be scheduled again.
		                	 timer.cancel();
		                 }
	                 }else{
		                 if (mSoundNums >= mSoundMusic.size()){
			                 // Loop mode wraps back to the first song.
			                 mSoundNums = 0;
		                 }		                 
	                 }
	        	}
	        }
	        super.handleMessage(msg);
	    }
	};
	
	
	@Override  
    public void onCreate() {  
		PowerManager mPowerManager = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
		// A partial wake lock keeps the CPU running with the screen off; onDestroy releases it.
		mWakeLock = mPowerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "XYTEST");
		mWakeLock.acquire();// 得到唤醒锁，防止CPU休眠
		mFunctionUseDef = new MFunctionUseDef();    	
    	mDbSoundMusic = new SoundMusicDbAdapter(this);
        mDbSoundMusic.open();
    }
	
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	@Override  
    public void onStart(Intent intent, int startId) {  
        super.onStart(intent, startId);  
        // A restart by the system after the service was killed brings no intent, and so no album.
        if (intent == null){
        	stopSelf();
        	return;
        }
        TheAlbumId = intent.getStringExtra("albumid");        
	    // The timer starts only when at least one listed file exists.
	    if (GetSouncMusicToStr(TheAlbumId)) {
	    	//播放声音；
	    	ActionPlayMusicExecute();
	    }
    } 
	
	private void ActionPlayMusicExecute(){
		// A second start replaces the timer (a cancelled one cannot be scheduled again) and plays
		// the list from its first song.
		timer.cancel();
		timer = new Timer();
		MsgNo = 0;
		mSoundNums = 0;
		IsFirstPlay = true;
		//timer.schedule实现的功能是，开始之后可以重复多次执行；
		timer.scheduleAtFixedRate(new TimerTask() {
		         @Override
		         public void run() {
		              Message mesasge = new Message();
		              handler.sendMessage(mesasge);
		         }
		    }, 0, 1500);
	};
	
	/**
	 * 提取当前相册的SoundMusic数据，存在的文件加入列表；
	 * @return 列表中有音乐时返回true
	 */
	public boolean GetSouncMusicToStr(String albumid){
        
		// The list is rebuilt on each call; songs whose files are missing are left out.
		mSoundMusic = new ArrayList<String>();        
        Cursor mSoundMusicCursor = mDbSoundMusic.getSoundMusicByField("albumid", albumid);
        int nameSoundData = mSoundMusicCursor.getColumnIndex("sounddata");
        int namePlayType = mSoundMusicCursor.getColumnIndex("playtype");

        mSoundMusic.clear();
        while (mSoundMusicCursor.moveToNext()){
            String tmpSongName = mSoundMusicCursor.getString(nameSoundData);
            //文件存在，增加进列表
           if (mFunctionUseDef.JudgeFileIsExist(tmpSongName)){
               mSoundMusic.add(tmpSongName);
           }
           // When the album has several rows, the playtype of the last row read wins.
           mPlayType = mSoundMusicCursor.getInt(namePlayType);
        };
        mSoundMusicCursor.close();
        return mSoundMusic.size() > 0;
	};
	
	@Override
	public void onDestroy() { 
		super.onDestroy();		           
		//停止定时器和handle的音乐播放功能；	   
		timer.cancel();      
		//关闭SoundMusic数据库；
        mDbSoundMusic.close();
        // player is null until a song has started, or when the last file could not be played.
        if (IsPlayIng == true && player != null){
        	player.stop();
        }
        mWakeLock.release();       
    }   
}
