/*
 * A list screen where the user names an album and ticks its source folders, then hands both to the
 * album manager activity. onCreate sets up the name field with suggestions and a default, runs the
 * InitParamDataDadSubDiff hook that a subclass overrides, builds the folder list (creating the
 * SD-card folders it names), and wires the two buttons. MyListAdapter keeps the ticks in mChecked,
 * parallel to AlbumDirPathName. On confirm, SelectPictureDir copies the ticked paths into
 * SelAlbumDirPathName and CreateNewAlbumBegin sends the name and paths as extras. An OK result
 * from the manager closes this screen.
 */
package com.almetia;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Album_Name_Path_Other extends ListActivity {

	/**
	 * Application context; the adapter uses it to get a LayoutInflater.
	 */
	Context context=null;

    public MFunctionUseDef mFunctionTool;

	protected static final int ACTIVITY_CREATE_ALBUM = 0;  
	protected static final String RAWDIRNUMS = "RawDirNums";
	protected AutoCompleteTextView malbumname;
    ArrayAdapter<CharSequence> adapter;

    /**
     * Parallel lists: entry i of AlbumDirName is the label shown for the path at entry i of
     * AlbumDirPathName, and adapter positions index both.
     */
    List<String> AlbumDirName = new ArrayList<String>();
    List<String> AlbumDirPathName = new ArrayList<String>();
    List<String> SelAlbumDirPathName = new ArrayList<String>();
    boolean IsNewAdd=true;
  
    MyListAdapter appListAdapter;
    List<Map<String, Object>> list;  
    
    Button confirm_button;
    Button return_button;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.album_name_path_other);
        
		context = getApplicationContext();
		mFunctionTool = new MFunctionUseDef();
		
        adapter = ArrayAdapter.createFromResource(this,
                R.array.albumname, android.R.layout.simple_dropdown_item_1line);
        malbumname=(AutoCompleteTextView)findViewById(R.id.albumname);
        // With threshold 1, suggestions from R.array.albumname appear after one typed character.
        malbumname.setThreshold(1);
        malbumname.setAdapter(adapter);
        malbumname.setText(R.string.defaultalbumname);
       
        // Runs after the name field has its default text, so a subclass that sets the name here
        // replaces the default rather than being overwritten by it.
        InitParamDataDadSubDiff();
        
    	renderListViewCheckBox();

        confirm_button = (Button)findViewById(R.id.confirm_button);
        confirm_button.setOnClickListener(confirm_button_item_listener);
        return_button = (Button)findViewById(R.id.return_button);
        return_button.setOnClickListener(return_button_item_listener);
       

      
    } 

    public void InitParamDataDadSubDiff()
    {
    	IsNewAdd=true;
    }
    
    public View.OnClickListener confirm_button_item_listener = new View.OnClickListener() {
            
			@Override
			public void onClick(View v) {
				
				CreateNewAlbumBegin();

			}
	    };
    /**
     * Collects the ticked folders, then starts the manager with extras "albumname", RAWDIRNUMS
     * holding the count as a string, and one "rawdir"+index per folder. Two ticked folders give
     * RawDirNums "2", rawdir0 and rawdir1. With nothing ticked the count is "0" and no rawdir
     * extras are sent.
     */
    protected void CreateNewAlbumBegin()
    {
		String mAlbumName = malbumname.getText().toString();   
		
		SelectPictureDir();
		Intent mIntent = new Intent(this, MusicAlbum_Manager_Main.class); 
		mIntent.putExtra("albumname", mAlbumName);
		mIntent.putExtra(RAWDIRNUMS, String.valueOf(SelAlbumDirPathName.size()));
		for (int i = 0; i < SelAlbumDirPathName.size(); i++) {
			mIntent.putExtra("rawdir"+String.valueOf(i), SelAlbumDirPathName.get(i));
		}
    	startActivityForResult(mIntent,ACTIVITY_CREATE_ALBUM);
    }

    public View.OnClickListener return_button_item_listener = new View.OnClickListener() {
       
		@Override
		public void onClick(View v) {
			finish();
		}
   };
    
   protected void renderListViewCheckBox()
   {

		// The path list is filled before the adapter is built, because the adapter sizes mChecked
		// from AlbumDirPathName when it is constructed.
		ReadyAlbumPathDir();

		appListAdapter = new MyListAdapter(false); 
		
		setListAdapter(appListAdapter);
   }

   @Override
   protected void onListItemClick(ListView l, View v, int position, long id) {
	   super.onListItemClick(l, v, position, id);           
	   CheckBox checkbox = (CheckBox) v.findViewById(R.id.checkstatus);
	   
	   // Toggling the box fires its change listener, so a tap anywhere on the row updates the
	   // selection just as a tap on the box does.
	   checkbox.setChecked(!checkbox.isChecked());
	   
	   
   }
    
   /**
    * Lists two camera folders first, then MYRAWPICTURESUBNUMS subfolders under MYRAWPICTUREROOT
    * numbered from 1, all below the SD-card path. The root and its subfolders are created when
    * missing; the camera folders are listed without being created. Both lists are cleared first,
    * so a repeat call does not duplicate entries.
    */
   protected void ReadyAlbumPathDir()
   {  
	    String mSdcard= mFunctionTool.GetSDcardAbsolutePath();
	    AlbumDirName.clear();
	    AlbumDirPathName.clear();
	    
	    AlbumDirName.add(MParamValueDef.CAMERARAWONENAME);
	    AlbumDirPathName.add(mSdcard+File.separator+MParamValueDef.CAMERARAWPATHONENAME);
	    
	    AlbumDirName.add(MParamValueDef.CAMERARAWTWONAME);
	    AlbumDirPathName.add(mSdcard+File.separator+MParamValueDef.CAMERARAWPATHTWONAME);


	    String OtherRootDir=mSdcard+File.separator+MParamValueDef.MYRAWPICTUREROOT;
        File Builddir = new File(OtherRootDir);  
        if(!Builddir.exists())
        { 
        	Builddir.mkdir();
        }
        for(int i=1;i<=MParamValueDef.MYRAWPICTURESUBNUMS;i++)
        {
        	File Buildsubdir = new File(OtherRootDir+File.separator+MParamValueDef.MYRAWPICTURESUBPIX+String.valueOf(i));  
            if(!Buildsubdir.exists())
            {  
        	   Buildsubdir.mkdir();
            }
        	AlbumDirName.add(MParamValueDef.MYRAWPICTURESUBNAME+String.valueOf(i));
            AlbumDirPathName.add(OtherRootDir+File.separator+MParamValueDef.MYRAWPICTURESUBPIX+String.valueOf(i));
        }        	      
    }
   

    
    /**
     * Shows one row per folder with a checkbox. checkPosition holds the ticked positions and
     * decides a box's state when its row is bound again. mChecked holds one flag per position and
     * is what SelectPictureDir reads. The change listener keeps the two in step.
     */
    class MyListAdapter extends BaseAdapter {
    	 /**
    	  * The size passed is only an initial capacity, so the list starts empty and no position
    	  * is ticked.
    	  */
    	 List<Integer> checkPosition = new ArrayList<Integer>(AlbumDirPathName.size());
    	 Boolean AllMark=false;
    	 List<Boolean> mChecked=new ArrayList<Boolean>();
    	 /**
    	  * AllNone true ticks every folder and sets AllMark, which forces every bound box on; this
    	  * screen passes false, so every folder starts unticked.
    	  */
    	 public MyListAdapter(Boolean AllNone){  
    		if(AllNone==false)
    		{
                for (int i = 0; i < AlbumDirPathName.size(); i++){  
                    mChecked.add(false);  
                }
           }
    		else
    		{
    			  for (int i = 0; i < AlbumDirPathName.size(); i++){  
 	                 mChecked.add(true);  
 	              }
    			  AllMark=true;
    		}
    	 } 
         
         @Override  
         public int getCount() {  
             return AlbumDirPathName.size();  
         }   
         @Override  
         public Object getItem(int position) {  
             return AlbumDirPathName.get(position);  
         }   
         @Override  
         public long getItemId(int position) {  
             return position;  
         };   
         @Override  
         public View getView(final int position, View convertView, ViewGroup parent) {  
             // Reuses a recycled row view when one is given, and inflates a new one only
             // otherwise.
             if(convertView == null){  
                 LayoutInflater inflater = (LayoutInflater) context.getSystemService  
                         (Context.LAYOUT_INFLATER_SERVICE);  
                convertView = inflater.inflate(R.layout.album_name_path_other_path, parent,false);  
             }   
             TextView albumdirname = (TextView) convertView.findViewById(R.id.albumdirname);
             TextView albumpathname = (TextView) convertView.findViewById(R.id.albumpathname);
             final CheckBox  checkbox = (CheckBox) convertView.findViewById(R.id.checkstatus); 
             // The tag carries this row's position so the listener can record which folder the box
             // belongs to.
             checkbox.setTag(new Integer(position));  
                  
             albumdirname.setText(AlbumDirName.get(position));
             albumpathname.setText(AlbumDirPathName.get(position));
             if(checkPosition!=null)
             {
               checkbox.setChecked(checkPosition.contains(new Integer(position)));  
             }
             else
             {  
                 checkbox.setChecked(false); 
             }     
             if(AllMark)
             {  
            	checkbox.setChecked(true);
             }

             checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {  
            	  
                           @Override  
                           public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {  
                                 if (isChecked){  
                                    if (!checkPosition.contains(checkbox.getTag())) {  
                                        checkPosition.add((Integer) checkbox.getTag());  
                                        mChecked.set(position,checkbox.isChecked()); 
                                    }  
                                 } else {  
                                     if (checkPosition.contains(checkbox.getTag())) {  
                                         // getTag returns an Object, so this calls remove(Object)
                                         // and removes the stored position value, not the element
                                         // at that index.
                                         checkPosition.remove(checkbox.getTag());  
                                         mChecked.set(position, checkbox.isChecked());  
                                     }  
                                 }  
                           }   
                           });  
         
             return convertView;  
         }   
     };

     /**
      * Rebuilt from scratch on each call, in list order; only positions whose mChecked flag is
      * true add a path.
      */
     public void SelectPictureDir()
     {
    	 	SelAlbumDirPathName.clear();
    	 	for(int i=0;i<appListAdapter.mChecked.size();i++)
    	 	{
    	    	 	if(appListAdapter.mChecked.get(i))
    	    	 	{
    		    	 	SelAlbumDirPathName.add(AlbumDirPathName.get(i));
    	    	 	}
    	 	}
     }
     
    
    @Override  
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {  
  
    	// RESULT_OK from the album manager closes this screen too. RESULT_CANCELED keeps it open
    	// so the user can pick again.
    	if (requestCode==ACTIVITY_CREATE_ALBUM){
        
             switch(resultCode){  
                 case RESULT_CANCELED:  
                     break ;  
                 case RESULT_OK:  
                       Album_Name_Path_Other.this.finish();    
                     break ;  
             }  
    	}
   }  

    @Override
	protected void onDestroy() {
		super.onDestroy();
	}	
}
