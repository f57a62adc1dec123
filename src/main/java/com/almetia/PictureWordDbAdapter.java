/*
 * Keeps the words drawn on album pictures in a SQLite table. Each row ties word text to an album
 * id and a picture id, with integer color, font model, size, x and y position and animation type,
 * plus a time text and a main id. A caller constructs the adapter with a Context and must call
 * open before anything else. open creates the table on first use and keeps the writable handle in
 * mDb; close releases it. Inserts, deletes by id or by one or two column matches, and
 * Cursor-returning queries all run on that handle, and callers close the Cursors they get.
 */
package com.almetia;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

public class PictureWordDbAdapter {
    /*  KEY_ROWID是系统自动分配的数据KEY值，即_id； */
    public static final String KEY_ROWID = "_id";
    /* KEY_ALBUMID是相册号；   */
    public static final String KEY_ALBUMID = "albumid";
    /* KEY_PICTUREID是图片号；    */
    public static final String KEY_PICTUREID = "pictureid";
    /*  KEY_WORDTEXT是PictureWord的话内容；                */
    public static final String KEY_WORDTEXT = "wordtext";
    /*  KEY_WORDCOLOR是PictureWord的词语颜色；    */
    public static final String KEY_WORDCOLOR = "wordcolor";
    /*  KEY_WORDMODEL是PictureWord的词语字体模型；    */
    public static final String KEY_WORDMODEL = "wordmodel";
    /*  KEY_WORDBODY是PictureWord的词语字体大小；    */
    public static final String KEY_WORDBODY = "wordbody";
    /*  KEY_XLOCATION是PictureWord的词语显示位置X坐标；    */
    public static final String KEY_XLOCATION = "xlocation";
    /*  KEY_YLOCATION是PictureWord的词语显示位置Y坐标；    */
    public static final String KEY_YLOCATION = "ylocation";
    /*  KEY_ACTIONTYPE是演示过程中词语动画类型； */
    public static final String KEY_ACTIONTYPE = "actiontype";
    /*  KEY_DEALTIME是PictureWord的操作时间；   */
    public static final String KEY_DEALTIME = "dealtime";
    /**
     * Like the other columns, mainid is NOT NULL, so createPictureWord must be given a non-null
     * value.
     */
    public static final String KEY_MAINID = "mainid";   
    
    /* mCtx保存传递进来的Activity的Context，open时用于建立DatabaseHelper；   */
    private final Context mCtx;
    
    /* mDbHelper是SQLiteOpenHelper的子类，用于建立相关的类；    */
    private DatabaseHelper mDbHelper;
    /**
     * mDb is null until open runs; every method below reads it directly.
     */
    private SQLiteDatabase mDb;

    /**    
     *    创建pictureword表
     */
    private static final String DATABASE_CREATE =
        "create table pictureword (_id integer primary key autoincrement, "
        		+"albumid text not null, pictureid text not null, wordtext text not null, wordcolor integer not null, "
        	    +"wordmodel integer not null, wordbody integer not null, "
        	    +"xlocation int not null, ylocation int not null, actiontype int not null, "
        	    +"dealtime text not null, mainid text not null);";

    /**
     * Each name is used twice: once for the database file and once for the single table inside it.
     */
    private static final String DATABASE_NAME = "pictureword";
    private static final String DATABASE_TABLE = "pictureword";
    /**
     * The helper compares this number with the one stored in the file, and a higher number
     * triggers onUpgrade.
     */
    private static final int DATABASE_VERSION = 1;
 
    /**
     * Only open makes this helper; getWritableDatabase on it decides whether onCreate or onUpgrade
     * must run first.
     */
    private static class DatabaseHelper extends SQLiteOpenHelper {
    /*  SQLiteOpenHelper中需要onCreate等需要实现的函数；    */
        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }
 
