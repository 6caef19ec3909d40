/*
 * Second page of the level picker, showing levels 10 to 18. onCreate reads every level row from
 * DBHandler into three parallel lists. It then gives each of nine buttons the image for its row's
 * star count through imageSet, and attaches click handlers that check the same lists again. An
 * unlocked level starts PlayQuiz with a query string and the level number and closes this menu. A
 * locked one bounces its button and shows a toast. The lists are filled before any imageSet call
 * or click, so every later read sees the rows as they were when the page opened.
 */
package com.lorsario.salam94.battlebegins;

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

import com.easyandroidanimations.library.BounceAnimation;

import java.util.ArrayList;
import java.util.List;

public class LevelMenu2 extends AppCompatActivity {

    ImageButton previous, next;
    ImageButton btn_1, btn_2, btn_3, btn_4, btn_5, btn_6, btn_7, btn_8, btn_9;
    /**
     * Built while the activity object is being constructed, before onCreate runs, and given the
     * activity itself as its context.
     */
    DBHandler db = new DBHandler(this);
    int i = 1;
    /**
     * The three lists hold each row's title, star count and lock status. All three are parallel and
     * indexed by row position. They are filled only once, in onCreate.
     */
    final ArrayList<String> titles = new ArrayList<String>();
    final ArrayList<String> statuses = new ArrayList<String>();
    final ArrayList<String> stars = new ArrayList<String>();
    /**
     * Overwritten by whichever button was tapped just before being put into the intent, so it only
     * ever holds the query of the last launch.
     */
    String statement;
    /**
     * Scratch fields shared by every imageSet call and the handlers: each call overwrites them, so
     * their values only mean something during the call that set them.
     */
    String drawable_get;
    int imageResource;
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(LevelMenu2.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Order matters here: the lists must be filled before imageSet and the click handlers index
     * into them. Indexes up to 17 are read, so at least 18 rows are needed; with fewer,
     * ArrayList.get throws IndexOutOfBoundsException. MainActivity seeds 21 rows on first launch.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_menu2);

        // A row's position in this list is taken as its level's position, so the order
        // getAllContacts returns is what maps index 9 to the tenth seeded row, "level 10".
        List<Contact> contacts = db.getAllContacts();

        for (Contact cn : contacts) {
            titles.add(cn.get_level_title());
            stars.add(cn.get_level_star());
            statuses.add(cn.get_level_status());
        }

        previous = findViewById(R.id.btn_previous);
        next = findViewById(R.id.btn_next);
        btn_1 = findViewById(R.id.btn_1);
        btn_2 = findViewById(R.id.btn_2);
        btn_3 = findViewById(R.id.btn_3);
        btn_4 = findViewById(R.id.btn_4);
        btn_5 = findViewById(R.id.btn_5);
        btn_6 = findViewById(R.id.btn_6);
        btn_7 = findViewById(R.id.btn_7);
        btn_8 = findViewById(R.id.btn_8);
        btn_9 = findViewById(R.id.btn_9);

        // Positions 9 to 17 are the tenth to eighteenth rows, so button 1 on this page is level
        // 10. imageSet adds 1 to the position, so position 9 picks drawables named level_10.
        imageSet(9, btn_1);
        imageSet(10, btn_2);
        imageSet(11, btn_3);
        imageSet(12, btn_4);
        imageSet(13, btn_5);
        imageSet(14, btn_6);
        imageSet(15, btn_7);
        imageSet(16, btn_8);
        imageSet(17, btn_9);

