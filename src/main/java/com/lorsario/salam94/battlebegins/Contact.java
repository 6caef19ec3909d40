package com.lorsario.salam94.battlebegins;

/**
 * One row of the levelInfo table. Star count and lock status are kept as strings to match the TEXT
 * columns, so LevelMenu compares them with equals("0") and equals("unlocked").
 */
public class Contact {

    int _id;
    String _level_title;
    String _level_star;
    String _level_status;

    // Empty constructor
    public Contact(){

    }
    // constructor
    public Contact(int id, String level_title, String _level_star, String _level_status){
        this._id = id;
        this._level_title = level_title;
        this._level_star = _level_star;
        this._level_status = _level_status;
    }

    // constructor
    public Contact(String level_title, String _level_star, String _level_status){
        // _id stays 0 here. addContact never reads it, so SQLite assigns the key when the row is
        // inserted.
        this._level_title = level_title;
        this._level_star = _level_star;
        this._level_status = _level_status;
    }
    // getting ID
    public int getID(){
        return this._id;
    }

    // setting id
    public void setID(int id){
        this._id = id;
    }

    // getting level title
    public String get_level_title(){
        return this._level_title;
    }

    // setting level title
    public void set_level_title(String level_title){
        this._level_title = level_title;
    }

    // getting level star count
    public String get_level_star(){
        return this._level_star;
    }

    // setting level star count
    public void set_level_star(String _level_star){
        this._level_star = _level_star;
    }

    // getting level lock status
    public String get_level_status(){
        return this._level_status;
    }

    // setting level lock status
    public void set_level_status(String _level_status){
        this._level_status = _level_status;
    }
}
