/*
 * Edits an existing album: on creation it reads the album's stored pictures from the database into
 * four parallel "Old" lists and snapshots the album's album-picture and album-data rows in memory.
 * It then runs a handler loop that processes one picture per message, new pictures first and old
 * ones after, while a progress dialog advances. Each old-picture step appends that picture's
 * thumbnail bitmap and raw path to the shared selection lists and records its raw-to-fit file
 * pair. PictureSelectInit later rebuilds the selection lists from the old pictures only and
 * rewrites the album-picture rows from the snapshot. AddModifyDiffRestoreDealWith re-inserts both
 * snapshots.
 */
package com.almetia;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MusicAlbum_Manager_Main_modify extends MusicAlbum_Manager_Main {
		
		
	public	List<Bitmap> 				ListShowBitmapOld		= new ArrayList<Bitmap>();
	/**
	 * Thumbnail file name for each stored picture row, read from the "bitmapfile" column; index i
	 * here matches index i in ListPictureFullNameAllOld and ListFitPictureFullNameAllOld.
	 */
	public	List<String> 				ListShowSmallFileOld 	= new ArrayList<String>();
	/**
	 * Full raw path of each stored picture, built as rawdir plus the separator plus rawfile; for
	 * example, dir "/sdcard/DCIM" and file "a.jpg" give "/sdcard/DCIM/a.jpg". Its size is the
	 * number of old-picture steps in the progress loop.
	 */
	List<String> 						ListPictureFullNameAllOld = new ArrayList<String>(); 
	/**
	 * Fit file name for each row, stored as the value in RawFitFileRelation under the raw path at
	 * the same index.
	 */
	List<String> 						ListFitPictureFullNameAllOld=new  ArrayList<String>(); 
	/**
	 * In-memory copy of the album's album-picture rows, taken at creation so the rows can be
	 * written back after they are deleted.
	 */
	List<Calbumpicture> 				ListCalbumpicture  = new ArrayList<Calbumpicture>(); 
	/**
	 * In-memory copy of the album's album-data rows, written back by RestoreAlbumDataFromList.
	 */
	List<Calbumdata> 					ListCalbumdata  = new ArrayList<Calbumdata>(); 
			
	@Override	
    public void onCreate(Bundle savedInstanceState) {
      
        super.onCreate(savedInstanceState);
        IsNewOld = false; //  这个变量是在修改相册里有，方便后面的函数多利用 一些 
        // Loading and the progress loop start only when GetAboveActivityData(false) returns true;
        // otherwise the screen just shows a toast.
        if( GetAboveActivityData(false) )
        {
        	// Must run before the handler exists, because the loop's end test and its old-picture
        	// steps read the lists this call fills.
        	InitSetBitmapSizeParamOld();
          
	        // The handler works as a self-rescheduling loop: each message handles one picture,
	        // bumps progressValue, and posts the next message, until progressValue reaches the
	        // total of new and old pictures.
	        progressHandler = new Handler() {
	              @Override
	              public void handleMessage(Message msg) {
	            	  	// Milliseconds the current step took, reused as the delay before the next
	            	  	// message.
	            	  	long 	mOnceTime;
	            	  	
		            	  // Steps run over new pictures first, then old ones. The dialog max set
		            	  // in onCreateDialog for DIALOG_WAIT uses the same total, so the bar is full
		            	  // exactly when this branch runs. Example: 3 new and 2 old pictures
		            	  // finish when progressValue reaches 5.
		            	  if( progressValue == ListPictureFullNameAll.size()+ListPictureFullNameAllOld.size())
		            	  {
		            		  mProgressDialog.dismiss();
		            		  
		            		// When there are no new pictures, the full-screen gallery layout is
		            		// used instead of the two-grid layout.
		            		if(  ListPictureFullNameAll.size() > 0 )
		             		{
			                    gridview = (GridView) findViewById(R.id.grid_view);
		                    	gridview.setAdapter( new ImageAdapter(MusicAlbum_Manager_Main_modify.this));
		                    	AdjustGridViewHightModify();
		             		}
		             		else
		             			AdjustGallViewFullScreen();
		                    
		            		 // The selection grid gets its adapter in both branches, after every
		            		 // old picture has been added to the selection lists.
		            		 gridviewselect = (GridView) findViewById(R.id.grid_view_sel);
		            		 gridviewselect.setAdapter( new ImageAdapterSelect(MusicAlbum_Manager_Main_modify.this));
		            		 
		             		showToast(Toast.LENGTH_SHORT, "点击图标修改相册。按功能键有帮助说明！");
		            		// These flags are set only once every step has finished.
		            		IsDealPictureOk = true;
		            		GallOkEdit = true;
		            		  
		            	  }
		            	  else
		           		{
			            	  // progressValue below the new-picture count indexes
			            	  // ListPictureFullNameAll; later values index the old lists after
			            	  // subtracting that count. Example: with 3 new and 2 old, values 0 to
			            	  // 2 are new, 3 maps to old index 0 and 4 to old index 1.
			            	  if( progressValue < ListPictureFullNameAll.size() )
			            	  {
				            	  mOnceTime = SetBitmapCertainSize(progressValue);
			            	  }
			            	  else
			            	  {
					            mOnceTime = ChangeSmallFileToBitMap(progressValue-ListPictureFullNameAll.size());
			            	  }
			            	  
		            		progressValue += 1; 
		            		// Recomputed on every step as the same total that the end test uses.
		            		mPictureNums =  ListPictureFullNameAll.size()+ListPictureFullNameAllOld.size();
	                        HandlePrograssBarOnceIncrease(); 
		                              
		                    // Each next step waits as long as the current step took, which spaces
		                    // out the work on the UI thread.
		                    progressHandler.sendEmptyMessageDelayed(0, mOnceTime); 
	
		            		  }
	              }
	       }; // end progress handle 
	        
	       HandlePrograssBarRun();
	   	
         }
        else
	        showToast(Toast.LENGTH_SHORT, "您SD上的图片有问题，请检查。");
}// end of onCreate
	 
	@Override
	protected Dialog onCreateDialog(int id) {  
        Dialog dialog ;  
        switch(id) {  
            case DIALOG_WAIT:  
                mProgressDialog = new ProgressDialog(this);  
                mProgressDialog.setTitle("当前任务进度");  
                mProgressDialog.setMessage(MParamValueDef.MSGWAITDEALPICTURE);  
                // The bar's max is the picture total capped at 100: 5 pictures give 5, and 250
                // pictures give 100.
                mProgressDialog.setMax(Math.min(ListPictureFullNameAll.size()+ ListPictureFullNameAllOld.size(),100));  
                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);  
                dialog = mProgressDialog;  
                break;  
                case DIALOG_DELPIC:  
                	dialog = buildDialog_delpic(this); 
                	break;
                case DIALOG_SELECT:  
                	dialog = buildDialog_select(this);
                	break;
                case DIALOG_PLAY:  
                	dialog = buildDialog_Play(this);
                	break;
                default:  
                	dialog =  super.onCreateDialog(id);  
        }  
        return dialog;  
   }  
	
	
	/**
	 * Looks up the picture ids linked to Thealbumid, reads each picture's raw, fit and thumbnail
	 * names into the old lists, then snapshots the album-picture and album-data rows. The name
	 * lists are appended to here without being cleared first.
	 */
	protected void  InitSetBitmapSizeParamOld()
	{
		List<String> 		ListPictureId = GetAlbumPictureFromTab(Thealbumid);
		
		for(int i=0;i<ListPictureId.size();i++ )
			GetRawBitFileFromPictureDataTab(ListPictureId.get(i));
				
		ListShowBitmapOld.clear();
		BackUpAlbumPictureToList(Thealbumid);
		BackUpAlbumDataToList(Thealbumid);
		
	}
	
 
	  /**
	   * Returns the "pictureid" values of the album's album-picture rows in cursor order, or an
	   * empty list when the album has none.
	   */
	  private List<String>  GetAlbumPictureFromTab(String AlbumId)
		{
			List<String> 	ListPictureId 		= new ArrayList<String>();
			int 		namepictureid;  
			Cursor 		mAlbumPictureCursor = mDbHelperAP.getPartAlbumPictureByAlbumId(AlbumId);
			
	     
	        namepictureid = mAlbumPictureCursor.getColumnIndex("pictureid");
	        
	        	while(mAlbumPictureCursor.moveToNext())
	        	 {
	        	
	        		 ListPictureId.add(mAlbumPictureCursor.getString(namepictureid));
	        
				 } // end while
	        	
	        	mAlbumPictureCursor.close();
	        	return ListPictureId;
	        	
		}
	  
	  
	  /**
	   * Queries picture data rows whose mainid equals PictureId. Each matching row appends one
	   * entry to each of the three old lists, which keeps them aligned; an id with no rows adds
	   * nothing.
	   */
	  private void  GetRawBitFileFromPictureDataTab(String PictureId)
	  {
		 
	  
	  	int 	namerawfile,namerawdir,namebitmapfile,namefitbitmapfile;
	  	
	  	Cursor 	mPictureDataCursor;
	  	
	  	mPictureDataCursor = mDbHelper.getAllPicturedataWhereSort("mainid","=",PictureId,"mainid",false); 
	  	namerawfile   = mPictureDataCursor.getColumnIndex("rawfile");
	  	namerawdir   = mPictureDataCursor.getColumnIndex("rawdir");
	  	
	  	namebitmapfile    =  mPictureDataCursor.getColumnIndex("bitmapfile");
	  	namefitbitmapfile    =  mPictureDataCursor.getColumnIndex("fitbitmapfile");
	  
	  	while (mPictureDataCursor.moveToNext())
     	 {
	  		 	ListPictureFullNameAllOld.add(  mPictureDataCursor.getString(namerawdir)+File.separator+mPictureDataCursor.getString(namerawfile));
	  		 	ListFitPictureFullNameAllOld.add(mPictureDataCursor.getString(namefitbitmapfile));
	  			
	  			ListShowSmallFileOld.add(mPictureDataCursor.getString(namebitmapfile));
	        
		 } // end while
     

		 mPictureDataCursor.close();
		
	   }
	 
	
	/**
	 * mPicNum is an index into the old lists, from 0 to their size minus 1. Returns how long the
	 * work took in milliseconds, taken as the difference of two Date readings.
	 */
	private long ChangeSmallFileToBitMap(int mPicNum) 
	{
		Date mBeginTime	= new Date();
		Date mEndTime;
			// 把旧相册的缩略图和原图加入全局选择队列，返回耗时
		 		ListSelectBitmap.add(mFunctionUseDef.GetSameSizeBitmap(MusicAlbum_Manager_Main_modify.this, ListShowSmallFileOld.get(mPicNum))); 
			 	// The raw path string is parsed as a Uri, so it enters the selection list at the
			 	// same position as its thumbnail bitmap.
			 	ListSelectRawPicture.add(Uri.parse(ListPictureFullNameAllOld.get(mPicNum) ));
			 	// An existing mapping for the same raw path is kept, so the first fit name
			 	// recorded for a path wins.
			 	if( ! RawFitFileRelation.containsKey(ListPictureFullNameAllOld.get(mPicNum)) )
			 			RawFitFileRelation.put(ListPictureFullNameAllOld.get(mPicNum),      ListFitPictureFullNameAllOld.get(mPicNum));
			 	
			 	mEndTime 		= new Date();
			 	return  mEndTime.getTime() -  mBeginTime.getTime();
	}

	
	/**
	 * Lays out the two grids and the advert strip from the column width and advert height. Example
	 * with column width 100 and advert height 50: the main grid gets a bottom margin of 250, the
	 * selection grid is 200 high with a top margin of 50, and the advert strip is 50 high with a
	 * bottom margin of 200. Always returns true.
	 */
	protected boolean AdjustGridViewHightModify()
	{
		
		 // 调整相片选择类表的高度。
		int  AdvertPartHight,GridViewMarginBottom,AdvertPartBottom,GridViewSelectHigh;
		AdvertPartHight = mFunctionUseDef.GetAdvertisementHighOth(this);
		// Reserves room below the main grid for the two-row selection grid plus the advert strip.
		GridViewMarginBottom  = MFunctionUseDef.McolumnWidth * 2 + AdvertPartHight;
		
		GridPart.setVisibility(View.VISIBLE);
		RelativeLayout.LayoutParams Gridlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,    RelativeLayout.LayoutParams.WRAP_CONTENT);    
	    Gridlp.setMargins(0, 0, 0, GridViewMarginBottom);
	    gridview = (GridView) findViewById(R.id.grid_view);
	    gridview.setLayoutParams(Gridlp);
	    
	    GallPart.setVisibility(View.VISIBLE);
		GridViewSelectHigh  = MFunctionUseDef.McolumnWidth * 2 ; 
		RelativeLayout.LayoutParams GridlpSelect = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,    GridViewSelectHigh);    
		GridlpSelect.setMargins(0, AdvertPartHight, 0, 0);
	    gridviewselect = (GridView) findViewById(R.id.grid_view_sel);
	    gridviewselect.setLayoutParams(GridlpSelect);
	    
	  	//Advertisement
		AdvertPartBottom   =  GridViewSelectHigh;
		
		RelativeLayout.LayoutParams Advertlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,    AdvertPartHight);    
		Advertlp.setMargins(0, 0, 0, AdvertPartBottom);
		AdvertisementPart.setLayoutParams(Advertlp);
	
	    return true;
	}

	
	
	/**
	 * Resets the selection lists so they hold only the old pictures, then replaces the album's
	 * album-picture rows with the snapshot. The snapshot is taken in InitSetBitmapSizeParamOld, so
	 * that call must come first or the rows are deleted and nothing is restored.
	 */
	@Override
	protected void  PictureSelectInit()
	{
		int i;
		
		
			ListSelectBitmap.clear();
			// Thumbnail bitmaps and raw Uris are rebuilt in the same index order, so position i in
			// both selection lists refers to the same old picture.
			for (i= 0; i < ListShowSmallFileOld.size(); i++) 
	             {
			 		ListSelectBitmap.add(mFunctionUseDef.GetSameSizeBitmap(this, ListShowSmallFileOld.get(i))); 
					
	             }
		
			ListSelectRawPicture.clear();
			 
			 for (i= 0; i < ListPictureFullNameAllOld.size(); i++) 
             {
				 ListSelectRawPicture.add(Uri.parse(ListPictureFullNameAllOld.get(i)));
					
				 
             }
			 
			 // Deleting before restoring keeps the re-inserted rows from sitting beside the
			 // originals as duplicates.
			 mDbHelperAP.deleteAlbumPicture("albumid", Thealbumid);
			 RestoreAlbumPictureFromList();
			 
	}
	 /**
	  * Copies every album-picture row of AlbumId into ListCalbumpicture, appending to what the
	  * list already holds. The row id is kept in the copy, but the restore does not pass it back.
	  */
	 private void BackUpAlbumPictureToList(String AlbumId)
		{
			Cursor 	mAlbumPictureCursor;
	        int    	nameRowId,nameAlbumId,namePictureId,namePictureNo,namePictureText
	              ,nameEffectType,namePictureFrame,namePictureBackground
	              ,nameDealTime,nameMainId;
	        Calbumpicture   mCalbumpicture;
	        
	        mAlbumPictureCursor =  mDbHelperAP.getPartAlbumPictureByAlbumId(AlbumId);
	     
		 	// Column indexes are resolved once from the cursor and then reused for every row in
		 	// the loop.
		 	nameRowId   = mAlbumPictureCursor.getColumnIndex("_id");  
		 	nameAlbumId     = mAlbumPictureCursor.getColumnIndex("albumid");
		 	namePictureId   = mAlbumPictureCursor.getColumnIndex("pictureid");
		 	namePictureNo   = mAlbumPictureCursor.getColumnIndex("pictureno");
		 	namePictureText   = mAlbumPictureCursor.getColumnIndex("picturetext");
		 	nameEffectType   = mAlbumPictureCursor.getColumnIndex("effecttype");
		 	namePictureFrame   = mAlbumPictureCursor.getColumnIndex("pictureframe");
		 	namePictureBackground   = mAlbumPictureCursor.getColumnIndex("picturebackgroud");
		 	nameDealTime   = mAlbumPictureCursor.getColumnIndex("dealtime");
		 	nameMainId   = mAlbumPictureCursor.getColumnIndex("mainid");
		 	
		  	while(mAlbumPictureCursor.moveToNext())
		  	 {
		  		 mCalbumpicture  = 		new Calbumpicture();
		  		 mCalbumpicture.rowid   = mAlbumPictureCursor.getInt(nameRowId);
		  		 mCalbumpicture.albumid   = mAlbumPictureCursor.getString(nameAlbumId);
		  		 mCalbumpicture.pictureid   = mAlbumPictureCursor.getString(namePictureId);
		  		 mCalbumpicture.pictureno   = mAlbumPictureCursor.getInt(namePictureNo);
		  		 mCalbumpicture.picturetext   = mAlbumPictureCursor.getInt(namePictureText);
		  		 mCalbumpicture.effecttype   = mAlbumPictureCursor.getInt(nameEffectType);
		  		 mCalbumpicture.pictureframe   = mAlbumPictureCursor.getInt(namePictureFrame);
		  		 mCalbumpicture.picturebackground   = mAlbumPictureCursor.getInt(namePictureBackground);
		  		 mCalbumpicture.dealtime   = mAlbumPictureCursor.getString(nameDealTime);
		  		 mCalbumpicture.mainid   = mAlbumPictureCursor.getString(nameMainId);
		  		ListCalbumpicture.add(mCalbumpicture);
		  	 }
		  	mAlbumPictureCursor.close();
		  
			
		}	

	 /**
	  * Copies every album-data row of AlbumId into ListCalbumdata, field by field, appending to
	  * the list; the _id is kept in the copy but not passed on restore.
	  */
	 private void BackUpAlbumDataToList(String AlbumId)
		{
			Cursor 	mAlbumDataCursor;
	        int    	Namerowid,Namealbumid,Namealbumtype,Namealbumname,Nameplaytype
	              ,Nametimeinterval,Namemusicgroupid,Namefacerawfile,Namefacebitmapfile
	              ,Namealbumface,Namefaceframe,Namefacebackground,Namesmallface,Namesmallframe,Namesmallbackground
	              ,Namealbumbottom,Namedealtime,Namemainid;
	        Calbumdata   mCalbumdata;
	        
	        mAlbumDataCursor =  mDbHelperAD.getPartAlbumDataByAlbumId(AlbumId);
	     
		 	Namerowid   = mAlbumDataCursor.getColumnIndex("_id");  
		 	Namealbumid     = mAlbumDataCursor.getColumnIndex("albumid");
		 	Namealbumtype   = mAlbumDataCursor.getColumnIndex("Albumtype");
		 	Namealbumname   = mAlbumDataCursor.getColumnIndex("albumname");
		 	Nameplaytype   = mAlbumDataCursor.getColumnIndex("playtype");
		 	Nametimeinterval   = mAlbumDataCursor.getColumnIndex("timeinterval");
		 	Namemusicgroupid   = mAlbumDataCursor.getColumnIndex("musicgroupid");
		 	
		 	Namefacerawfile     = mAlbumDataCursor.getColumnIndex("facerawfile");
		 	Namefacebitmapfile   = mAlbumDataCursor.getColumnIndex("facebitmapfile");
		 	Namealbumface   = mAlbumDataCursor.getColumnIndex("albumface");
		 	Namefaceframe   = mAlbumDataCursor.getColumnIndex("faceframe");
		 	Namefacebackground   = mAlbumDataCursor.getColumnIndex("facebackground");
		 	Namesmallface   = mAlbumDataCursor.getColumnIndex("smallface");
		 	Namesmallframe   = mAlbumDataCursor.getColumnIndex("smallframe");
		 	Namesmallbackground   = mAlbumDataCursor.getColumnIndex("smallbackground");
		 	Namealbumbottom   = mAlbumDataCursor.getColumnIndex("albumbottom");
		 	Namedealtime   = mAlbumDataCursor.getColumnIndex("dealtime");
		 	Namemainid   = mAlbumDataCursor.getColumnIndex("mainid");
		 	
		  	while(mAlbumDataCursor.moveToNext())
		  	 {
		  		mCalbumdata  = 		new Calbumdata();
		  		mCalbumdata._id   = mAlbumDataCursor.getInt(Namerowid);
		  		mCalbumdata.albumid   = mAlbumDataCursor.getString(Namealbumid);
		  		mCalbumdata.albumtype   = mAlbumDataCursor.getInt(Namealbumtype);
		  		mCalbumdata.albumname   = mAlbumDataCursor.getString(Namealbumname);
		  		mCalbumdata.playtype   = mAlbumDataCursor.getInt(Nameplaytype);
		  		mCalbumdata.timeinterval   = mAlbumDataCursor.getInt(Nametimeinterval);
		  		mCalbumdata.musicgroupid   = mAlbumDataCursor.getString(Namemusicgroupid);
		  		mCalbumdata.facerawfile   = mAlbumDataCursor.getString(Namefacerawfile);
		  		mCalbumdata.facebitmapfile   = mAlbumDataCursor.getString(Namefacebitmapfile);
		  		mCalbumdata.albumface   = mAlbumDataCursor.getString(Namealbumface);
		  		mCalbumdata.faceframe   = mAlbumDataCursor.getInt(Namefaceframe);
		  		mCalbumdata.facebackground  = mAlbumDataCursor.getInt(Namefacebackground);
		  		mCalbumdata.smallface  = mAlbumDataCursor.getString(Namesmallface);
		  		mCalbumdata.smallframe  = mAlbumDataCursor.getInt(Namesmallframe);
		  		mCalbumdata.smallbackground  = mAlbumDataCursor.getInt(Namesmallbackground);
		  		mCalbumdata.albumbottom  = mAlbumDataCursor.getString(Namealbumbottom);
		  		mCalbumdata.dealtime  = mAlbumDataCursor.getString(Namedealtime);
		  		mCalbumdata.mainid  = mAlbumDataCursor.getString(Namemainid);
		  		
		  		ListCalbumdata.add(mCalbumdata);
		  	 }
		  	mAlbumDataCursor.close();
		  
			
		}	

	/**
	 * Inserts one album-picture row per snapshot entry, in list order, with every field except the
	 * row id; with an empty snapshot it inserts nothing.
	 */
	private void RestoreAlbumPictureFromList()
	 {
		  for (int i= 0; i < ListCalbumpicture.size(); i++) 
          { 
			 
			 mDbHelperAP.createAlbumPicture(ListCalbumpicture.get(i).albumid
					 ,ListCalbumpicture.get(i).pictureid
					 ,ListCalbumpicture.get(i).pictureno
					 ,ListCalbumpicture.get(i).picturetext
					 ,ListCalbumpicture.get(i).effecttype
					 ,ListCalbumpicture.get(i).pictureframe
					 ,ListCalbumpicture.get(i).picturebackground
					 ,ListCalbumpicture.get(i).dealtime
					 ,ListCalbumpicture.get(i).mainid);
          }
		  
		  
	 }
	 
	 /**
	  * Inserts one album-data row per snapshot entry, in list order, without the _id. It does not
	  * delete existing rows first; the PictureSelectInit path does that only for album-picture
	  * rows.
	  */
	 private void RestoreAlbumDataFromList()
	 {
		  for (int i= 0; i < ListCalbumdata.size(); i++) 
          { 
			 
			 mDbHelperAD.createAlbumData(ListCalbumdata.get(i).albumid
					 ,ListCalbumdata.get(i).albumtype
					 ,ListCalbumdata.get(i).albumname
					 ,ListCalbumdata.get(i).playtype
					 ,ListCalbumdata.get(i).timeinterval
					 ,ListCalbumdata.get(i).musicgroupid
					 ,ListCalbumdata.get(i).facerawfile
					 ,ListCalbumdata.get(i).facebitmapfile
					 ,ListCalbumdata.get(i).albumface
					 ,ListCalbumdata.get(i).faceframe
					 ,ListCalbumdata.get(i).facebackground
					 ,ListCalbumdata.get(i).smallface
					 ,ListCalbumdata.get(i).smallframe
					 ,ListCalbumdata.get(i).smallbackground
					 ,ListCalbumdata.get(i).albumbottom
					 ,ListCalbumdata.get(i).dealtime
					 ,ListCalbumdata.get(i).mainid);
					 
			
          }
		  
		  
	 }
	 
	/**
	 * Logs every raw-path to fit-file pair in RawFitFileRelation at error level under one tag, in
	 * the map's iteration order.
	 */
	protected void OutPutRawFitFileName()
	{
		
			Set<Map.Entry<String, String>> set = RawFitFileRelation.entrySet();  
	        Iterator<Map.Entry<String, String>> it = set.iterator(); 
	        Map.Entry<String, String> entry;
	        while (it.hasNext()) { 
	        	entry = it.next(); 
	            Log.e("RawFitFileNameRelation", entry.getKey()+"--"+entry.getValue()); 
	        } 
	}


	/**
	 * Writes back the album-data snapshot first, then the album-picture snapshot.
	 */
	@Override
	protected void AddModifyDiffRestoreDealWith()
	{
		RestoreAlbumDataFromList();
		RestoreAlbumPictureFromList();
	}
	
	
}
