/*
 * Stores records in a local SQLite database with one table, whose rows have an auto-incremented
 * _id and seven free-text columns. select returns every row, newest first. insert adds a row and
 * returns its id, and delete removes a row by id. Callers create the helper with a Context, and
 * the database file is opened on first use by these methods.
 */
package com.bradetro.fox.JpRadio;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ToDoDB_Record extends SQLiteOpenHelper{

			/**
			 * Raising this number makes onUpgrade run on existing installs, and onUpgrade drops
			 * the table with all its rows.
			 */
			private final static int DATABASE_VERSION = 1;	//资料库版本
			private final static String TABLE_NAME = "todo_table";		//资料表名称
			/**
			 * Used as the sort key in select and as the match column in delete; Android's
			 * CursorAdapter also needs a column with exactly this name.
			 */
			public final static String FIELD_id = "_id";
			public final static String FIELD_TEXT = "todo_text";	//备忘录资料表字段
			public final static String FIELD_TEXT2 = "todo_text2";	//备忘录资料表字段
			public final static String FIELD_TEXT3 = "todo_text3";	//备忘录资料表字段
			public final static String FIELD_TEXT4 = "todo_text4";	//备忘录资料表字段
			public final static String FIELD_TEXT5 = "todo_text5";	//备忘录资料表字段
			public final static String FIELD_TEXT6 = "todo_text6";	//备忘录资料表字段
			public final static String FIELD_TEXT7 = "todo_text7";	//备忘录资料表字段
			
			private final static String DATABASE_NAME = "db_recored";//资料库名称
			
			public ToDoDB_Record(Context context) {
				super(context, DATABASE_NAME, null, DATABASE_VERSION);
			}
			//建立DB档案
			@Override
			public void onCreate(SQLiteDatabase db) {
				//建立资料表
				String sql = "CREATE TABLE " + TABLE_NAME +
							 " (_id INTEGER primary key autoincrement, "+
							 FIELD_TEXT +" text, "+
							 FIELD_TEXT2 +" text, "+
							 FIELD_TEXT3 +" text, "+
							 FIELD_TEXT4 +" text, "+
							 FIELD_TEXT5 +" text, "+
							 FIELD_TEXT6 +" text, "+
							 FIELD_TEXT7 +" text)";	
				db.execSQL(sql);
			}
			//升级DB档案
			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion,
					int newVersion) {
				  // Upgrades keep no data: the old table is dropped and onCreate rebuilds it empty
				  // with the current columns.
				  String sql = "DROP TABLE IF EXISTS " + TABLE_NAME;
	        	  db.execSQL(sql);
	        	  onCreate(db);
	          
			}
			/**
			 * The caller owns the returned Cursor and must close it; sorting by _id descending
			 * puts the most recently inserted row first.
			 */
			public Cursor select() {  
		        SQLiteDatabase db = this.getReadableDatabase();  
		         // 查询所有资料,传回Cursor物件  
		        Cursor cursor = db.query(TABLE_NAME, null, null, null, null, null, FIELD_id+" desc");  
		        return cursor;  
		    }  
			 /**
			  * Each argument fills the text column of the same number, and a null argument is
			  * stored as SQL NULL. The returned value is the new row's _id, or -1 if the insert
			  * failed.
			  */
			 public long insert(String text,String text2,String text3,String text4,String text5,String text6,String text7) {  
		        // 建立准备新增的资料内容  
		        SQLiteDatabase db = this.getWritableDatabase();  
		        ContentValues cv = new ContentValues();  
		        cv.put(FIELD_TEXT, text);  
		        cv.put(FIELD_TEXT2, text2);  
		        cv.put(FIELD_TEXT3, text3);  
		        cv.put(FIELD_TEXT4, text4);  
		        cv.put(FIELD_TEXT5, text5);  
		        cv.put(FIELD_TEXT6, text6);  
		        cv.put(FIELD_TEXT7, text7);  
		        // 执行新增资料,传回新增资料的id  
		        long id = db.insert(TABLE_NAME, null, cv); 
		        return id;
	                  

		    }  
			 public void delete(int id) {  
				 
				 SQLiteDatabase db = this.getWritableDatabase();

				 // The id is bound through the ? placeholder rather than joined into the SQL; an
				 // id that matches no row deletes nothing.
				 String where = FIELD_id + " = ?";  

				 // 设定条件参数的阵列  

				 String[] whereValue = { Integer.toString(id) };  

				 db.delete(TABLE_NAME, where, whereValue);  

				

			    }  
			 public synchronized  void close() {  
			        super.close();
	
			    }
				 
			

		}
