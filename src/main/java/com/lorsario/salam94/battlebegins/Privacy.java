/*
 * Holds one settings row: user, announcer, sound and two achievement fields, each with a plain
 * getter and setter and no checks. MainActivity builds it with all five values through the full
 * constructor and reads back the announcer and the sound.
 */
package com.lorsario.salam94.battlebegins;

public class Privacy {

    /**
     * The fields have package access, so classes in this package can also read or write them
     * directly, bypassing the accessors.
     */
    String _user;
    String _announcer;
    String _sound;
    String _achievement_title;
    String _achievement_status;

    /**
     * Leaves every field null until the setters fill them.
     */
    public Privacy() {

    }

    /**
     * Stores the arguments as given, with no null or value checks. The argument order is user,
     * announcer, sound, achievement title, achievement status, which is the order MainActivity's
     * calls follow.
     */
    public Privacy(String user, String announcer, String sound, String achievement_title, String achievement_status){
        this._user = user;
        this._announcer = announcer;
        this._sound = sound;
        this._achievement_title = achievement_title;
        this._achievement_status = achievement_status;
    }

    public String get_achievement_title() {
        return this._achievement_title;
    }

    public void set_achievement_title(String achievement_title) {
        this._achievement_title = achievement_title;
    }

    public String get_achievement_status() {
        return this._achievement_status;
    }

    public void set_achievement_status(String achievement_status) {
        this._achievement_status = achievement_status;
    }

    public String get_user() {
        return this._user;
    }

    public void set_user(String user) {
        this._user = user;
    }

    public String get_announcer() {
        return this._announcer;
    }

    public void set_announcer(String announcer) {
        this._announcer = announcer;
    }

    public String get_sound() {
        return this._sound;
    }

    public void set_sound(String sound) {
        this._sound = sound;
    }

}
