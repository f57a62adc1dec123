package com.almetia;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

/**
 * Database access helper for the usercanusetimes table, which stores the
 * number of remaining uses per key id. Offers basic create, read, update and
 * delete operations and returns query results as a Cursor.
 */
public class UserCanUseTimesDbAdapter {

	public static final String KEY_ROWID = "_id";
	public static final String KEY_KEYID = "keyid";
	public static final String KEY_USETIMES = "usetimes";

	private static final String DATABASE_NAME = "usercanusetimes";
	private static final String DATABASE_TABLE = "usercanusetimes";
	private static final int DATABASE_VERSION = 1;   //数据库版本

	private DatabaseHelper mDbHelper;
	private SQLiteDatabase mDb;

	/**
	 * Database creation sql statement
	 */
	private static final String DATABASE_CREATE = "create table "
			+ DATABASE_NAME
			+ " (_id integer primary key autoincrement, "
			+ KEY_KEYID
			+ " text not null, " + KEY_USETIMES
			+ " integer not null);";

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
			// Any change to DATABASE_VERSION drops and recreates the table, so every stored use
			// count is lost on upgrade.
			db.execSQL("DROP TABLE IF EXISTS " + DATABASE_NAME);
			onCreate(db);
		}
	}

	private final Context mCtx;

	public UserCanUseTimesDbAdapter(Context ctx) {
		this.mCtx = ctx;
	}

	/**
	 * Open the database, creating it if it does not exist yet.
	 * 
	 * @return this (self reference, allowing this to be chained in an
	 *         initialization call)
	 * @throws SQLException
	 *             if the database could be neither opened or created
	 */
	public UserCanUseTimesDbAdapter open() throws SQLException {
		mDbHelper = new DatabaseHelper(mCtx);
		// The first call runs onCreate to build the table. open() must come before any other
		// method, because mDb is null until then.
		mDb = mDbHelper.getWritableDatabase();
		return this;
	}

	public void close() {
		// Throws NullPointerException if open() was never called.
		mDbHelper.close();
	}

	/**
	 * Create a new row using the keyid and usetimes provided. If the row is
	 * successfully created return the new rowId, otherwise return
	 * a -1 to indicate failure.
	 * 
	 * @param keyid
	 * @param usetimes
	 * @return rowId or -1 if failed
	 */
	public long createUserCanUseTimes(String keyid, int usetimes) {
		ContentValues initialValues = new ContentValues();
		initialValues.put(KEY_KEYID, keyid);
		initialValues.put(KEY_USETIMES, usetimes);

		// A null keyid breaks the not null rule, so insert returns -1.
		return mDb.insert(DATABASE_TABLE, null, initialValues);
	}

	/**
	 * 删除指定的项
	 * 
	 * @param rowId
	 */
	public boolean deleteUserCanUseTimes(long rowId) {
		return mDb.delete(DATABASE_TABLE, KEY_ROWID + "=" + rowId, null) > 0;
	}
		
	/**
	 * delete同时删去多个数据，是传数据的Id
	 * @param MultiplyrowId
	 * */
	public boolean deleteUserCanUseTimes(List<?> MultiplyrowId) {
		int rownum=0;
		// Each id is deleted with its own statement and added to the SQL through its string form.
		// An empty list returns false.
		for(int i=0;i<MultiplyrowId.size();i++){
			if(mDb.delete(DATABASE_TABLE, KEY_ROWID + "=" + MultiplyrowId.get(i), null) > 0)
				rownum++;
		}
		return rownum>0;
	}
		
	/**
	 * delete同时删去多个数据，是传要删除数据的字段和具体值
	 * */
	public boolean deleteUserCanUseTimes(String WhereField,String WhereValue) {
			return mDb.delete(DATABASE_TABLE, WhereField + "=?", new String[] { String.valueOf(WhereValue) }) > 0;
	}
		
	/**
	 * Return a Cursor over all rows in the database
	 * 
	 * @return Cursor over all rows
	 * 
	 */
	public Cursor getAllUserCanUseTimes() {
		return mDb.query(DATABASE_TABLE, new String[] { KEY_ROWID, KEY_KEYID,
				 KEY_USETIMES }, null, null, null, null, null);
	}

	/**
	 * 根据给定的字段排序，返回全部数据
	 * 
	 * @param sortfield
	 * 
	 * @return Cursor over all rows
	 * 
	 */
	public Cursor getAllUserCanUseTimes(String sortfield) {
		return mDb.query(DATABASE_TABLE, new String[] { KEY_ROWID, KEY_KEYID,
				 KEY_USETIMES }, null, null, null, null, '"'+sortfield+'"'+" asc");
	}

	/**
	 * 根据给定的字段查询
	 * @param wherefield查询字段
	 * @param condition=，>,<,like
	 * @param varyvalue值
	 * @param sortfield 排序字段
	 * @param likeyes like的参数
	 */
	public Cursor getAllUserCanUseTimesWhereSort(String wherefield,
		String condition,String varyvalue,String sortfield,boolean likeyes){
		Cursor mCursor;
		if(likeyes==false)
			mCursor=mDb.query(true,DATABASE_TABLE,new String[] { KEY_ROWID, KEY_KEYID,
					 KEY_USETIMES },
					 wherefield+condition+"?",new String[] { String.valueOf(varyvalue) }, null, null,'"'+sortfield+'"'+" asc", null);
		else{
			// An empty search value drops the filter and returns every row, sorted.
			if(varyvalue==""||varyvalue.equals(""))
				mCursor=mDb.query(true,DATABASE_TABLE,new String[] { KEY_ROWID, KEY_KEYID,
						 KEY_USETIMES },
						 null,null, null, null,'"'+sortfield+'"'+" asc", null);
			else
				mCursor=mDb.query(true,DATABASE_TABLE,new String[] { KEY_ROWID, KEY_KEYID,
						 KEY_USETIMES },
						 wherefield+" "+condition+"?",new String[] { "%"+varyvalue+"%" }, null, null,'"'+sortfield+'"'+" asc", null);
		}
		return mCursor;
	}
	
	
	public Cursor getPartUserCanUseTimesByKeyId(String KeyId) {
		return mDb.query(true, DATABASE_TABLE, new String[] { KEY_ROWID,
				KEY_KEYID, KEY_USETIMES }, KEY_KEYID
				+ "=?", new String[] { String.valueOf(KeyId) }, null, null, null, null);
	}

	/**
	 * 根据rowId更新keyid和usetimes
	 * @param rowId
	 * @param keyid
	 * @param usetimes
	 */
	public boolean updateUserCanUseTimes(long rowId, String keyid,
			int usetimes) {
		ContentValues args = new ContentValues();
		args.put(KEY_KEYID, keyid);
		args.put(KEY_USETIMES, usetimes);

		return mDb.update(DATABASE_TABLE, args, KEY_ROWID + "=" + rowId, null) > 0;
	}

	/**
	 * 更新该用户,根据keyid更新
	 * @param keyid
	 * @param usetimes
	 */
	public boolean updateUserCanUseTimesByKeyId(String keyid,
			int usetimes) {
		ContentValues args = new ContentValues();
		args.put(KEY_USETIMES, usetimes);
		// keyid is not unique, so every row with this keyid is updated.
		return mDb.update(DATABASE_TABLE, args, KEY_KEYID + "=?", new String[] { String.valueOf(keyid) }) > 0;
	}
	

}
