package com.almetia;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

/**
 * Effects live in a separate database file from album data and are tied to albums only by matching
 * albumid text. Nothing in this adapter removes effect rows when album rows are deleted.
 */
public class AlbumEffectDbAdapter {
	
	public static final String KEY_ROWID = "_id";
	public static final String KEY_ALBUMID = "albumid";
	public static final String KEY_EFFECTTYPE = "effecttype";
	public static final String KEY_EFFECTVALUE = "effectvalue";
	public static final String KEY_DEALTIME = "dealtime";
	public static final String KEY_MAINID = "mainid";
	
	private static final String DATABASE_NAME = "albumeffect";
    private static final String DATABASE_TABLE = "albumeffect";
    private static final int DATABASE_VERSION = 1;

    private DatabaseHelper mDbHelper;
    private SQLiteDatabase mDb;

    /**
     * Database creation sql statement
     */
    private static final String DATABASE_CREATE =
        "create table albumeffect (_id integer primary key autoincrement, "
        + "albumid text not null, "
        + "effecttype integer not null, "
        + "effectvalue integer not null, "
        + "dealtime text not null, "
        + "mainid text not null);";

    private final Context mCtx;
    
    private static class DatabaseHelper extends SQLiteOpenHelper {

        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {

            db.execSQL(DATABASE_CREATE);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        	
            // Any increase of DATABASE_VERSION drops the table and recreates it empty, so all
            // stored effects are lost on upgrade.
            db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE);
            onCreate(db);
        }
        
    }
    
    /**
     * Constructor - takes the context to allow the database to be
     * opened/created
     * 
     * @param ctx the Context within which to work
     */
    public AlbumEffectDbAdapter(Context ctx) {
        this.mCtx = ctx;
    }
    
    /**
     * Open the album effect database. If it cannot be opened, try to create a new
     * instance of the database. If it cannot be created, throw an exception to
     * signal the failure
     * 
     * @return this (self reference, allowing this to be chained in an
     *         initialization call)
     * @throws SQLException if the database could be neither opened nor created
     */
    public AlbumEffectDbAdapter open() throws SQLException {
        mDbHelper = new DatabaseHelper(mCtx);
        mDb = mDbHelper.getWritableDatabase();
        return this;
    }

    public void close() {
        mDbHelper.close();
    }
    
	/*
	 * Create a new album effect using the information provided. If the row is
     * successfully created return the new rowId for that row, otherwise return
     * a -1 to indicate failure.
	 */
    public long createAlbumEffect(String albumid, int effecttype, int effectvalue, String dealtime, String mainid) {
        ContentValues initialValues = new ContentValues();
        initialValues.put(KEY_ALBUMID, albumid);
        initialValues.put(KEY_EFFECTTYPE, effecttype);
        initialValues.put(KEY_EFFECTVALUE, effectvalue);
        initialValues.put(KEY_DEALTIME, dealtime);
        initialValues.put(KEY_MAINID, mainid);

        // A null albumid, dealtime or mainid violates a not null column, and insert then returns
        // -1.
        return mDb.insert(DATABASE_TABLE, null, initialValues);
    }
    
    /**
     * Delete the album effect with the given rowId
     * 
     * @param rowId id of album effect to delete
     * @return true if deleted, false otherwise
     */
    public boolean deleteAlbumEffect(long rowId) {

        return mDb.delete(DATABASE_TABLE, KEY_ROWID + "=" + rowId, null) > 0;
    }
    /**
     * One delete statement runs per element and no transaction is used, so deletions before a
     * failure are kept. The method returns true if at least one row went, and an empty list
     * returns false.
     */
    public boolean deleteAlbumEffect(@SuppressWarnings("rawtypes") List MultiplyrowId) {

    	int rownum = 0;
    	for (int i=0;i<MultiplyrowId.size();i++)
    	{
    		if (mDb.delete(DATABASE_TABLE, KEY_ROWID + "=" + MultiplyrowId.get(i), null) > 0)
    		{
    			rownum++;
    		}
    	}    	

        return rownum > 0;
    }
    
    /**
     * Delete the album effect with the given WhereField And WhereValue
     * 
     * @param WhereField Field to delete
     * @param WhereValue Value of wherefield to delete 
     * @return true if deleted, false otherwise
     */
    public boolean deleteAlbumEffect(String WhereField,String  WhereValue) {

        return mDb.delete(DATABASE_TABLE, WhereField + "=?", new String[] {String.valueOf(WhereValue)}) > 0;
    }
    
    /**
     * Delete the album effect with the given WhereField1 And WhereValue1 WhereField2 And WhereValue2
     * 
     * @param WhereField1 Field to delete
     * @param WhereValue1 Value of wherefield to delete
     * @param WhereField2 Field to delete 
     * @param WhereValue2 Value of wherefield to delete 
     * @return true if deleted, false otherwise
     */
    public boolean deleteAlbumEffect(String WhereField1,String  WhereValue1,String WhereField2, int WhereValue2) {

        // Only the first value is bound. The int is written into the clause directly, so
        // ("albumid", "A1", "effecttype", 3) gives "albumid=? and effecttype=3" bound to "A1".
        return mDb.delete(DATABASE_TABLE, WhereField1 + "=?" +" and "+WhereField2+"="+WhereValue2, new String[] {String.valueOf(WhereValue1)}) > 0;
    }
    
    /**
     * Delete the album effect with the given WhereField1 And WhereValue1 WhereField2 And effectvalue
     * 
     * @param WhereField1 Field to delete
     * @param WhereValue1 Value of wherefield to delete
     * @param WhereField2 Field to delete 
     * @param effectvalue Value of wherefield to delete 
     * @return true if deleted, false otherwise
     */
    public boolean deleteAlbumEffectValue(String WhereField1,String  WhereValue1, String WhereField2, int effectvalue) {

        // This builds the same clause shape as the four-argument deleteAlbumEffect. The int is
        // compared with whatever column WhereField2 names, so any int column can serve as the
        // second condition.
        return mDb.delete(DATABASE_TABLE, WhereField1 + "=?" +" and "+WhereField2+"="+effectvalue, new String[] {String.valueOf(WhereValue1)}) > 0;
    }
    
    /**
     * Return a Cursor over the list of all album effects in the database
     * 
     * @return Cursor over all album effects
     */
    public Cursor getAllAlbumEffect() {

        return mDb.query(DATABASE_TABLE, new String[] {KEY_ROWID, KEY_ALBUMID, KEY_EFFECTTYPE,
        		KEY_EFFECTVALUE, KEY_DEALTIME, KEY_MAINID}, null, null, null, null, null);
    }

    /**
     * Return a Cursor over the list of all album effects in the database,
     * sorted ascending by the given field
     * 
     * @return Cursor over all album effects
     */
    public Cursor getAllAlbumEffect(String sortfield) {

        return mDb.query(DATABASE_TABLE, new String[] {KEY_ROWID, KEY_ALBUMID, KEY_EFFECTTYPE,
        		KEY_EFFECTVALUE, KEY_DEALTIME, KEY_MAINID}, null, null, null,
        		null, '"'+sortfield+'"'+" asc");
    }
    
    /**     
     * Return a Cursor over the album effects matching the given condition,
     * sorted ascending by the given field. With likeyes an empty value
     * matches all rows.
     * 
     * @return Cursor over the matching album effects
     */
    public Cursor getAllAlbumEffectWhereSort(String wherefield,String condition,String varyvalue,String sortfield,boolean likeyes) {

    	// condition is raw operator text. Without likeyes it is joined with no space, for example
    	// "effecttype=?". With likeyes a space is added, for example "albumid like ?".
    	Cursor mCursor;
    	if (!likeyes) {
    		mCursor=mDb.query(true, DATABASE_TABLE, new String[] {KEY_ROWID, KEY_ALBUMID, KEY_EFFECTTYPE,
            		KEY_EFFECTVALUE, KEY_DEALTIME, KEY_MAINID},
            		wherefield+condition+"?", new String[] {String.valueOf(varyvalue)}, null, null, '"'+sortfield+'"'+" asc", null
                );
    	} else {
    		// With likeyes an empty value returns all rows and ignores wherefield. A null value
    		// throws a NullPointerException here.
    		if (varyvalue=="" || varyvalue.equals("")) {
        		mCursor=mDb.query(true, DATABASE_TABLE, new String[] {KEY_ROWID, KEY_ALBUMID, KEY_EFFECTTYPE,
                		KEY_EFFECTVALUE, KEY_DEALTIME, KEY_MAINID},
                		null, null, null, null, '"'+sortfield+'"'+" asc", null);
    		} else {
    			// The value is wrapped as "%value%", so any field containing it matches. A % or _
    			// inside the value also acts as a wildcard.
    			String regvalue="%"+varyvalue+"%";
        		mCursor=mDb.query(true, DATABASE_TABLE, new String[] {KEY_ROWID, KEY_ALBUMID, KEY_EFFECTTYPE,
                		KEY_EFFECTVALUE, KEY_DEALTIME, KEY_MAINID},
                		wherefield+" "+condition+"?", new String[] {regvalue}, null, null,'"'+sortfield+'"'+" asc", null);
    		}
    	}
    	return mCursor;
    }
    
    /**
     * Return a Cursor over the album effects with the given album id
     * 
     * @param AlbumId album id of the rows to retrieve
     * @return Cursor over the matching album effects
     */
    public Cursor getPartAlbumEffectByAlbumId(String AlbumId) {

        // An album can own several effect rows, so this cursor may hold many rows or none. The
        // caller must close it.
        Cursor mCursor =
                mDb.query(true, DATABASE_TABLE, new String[] {KEY_ROWID, KEY_ALBUMID, KEY_EFFECTTYPE,
                		KEY_EFFECTVALUE, KEY_DEALTIME, KEY_MAINID},
                		KEY_ALBUMID + "=?", new String[] {String.valueOf(AlbumId)},
                		null, null, null, null);

        return mCursor;

    }

    
    /**
     * Update the album effect using the details provided. The row to be updated is
     * specified using the rowId; the mainid is not changed.
     * 
     * @param rowId id of the row to update
     * @return true if the row was successfully updated, false otherwise
     */
    public boolean updateAlbumEffect(long rowId, String albumid, int effecttype, int effectvalue, String dealtime, String mainid) {
        
    	// The mainid parameter is never written, so the row keeps its inserted mainid.
    	ContentValues args = new ContentValues();
        args.put(KEY_ALBUMID, albumid);
        args.put(KEY_EFFECTTYPE, effecttype);
        args.put(KEY_EFFECTVALUE, effectvalue);
        args.put(KEY_DEALTIME, dealtime);

        return mDb.update(DATABASE_TABLE, args, KEY_ROWID + "=" + rowId, null) > 0;
    }

    /**
     * Every effect row of the album is overwritten with the same type and value. For example, an
     * album with three effect rows ends with three identical effecttype/effectvalue pairs.
     */
    public boolean updateAlbumEffectByAlbumId(String albumid, int effecttype, int effectvalue) {
        
    	ContentValues args = new ContentValues();
        args.put(KEY_EFFECTTYPE, effecttype);
        args.put(KEY_EFFECTVALUE, effectvalue);

        return mDb.update(DATABASE_TABLE, args, KEY_ALBUMID + "=?", new String[] {String.valueOf(albumid)}) > 0;
    }
}
