/*
 * Opens a version-1 SQLite database whose name and single creation statement both come from
 * decryptString, and runs that statement once when the database file is first created.
 */
package com.baidu.mobads.openad.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.download.ipc.StringCrypto;

class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context) {
        super(context, StringCrypto.decryptString(""), null, 1);
    }

    public void onCreate(SQLiteDatabase database) {
        String sql = StringCrypto.decryptString("");
        database.execSQL(sql);
    }

    /**
     * Upgrades do nothing, so raising the version passed to super would keep the existing tables
     * unchanged.
     */
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }
}
