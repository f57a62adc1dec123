package com.almetia;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

/**
 * Each adapter owns its own SQLite database file holding one table. Call open() before any other
 * method, because every query uses mDb, which stays null until then and causes a
 * NullPointerException.
 */
public class AlbumDataDbAdapter {

	public static final String KEY_ROWID = "_id";
	public static final String KEY_ALBUMID = "albumid";
	public static final String KEY_ALBUMTYPE = "Albumtype";
	public static final String KEY_ALBUMNAME = "albumname";
	public static final String KEY_PLAYTYPE = "playtype";
	public static final String KEY_TIMEINTERVAL = "timeinterval";
	public static final String KEY_MUSICGROUPID = "musicgroupid";
	public static final String KEY_FACERAWFILE = "facerawfile";
	public static final String KEY_FACEBITMAPFILE = "facebitmapfile";
	public static final String KEY_ALBUMFACE = "albumface";
	public static final String KEY_FACEFRAME = "faceframe";
	public static final String KEY_FACEBACKGROUND = "facebackground";
	public static final String KEY_SMALLFACE = "smallface";
    public static final String KEY_SMALLFRAME = "smallframe";
    public static final String KEY_SMALLBACKGROUND = "smallbackground";
	public static final String KEY_ALBUMBOTTOM = "albumbottom";
	public static final String KEY_DEALTIME = "dealtime";
	public static final String KEY_MAINID = "mainid";

	private static final String DATABASE_NAME = "albumdata";
    private static final String DATABASE_TABLE = "albumdata";
    private static final int DATABASE_VERSION = 1;

    private DatabaseHelper mDbHelper;
    private SQLiteDatabase mDb;

    /**
     * Database creation sql statement
     */
    private static final String DATABASE_CREATE =
        "create table albumdata (_id integer primary key autoincrement, "
        + "albumid text not null, "
        + "Albumtype integer not null, "
        + "albumname text not null, "
        + "playtype integer not null, "
        + "timeinterval integer not null, "
        + "musicgroupid text not null, "
        + "facerawfile text not null, "
        + "facebitmapfile text not null, "
        + "albumface text not null, "
        + "faceframe integer not null, "
        + "facebackground integer not null, "
        + "smallface text not null, "
        + "smallframe integer not null, "
        + "smallbackground integer not null, "
        + "albumbottom text not null, "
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
            // Any increase of DATABASE_VERSION drops the table and recreates it empty, so every
            // stored album row is lost on upgrade.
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
    public AlbumDataDbAdapter(Context ctx) {
        this.mCtx = ctx;
    }

    /**
     * Open the album data database. If it cannot be opened, try to create a new
     * instance of the database. If it cannot be created, throw an exception to
     * signal the failure
     * 
     * @return this (self reference, allowing this to be chained in an
     *         initialization call)
     * @throws SQLException if the database could be neither opened nor created
     */
    public AlbumDataDbAdapter open() throws SQLException {
        mDbHelper = new DatabaseHelper(mCtx);
        // The first call creates the file and runs onCreate. If the database can be neither opened
        // nor created, SQLException propagates to the caller.
        mDb = mDbHelper.getWritableDatabase();
        return this;
    }

    public void close() {
        // Calling this before open() throws a NullPointerException because mDbHelper is null.
        // After closing, call open() again before issuing further queries.
        mDbHelper.close();
    }


