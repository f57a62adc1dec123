package com.almetia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.youmi.android.AdManager;
import net.youmi.android.appoffers.YoumiOffersManager;
import net.youmi.android.appoffers.YoumiPointsManager;

/**
 * Splash screen: shows the front image full screen and runs first-start checks. It opens
 * MainPage_Album_Manager after 2 seconds and finishes itself, so leaving the main page leaves
 * the app.
 */
public class CharmingYou_Album_Main extends Activity {
   
   MFunctionUseDef mFunctionUseDef;

   ImageView mImageView;

   // Opens the main page after 2 s; onDestroy drops that if the splash is left first.
   Handler mStartHandler = new Handler();

   public List<Bitmap>  ListShowBitmap = new ArrayList<Bitmap>();

   //判断是否是新安装
   String IsNewInstall = "";
   public static final String  SETTING_INFOS = "SETTING_Infos";
   public static final String  IS_NEWINSTALL = "is_newinstall";	
   
   //Youmi 积分插件
   String YoumiMark = new String();
   public static final String  SETTING_INFOS_YOUMI = "SETTING_Infos_YOUMI";
   public static final String  FIELDONE_YOUMI = "fieldone_YOUMI";//积分赠送后设置为"YES"
   
     
   @Override  
	public void onCreate(Bundle savedInstanceState) {  
	    super.onCreate(savedInstanceState);  
	    
	    /**
		 * 应用程序全屏
		 */
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
							 WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		//无标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		//竖屏
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	    
		setContentView(R.layout.main);  //加载安放图片的布局文件
		
		//MyFunction Class Attach		
		mFunctionUseDef = new MFunctionUseDef();
		
		//Show ImageView Be Applied
		mImageView = (ImageView)findViewById(R.id.imageview);
		
		//Ready Pictures
		String mImageFile = ReadyFacePictureRetrunName();
		mFunctionUseDef.ImageViewFullScreen(this,mImageView,mImageFile);
		

		//Check,IF IS_NEWINSTALL
		IsNewInstall = ReadSharedPrefer();
		
  	    // Only the toast depends on this flag here; MainPage_Album_Manager writes "InStallEd" once
  	    // the sample albums are loaded.
  	    if(!IsNewInstall.equals("InStallEd")){
		   showToast(Toast.LENGTH_LONG,"软件首次运行加载相册数据，请稍等");
		}
  	  

  	    YoumiOffersManager.init(this, "YOUR_YOUMI_APP_ID", "YOUR_YOUMI_APP_SECRET");
		   
  	  
		//Read SharedPrefer_Youmi
  	    YoumiMark = ReadSharedPrefer_Youmi();
		// Runs until "YES" is stored, so the zero-point award is attempted on first start only.
		if(!(YoumiMark.equals("YES")) || YoumiMark.equals("")){
		    YoumiPointsManager.awardPoints(this, 0);
		    WriteSharedPrefer_Youmi("YES");
		}
       
		AdManager.init(this, "YOUR_YOUMI_APP_ID", "YOUR_YOUMI_APP_SECRET", 31, false);
	
		// Opens the main page 2000 ms after onCreate and leaves the back stack.
		mStartHandler.postDelayed(new Runnable(){//启动定时，启动下一个Activity
			public void run(){
				Intent intent = new Intent(); 
				intent.setClass(CharmingYou_Album_Main.this, 
						        MainPage_Album_Manager.class); 
				startActivity(intent); 
				finish();
			}
		}, 2000);
   }
   
   @Override
   protected void onDestroy() {
	   super.onDestroy();
	   mStartHandler.removeCallbacksAndMessages(null);
   }

   //Brief:ReadyFacePictureRetrunName
   private String ReadyFacePictureRetrunName(){//检查/copy 首页图片文件，返回文件名	 
	   
	   String SrcDirName = "ImageDir";//内置文件的相对路径
	   String dirName = mFunctionUseDef.GetSDcardAbsolutePath() + File.separator + 
	   MParamValueDef.APPROOTDIR;//复制到的根目录名
	   
	    //建立相应目录
	    File Builddir = new File(dirName);
		if(!Builddir.exists()){
		   // mkdir creates only the last folder. If it fails, the copy below reports the error
		   // through the toast.
		   Builddir.mkdir();
		} 
	    
	    //根据文件名，拼接到相应目录
		String inputfilename = dirName + File.separator + MParamValueDef.ASSETSFACEPICTURENAME;
		//建立文件
		File Buildfile = new File(inputfilename);
		if(!Buildfile.exists()){//not exists--copy
			
			// Arguments are asset folder and file name, then target folder and file name.
			if(!mFunctionUseDef.CopyAssets(this, SrcDirName,MParamValueDef.ASSETSFACEPICTURENAME, dirName,MParamValueDef.ASSETSFACEPICTURENAME)){
				showToast(Toast.LENGTH_LONG,"您的手机SD卡存在问题，不能读取文件，请检查！");
	   		    inputfilename = "ImageView file no exist";
			}
		}
		return inputfilename;
   }
   
   
   
   //Brief:Activity全屏设定
   public void ApplicationFullScreen(){
   /**
	* 应用程序全屏
	*/
	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
						 WindowManager.LayoutParams.FLAG_FULLSCREEN);
	
	//无标题
	requestWindowFeature(Window.FEATURE_NO_TITLE);
	
}
   
   
   //文字提示功能-------开始
   private void showToast(int type,String showmessage) { 
    LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View layout = inflater.inflate(R.layout.toast, null); // 引用从XML中定义的toast布局文件
    TextView tv = (TextView) layout.findViewById(R.id.content); // 显示的文字内容
    tv.setText(showmessage);
    Toast toast = new Toast(CharmingYou_Album_Main.this); // 跳出一个提示框
    toast.setView(layout);//显示-自定义提示框
    toast.setDuration(type); 
    toast.show(); 
   } 
   
	private View inflateView(int resource){  
		LayoutInflater vi = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
		return vi.inflate(resource, null);	
	}		   
   
		
			//判断是否是新安装
		    public String ReadSharedPrefer(){
		    	 // Returns "" when the key was never written, so a first run reads an empty value.
		    	 SharedPreferences settings = getSharedPreferences(SETTING_INFOS, 0);
		    	 String fieldvalue = settings.getString(IS_NEWINSTALL, "");
		    	 return fieldvalue;
		    }
    
		    //Read SharedPrefer_Youmi
		    public String ReadSharedPrefer_Youmi(){
		    	 SharedPreferences settings = getSharedPreferences(SETTING_INFOS_YOUMI, 0);
		    	 String fieldvalue = settings.getString(FIELDONE_YOUMI, "");
		    	 return fieldvalue;
		    }    
		    
		    //Write SharedPrefer_Youmi
		    public void WriteSharedPrefer_Youmi(String InputValue){ 
		       SharedPreferences settings = getSharedPreferences(SETTING_INFOS_YOUMI, 0);
		       settings.edit().putString(FIELDONE_YOUMI, InputValue).commit();
		    }    		    
}