        // Previous only finishes this page, so the screen that appears is whichever activity sits
        // below it on the back stack.
        previous.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        // LevelMenu3 is started without finishing this page, so LevelMenu3's back and previous
        // handlers, which only finish, return here.
        next.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(LevelMenu2.this, LevelMenu3.class);
                startActivity(intent);
            }
        });

        btn_1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // The "level" extra is the level's own number (10 to 18), which Scoreboard reads;
                // the table to query goes in the "statement" extra. The check is an exact string
                // match, so any status other than "unlocked" keeps the level closed.
                if(statuses.get(9).equals("unlocked")) {
                    // A fresh intent is built on each tap, so extras from an earlier launch are
                    // never carried over.
                    final Intent intent = new Intent(LevelMenu2.this, PlayQuiz.class);
                    statement = "SELECT * FROM dota_easy4";
                    intent.putExtra("statement", statement);
                    intent.putExtra("level", 10);
                    startActivity(intent);
                    // finish() drops this menu from the back stack once the quiz has been started.
                    finish();
                }

                else {
                    // The locked branch does not navigate: the button bounces and a toast explains
                    // the unlock rule, and the user stays on this page.
                    new BounceAnimation(btn_1).animate();
                    Toast.makeText(getApplicationContext(), "Please complete previous level with at least 1 star.", Toast.LENGTH_SHORT).show();

                }

            }
        });

        btn_2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if(statuses.get(10).equals("unlocked")) {
                    final Intent intent = new Intent(LevelMenu2.this, PlayQuiz.class);
                    statement = "SELECT * FROM dota_easy5";
                    intent.putExtra("statement", statement);
                    intent.putExtra("level", 11);
                    startActivity(intent);
                    finish();
                }

                else {
                    new BounceAnimation(btn_2).animate();
                    Toast.makeText(getApplicationContext(), "Please complete previous level with at least 1 star.", Toast.LENGTH_SHORT).show();

                }

            }
        });

        btn_3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if(statuses.get(11).equals("unlocked")) {
                    final Intent intent = new Intent(LevelMenu2.this, PlayQuiz.class);
                    statement = "SELECT * FROM dota_easy6";
                    intent.putExtra("statement", statement);
                    intent.putExtra("level", 12);
                    startActivity(intent);
                    finish();
                }

                else {
                    new BounceAnimation(btn_3).animate();
                    Toast.makeText(getApplicationContext(), "Please complete previous level with at least 1 star.", Toast.LENGTH_SHORT).show();

                }

            }
        });

        btn_4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if(statuses.get(12).equals("unlocked")) {
                    final Intent intent = new Intent(LevelMenu2.this, PlayQuiz.class);
                    // Buttons 1 to 3 query the easy tables 4 to 6, buttons 4 to 6 the normal
                    // tables 4 to 6, and buttons 7 to 9 the hard tables 4 to 6.
                    statement = "SELECT * FROM dota_normal4";
                    intent.putExtra("statement", statement);
                    // The level number is always one more than the status index checked above,
                    // here index 12 and level 13.
                    intent.putExtra("level", 13);
                    startActivity(intent);
                    finish();
                }

                else {
                    new BounceAnimation(btn_4).animate();
                    Toast.makeText(getApplicationContext(), "Please complete previous level with at least 1 star.", Toast.LENGTH_SHORT).show();

                }

            }
        });

        btn_5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if(statuses.get(13).equals("unlocked")) {
                    final Intent intent = new Intent(LevelMenu2.this, PlayQuiz.class);
                    statement = "SELECT * FROM dota_normal5";
                    intent.putExtra("statement", statement);
                    intent.putExtra("level", 14);
                    startActivity(intent);
                    finish();
                }

                else {
                    new BounceAnimation(btn_5).animate();
                    Toast.makeText(getApplicationContext(), "Please complete previous level with at least 1 star.", Toast.LENGTH_SHORT).show();

                }

            }
        });

        btn_6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if(statuses.get(14).equals("unlocked")) {
                    final Intent intent = new Intent(LevelMenu2.this, PlayQuiz.class);
                    statement = "SELECT * FROM dota_normal6";
                    intent.putExtra("statement", statement);
                    intent.putExtra("level", 15);
                    startActivity(intent);
                    finish();
                }

                else {
                    new BounceAnimation(btn_6).animate();
                    Toast.makeText(getApplicationContext(), "Please complete previous level with at least 1 star.", Toast.LENGTH_SHORT).show();

                }

            }
        });

        btn_7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if(statuses.get(15).equals("unlocked")) {
                    final Intent intent = new Intent(LevelMenu2.this, PlayQuiz.class);
                    statement = "SELECT * FROM dota_hard4";
                    intent.putExtra("statement", statement);
                    intent.putExtra("level", 16);
                    startActivity(intent);
                    finish();
                }

                else {
                    new BounceAnimation(btn_7).animate();
                    Toast.makeText(getApplicationContext(), "Please complete previous level with at least 1 star.", Toast.LENGTH_SHORT).show();

                }

            }
        });

        btn_8.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Same pattern for row 16: only the exact string "unlocked" opens level 17.
                if(statuses.get(16).equals("unlocked")) {
                    final Intent intent = new Intent(LevelMenu2.this, PlayQuiz.class);
                    statement = "SELECT * FROM dota_hard5";
                    intent.putExtra("statement", statement);
                    intent.putExtra("level", 17);
                    startActivity(intent);
                    finish();
                }

                else {
                    new BounceAnimation(btn_8).animate();
                    Toast.makeText(getApplicationContext(), "Please complete previous level with at least 1 star.", Toast.LENGTH_SHORT).show();

                }

            }
        });

        btn_9.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // The last button of this page checks row 17, the eighteenth row; the next row,
                // level 19, is shown by LevelMenu3.
                if(statuses.get(17).equals("unlocked")) {
                    final Intent intent = new Intent(LevelMenu2.this, PlayQuiz.class);
                    statement = "SELECT * FROM dota_hard6";
                    intent.putExtra("statement", statement);
                    intent.putExtra("level", 18);
                    startActivity(intent);
                    finish();
                }

                else {
                    new BounceAnimation(btn_9).animate();
                    Toast.makeText(getApplicationContext(), "Please complete previous level with at least 1 star.", Toast.LENGTH_SHORT).show();

                }

            }
        });

    }

    // Shows the star image of an unlocked level on its button
    public void imageSet(int position, ImageButton name) {

        // A locked row leaves the button untouched, so it keeps whatever image the layout gives
        // it.
        if(statuses.get(position).equals("unlocked")) {

            // Stars are stored as strings and compared exactly. "0" gives the plain image, "1" and
            // "2" add "_1" or "_2", and anything else, including "3", falls through to "_3". For
            // example, position 9 with stars "2" builds "drawable/level_10_2".
            if(stars.get(position).equals("0")) {
                drawable_get = "drawable/level_" + Integer.toString(position+1);
                // The "type/name" form is passed with a null type argument, so getIdentifier finds
                // the drawable by name in this app's package.
                imageResource = getResources().getIdentifier(drawable_get, null, getPackageName());
            }

            else if(stars.get(position).equals("1")) {
                drawable_get = "drawable/level_" + Integer.toString(position+1) + "_1";
                imageResource = getResources().getIdentifier(drawable_get, null, getPackageName());
            }

            else if(stars.get(position).equals("2")) {
                drawable_get = "drawable/level_" + Integer.toString(position+1) + "_2";
                imageResource = getResources().getIdentifier(drawable_get, null, getPackageName());
            }

            else {
                drawable_get = "drawable/level_" + Integer.toString(position+1) + "_3";
                imageResource = getResources().getIdentifier(drawable_get, null, getPackageName());
            }

            // The resource is decoded to a Bitmap and then wrapped in a BitmapDrawable tied to the
            // app resources before being set on the button.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), imageResource);
            Drawable d = new BitmapDrawable(getResources(), bitmap);
            name.setImageDrawable(d);

        }

    }

}
