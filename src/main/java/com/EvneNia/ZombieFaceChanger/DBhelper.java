/*
 * Stores promoted-app records in a SQLite table that the helper creates on first open at schema
 * version 1. open() caches a writable handle in db, and insertEmpDetails writes one Employee per
 * call through that handle, so open() has to come first: db is null until it runs. The icon bitmap
 * is stored as PNG bytes, or as SQL NULL when the Employee has no bitmap.
 */
package com.EvneNia.ZombieFaceChanger;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class DBhelper extends SQLiteOpenHelper {

	public static final String DATABASE_NAME = "promo.db";
	public static final String TABLE = "employee";

	private SQLiteDatabase db;

	public DBhelper(Context context) {
		super(context, DATABASE_NAME, null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// _id autoincrements and nothing else is unique, so inserting the same app twice adds a
		// second row instead of replacing the first.
		db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ " appname TEXT, apppackage TEXT, appurl TEXT, install TEXT, icon BLOB)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public void open() {
		db = getWritableDatabase();
	}

	public void insertEmpDetails(Employee employee) {
		ContentValues values = new ContentValues();
		values.put("appname", employee.appname);
		values.put("apppackage", employee.apppackage);
		values.put("appurl", employee.appurl);
		values.put("install", employee.install);
		if (employee.bitmap != null) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			// PNG is lossless, so the quality of 100 has no effect and the stored bytes decode
			// back to the same pixels.
			employee.bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			values.put("icon", out.toByteArray());
		} else {
			values.putNull("icon");
		}
		db.insert(TABLE, null, values);
	}
}
