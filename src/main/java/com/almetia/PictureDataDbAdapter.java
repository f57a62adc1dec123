/*
 * Stores one row per processed picture in a SQLite table, with text columns for the raw file,
 * bitmap files and directories, an integer raw type, a time text and a main id. Callers build the
 * adapter with a Context and must call open before any other method, then close when done. open
 * creates the helper, which builds the table on first use, and keeps a writable handle in mDb.
 * Every insert, delete, query and update goes through that handle. Queries return Cursors that the
 * caller must close.
 */
package com.almetia;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

/* mDbHelper是SQLiteOpenHelper的子类，用于建立相关的类；   */

public class PictureDataDbAdapter {
    /**
     * _id is the autoincrement primary key that SQLite assigns on insert; the delete and update
     * methods find rows by it.
     */
    public static final String KEY_ROWID = "_id";
    public static final String KEY_RAWFILE = "rawfile";
    public static final String KEY_RAWTYPE = "rawtype";
    public static final String KEY_RAWDIR = "rawdir";
    public static final String KEY_BITMAPFILE = "bitmapfile";
    public static final String KEY_BITMAPDIR = "bitmapdir";
    public static final String KEY_FITBITMAPFILE = "fitbitmapfile";
    public static final String KEY_DEALTIME = "dealtime";
    public static final String KEY_MAINID = "mainid";
 
    /* mCtx保存传递进来的Activity的Context，open时用于建立DatabaseHelper；   */
    private final Context mCtx;
    /**
     * mDbHelper and mDb stay null until open runs, so calling any other method first throws a
     * NullPointerException.
     */
    private DatabaseHelper mDbHelper;
    private SQLiteDatabase mDb;
 
 
    /**
     * Every column is NOT NULL, so an insert that puts a null value fails and createPicturedata
     * returns -1.
     */
    private static final String DATABASE_CREATE =
        "create table picturedata (_id integer primary key autoincrement, "
        		+"rawfile text not null, rawtype integer not null, rawdir text not null, "
        	    +"bitmapfile text not null, bitmapdir text not null, fitbitmapfile text not null, " 
        	    +"dealtime text not null, mainid text not null);"; 
 
    /**
     * The database file and its only table share this name.
     */
    private static final String DATABASE_NAME = "picturedata";
    private static final String DATABASE_TABLE = "picturedata";
    /**
     * Raising this number makes the helper run onUpgrade on databases created with a lower number.
     */
    private static final int DATABASE_VERSION = 1;
 
    private static class DatabaseHelper extends SQLiteOpenHelper {
        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }
 
