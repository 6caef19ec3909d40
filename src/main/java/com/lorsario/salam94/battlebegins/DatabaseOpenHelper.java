/*
 * Opens the prebuilt SQLite file dota.db at version 1 through SQLiteAssetHelper, which copies it
 * from the app's assets on first use.
 */
package com.lorsario.salam94.battlebegins;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DatabaseOpenHelper extends SQLiteAssetHelper {

    private static final String DATABASE_NAME = "dota.db";
    private static final int DATABASE_VERSION = 1;

    public DatabaseOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

}
