/*
 * Start screen. On first launch it seeds 21 level rows, with only the first unlocked, and one
 * settings row. It then copies the stored announcer and sound values into lists that the click
 * handlers use. Game and about open their screens and finish this one. The announcer dialog and
 * the sound button each rewrite the whole settings row through updatePrivacy and update the
 * in-memory lists to match. Each handler passes along the other setting's current value from the
 * lists so that it is kept.
 */
package com.lorsario.salam94.battlebegins;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    ImageButton btn_game, btn_announcer, btn_sound, btn_about;
    /**
     * Created at construction time with the activity as context, before onCreate.
     */
    DBHandler db = new DBHandler(this);
    ArrayList<String> announcers = new ArrayList<String>();
    ArrayList<String> sounds = new ArrayList<String>();

    /**
     * Holds the settings rows; it is replaced by the list from getAllPrivacy in onCreate.
     */
    List<Privacy> contacts = new ArrayList<Privacy>();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Seed level progress on first launch
        if(db.getContactsCount() == 0) {
            // Insert order sets each row's position: LevelMenu2 and LevelMenu3 read index 0 as
            // level 1 through index 20 as level 21. Each row starts with stars "0". The guard only
            // fires on an empty table, so a partly filled table is never topped up.
            db.addContact(new Contact("level 1", "0", "unlocked"));
            db.addContact(new Contact("level 2", "0", "locked"));
            db.addContact(new Contact("level 3", "0", "locked"));
            db.addContact(new Contact("level 4", "0", "locked"));
            db.addContact(new Contact("level 5", "0", "locked"));
            db.addContact(new Contact("level 6", "0", "locked"));
            db.addContact(new Contact("level 7", "0", "locked"));
            db.addContact(new Contact("level 8", "0", "locked"));
            db.addContact(new Contact("level 9", "0", "locked"));
            db.addContact(new Contact("level 10", "0", "locked"));
            db.addContact(new Contact("level 11", "0", "locked"));
            db.addContact(new Contact("level 12", "0", "locked"));
            db.addContact(new Contact("level 13", "0", "locked"));
            db.addContact(new Contact("level 14", "0", "locked"));
            db.addContact(new Contact("level 15", "0", "locked"));
            db.addContact(new Contact("level 16", "0", "locked"));
            db.addContact(new Contact("level 17", "0", "locked"));
            db.addContact(new Contact("level 18", "0", "locked"));
            db.addContact(new Contact("level 19", "0", "locked"));
            db.addContact(new Contact("level 20", "0", "locked"));
            db.addContact(new Contact("level 21", "0", "locked"));
        }

        // The single settings row starts with announcer "axe" and sound "on", and "--" in both
        // achievement fields.
        if(db.getPrivacyCount() == 0) {
            db.addPrivacy(new Privacy("user", "axe", "on", "--", "--"));
        }

        // announcers gets the announcer and sounds the sound of each settings row. Only index 0
        // is used.
        contacts = db.getAllPrivacy();

        for (Privacy cn : contacts) {
            announcers.add(cn.get_announcer());
            sounds.add(cn.get_sound());
        }

        btn_game = findViewById(R.id.btn_game);
        btn_announcer = findViewById(R.id.btn_announcer);
        btn_sound = findViewById(R.id.btn_sound);
        btn_about = findViewById(R.id.btn_about);

        btn_game.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // finish() takes the start screen off the back stack; LevelMenu2's back handler
                // later starts a fresh MainActivity.
                Intent intent = new Intent(MainActivity.this, LevelMenu.class);
                startActivity(intent);
                finish();
            }
        });

        btn_about.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, About.class);
                startActivity(intent);
                finish();
            }
        });

        btn_announcer.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The index of the tapped item picks the stored value: 0 is "axe", 1 is "cm".
                final CharSequence[] choice = {"Axe" , "Crystal Maiden"};
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                builder.setTitle("Choose your announcer: ");
                builder.setItems(choice, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if(which == 0) {
                            // The current sound value from sounds is passed along so that changing
                            // the announcer keeps it. "cm" is the value stored for Crystal Maiden.
                            db.updatePrivacy(0, new Privacy("user", "axe", sounds.get(0), "--", "--"));
                            // The in-memory copy is updated too, because the sound toggle writes
                            // announcers.get(0) back with each change.
                            announcers.set(0, "axe");
                            Toast.makeText(getApplicationContext(), "Announcer set to Axe.", Toast.LENGTH_SHORT).show();
                        }

                        else if(which == 1) {
                            db.updatePrivacy(0, new Privacy("user", "cm", sounds.get(0), "--", "--"));
                            announcers.set(0, "cm");
                            Toast.makeText(getApplicationContext(), "Announcer set to Crystal Maiden.", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                // Tapping an item in a setItems list runs the listener and closes the dialog;
                // dismissing it without a choice changes nothing.
                builder.show();
            }
        });

        btn_sound.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Any value other than "off" counts as on and is switched off. sounds is updated
                // together with the table, so the next tap toggles back without reading the table
                // again.
                if(sounds.get(0).equals("off")) {
                    // The whole row is written each time, with the current announcer passed along
                    // so that toggling sound keeps it.
                    db.updatePrivacy(0, new Privacy("user", announcers.get(0), "on", "--", "--"));
                    sounds.set(0, "on");
                    // The button image is swapped to match the new state, using the volume_on or
                    // volume_off drawable.
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.volume_on);
                    Drawable d = new BitmapDrawable(getResources(), bitmap);
                    btn_sound.setImageDrawable(d);
                    Toast.makeText(getApplicationContext(), "Sound: on", Toast.LENGTH_SHORT).show();
                }

                else {
                    db.updatePrivacy(0, new Privacy("user", announcers.get(0), "off", "--", "--"));
                    sounds.set(0, "off");
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.volume_off);
                    Drawable d = new BitmapDrawable(getResources(), bitmap);
                    btn_sound.setImageDrawable(d);
                    Toast.makeText(getApplicationContext(), "Sound: off", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

}
