package com.lorsario.salam94.battlebegins;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

/**
 * Reads the bundled question database, dota.db, through DatabaseOpenHelper.
 */
public class DatabaseAccess {

    private final DatabaseOpenHelper openHelper;
    private SQLiteDatabase database;

    private DatabaseAccess(Context context) {
        this.openHelper = new DatabaseOpenHelper(context);
    }

    public static DatabaseAccess getInstance(Context context) {
        return new DatabaseAccess(context);
    }

    // Must be called before getDotaData. The first open copies dota.db out of the assets.
    public void open() {
        this.database = openHelper.getReadableDatabase();
    }

    // One column of every row that the given query returns, in the rows' order.
    public ArrayList<String> getDotaData(String statement, int column) {
        ArrayList<String> list = new ArrayList<String>();
        Cursor cursor = database.rawQuery(statement, null);
        while (cursor.moveToNext()) {
            list.add(cursor.getString(column));
        }
        cursor.close();
        return list;
    }
}
