/*
 * Manages the SQLite database "db_favorite", which holds one table of seven text columns behind an
 * autoincrement _id. Callers insert a row of seven strings, read every row back newest first
 * through select, and delete a row by its _id. Because the table is created with _id first, a
 * cursor from select has _id at index 0 and the seven text fields at indexes 1 to 7.
 */
package com.bradetro.fox.JpRadio;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ToDoDB_Favorite extends SQLiteOpenHelper{

	// データベースのバージョン
	private static final int DATABASE_VERSION = 1;

	// データベース名
	private static final String DATABASE_NAME = "db_favorite";

	// テーブル名
	private static final String TABLE_NAME = "todo_table";

	// フィールド名
	public static final String FIELD_id = "_id";
	public static final String FIELD_TEXT = "todo_text";
	public static final String FIELD_TEXT2 = "todo_text2";
	public static final String FIELD_TEXT3 = "todo_text3";
	public static final String FIELD_TEXT4 = "todo_text4";
	public static final String FIELD_TEXT5 = "todo_text5";
	public static final String FIELD_TEXT6 = "todo_text6";
	public static final String FIELD_TEXT7 = "todo_text7";
	// コンストラクター
	public ToDoDB_Favorite(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}			
	@Override
	public void onCreate(SQLiteDatabase db) {
		String sql = "CREATE TABLE " + TABLE_NAME + " (" + 
		FIELD_id + " INTEGER primary key autoincrement, " +
		FIELD_TEXT + " text, " +
		FIELD_TEXT2 + " text, " +
		FIELD_TEXT3 + " text, " +
		FIELD_TEXT4 + " text, " +
		FIELD_TEXT5 + " text, " +
		FIELD_TEXT6 + " text, " +
		FIELD_TEXT7 + " text)";
		// Runs only when the database file does not yet exist, or from onUpgrade.
		db.execSQL(sql);
	}
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// An upgrade discards all existing rows and rebuilds the table empty.
		String sql = "DROP TABLE IF EXISTS " + TABLE_NAME;
		db.execSQL(sql);
		onCreate(db);
	}

	/**
	 * データの参照
	 * @return Cursor
	 */
	public Cursor select() {			
		SQLiteDatabase db = this.getReadableDatabase();					
		// With null columns every column comes back in table order. Sorting by _id descending puts
		// the most recently inserted row first, and the caller must close the cursor.
		Cursor cursor = db.query(TABLE_NAME, null, null, null, null, null, FIELD_id + " desc");		
		return cursor;
	}
	
	/**
	 * データの追加
	 * @param text テキスト
	 * @return long 挿入した行のID
	 */
	public long insert(String text,String text2,String text3,String text4,String text5,String text6,String text7) {			
		SQLiteDatabase db = this.getWritableDatabase();					
					
		ContentValues cv = new ContentValues();
		cv.put(FIELD_TEXT, text);
		cv.put(FIELD_TEXT2, text2);
		cv.put(FIELD_TEXT3, text3);
		cv.put(FIELD_TEXT4, text4);
		cv.put(FIELD_TEXT5, text5);
		cv.put(FIELD_TEXT6, text6);
		cv.put(FIELD_TEXT7, text7);

		// SQLiteDatabase.insert returns the new row's _id, or -1 if the insert fails.
		long row = db.insert(TABLE_NAME, null, cv);
			
		return row;

	}

	
	/**
	 * データの削除
	 * @param id
	 */
	public void delete(int id) {		
		SQLiteDatabase db = this.getWritableDatabase();					
					
		String where = FIELD_id + " = ?";
		// The id is bound as a parameter rather than pasted into the SQL text. An id that matches
		// no row deletes nothing.
		String[] whereValue = {Integer.toString(id)};
			
		db.delete(TABLE_NAME, where, whereValue);
			
	
	}
	
	public synchronized void close() {
		super.close();
	}

}
