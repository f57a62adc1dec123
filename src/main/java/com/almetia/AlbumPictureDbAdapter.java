/*
 * Stores one row per picture placed in an album in a single SQLite table, and wraps the insert,
 * delete, query and update calls on it. A caller builds the adapter with a Context and calls
 * open(), which keeps a writable database in mDb; it then uses the other methods and finally calls
 * close(). Every method other than the constructor and open() reads mDb or mDbHelper, so open()
 * must come first. Rows are matched by _id, by albumid plus pictureid, or by a column and value
 * the caller gives. Each returned cursor lists all ten columns in the order of the KEY_ constants.
 */
package com.almetia;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

public class AlbumPictureDbAdapter {

    /**
     * Column names used in every projection and ContentValues here; each value must match its name
     * in DATABASE_CREATE exactly, including the spelling held by KEY_PICTUREBACKGROUND.
     */
    public static final String KEY_ROWID = "_id";
    public static final String KEY_ALBUMID = "albumid";
    public static final String KEY_PICTUREID = "pictureid";
    public static final String KEY_PICTURENO = "pictureno";
    public static final String KEY_PICTURETEXT = "picturetext";
    public static final String KEY_EFFECTTYPE = "effecttype";
    public static final String KEY_PICTUREFRAME = "pictureframe";
    public static final String KEY_PICTUREBACKGROUND = "picturebackgroud";
    public static final String KEY_DEALTIME = "dealtime";
    public static final String KEY_MAINID = "mainid";

    private DatabaseHelper mDbHelper;
    private SQLiteDatabase mDb;

    private static final String DATABASE_NAME = "albumpicture";
    private static final String DATABASE_TABLE = "albumpicture";
    private static final int DATABASE_VERSION = 1;

    /**
     * Every column but _id is NOT NULL, so an insert with a null albumid, pictureid, dealtime or
     * mainid fails and insert() returns -1.
     */
    private static final String DATABASE_CREATE =
        "create table albumpicture (_id integer primary key autoincrement, "
        + "albumid text not null, pictureid text not null, pictureno integer not null, picturetext integer not null, effecttype integer not null, pictureframe integer not null, picturebackgroud integer not null, dealtime text not null, mainid text not null);";


    private final Context mCtx;

    private static class DatabaseHelper extends SQLiteOpenHelper {

        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {

            db.execSQL(DATABASE_CREATE);
        }

        /**
         * Raising DATABASE_VERSION drops the table and recreates it empty, so every stored row is
         * lost on upgrade.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            db.execSQL("DROP TABLE IF EXISTS albumpicture");
            onCreate(db);
        }
    }

    public AlbumPictureDbAdapter(Context ctx) {
        this.mCtx = ctx;
    }

    /**
     * The first open on a device runs onCreate to build the table. Returns this so that
     * construction and open can be chained.
     */
    public AlbumPictureDbAdapter open() throws SQLException {
        mDbHelper = new DatabaseHelper(mCtx);
        mDb = mDbHelper.getWritableDatabase();
        return this;
    }

    public void close() {
        mDbHelper.close();
    }


    /**
     * Returns the new _id, or -1 when SQLiteDatabase.insert fails.
     */
    public long createAlbumPicture(String albumid, String pictureid, int pictureno,int picturetext,int effecttype,
    		int pictureframe, int picturebackground, String dealtime, String mainid) {
        ContentValues initialValues = new ContentValues();
        initialValues.put(KEY_ALBUMID, albumid);
        initialValues.put(KEY_PICTUREID, pictureid);
        initialValues.put(KEY_PICTURENO, pictureno);
        initialValues.put(KEY_PICTURETEXT, picturetext);
        initialValues.put(KEY_EFFECTTYPE, effecttype);
        initialValues.put(KEY_PICTUREFRAME, pictureframe);
        initialValues.put(KEY_PICTUREBACKGROUND, picturebackground);
        initialValues.put(KEY_DEALTIME, dealtime);
        initialValues.put(KEY_MAINID, mainid);
        return mDb.insert(DATABASE_TABLE, null, initialValues);
    }

    public boolean deleteAlbumPicture(long rowId) {

        // The id goes into the WHERE text as a number, so id 7 runs "_id=7". Returns true only if
        // a row was removed.
        return mDb.delete(DATABASE_TABLE, KEY_ROWID + "=" + rowId, null) > 0;
    }


