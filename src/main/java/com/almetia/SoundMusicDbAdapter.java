package com.almetia;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

public class SoundMusicDbAdapter {
	public static final String KEY_ROWID = "_id";
	public static final String KEY_MAINID = "mainid";
	public static final String KEY_ALBUMID = "albumid";
	public static final String KEY_PLAYTYPE = "playtype";
	public static final String KEY_SOUNDNO = "soundno";
	public static final String KEY_SOUNDID = "soundid";
	public static final String KEY_SOUNDTYPE = "soundtype";
	public static final String KEY_SOUNDTITLE = "soundtitle";
	public static final String KEY_SOUNDALBUM = "soundalbum";
	public static final String KEY_SOUNDARTIST = "soundartist";
	public static final String KEY_SOUNDDATA = "sounddata";
	public static final String KEY_SOUNDDURATION = "soundduration";
	public static final String KEY_SOUNDSIZE = "soundsize";

	private static final String TABLE_SOUNDMUSIC = "soundmusic";

	private static final String DATABASE_NAME = "dbsoundmusic";
	private static final int DATABASE_VERSION = 1;

	/**
	 * AUTOINCREMENT keeps _id values from being reused after rows are deleted. Every other column
	 * is NOT NULL, so inserting a null string makes insert() return -1.
	 */
	private static final String SOUNDMUSIC_CREATE = 
		"create table soundmusic (" 
		+ KEY_ROWID + " integer primary key autoincrement,  " 
		+ KEY_MAINID + " text not null,  " 
		+ KEY_ALBUMID + " text not null,  " 
		+ KEY_PLAYTYPE + " integer not null,  " 
		+ KEY_SOUNDNO + " integer not null,  " 
		+ KEY_SOUNDID + " integer not null,  " 
		+ KEY_SOUNDTYPE + " integer not null,  " 
		+ KEY_SOUNDTITLE + " text not null,  " 
		+ KEY_SOUNDALBUM + " text not null,  " 
		+ KEY_SOUNDARTIST + " text not null,  "
		+ KEY_SOUNDDATA + " text not null,  "
		+ KEY_SOUNDDURATION + " integer not null,  "
		+ KEY_SOUNDSIZE + " integer not null);";

	private final Context mCtx;

	private SQLiteDatabase mDb;
	private DatabaseHelper mDbHelper;

	private static class DatabaseHelper extends SQLiteOpenHelper {

		DatabaseHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL(SOUNDMUSIC_CREATE);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// Any version bump drops the table and every stored row with it; nothing is carried
			// over.
			db.execSQL("DROP TABLE IF EXISTS soundmusic");