        /**
         * Runs only when the database file does not exist yet, the first time a database is
         * fetched from the helper.
         */
        @Override  /* 用onCreate去跑建立db table的SQL语句；   */
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(DATABASE_CREATE);
        }
 
        /**
         * Drops the table and builds it again empty, so all stored rows are lost on a version
         * change.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            db.execSQL("DROP TABLE IF EXISTS "+DATABASE_TABLE);
            onCreate(db);
        }
    }    
 
    /*  PictureDataDbAdapter的构造函数，传递的就是Activity的Context；      */
    public PictureDataDbAdapter(Context ctx) {
        this.mCtx = ctx;
    }
 
    /*  PictureDataDbAdapter的open方法，赋值mDbHelper与mDb；   */
    public PictureDataDbAdapter open() throws SQLException {
        // getWritableDatabase creates the file and runs onCreate when needed, and throws if the
        // database cannot be opened. Returning this lets a caller write new
        // PictureDataDbAdapter(ctx).open().
        mDbHelper = new DatabaseHelper(mCtx);
        mDb = mDbHelper.getWritableDatabase();
        return this;
    }
    
    public void close() {
        mDbHelper.close();
    }
    
    /**
     * Create a new picturedata row using the values provided. If the row is
     * successfully created return the new rowId, otherwise return
     * a -1 to indicate failure.
     * 
     * @return rowId or -1 if failed
     */
    public long createPicturedata(String rawfile, int rawtype, String rawdir, String bitmapfile,
    		String bitmapdir, String fitbitmapfile, String dealtime, String mainid) {
        // _id is left out so that SQLite fills it.
        ContentValues initialValues = new ContentValues();
        initialValues.put(KEY_RAWFILE, rawfile);
        initialValues.put(KEY_RAWTYPE, rawtype);
        initialValues.put(KEY_RAWDIR, rawdir);
        initialValues.put(KEY_BITMAPFILE, bitmapfile);
        initialValues.put(KEY_BITMAPDIR, bitmapdir);
        initialValues.put(KEY_FITBITMAPFILE, fitbitmapfile);
        initialValues.put(KEY_DEALTIME, dealtime);
        initialValues.put(KEY_MAINID, mainid);
        // Returns the new _id, or -1 when the insert fails.
        return mDb.insert(DATABASE_TABLE, null, initialValues);
    }
 
    /**
     * 删除指定 _id
     * 
     * @param rowId id of row to delete
     * @return true if deleted, false otherwise
     */
    public boolean deletePicturedata(long rowId) {
        // The long id is joined straight into the where clause. A count above zero means the row
        // existed and is now gone; an id with no row gives false.
        return mDb.delete(DATABASE_TABLE, KEY_ROWID + "=" + rowId, null) > 0;
    }
 
    
    /**
     * 删除多个_id
     * 
     * @param MultiplyrowId ids of rows to delete
     * @return true if any deleted, false otherwise
     */
    public boolean deletePicturedata(List<?> MultiplyrowId) {
        // rownum counts the ids that removed a row. One delete runs per list entry, and each entry
        // becomes text through concatenation. For [3, 7] with only 3 stored, rownum ends at 1 and
        // the result is true; an empty list gives false.
        int rownum = 0;
        for (int i = 0; i < MultiplyrowId.size(); i++) {
        	
            if (mDb.delete(DATABASE_TABLE, KEY_ROWID + "=" + MultiplyrowId.get(i), null) > 0) {
            	rownum = rownum + 1;
            }        	
        }
        return (rownum > 0);
    }    
    
    /**
     * 检索所有数据；
     * 
     * @return Cursor over all rows
     */
    public Cursor getAllPicturedata() {

        return mDb.query(DATABASE_TABLE, new String[] {KEY_ROWID, KEY_RAWFILE, KEY_RAWTYPE, KEY_RAWDIR,
        		KEY_BITMAPFILE, KEY_BITMAPDIR, KEY_FITBITMAPFILE, KEY_DEALTIME, KEY_MAINID },
        		null, null, null, null, null);
    }
    
    /**
     * 检索所有数据，按关键字进行排序，顺序排序；
     * 
     * @return Cursor over all rows
     */
    public Cursor getAllPicturedataSort(String sortfield) {

        // sortfield is wrapped in double quotes, which SQLite reads as an identifier, so passing
        // dealtime orders the rows by that column, ascending.
        return mDb.query(DATABASE_TABLE, new String[] {KEY_ROWID, KEY_RAWFILE, KEY_RAWTYPE, KEY_RAWDIR,
        		KEY_BITMAPFILE, KEY_BITMAPDIR, KEY_FITBITMAPFILE, KEY_DEALTIME, KEY_MAINID },
        		null, null, null, null, '\"'+sortfield+'\"'+" asc");
    }    
    

    /**
     * Picks one of three queries, each sorted ascending by sortfield. If likeyes is false,
     * wherefield is compared with varyvalue using the condition operator. If likeyes is true and
     * varyvalue is empty, all rows are returned. If likeyes is true otherwise, varyvalue is
     * wrapped in % signs for a substring match.
     */
    public Cursor getAllPicturedataWhereSort(String wherefield, String condition, String varyvalue, String sortfield, boolean likeyes) {
    	Cursor tmpCursor = null;
    	String likevalue = "";
    	// No space goes between wherefield and condition, so condition carries its own operator:
    	// ("rawtype", "=", "2") builds rawtype=? bound to 2.
    	if (likeyes == false) {
            tmpCursor = mDb.query(true, DATABASE_TABLE,
            	    	 new String[] {KEY_ROWID, KEY_RAWFILE, KEY_RAWTYPE, KEY_RAWDIR,
		        				KEY_BITMAPFILE, KEY_BITMAPDIR, KEY_FITBITMAPFILE, KEY_DEALTIME, KEY_MAINID}, 
		        				wherefield+condition+"?", 
		        				new String[] {String.valueOf(varyvalue)}, null, null, '\"'+sortfield+'\"'+" asc", null);    		  		
    	} else {
    		// varyvalue must not be null here, since equals is called on it.
    		if (varyvalue == "" || varyvalue.equals("") == true) {
                tmpCursor = mDb.query(true, DATABASE_TABLE,
        	    	 new String[] {KEY_ROWID, KEY_RAWFILE, KEY_RAWTYPE, KEY_RAWDIR,
	        				KEY_BITMAPFILE, KEY_BITMAPDIR, KEY_FITBITMAPFILE, KEY_DEALTIME, KEY_MAINID}, 
	        				null, 
	        				null, null, null, '\"'+sortfield+'\"'+" asc", null);
    		} else {
	    		// With wherefield rawfile, condition like and varyvalue cat, the clause is rawfile
	    		// like? bound to %cat%, which matches any rawfile that contains cat.
	    		likevalue = "%" + varyvalue + "%";
	            tmpCursor = mDb.query(true, DATABASE_TABLE,
		    	    	 new String[] {KEY_ROWID, KEY_RAWFILE, KEY_RAWTYPE, KEY_RAWDIR,
				        				KEY_BITMAPFILE, KEY_BITMAPDIR, KEY_FITBITMAPFILE, KEY_DEALTIME, KEY_MAINID}, 
				        				wherefield+" "+condition+"?", 
				        				new String[] {likevalue}, null, null, '\"'+sortfield+'\"'+" asc", null); 
    		}
    	}
        return tmpCursor;
    }    
    /**
     * 获取rawfile等于指定值的数据；
     * @param RawFile rawfile value to match
     * @return Cursor over matching rows
     */
    public Cursor getPartPicturedataByRawFile(String RawFile) {
    	
        // The leading true asks for DISTINCT rows, which removes nothing because _id differs per
        // row. String.valueOf turns a null argument into the text null.
        Cursor mCursor =
            mDb.query(true, DATABASE_TABLE, new String[] {KEY_ROWID, KEY_RAWFILE, KEY_RAWTYPE, KEY_RAWDIR,
    				KEY_BITMAPFILE, KEY_BITMAPDIR, KEY_FITBITMAPFILE, KEY_DEALTIME, KEY_MAINID}, 
    				KEY_RAWFILE+"=?", new String[] {String.valueOf(RawFile)}, null, null, null, null);
        return mCursor;
    }
 
    /**
     * RawFile is bound as the LIKE pattern unchanged, so the caller supplies any % or _ wildcards.
     * Without them it matches whole values, ignoring case for ASCII letters.
     */
    public Cursor getPartPicturedataLikeRawFile(String RawFile) {
    	
        Cursor mCursor =
            mDb.query(true, DATABASE_TABLE, new String[] {KEY_ROWID, KEY_RAWFILE, KEY_RAWTYPE, KEY_RAWDIR,
    				KEY_BITMAPFILE, KEY_BITMAPDIR, KEY_FITBITMAPFILE, KEY_DEALTIME, KEY_MAINID}, 
    				KEY_RAWFILE+" like ?", new String[] {String.valueOf(RawFile)}, null, null, null, null);
        return mCursor;
    }    
    
    /**
     * 用MainId值匹配rawfile字段获取数据；
     * @param MainId value to match
     * @return Cursor over matching rows
     */
    public Cursor getPartPicturedataByMainId(String MainId) {
    	
        Cursor mCursor =
            mDb.query(true, DATABASE_TABLE, new String[] {KEY_ROWID, KEY_RAWFILE, KEY_RAWTYPE, KEY_RAWDIR,
    				KEY_BITMAPFILE, KEY_BITMAPDIR, KEY_FITBITMAPFILE, KEY_DEALTIME, KEY_MAINID}, 
    				KEY_RAWFILE+"=?", new String[] {String.valueOf(MainId)}, null, null, null, null);
        return mCursor;
    }    
    
    public boolean updatePicturedata(long rowId, String rawfile, int rawtype, String rawdir, String bitmapfile,
    		String bitmapdir, String fitbitmapfile, String dealtime, String mainid) {
        ContentValues args = new ContentValues();
        args.put(KEY_RAWFILE, rawfile);
        args.put(KEY_RAWTYPE, rawtype);
        args.put(KEY_RAWDIR, rawdir);
        args.put(KEY_BITMAPFILE, bitmapfile);
        args.put(KEY_BITMAPDIR, bitmapdir);
        args.put(KEY_FITBITMAPFILE, fitbitmapfile);
        args.put(KEY_DEALTIME, dealtime);
        return mDb.update(DATABASE_TABLE, args, KEY_ROWID + "=" + rowId, null) > 0;
    }   
    
    /**
     * Writes only rawdir and leaves the other columns as stored; returns false when no row has
     * that id.
     */
    public boolean updatePicturedataRawDir (long rowId, String rawdir) {
        ContentValues args = new ContentValues();
        args.put(KEY_RAWDIR, rawdir);
        return mDb.update(DATABASE_TABLE, args, KEY_ROWID + "=" + rowId, null) > 0;    	
    }

}