    /**
     * Deletes each listed id with its own statement, using each element's string form in the WHERE
     * text. Returns true if at least one row went, and false for an empty list.
     */
    public boolean deleteAlbumPicture(List<?> MultiplyrowId) {

    	int rownum=0;
    	for (int i = 0; i < MultiplyrowId.size(); i++) {
		    if(mDb.delete(DATABASE_TABLE, KEY_ROWID + "=" + MultiplyrowId.get(i), null) > 0) rownum++;
        }
        return rownum > 0;
    }

    /**
     * WhereField is placed into the SQL text as a column name and only the value is bound, so
     * "albumid" with "a1" runs "albumid=?" bound to "a1".
     */
    public boolean deleteAlbumPicture(String WhereField,String WhereValue) {

        return mDb.delete(DATABASE_TABLE,  WhereField+ "=?", new String[] {String.valueOf(WhereValue)}) > 0;
    }

    /**
     * Removes only rows that match both column-value pairs.
     */
    public boolean deleteAlbumPicture(String WhereField1,String WhereValue1,String WhereField2,String WhereValue2) {

        return mDb.delete(DATABASE_TABLE,  WhereField1+ "=? and "+WhereField2+"=?",
                new String[] {String.valueOf(WhereValue1), String.valueOf(WhereValue2)}) > 0;
    }

    public Cursor getAllAlbumPicture() {

        return mDb.query(DATABASE_TABLE, new String[] {KEY_ROWID, KEY_ALBUMID,
        		KEY_PICTUREID, KEY_PICTURENO, KEY_PICTURETEXT, KEY_EFFECTTYPE, KEY_PICTUREFRAME, KEY_PICTUREBACKGROUND, KEY_DEALTIME, KEY_MAINID},
                null, null, null, null, null);
    }

    /**
     * The sort column is wrapped in double quotes, so "pictureno" gives the order clause
     * "pictureno" asc, which SQLite reads as a column name.
     */
    public Cursor getAllAlbumPicture(String sortfield) {

        return mDb.query(DATABASE_TABLE, new String[] {KEY_ROWID, KEY_ALBUMID,
        		KEY_PICTUREID, KEY_PICTURENO, KEY_PICTURETEXT, KEY_EFFECTTYPE, KEY_PICTUREFRAME, KEY_PICTUREBACKGROUND, KEY_DEALTIME, KEY_MAINID},
                null, null, null, null, '"'+sortfield+'"'+" asc");
    }

    /**
     * Returns distinct rows sorted ascending by sortfield; because _id is unique, distinct never
     * merges rows. When likeyes is false, wherefield, condition and "?" are joined with no space,
     * so "albumid", "=" and "a1" give "albumid=?" bound to "a1". When likeyes is true and
     * varyvalue is not empty, the value is wrapped in % signs, so "ab" is bound as "%ab%" to
     * "wherefield condition?". With condition "like", that matches any row containing "ab".
     */
    public Cursor getAllAlbumPictureWhereSort(String wherefield,String condition,String varyvalue, String sortfield,boolean likeyes) {

   	 Cursor DbQueryResult;
		
		if(likeyes==false)
		{
		DbQueryResult=mDb.query(true,DATABASE_TABLE,
	   	            new String[] {KEY_ROWID, KEY_ALBUMID,
	   	        		KEY_PICTUREID, KEY_PICTURENO, KEY_PICTURETEXT, KEY_EFFECTTYPE, KEY_PICTUREFRAME, KEY_PICTUREBACKGROUND, KEY_DEALTIME, KEY_MAINID},
	   	        		wherefield+ condition+ "?", new String[] {String.valueOf(varyvalue)},null,null,'"'+sortfield+'"'+" asc", null);
		}
		else
		{
		String mark="%";
		
					if(varyvalue=="" || varyvalue.equals(""))
					{
						// an empty search value returns every row
						DbQueryResult=mDb.query(true,DATABASE_TABLE,
					   	            new String[] {KEY_ROWID, KEY_ALBUMID,
					   	        		KEY_PICTUREID, KEY_PICTURENO, KEY_PICTURETEXT, KEY_EFFECTTYPE, KEY_PICTUREFRAME, KEY_PICTUREBACKGROUND, KEY_DEALTIME, KEY_MAINID},
					   	        		null, null,null,null,'"'+sortfield+'"'+" asc", null);

					}
					else
					{
						mark+= varyvalue+ "%";
						DbQueryResult=mDb.query(true,DATABASE_TABLE,
						   	            new String[] {KEY_ROWID, KEY_ALBUMID,
						   	        		KEY_PICTUREID, KEY_PICTURENO, KEY_PICTURETEXT, KEY_EFFECTTYPE, KEY_PICTUREFRAME, KEY_PICTUREBACKGROUND, KEY_DEALTIME, KEY_MAINID},
						   	        		wherefield+" "+ condition+ "?", new String[] {mark},null,null,'"'+sortfield+'"'+" asc", null);
					}
		}

		return DbQueryResult;	
    }