			onCreate(db);
		}
	}

	/**
	 * Constructor - takes the context to allow the database to be
	 * opened/created
	 * 
	 * @param ctx
	 *            the Context within which to work
	 */
	public SoundMusicDbAdapter(Context ctx) {
		this.mCtx = ctx;
	}

	/**
	 * Open the soundmusic database. If it cannot be opened, try to create a
	 * new instance of the database. If it cannot be created, throw an exception
	 * to signal the failure
	 * 
	 * @return this (self reference, allowing this to be chained in an
	 *         initialization call)
	 * @throws SQLException
	 *             if the database could be neither opened or created
	 */
	public SoundMusicDbAdapter open() throws SQLException {
		// Every public method below uses mDb, so open() must run first. Each call makes a fresh
		// helper, and close() only closes the latest one.
		mDbHelper = new DatabaseHelper(mCtx);
		mDb = mDbHelper.getWritableDatabase();
		return this;
	}

	public void close() {
		mDbHelper.close();
	}


	/**
	 * Create a new soundmusic using the parameters provided. 
	 * If the soundmusic is
	 * successfully created return the new rowId for it, otherwise return
	 * a -1 to indicate failure.
	 * 
	 * @return rowId or -1 if failed
	 */
	public long createSoundMusic(String mainid, String albumid, int playtype, int soundno, int soundid, int soundtype, String soundtitle, String soundalbum, String soundartist, String sounddata, int soundduration, int soundsize) {
		ContentValues initialValues = new ContentValues();
		initialValues.put(KEY_MAINID, mainid);
		initialValues.put(KEY_ALBUMID, albumid);
		initialValues.put(KEY_PLAYTYPE, playtype);
		initialValues.put(KEY_SOUNDNO, soundno);
		initialValues.put(KEY_SOUNDID, soundid);
		initialValues.put(KEY_SOUNDTYPE, soundtype);
		initialValues.put(KEY_SOUNDTITLE, soundtitle);
		initialValues.put(KEY_SOUNDALBUM, soundalbum);
		initialValues.put(KEY_SOUNDARTIST, soundartist);
		initialValues.put(KEY_SOUNDDATA, sounddata);
		initialValues.put(KEY_SOUNDDURATION, soundduration);
		initialValues.put(KEY_SOUNDSIZE, soundsize);

		// Returns -1, rather than throwing, when a constraint such as NOT NULL fails.
		return mDb.insert(TABLE_SOUNDMUSIC, null, initialValues);
	}

	/**
	 * Delete the soundmusic rows with the specified mainid
	 * 
	 * @param MainId
	 *            mainid of the rows to delete
	 * @return true if deleted, false otherwise
	 */
	public boolean deleteSoundMusicByMainId(String MainId) {

		// A null MainId is bound as the text "null", so it never matches SQL NULL.
		return mDb.delete(TABLE_SOUNDMUSIC, KEY_MAINID + "=?", new String[] { String.valueOf(MainId) }) > 0;
	}
	
	
	/**
	 * @Description: Delete the specified SoundMusic By Field and value
	 * @return
	 * boolean
	 */
	public boolean deleteSoundMusicByField(String whereField, String fieldValue) {

		// whereField goes into the SQL as written, so it must be one of the KEY_ column names;
		// only fieldValue is bound as an argument.
		return mDb.delete(TABLE_SOUNDMUSIC, whereField + "=?", new String[] { String.valueOf(fieldValue) }) > 0;
	}
	
	/**
	 * Delete the soundmusic rows for each of the given mainids
	 * 
	 * @param MultiplyMainId
	 * @return true if at least one delete removed rows
	 */
	public boolean deleteSoundMusicByMainId(List<?> MultiplyMainId) {
		// An empty list returns false. A repeated id deletes nothing the second time, so rownum
		// counts successful deletes, not rows removed.
		int rownum =0;
		for (int i = 0; i < MultiplyMainId.size(); i++) {
			if (mDb.delete(TABLE_SOUNDMUSIC, KEY_MAINID + "=?", new String[] { String.valueOf(MultiplyMainId.get(i)) }) > 0) {
				rownum++;
			}
		}
		return rownum > 0;
	}

	/**
	 * Return a Cursor over the list of all soundmusic rows in the database
	 * 
	 * @return Cursor over all soundmusic rows
	 */
	public Cursor getAllSoundMusic() {

		// Columns are not in table order (albumid comes before mainid), so read them by name.
		// Since _id is unique, distinct never merges rows.
		return mDb.query(true, TABLE_SOUNDMUSIC, new String[] { KEY_ROWID, KEY_ALBUMID, KEY_PLAYTYPE, KEY_SOUNDNO, KEY_MAINID, KEY_SOUNDID, KEY_SOUNDTYPE, KEY_SOUNDTITLE, KEY_SOUNDALBUM, KEY_SOUNDARTIST, KEY_SOUNDDATA, KEY_SOUNDDURATION, KEY_SOUNDSIZE }, null, null, null, null, null, null);
	}
	
	/**
	 * Return a Cursor over the soundmusic rows whose field has the given value
	 * 
	 * @return Cursor
	 */
	public Cursor getSoundMusicByField(String wherefield, String fieldvalue) {
		
		// wherefield is added to the SQL text and must be a column name; the value is bound, so it
		// is compared as text.
		return mDb.query(true, TABLE_SOUNDMUSIC, new String[] {
				KEY_ROWID, KEY_ALBUMID, KEY_PLAYTYPE, KEY_SOUNDNO, KEY_MAINID, KEY_SOUNDID, KEY_SOUNDTYPE, KEY_SOUNDTITLE, KEY_SOUNDALBUM, KEY_SOUNDARTIST, KEY_SOUNDDATA, KEY_SOUNDDURATION, KEY_SOUNDSIZE}, 
				wherefield + "=?", new String[] { String.valueOf(fieldvalue) }, null, null, null, null);
	}
	
	/**
	 * Only integer values can be written here. Returns true if at least one row matched.
	 */
	public boolean updateSoundMusicOneField(String updatefield, int updatevalue, String wherefield, String wherevalue){
		ContentValues args = new ContentValues();
		args.put(updatefield, updatevalue);
		
		return mDb.update(TABLE_SOUNDMUSIC, args, wherefield + "=?", new String[] { String.valueOf(wherevalue) }) > 0;
	}

}
