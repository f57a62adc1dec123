/*
 * Reuses the folder-picking screen to edit an existing album. The hook swaps the titles to their
 * edit texts and loads the album id and name passed in. Confirming starts the edit variant of the
 * manager, with the album id added to the usual extras.
 */
package com.almetia;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

public class Album_Name_Path_Other_modify extends Album_Name_Path_Other{    
    
    String mSub_AlbumId;
    String mSub_AlbumName;
    @Override
    public void InitParamDataDadSubDiff()
    {
    	IsNewAdd=false;
    	TextView hellotext=(TextView)findViewById(R.id.hellotext);
        hellotext.setText(R.string.hellotextmod);
   	 	TextView albumnametext=(TextView)findViewById(R.id.albumnametext);
   	 	albumnametext.setText(R.string.albumnametitlemod);
       TextView albumpathtitle=(TextView)findViewById(R.id.albumpathtitle);
       albumpathtitle.setText(R.string.albumpathtitlemod);
       GetAboveActivityParam();
    }
    
    private void GetAboveActivityParam()
    {
  	   	 Bundle mBundle = getIntent().getExtras();
  	   	 if(mBundle != null)
  	   	 {
  	   		mSub_AlbumId = mBundle.getString("albumid");
  	   		mSub_AlbumName=mBundle.getString("albumname");
  	   	 }	   
    	 // Replaces the default name set in onCreate with the passed album name.
    	 malbumname.setText(mSub_AlbumName);
    }

    protected void CreateNewAlbumBegin()
    {

		String mAlbumName = malbumname.getText().toString();   
		
		SelectPictureDir();
		Intent mIntent = new Intent(this, MusicAlbum_Manager_Main_modify.class); 
		// The name is read from the field, so the user may rename the album while its id stays the
		// one passed in.
		mIntent.putExtra("albumid", mSub_AlbumId);
		mIntent.putExtra("albumname", mAlbumName);
		mIntent.putExtra(RAWDIRNUMS, String.valueOf(SelAlbumDirPathName.size()));
		for (int i = 0; i < SelAlbumDirPathName.size(); i++) {
			mIntent.putExtra("rawdir"+String.valueOf(i), SelAlbumDirPathName.get(i));
		}
    	startActivityForResult(mIntent,ACTIVITY_CREATE_ALBUM);
  
    }

  
}
