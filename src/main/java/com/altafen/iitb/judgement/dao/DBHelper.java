/*
 * Opens the app's local SQLite database through Android's SQLiteOpenHelper, fixing its name and
 * schema version and creating one table of name, score, time, level, email and three spare columns
 * on first use. The public column constants let other code build queries with the same names the
 * create statement uses.
 */
package com.altafen.iitb.judgement.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper{
	private static final String DATABASE_NAME = "judgement";
	/**
	 * Raising this number makes SQLiteOpenHelper call onUpgrade, not onCreate, for a database
	 * already on the device.
	 */
	private static final int DATABASE_VERSION = 1;
	
		
	
	public static final String JUDGE_TABLE_NAME = "game";
	public static final String JUDGE_CODE ="uniqueCode";
	public static final String JUDGE_NAME ="name";
	public static final String JUDGE_SCORE = "score";
	public static final String JUDGE_TIME = "time";
	public static final String JUDGE_LEVEL = "level";
	public static final String JUDGE_EMAIL = "email";
	public static final String JUDGE_TEMP1 = "temp1";
	public static final String JUDGE_TEMP2 = "temp2";
	public static final String JUDGE_TEMP3 = "temp3";
	
	
	/**
	 * The code column is an AUTOINCREMENT primary key, so SQLite gives each inserted row a new id
	 * and never reuses one; SQLite reads the lowercase text and int types the same as TEXT and
	 * INT.
	 */
	private static final String JUDGEMENT_TABLE_CREATE = "CREATE TABLE " + JUDGE_TABLE_NAME + " ("+
													JUDGE_CODE + " INTEGER PRIMARY KEY AUTOINCREMENT, "+
													JUDGE_NAME + " TEXT, "+
													JUDGE_SCORE + " INT, "+
													JUDGE_TIME + " INT, "+
													JUDGE_LEVEL + " INT, "+
													JUDGE_EMAIL + " TEXT, "+
													JUDGE_TEMP1 + " text, "+
													JUDGE_TEMP2 + " int, "+
													JUDGE_TEMP3 + " text"+
										");";
	
	
	
	// The given name and version are ignored; the fixed database name and version are always used.
	public DBHelper(Context context, String name, CursorFactory factory,
			int version) {
		super(context, DATABASE_NAME, factory, DATABASE_VERSION);
	}

	public DBHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(JUDGEMENT_TABLE_CREATE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}

}