    /**
     * Create a new album data row using the information provided. If the row is
     * successfully created return the new rowId for that row, otherwise return
     * a -1 to indicate failure.
     * 
     * @return rowId or -1 if failed
     */
    public long createAlbumData(String albumid, int Albumtype, String albumname, int playtype, 
    		int timeinterval, String musicgroupid, String facerawfile, String facebitmapfile,
    		String albumface, int faceframe, int facebackground, String smallface, int smallframe, int smallbackground,
    		String albumbottom, String dealtime, String mainid) {
        ContentValues initialValues = new ContentValues();
        initialValues.put(KEY_ALBUMID, albumid);
        initialValues.put(KEY_ALBUMTYPE, Albumtype);
        initialValues.put(KEY_ALBUMNAME, albumname);
        initialValues.put(KEY_PLAYTYPE, playtype);
        initialValues.put(KEY_TIMEINTERVAL, timeinterval);
        initialValues.put(KEY_MUSICGROUPID, musicgroupid);
        initialValues.put(KEY_FACERAWFILE, facerawfile);
        initialValues.put(KEY_FACEBITMAPFILE, facebitmapfile);
        initialValues.put(KEY_ALBUMFACE, albumface);
        initialValues.put(KEY_FACEFRAME, faceframe);
        initialValues.put(KEY_FACEBACKGROUND, facebackground);
        initialValues.put(KEY_SMALLFACE, smallface);
        initialValues.put(KEY_SMALLFRAME, smallframe);
        initialValues.put(KEY_SMALLBACKGROUND, smallbackground);
        initialValues.put(KEY_ALBUMBOTTOM, albumbottom);
        initialValues.put(KEY_DEALTIME, dealtime);
        initialValues.put(KEY_MAINID, mainid);
        
        // Every column is declared not null, so a null String argument makes the insert fail. In
        // that case insert reports -1 instead of throwing.
        return mDb.insert(DATABASE_TABLE, null, initialValues);
    }
    /**
     * Delete the album data with the given rowId
     * 
     * @param rowId id of album data to delete
     * @return true if deleted, false otherwise
     */
    public boolean deleteAlbumData(long rowId) {

        // The rowId is written directly into the clause, for example "_id=42". The method returns
        // false when no row has that id.
        return mDb.delete(DATABASE_TABLE, KEY_ROWID + "=" + rowId, null) > 0;
    }
    /**
     * Each element's toString() becomes one separate delete statement, with no transaction around
     * them. Rows deleted before a failing element stay deleted. The method returns true if at
     * least one row went, and an empty list returns false.
     */
    public boolean deleteAlbumData(@SuppressWarnings("rawtypes") List MultiplyrowId) {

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
     * Delete the album data with the given WhereField And WhereValue
     * 
     * @param WhereField Field to delete
     * @param WhereValue Value of wherefield to delete 
     * @return true if deleted, false otherwise
     */
    public boolean deleteAlbumData(String WhereField,String  WhereValue) {

        // WhereField is used as a column name and WhereValue is bound as text. A null WhereValue
        // becomes the text "null", so it matches that literal string, not SQL NULL.
        return mDb.delete(DATABASE_TABLE, WhereField + "=?", new String[] {String.valueOf(WhereValue)}) > 0;
    }
    /**     
     * Return a Cursor over the list of all album data in the database
     * 
     * @return Cursor over all album data
     */
    public Cursor getAllAlbumData() {

        return mDb.query(DATABASE_TABLE, new String[] {KEY_ROWID, KEY_ALBUMID, KEY_ALBUMTYPE,
        		KEY_ALBUMNAME, KEY_PLAYTYPE, KEY_TIMEINTERVAL, KEY_MUSICGROUPID, KEY_FACERAWFILE,
        		KEY_FACEBITMAPFILE, KEY_ALBUMFACE, KEY_FACEFRAME, KEY_FACEBACKGROUND, KEY_SMALLFACE,
        		KEY_SMALLFRAME, KEY_SMALLBACKGROUND, KEY_ALBUMBOTTOM, KEY_DEALTIME, KEY_MAINID},
        		null, null, null, null, null);
    }

    /**     
     * Return a Cursor over the list of all album data in the database,
     * sorted ascending by the given field
     * 
     * @return Cursor over all album data
     */
    public Cursor getAllAlbumData(String sortfield) {

        return mDb.query(DATABASE_TABLE, new String[] {KEY_ROWID, KEY_ALBUMID, KEY_ALBUMTYPE,
        		KEY_ALBUMNAME, KEY_PLAYTYPE, KEY_TIMEINTERVAL, KEY_MUSICGROUPID, KEY_FACERAWFILE,
        		KEY_FACEBITMAPFILE, KEY_ALBUMFACE, KEY_FACEFRAME, KEY_FACEBACKGROUND, KEY_SMALLFACE,
        		KEY_SMALLFRAME, KEY_SMALLBACKGROUND, KEY_ALBUMBOTTOM, KEY_DEALTIME, KEY_MAINID},
        		null, null, null, null, '"'+sortfield+'"'+" asc");
    }
    /**     
     * Return a Cursor over the album data matching the given condition,
     * sorted ascending by the given field. With likeyes an empty value
     * matches all rows.
     * 
     * @return Cursor over the matching album data
     */
    public Cursor getAllAlbumDataWhereSort(String wherefield,String condition,String varyvalue,String sortfield,boolean likeyes) {

    	// condition is raw operator text. Without likeyes no space is added, so ("Albumtype", "=",
    	// "2") gives "Albumtype=?" bound to "2". With likeyes a space is added, so ("albumname",
    	// "like", "sun") gives "albumname like ?" bound to "%sun%". Distinct is requested, but _id
    	// is selected and unique, so no rows are merged.
    	Cursor mCursor;
    	if (!likeyes) {
    		mCursor=mDb.query(true, DATABASE_TABLE, new String[] {KEY_ROWID, KEY_ALBUMID, KEY_ALBUMTYPE,
            		KEY_ALBUMNAME, KEY_PLAYTYPE, KEY_TIMEINTERVAL, KEY_MUSICGROUPID, KEY_FACERAWFILE,
            		KEY_FACEBITMAPFILE, KEY_ALBUMFACE, KEY_FACEFRAME, KEY_FACEBACKGROUND, KEY_SMALLFACE,
            		KEY_SMALLFRAME, KEY_SMALLBACKGROUND, KEY_ALBUMBOTTOM, KEY_DEALTIME, KEY_MAINID},
            		wherefield+condition+"?", new String[] {String.valueOf(varyvalue)}, null, null, '"'+sortfield+'"'+" asc", null
                );
    	} else {
    		// In the likeyes branch an empty value ignores wherefield and condition and returns
    		// every row, sorted. A null value throws a NullPointerException in equals. In the
    		// non-likeyes branch a null value is bound as the text "null" instead.
    		if (varyvalue=="" || varyvalue.equals("")) {
        		mCursor=mDb.query(true, DATABASE_TABLE, new String[] {KEY_ROWID, KEY_ALBUMID, KEY_ALBUMTYPE,
                		KEY_ALBUMNAME, KEY_PLAYTYPE, KEY_TIMEINTERVAL, KEY_MUSICGROUPID, KEY_FACERAWFILE,
                		KEY_FACEBITMAPFILE, KEY_ALBUMFACE, KEY_FACEFRAME, KEY_FACEBACKGROUND, KEY_SMALLFACE,
                		KEY_SMALLFRAME, KEY_SMALLBACKGROUND, KEY_ALBUMBOTTOM, KEY_DEALTIME, KEY_MAINID},
                		null, null, null, null, '"'+sortfield+'"'+" asc", null);
    		} else {
    			// The value is wrapped in % on both sides so it matches as a substring anywhere in
    			// the field. Any % or _ already inside varyvalue also acts as a wildcard.
    			String regvalue="%"+varyvalue+"%";
        		mCursor=mDb.query(true, DATABASE_TABLE, new String[] {KEY_ROWID, KEY_ALBUMID, KEY_ALBUMTYPE,
                		KEY_ALBUMNAME, KEY_PLAYTYPE, KEY_TIMEINTERVAL, KEY_MUSICGROUPID, KEY_FACERAWFILE,
                		KEY_FACEBITMAPFILE, KEY_ALBUMFACE, KEY_FACEFRAME, KEY_FACEBACKGROUND, KEY_SMALLFACE,
                		KEY_SMALLFRAME, KEY_SMALLBACKGROUND, KEY_ALBUMBOTTOM, KEY_DEALTIME, KEY_MAINID},
                		wherefield+" "+condition+"?", new String[] {regvalue}, null, null, '"'+sortfield+'"'+" asc", null);
    		}
    	}
    	return mCursor;
    }
    
    /**
     * Return a Cursor over the album data with the given album id
     * 
     * @param AlbumId album id of the rows to retrieve
     * @return Cursor over the matching album data
     */
    public Cursor getPartAlbumDataByAlbumId(String AlbumId) {

        // albumid has no unique constraint, so this cursor may hold several rows or none. The
        // caller owns the cursor and must close it.
        Cursor mCursor =
                mDb.query(true, DATABASE_TABLE, new String[] {KEY_ROWID, KEY_ALBUMID, KEY_ALBUMTYPE,
                		KEY_ALBUMNAME, KEY_PLAYTYPE, KEY_TIMEINTERVAL, KEY_MUSICGROUPID,
                		KEY_FACERAWFILE, KEY_FACEBITMAPFILE, KEY_ALBUMFACE, KEY_FACEFRAME, KEY_FACEBACKGROUND,
                		KEY_SMALLFACE, KEY_SMALLFRAME, KEY_SMALLBACKGROUND, KEY_ALBUMBOTTOM, KEY_DEALTIME, KEY_MAINID},
                		KEY_ALBUMID + "=?", new String[] {String.valueOf(AlbumId)},
                		null, null, null, null);

        return mCursor;

    }
    
    /**
     * Update the album data using the details provided. The row to be updated is
     * specified using the rowId; the mainid is not changed.
     * 
     * @param rowId id of the row to update
     * @return true if the row was successfully updated, false otherwise
     */
    public boolean updateAlbumData(long rowId, String albumid, int Albumtype, String albumname, int playtype, 
    		int timeinterval, String musicgroupid, String facerawfile, String facebitmapfile,
    		String albumface, int faceframe, int facebackground, String smallface, int smallframe, int smallbackground,
    		String albumbottom, String dealtime, String mainid) {
        
    	// The mainid parameter is accepted but never put, so the column keeps its inserted value.
    	// Unlike insert, update throws rather than returning a failure code when a null String
    	// breaks a not null column.
    	ContentValues args = new ContentValues();
        args.put(KEY_ALBUMID, albumid);
        args.put(KEY_ALBUMTYPE, Albumtype);
        args.put(KEY_ALBUMNAME, albumname);
        args.put(KEY_PLAYTYPE, playtype);
        args.put(KEY_TIMEINTERVAL, timeinterval);
        args.put(KEY_MUSICGROUPID, musicgroupid);
        args.put(KEY_FACERAWFILE, facerawfile);
        args.put(KEY_FACEBITMAPFILE, facebitmapfile);
        args.put(KEY_ALBUMFACE, albumface);
        args.put(KEY_FACEFRAME, faceframe);
        args.put(KEY_FACEBACKGROUND, facebackground);
        args.put(KEY_SMALLFACE, smallface);
        args.put(KEY_SMALLFRAME, smallframe);
        args.put(KEY_SMALLBACKGROUND, smallbackground);
        args.put(KEY_ALBUMBOTTOM, albumbottom);
        args.put(KEY_DEALTIME, dealtime);

        return mDb.update(DATABASE_TABLE, args, KEY_ROWID + "=" + rowId, null) > 0;
    }
    /**
     * Update the play type of the album data with the given rowId
     * 
     * @param rowId id of the row to update
     * @param PlayType new play type
     * @return true if the row was successfully updated, false otherwise
     */
    public boolean updateAlbumDataPlayType(long rowId, int PlayType) {
        
    	ContentValues args = new ContentValues();
        args.put(KEY_PLAYTYPE, PlayType);
        // Only playtype is written and every other column is left as it was. The method returns
        // false when no row has that rowId.
        return mDb.update(DATABASE_TABLE, args, KEY_ROWID + "=" + rowId, null) > 0;
    }
    /**
     * This updates every row sharing the albumid, not just one. Name, type, play settings,
     * dealtime and mainid are left unchanged. The method returns true if at least one row changed.
     */
    public boolean updateAlbumDataByAlbumId(String albumid, String facerawfile, String facebitmapfile,
    		String albumface, int faceframe, int facebackground, String smallface, int smallframe, int smallbackground,
    		String albumbottom) {
        
    	ContentValues args = new ContentValues();
        args.put(KEY_FACERAWFILE, facerawfile);
        args.put(KEY_FACEBITMAPFILE, facebitmapfile);
        args.put(KEY_ALBUMFACE, albumface);
        args.put(KEY_FACEFRAME, faceframe);
        args.put(KEY_FACEBACKGROUND, facebackground);
        args.put(KEY_SMALLFACE, smallface);
        args.put(KEY_SMALLFRAME, smallframe);
        args.put(KEY_SMALLBACKGROUND, smallbackground);
        args.put(KEY_ALBUMBOTTOM, albumbottom);

        return mDb.update(DATABASE_TABLE, args, KEY_ALBUMID + "=?", new String[] {String.valueOf(albumid)}) > 0;
    }
    /**
     * Every row with this albumid gets the new name. The method returns false when the albumid
     * matches nothing.
     */
    public boolean updateAlbumNameByAlbumId(String albumid, String albumname) {
        
    	ContentValues args = new ContentValues();
        args.put(KEY_ALBUMNAME, albumname);

        return mDb.update(DATABASE_TABLE, args, KEY_ALBUMID + "=?", new String[] {String.valueOf(albumid)}) > 0;
    }
}
