/*
 * Starts album creation from one picked image rather than a folder list. onCreate locks portrait
 * and reads the album name and the ADDPICTUREYESNO flag from the extras through the
 * InitParamDataDadSubDiff hook. It then either opens the system image picker or, when the flag is
 * true, goes straight to the album manager with no folders. MediaStore turns a picked image into
 * its file path; the image's parent folder becomes the only entry of SelAlbumDirPathName, and the
 * manager starts with the same extras the folder-list screen sends. onActivityResult tells the
 * picker's result from the manager's by request code.
 */
package com.almetia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Album_PicturePath_Select extends Activity {
    
	
    Context context=null;

	/**
	 * Request codes for the manager and the picker; they must differ because both results arrive
	 * in onActivityResult.
	 */
	protected static final int ACTIVITY_CREATE_ALBUM = 0x00;
	protected static final int RESULT_LOAD_IMAGE = 0x01;
	protected static final String RAWDIRNUMS = "RawDirNums";
	
	List<String> SelAlbumDirPathName = new ArrayList<String>();
	
	boolean IsNewAdd=true;
	
	String TheNewAlbumName="";
	/**
	 * Stays false when the extras lack the flag, since Bundle.getBoolean defaults to false, so the
	 * picker opens.
	 */
	boolean NoAddPic=false;
	
    
    @Override
    public void onCreate(Bundle savedInstanceState) {  
          super.onCreate(savedInstanceState);   
          setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);  
          
          context = getApplicationContext();

          InitParamDataDadSubDiff();

          
          if(NoAddPic==false)
          {
        	  SelectPictureFromLibrary();
          }
          else
          {
        	  // No folder has been chosen on this path, so the manager receives RawDirNums "0".
        	  CreateNewAlbumBegin();
          }
          
    }  
    
    public void InitParamDataDadSubDiff()
    {
    	IsNewAdd=true;
    	GetAboveActivityParam();
    }
    
    private void GetAboveActivityParam()
    {
  	   	 Bundle mBundle = getIntent().getExtras();
  	   	 if(mBundle != null)
  	   	 {
  	   		TheNewAlbumName = mBundle.getString("albumname");
  	   		NoAddPic = mBundle.getBoolean(MParamValueDef.ADDPICTUREYESNO);
  	   	 }	   
  	   
		
    }


  
    protected void SelectPictureFromLibrary()
    {
    	 
    	 // Asks a gallery app for one image from external storage; the result returns under
    	 // RESULT_LOAD_IMAGE.
    	 Intent mIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);   
    	 startActivityForResult(mIntent,RESULT_LOAD_IMAGE);
    }

    protected void CreateNewAlbumBegin()
    {
		
		Intent mIntent = new Intent(this, MusicAlbum_Manager_Main.class); 
		mIntent.putExtra("albumname", TheNewAlbumName);
		mIntent.putExtra(RAWDIRNUMS, String.valueOf(SelAlbumDirPathName.size()));
		for (int i = 0; i < SelAlbumDirPathName.size(); i++) {
			mIntent.putExtra("rawdir"+String.valueOf(i), SelAlbumDirPathName.get(i));
		}
    	startActivityForResult(mIntent,ACTIVITY_CREATE_ALBUM);
    }

    
    @Override  
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {  
    
        super.onActivityResult(requestCode, resultCode, data);   
  
    	if (requestCode==RESULT_LOAD_IMAGE){
        
        // Any result but RESULT_OK closes this screen. An OK result with null data does nothing.
        if (resultCode==RESULT_OK) {   
          
            if (null!=data){   
                Uri seletedImage = data.getData();  
        
                String[] filePathColumn = {MediaStore.Images.Media.DATA};   
                // Queries the DATA column, which holds the picked image's file path.
                Cursor CursorPicture=getContentResolver().query(seletedImage, filePathColumn, null, null, null);
                String FullFileName=null;
                if (CursorPicture!=null && CursorPicture.moveToFirst()){
                    int columnIndex=CursorPicture.getColumnIndex(filePathColumn[0]);
                    FullFileName=CursorPicture.getString(columnIndex);
                }
                if (CursorPicture!=null) CursorPicture.close();  
                // A picture the provider gives no file path for closes this screen, as a cancelled
                // pick does.
                if (FullFileName==null || FullFileName.lastIndexOf(File.separator)<0){
                    finish();
                    return;
                }
                // the album uses the folder that holds the picked picture
                String OnlyDirName=FullFileName.substring(0, FullFileName.lastIndexOf(File.separator));
                SelAlbumDirPathName.clear(); 
           	    SelAlbumDirPathName.add(OnlyDirName);
           	    
           	    CreateNewAlbumBegin();
            } 
        } 
        else {
        	  finish();  
        }
      }  
    	if (requestCode==ACTIVITY_CREATE_ALBUM){
            
                switch(resultCode){  
                    case RESULT_CANCELED:  
                        break ;  
                    case RESULT_OK:  
                          Album_PicturePath_Select.this.finish();    
                        break ;  
                }  
       	}
   }  

    @Override
	protected void onDestroy() {
      	
  	     super.onDestroy();
	}	
}
