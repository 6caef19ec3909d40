/*
 * Stores the quiz's own progress in a local SQLite database with two tables: levelInfo, one row
 * per level holding its title, star count and lock status as text, and achievementInfo, rows of
 * five text fields carried by Privacy objects. Callers insert rows with addContact and addPrivacy,
 * read them back as lists with getAllContacts and getAllPrivacy, and rewrite them by zero-based
 * position with updateContact and updatePrivacy, which add one to reach the SQLite rowid. Each
 * method opens the database through SQLiteOpenHelper, which runs onCreate to build both tables the
 * first time the database is opened.
 */
package com.lorsario.salam94.battlebegins;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DBHandler extends SQLiteOpenHelper {

    // All Static variables
    // Database Version
    private static final int DATABASE_VERSION = 2;
    // Database Name
    private static final String DATABASE_NAME = "dota2quiz";
    // Table names
    private static final String TABLE_LEVEL = "levelInfo";
    private static final String TABLE_ACHIEVEMENT = "achievementInfo";
    // Table column names
    private static final String KEY_ID = "id";
    private static final String KEY_LEVEL_TITLE = "title";
    private static final String KEY_LEVEL_STAR = "star";
    private static final String KEY_LEVEL_STATUS = "status";
    private static final String KEY_USER = "user";
    private static final String KEY_ANNOUNCER = "announcer";
    private static final String KEY_SOUND = "sound";
    private static final String KEY_ACHIEVEMENT_TITLE = "achievement_title";
    private static final String KEY_ACHIEVEMENT_STATUS = "password";


    public DBHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        // id is declared INTEGER PRIMARY KEY, so SQLite makes it an alias of rowid; this is why
        // getContact and updateContact can filter on rowid and the id column holds the same value.
        String CREATE_CONTACTS_TABLE = "CREATE TABLE " + TABLE_LEVEL + "("
                + KEY_ID + " INTEGER PRIMARY KEY," + KEY_LEVEL_TITLE + " TEXT,"
                + KEY_LEVEL_STAR + " TEXT," + KEY_LEVEL_STATUS + " TEXT" + ")";
        db.execSQL(CREATE_CONTACTS_TABLE);

        // This table declares no key, so its rows are told apart only by SQLite's implicit rowid,
        // normally one more than the largest existing rowid on each insert.
        String CREATE_SECURE_TABLE = "CREATE TABLE " + TABLE_ACHIEVEMENT + "("
                + KEY_USER + " TEXT," + KEY_ANNOUNCER + " TEXT,"
                + KEY_SOUND + " TEXT," + KEY_ACHIEVEMENT_TITLE + " TEXT,"
                + KEY_ACHIEVEMENT_STATUS + " TEXT" + ")";
        db.execSQL(CREATE_SECURE_TABLE);
    }

    /**
     * An upgrade discards both tables instead of migrating them, so levels and achievements start
     * empty until a caller inserts them again.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_LEVEL);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_ACHIEVEMENT);

        // Create tables again
        onCreate(db);
    }


    /**
     * No id is put, so SQLite assigns the next rowid; rows inserted in level order into an empty
     * table give level 1 rowid 1, level 2 rowid 2, and so on. The rowid returned by insert is not
     * kept.
     */
    void addContact(Contact contact) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_LEVEL_TITLE, contact.get_level_title());
        values.put(KEY_LEVEL_STAR, contact.get_level_star());
        values.put(KEY_LEVEL_STATUS, contact.get_level_status());

        // Inserting Row
        db.insert(TABLE_LEVEL, null, values);
        //2nd argument is String containing nullColumnHack

    }

    /**
     * As in addContact, the order of inserts fixes each row's rowid and so the position that
     * updatePrivacy must later be given.
     */
    void addPrivacy(Privacy privacy) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_USER, privacy.get_user());
        values.put(KEY_ANNOUNCER, privacy.get_announcer());
        values.put(KEY_SOUND, privacy.get_sound());
        values.put(KEY_ACHIEVEMENT_TITLE, privacy.get_achievement_title());
        values.put(KEY_ACHIEVEMENT_STATUS, privacy.get_achievement_status());

        // Inserting Row
        db.insert(TABLE_ACHIEVEMENT, null, values);
        //2nd argument is String containing nullColumnHack

    }

    // Getting single contact
    Contact getContact(int id) {
        // Here id is the rowid itself, not a zero-based position: getContact(1) reads the first
        // inserted level, while updateContact(0, ...) writes that same row.
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.query(TABLE_LEVEL, new String[]{KEY_ID,
                        KEY_LEVEL_TITLE, KEY_LEVEL_STAR, KEY_LEVEL_STATUS}, "rowid=?",
                new String[]{String.valueOf(id)}, null, null, null, null);
        if (cursor != null)
            cursor.moveToFirst();

        Contact contact = new Contact(Integer.parseInt(cursor.getString(0)),
                cursor.getString(1), cursor.getString(2), cursor.getString(3));
        cursor.close();
        // return contact
        return contact;
    }

    // Getting All Contacts
    public List<Contact> getAllContacts() {
        // An empty table gives an empty list, since moveToFirst is then false and the loop never
        // runs.
        List<Contact> contactList = new ArrayList<Contact>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_LEVEL;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Contact contact = new Contact();
                // SELECT * returns columns in table order (id, title, star, status), so indices 0
                // to 3 match the CREATE statement in onCreate; the id is read as text and parsed
                // back to int.
                contact.setID(Integer.parseInt(cursor.getString(0)));
                contact.set_level_title(cursor.getString(1));
                contact.set_level_star(cursor.getString(2));
                contact.set_level_status(cursor.getString(3));
                // Adding contact to list
                contactList.add(contact);
            } while (cursor.moveToNext());
        }
        cursor.close();

        // return contact list
        return contactList;
    }

    // Getting all achievement rows
    public List<Privacy> getAllPrivacy() {
        // Column indices 0 to 4 follow the achievementInfo order user, announcer, sound,
        // achievement_title, status.
        List<Privacy> contactList = new ArrayList<Privacy>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_ACHIEVEMENT;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Privacy contact = new Privacy();
                contact.set_user(cursor.getString(0));
                contact.set_announcer(cursor.getString(1));
                contact.set_sound(cursor.getString(2));
                contact.set_achievement_title(cursor.getString(3));
                contact.set_achievement_status(cursor.getString(4));
                // Adding row to list
                contactList.add(contact);
            } while (cursor.moveToNext());
        }
        cursor.close();

        // return list
        return contactList;
    }

    // Updating single contact
    public int updateContact(int id, Contact contact) {
        // id is a zero-based position such as a list index; the where clause adds one to turn it
        // into a rowid, so id 2 updates rowid 3. This lines up with list positions only while
        // rowids run from 1 without gaps and rows are listed in rowid order.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_LEVEL_TITLE, contact.get_level_title());
        values.put(KEY_LEVEL_STAR, contact.get_level_star());
        values.put(KEY_LEVEL_STATUS, contact.get_level_status());

        // updating row
        return db.update(TABLE_LEVEL, values, "rowid = ?",
                new String[]{String.valueOf(id + 1)});
    }

    // Updating single achievement row
    public int updatePrivacy(int id, Privacy contact) {
        // Same position-to-rowid shift as updateContact: position 0 updates the first
        // achievementInfo row.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_USER, contact.get_user());
        values.put(KEY_ANNOUNCER, contact.get_announcer());
        values.put(KEY_SOUND, contact.get_sound());
        values.put(KEY_ACHIEVEMENT_TITLE, contact.get_achievement_title());
        values.put(KEY_ACHIEVEMENT_STATUS, contact.get_achievement_status());

        // updating row
        return db.update(TABLE_ACHIEVEMENT, values, "rowid = ?",
                new String[]{String.valueOf(id + 1)});
    }

    // Getting contacts Count
    public int getContactsCount() {
        // Counts by loading every row and reading the cursor's row count; an empty table gives 0.
        String countQuery = "SELECT  * FROM " + TABLE_LEVEL;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);

        int count = cursor.getCount();
        cursor.close();
        // return count
        return count;
    }

    // Getting achievement rows count
    public int getPrivacyCount() {
        String countQuery = "SELECT  * FROM " + TABLE_ACHIEVEMENT;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);

        int count = cursor.getCount();
        cursor.close();
        // return count
        return count;
    }

    // Getting achievement rows count
    public int getDetailsCount() {
        // Counts the same achievementInfo table as getPrivacyCount and returns the same number.
        String countQuery = "SELECT  * FROM " + TABLE_ACHIEVEMENT;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);

        int count = cursor.getCount();
        cursor.close();
        // return count
        return count;
    }
}