        /**
         * Runs once, when the pictureword database file is created.
         */
        @Override  /* 用onCreate去跑建立db table的SQL语句；   */
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(DATABASE_CREATE);
        }
 
        /**
         * Replaces the table with an empty one, so upgrading discards every word already saved.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            db.execSQL("DROP TABLE IF EXISTS "+DATABASE_TABLE);
            onCreate(db);
        }
    }    
 
    /*  PictureWordDbAdapter的构造函数，传递的就是Activity的Context；      */
    public PictureWordDbAdapter(Context ctx) {
        this.mCtx = ctx;
    }
 
    /*  PictureWordDbAdapter的open方法，赋值mDbHelper与mDb；   */
    public PictureWordDbAdapter open() throws SQLException {
        // A failure to open or create the file surfaces here as an exception. Returning this
        // allows chaining open onto the constructor.
        mDbHelper = new DatabaseHelper(mCtx);
        mDb = mDbHelper.getWritableDatabase();
        return this;
    }
    
    /**
     * After close, open must run again before any further query or change.
     */
    public void close() {
        mDbHelper.close();
    }
    
    /**
     * Ints go into the integer columns and strings into the text ones; _id is left for SQLite to
     * assign.
     */
    public long createPictureWord(String albumid, String pictureid, String wordtext, int wordcolor,
    		int wordmodel, int wordbody, int xlocation, int ylocation, int actiontype, String dealtime, 
    		String mainid) {
        ContentValues initialValues = new ContentValues();
        initialValues.put(KEY_ALBUMID, albumid);
        initialValues.put(KEY_PICTUREID, pictureid);
        initialValues.put(KEY_WORDTEXT, wordtext);
        initialValues.put(KEY_WORDCOLOR, wordcolor);
        initialValues.put(KEY_WORDMODEL, wordmodel);
        initialValues.put(KEY_WORDBODY, wordbody);
        initialValues.put(KEY_XLOCATION, xlocation);
        initialValues.put(KEY_YLOCATION, ylocation);
        initialValues.put(KEY_ACTIONTYPE, actiontype);
        initialValues.put(KEY_DEALTIME, dealtime);
        initialValues.put(KEY_MAINID, mainid);
        // insert returns the new _id, or -1 when the row is rejected, for example when a string
        // argument is null.
        return mDb.insert(DATABASE_TABLE, null, initialValues);
    }
 
    /**
     * 删除指定 _id
     * 
     * @param rowId id of row to delete
     * @return true if deleted, false otherwise
     */
    public boolean deletePictureWord(long rowId) {
        // The numeric id is placed in the clause as text; the result is true only when a row with
        // that id existed.
        return mDb.delete(DATABASE_TABLE, KEY_ROWID + "=" + rowId, null) > 0;
    }
 
    
    /**
     * 删除多个_id
     * 
     * @param MultiplyrowId ids of rows to delete
     * @return true if any deleted, false otherwise
     */
    public boolean deletePictureWord(List<?> MultiplyrowId) {
        // rownum counts the entries that deleted a row, with one delete statement per entry. For
        // ids [5, 9] where neither exists, rownum stays 0 and the result is false; an empty list
        // also gives false.
        int rownum = 0;
        for (int i = 0; i < MultiplyrowId.size(); i++) {
            if (mDb.delete(DATABASE_TABLE, KEY_ROWID + "=" + MultiplyrowId.get(i), null) > 0) {
            	rownum += 1;
            }        	
        }
        return (rownum > 0);
    }      
 
    
    /**
     * 删除指定 where条件
     * 
     * @param WhereField field to match
     * @param WhereValue value to match
     * @return true if deleted, false otherwise
     */
    public boolean deletePictureWord(String WhereField, String WhereValue) {
    	
        // Only the value is bound; WhereField is written into the SQL as a column name.
        // ("albumid", "12") builds albumid=? bound to 12 and removes every word of that album. A
        // null value becomes the text null.
        return mDb.delete(DATABASE_TABLE, 
        		WhereField+"=?", 
        		new String[] {String.valueOf(WhereValue)}) > 0;
    }    
    
    /**
     * 删除指定 where条件（两个字段同时匹配）
     * 
     * @return true if deleted, false otherwise
     */
    public boolean deletePictureWord(String WhereField1, String WhereValue1,
    		String WhereField2, String WhereValue2) { 
        // Both conditions must hold, so ("albumid", "12", "pictureid", "3") removes only the words
        // of picture 3 in album 12. The result is true if at least one row went.
        return mDb.delete(DATABASE_TABLE, 
        		WhereField1+"=?"+" and "
        		+WhereField2+"=?", 
        		new String[] {String.valueOf(WhereValue1), String.valueOf(WhereValue2)}) > 0;
    }     
    
    /**
     * 检索所有数据；
     * 
     * @return Cursor over all rows
     */
    public Cursor getAllPictureWord() {

        // No filter or order is given, so the rows come back in whatever order SQLite returns
        // them.
        return mDb.query(DATABASE_TABLE, new String[] {KEY_ROWID, KEY_ALBUMID, KEY_PICTUREID, KEY_WORDTEXT,
        		KEY_WORDCOLOR, KEY_WORDMODEL, KEY_WORDBODY, KEY_XLOCATION, KEY_YLOCATION, KEY_ACTIONTYPE, KEY_DEALTIME, 
        		KEY_MAINID},
        		null, null, null, null, null);
    }
    
    
    /**
     * 检索所有数据，这里把列表按照指定字段值进行排列；
     * @return Cursor over all rows
     */
    public Cursor getAllPictureWord(String sortfield) {

        // This overload sorts ascending on the column named by sortfield, which is quoted as an
        // identifier.
        return mDb.query(DATABASE_TABLE, new String[] {KEY_ROWID, KEY_ALBUMID, KEY_PICTUREID, KEY_WORDTEXT, 
        		KEY_WORDCOLOR, KEY_WORDMODEL, KEY_WORDBODY, KEY_XLOCATION, KEY_YLOCATION, KEY_ACTIONTYPE, 
        		KEY_DEALTIME, KEY_MAINID},
        		null, null, null, null, '\"'+sortfield+'\"'+" asc");
    }    
    
    /**
     * Chooses among an exact comparison, all rows, or a substring match, and sorts each result
     * ascending by sortfield.
     */
    public Cursor getAllPictureWordWhereSort(String wherefield, String condition, String varyvalue, 
    		String sortfield, boolean likeyes) {
    	Cursor tmpCursor = null;
    	String likevalue = "";
    	// condition is glued to wherefield with no space, so it holds the operator itself:
    	// ("pictureid", "=", "3") gives pictureid=? bound to 3.
    	if (likeyes == false) {
            tmpCursor = mDb.query(true, DATABASE_TABLE,
            	    	 new String[] {KEY_ROWID, KEY_ALBUMID, KEY_PICTUREID, KEY_WORDTEXT, 
		        						KEY_WORDCOLOR, KEY_WORDMODEL, KEY_WORDBODY, KEY_XLOCATION, 
		        						KEY_YLOCATION, KEY_ACTIONTYPE, KEY_DEALTIME, KEY_MAINID}, 
		        						wherefield+condition+"?", 
		        						new String[] {String.valueOf(varyvalue)}, null, null, '\"'+sortfield+'\"'+" asc", null);    		  		
    	} else {
    		// An empty search text drops the filter and returns every row, still sorted. varyvalue
    		// must be non-null, since equals is called on it.
    		if (varyvalue == "" || varyvalue.equals("") == true) {
                tmpCursor = mDb.query(true, DATABASE_TABLE,
        	    	 new String[] {KEY_ROWID, KEY_ALBUMID, KEY_PICTUREID, KEY_WORDTEXT, 
	        						KEY_WORDCOLOR, KEY_WORDMODEL, KEY_WORDBODY, KEY_XLOCATION, 
	        						KEY_YLOCATION, KEY_ACTIONTYPE, KEY_DEALTIME, KEY_MAINID}, 
	        						null, 
	        						null, null, null, '\"'+sortfield+'\"'+" asc", null);
    		} else {
	    		// The value is wrapped as %text%, and a space separates wherefield from condition:
	    		// ("wordtext", "like", "sun") becomes wordtext like? bound to %sun%.
	    		likevalue = "%" + varyvalue + "%";
	            tmpCursor = mDb.query(true, DATABASE_TABLE,
		    	    	 new String[] {KEY_ROWID, KEY_ALBUMID, KEY_PICTUREID, KEY_WORDTEXT, 
				        						KEY_WORDCOLOR, KEY_WORDMODEL, KEY_WORDBODY, KEY_XLOCATION, 
				        						KEY_YLOCATION, KEY_ACTIONTYPE, KEY_DEALTIME, KEY_MAINID}, 
				        						wherefield+" "+condition+"?", 
				        						new String[] {likevalue}, null, null, '\"'+sortfield+'\"'+" asc", null);    			
    		}
    	}
        return tmpCursor;
    }   
    
    /**
     * Matches albumid exactly and returns every word of that album in unspecified order. The
     * DISTINCT flag drops nothing, since each row has its own _id.
     */
    public Cursor getPartPictureWordByAlbumId(String AlbumId) {
    	
        Cursor mCursor =
            mDb.query(true, DATABASE_TABLE, new String[] {KEY_ROWID, KEY_ALBUMID, KEY_PICTUREID, KEY_WORDTEXT, 
					KEY_WORDCOLOR, KEY_WORDMODEL, KEY_WORDBODY, KEY_XLOCATION, 
					KEY_YLOCATION, KEY_ACTIONTYPE, KEY_DEALTIME, KEY_MAINID},  
    				KEY_ALBUMID+"=?", new String[] {String.valueOf(AlbumId)}, null, null, null, null);
        return mCursor;
    }
    
    /**
     * Both ids must match, so the Cursor holds only the words placed on one picture of one album.
     */
    public Cursor getPartPictureWordByAlbumIdPictureid(String AlbumId, String Pictureid) {
    	
        Cursor mCursor =
            mDb.query(true, DATABASE_TABLE, new String[] {KEY_ROWID, KEY_ALBUMID, KEY_PICTUREID, KEY_WORDTEXT, 
					KEY_WORDCOLOR, KEY_WORDMODEL, KEY_WORDBODY, KEY_XLOCATION, 
					KEY_YLOCATION, KEY_ACTIONTYPE, KEY_DEALTIME, KEY_MAINID},  
    				KEY_ALBUMID+"=?"+" and "+KEY_PICTUREID+"=?",
    				new String[] {String.valueOf(AlbumId), String.valueOf(Pictureid)}, null, null, null, null);
        return mCursor;
    }
    
      
}