    /**
     * No sort is given, so the album's rows come back in no set order.
     */
    public Cursor getPartAlbumPictureByAlbumId(String AlbumId) {

    	return mDb.query(true,DATABASE_TABLE,
    	            new String[] {KEY_ROWID, KEY_ALBUMID,KEY_PICTUREID, KEY_PICTURENO, KEY_PICTURETEXT, KEY_EFFECTTYPE, KEY_PICTUREFRAME, KEY_PICTUREBACKGROUND, KEY_DEALTIME, KEY_MAINID},
    	            KEY_ALBUMID+"=?", new String[] {String.valueOf(AlbumId)},
    	            null, null, null, null);

    }

    /**
     * More than one row comes back if the same album and picture pair was inserted more than once,
     * since nothing in the table makes the pair unique.
     */
    public Cursor getPartAlbumPictureByAlbumIdPictureid(String AlbumId,String Pictureid) {

    	return mDb.query(true,DATABASE_TABLE,
    	            new String[] {KEY_ROWID, KEY_ALBUMID,KEY_PICTUREID, KEY_PICTURENO, KEY_PICTURETEXT, KEY_EFFECTTYPE, KEY_PICTUREFRAME, KEY_PICTUREBACKGROUND, KEY_DEALTIME, KEY_MAINID},
    	            KEY_ALBUMID+"=? and "+KEY_PICTUREID+"=?", new String[] {String.valueOf(AlbumId), String.valueOf(Pictureid)},
    	            null, null, null, null);
    	            
    }
    
    /**
     * Rewrites the row with this _id. mainid is not put into args, so the stored mainid keeps its
     * value. Returns true if the row existed.
     */
    public boolean updateAlbumPicture(long rowId, String albumid,
    		String pictureid, int pictureno,int picturetext,int effecttype,int pictureframe, int picturebackground, String dealtime, String mainid) {
        ContentValues args = new ContentValues();
        args.put(KEY_ALBUMID, albumid);
        args.put(KEY_PICTUREID, pictureid);
        args.put(KEY_PICTURENO, pictureno);
        args.put(KEY_PICTURETEXT, picturetext);
        args.put(KEY_EFFECTTYPE, effecttype);
        args.put(KEY_PICTUREFRAME, pictureframe);
        args.put(KEY_PICTUREBACKGROUND, picturebackground);
        args.put(KEY_DEALTIME, dealtime);

        return mDb.update(DATABASE_TABLE, args, KEY_ROWID + "=" + rowId, null) > 0;
    }

    /**
     * Changes only the effecttype column of one row.
     */
    public boolean updateAlbumPicturePlayType(long rowId,int EffectType) {
        ContentValues args = new ContentValues();
        args.put(KEY_EFFECTTYPE, EffectType);

        return mDb.update(DATABASE_TABLE, args, KEY_ROWID + "="+ rowId, null) > 0;
    }

    /**
     * updatefield may name any column; it is set to effectvalue on every row with this album and
     * picture id. Returns true if any row changed.
     */
    public boolean updateAlbumPictureFrame( String updatefield, int effectvalue, String albumid, String pictureid) {
        ContentValues args = new ContentValues();
        args.put(updatefield, effectvalue);

        return mDb.update(DATABASE_TABLE, args, KEY_ALBUMID + "=? and "+KEY_PICTUREID+"=?",
                new String[] {String.valueOf(albumid), String.valueOf(pictureid)}) > 0;
    }


}
