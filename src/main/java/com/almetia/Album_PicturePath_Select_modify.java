/*
 * Edits an existing album from one picked image. The hook reads the album id, the name and the
 * ADDPICTUREYESNO flag, and the manager's edit variant starts with the album id, the passed name
 * and the picked folder.
 */
package com.almetia;

import android.content.Intent;
import android.os.Bundle;

public class Album_PicturePath_Select_modify extends Album_PicturePath_Select {    
	
    String mSub_AlbumId;
    String mSub_AlbumName;
    
    @Override
    public void InitParamDataDadSubDiff()
    {
    	IsNewAdd=false;
    	GetAboveActivityParam();
    }
    
    private void GetAboveActivityParam()
    {
  	   	 Bundle mBundle = getIntent().getExtras();
  	   	 if(mBundle != null)
  	   	 {
  	   		mSub_AlbumId = mBundle.getString("albumid");
  	   		mSub_AlbumName=mBundle.getString("albumname");
  	   		NoAddPic = mBundle.getBoolean(MParamValueDef.ADDPICTUREYESNO);
  	   	 }	   
    	
    }

    
    protected void CreateNewAlbumBegin()
    {

		Intent mIntent = new Intent(this, MusicAlbum_Manager_Main_modify.class); 
		mIntent.putExtra("albumid", mSub_AlbumId);
		// The name is the one passed in, since this screen has no name field; TheNewAlbumName is
		// not read here.
		mIntent.putExtra("albumname", mSub_AlbumName);
		mIntent.putExtra(RAWDIRNUMS, String.valueOf(SelAlbumDirPathName.size()));
		for (int i = 0; i < SelAlbumDirPathName.size(); i++) {
			mIntent.putExtra("rawdir"+String.valueOf(i), SelAlbumDirPathName.get(i));
		}
    	startActivityForResult(mIntent,ACTIVITY_CREATE_ALBUM);
  
    }

  
}
