/*
 * Shows the first page of nine level buttons, drawing each unlocked level's image by its star
 * count and starting a level only if its stored status is "unlocked". onCreate first copies every
 * levelInfo row from DBHandler into the title, star and status lists, then calls imageSet for
 * buttons 1 to 9 and attaches click listeners, so both depend on those lists already being filled.
 * A click on an open level passes a SELECT statement for that level's question table and the level
 * number to PlayQuiz and closes this screen, while the next button opens LevelMenu2.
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

public class LevelMenu extends AppCompatActivity{

    /**
     * Constructing the helper here only keeps the activity as its context; the database is opened
     * later, when onCreate calls getAllContacts.
     */
    DBHandler db = new DBHandler(this);
    ImageButton next, btn_1, btn_2, btn_3, btn_4, btn_5, btn_6, btn_7, btn_8, btn_9;
    /**
     * imageResource is shared scratch state: imageSet overwrites it for each unlocked button and
     * leaves it unchanged for locked ones.
     */
    int i = 1, imageResource;
    /**
     * The three lists hold each row's title, lock status and star count. Index i describes
     * level i + 1, so levelInfo must hold at least 9 rows in level order, or get(i) below throws.
     */
    final ArrayList<String> titles = new ArrayList<>();
    final ArrayList<String> statuses = new ArrayList<>();
    final ArrayList<String> stars = new ArrayList<>();
    /**
     * Both are scratch fields rewritten on each use: statement by the clicked button, drawable_get
     * by imageSet.
     */
    String statement, drawable_get;

    /**
     * Back opens MainActivity and finishes this menu so it is not left on the back stack.
     */
    @Override
    public void onBackPressed() {
        Intent myIntent = new Intent(LevelMenu.this, MainActivity.class);
        startActivity(myIntent);
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_menu);

        // Filling the lists has to come before imageSet and the listeners below, which read them
        // by position.
        List<Contact> contacts = db.getAllContacts();
        for (Contact cn : contacts) {
            titles.add(cn.get_level_title());
            stars.add(cn.get_level_star());
            statuses.add(cn.get_level_status());
        }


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

            // Positions 0 to 8 pick the list entries for buttons 1 to 9; a locked level keeps the
            // image set in the layout.
            imageSet(0, btn_1);
            imageSet(1, btn_2);
            imageSet(2, btn_3);
            imageSet(3, btn_4);
            imageSet(4, btn_5);
            imageSet(5, btn_6);
            imageSet(6, btn_7);
            imageSet(7, btn_8);
            imageSet(8, btn_9);


        // finish is not called here, so back from LevelMenu2 returns to this menu.
        next.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent i = new Intent(LevelMenu.this, LevelMenu2.class);
                startActivity(i);
            }
        });

        // Level 1 has no status check and always starts, whatever its row says.
        btn_1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // PlayQuiz receives the SQL for the level's question table under "statement" and
                // the level number under "level"; finish closes this menu, so any later visit runs
                // onCreate again and rereads levelInfo.
                Intent mIntent = new Intent(LevelMenu.this, PlayQuiz.class);
                statement = "SELECT * FROM dota_easy";
                mIntent.putExtra("statement", statement);
                mIntent.putExtra("level", 1);
                startActivity(mIntent);
                finish();
            }
        });

        btn_2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only the exact, case-sensitive string "unlocked" opens the level; any other
                // stored value bounces the button and shows the hint instead.
                if (statuses.get(1).equals("unlocked")) {
                    Intent mIntent = new Intent(LevelMenu.this, PlayQuiz.class);
                    // Levels 1 to 3 read the dota_easy tables, 4 to 6 the dota_normal tables and 7
                    // to 9 the dota_hard tables.
                    statement = "SELECT * FROM dota_easy2";
                    mIntent.putExtra("statement", statement);
                    mIntent.putExtra("level", 2);
                    startActivity(mIntent);
                    finish();
                } else {
                    new BounceAnimation(btn_2).animate();
                    Toast.makeText(getApplicationContext(), "Please complete previous level with at least 1 star.", Toast.LENGTH_SHORT).show();

                }
            }
        });

        btn_3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (statuses.get(2).equals("unlocked")) {
                    Intent mIntent = new Intent(LevelMenu.this, PlayQuiz.class);
                    statement = "SELECT * FROM dota_easy3";
                    mIntent.putExtra("statement", statement);
                    mIntent.putExtra("level", 3);
                    startActivity(mIntent);
                    finish();
                } else {
                    new BounceAnimation(btn_3).animate();
                    Toast.makeText(getApplicationContext(), "Please complete previous level with at least 1 star.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        btn_4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same check as button 2, shifted along: statuses index 3 gates level 4, the first
                // to use dota_normal.
                if (statuses.get(3).equals("unlocked")) {
                    Intent mIntent = new Intent(LevelMenu.this, PlayQuiz.class);
                    statement = "SELECT * FROM dota_normal";
                    mIntent.putExtra("statement", statement);
                    mIntent.putExtra("level", 4);
                    startActivity(mIntent);
                    finish();
                } else {
                    new BounceAnimation(btn_4).animate();
                    Toast.makeText(getApplicationContext(), "Please complete previous level with at least 1 star.", Toast.LENGTH_SHORT).show();
                }
            }

        });

        btn_5.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (statuses.get(4).equals("unlocked")) {
                    Intent mIntent = new Intent(LevelMenu.this, PlayQuiz.class);
                    statement = "SELECT * FROM dota_normal2";
                    mIntent.putExtra("statement", statement);
                    mIntent.putExtra("level", 5);
                    startActivity(mIntent);
                    finish();
                } else {
                    new BounceAnimation(btn_5).animate();
                    Toast.makeText(getApplicationContext(), "Please complete previous level with at least 1 star.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        btn_6.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (statuses.get(5).equals("unlocked")) {
                    Intent mIntent = new Intent(LevelMenu.this, PlayQuiz.class);
                    statement = "SELECT * FROM dota_normal3";
                    mIntent.putExtra("statement", statement);
                    mIntent.putExtra("level", 6);
                    startActivity(mIntent);
                    finish();
                } else {
                    new BounceAnimation(btn_6).animate();
                    Toast.makeText(getApplicationContext(), "Please complete previous level with at least 1 star.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        btn_7.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // From here the levels switch to the dota_hard tables; index 6 gates level 7.
                if (statuses.get(6).equals("unlocked")) {
                    Intent mIntent = new Intent(LevelMenu.this, PlayQuiz.class);
                    statement = "SELECT * FROM dota_hard";
                    mIntent.putExtra("statement", statement);
                    mIntent.putExtra("level", 7);
                    startActivity(mIntent);
                    finish();
                } else {
                    new BounceAnimation(btn_7).animate();
                    Toast.makeText(getApplicationContext(), "Please complete previous level with at least 1 star.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        btn_8.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (statuses.get(7).equals("unlocked")) {
                    Intent mIntent = new Intent(LevelMenu.this, PlayQuiz.class);
                    statement = "SELECT * FROM dota_hard2";
                    mIntent.putExtra("statement", statement);
                    mIntent.putExtra("level", 8);
                    startActivity(mIntent);
                    finish();
                } else {
                    new BounceAnimation(btn_8).animate();
                    Toast.makeText(getApplicationContext(), "Please complete previous level with at least 1 star.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        btn_9.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Index 8 gates level 9, which starts dota_hard3, the last table this page uses.
                if (statuses.get(8).equals("unlocked")) {
                    Intent mIntent = new Intent(LevelMenu.this, PlayQuiz.class);
                    statement = "SELECT * FROM dota_hard3";
                    mIntent.putExtra("statement", statement);
                    mIntent.putExtra("level", 9);
                    startActivity(mIntent);
                    finish();
                } else {
                    new BounceAnimation(btn_9).animate();
                    Toast.makeText(getApplicationContext(), "Please complete previous level with at least 1 star.", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    // Shows the level image matching the earned stars on unlocked levels
    public void imageSet(int position, ImageButton name){

        // Locked levels return without touching the button, keeping the layout's image and leaving
        // imageResource unchanged.
        if(statuses.get(position).equals("unlocked")){

            // The star text picks the name suffix: "0" gives level_N, "1" and "2" give level_N_1
            // and level_N_2, and any other value, including "3", gives level_N_3, where N is
            // position + 1. For position 4 with stars "2", the name is drawable/level_5_2.
            if(stars.get(position).equals("0")) {
                drawable_get = "drawable/level_" + Integer.toString(position+1);
                // getIdentifier resolves the "type/name" string against this app's package into a
                // resource id.
                imageResource = getResources().getIdentifier(drawable_get, null, getPackageName());
                }
                else if(stars.get(position).equals("1"))
                {
                    drawable_get = "drawable/level_" + Integer.toString(position+1) + "_1";
                    imageResource = getResources().getIdentifier(drawable_get, null, getPackageName());
                }
                else if(stars.get(position).equals("2"))
                {
                    drawable_get = "drawable/level_" + Integer.toString(position+1) + "_2";
                    imageResource = getResources().getIdentifier(drawable_get, null, getPackageName());
                }
                else
                {
                    drawable_get = "drawable/level_" + Integer.toString(position+1) + "_3";
                    imageResource = getResources().getIdentifier(drawable_get, null, getPackageName());
                }
            // The resource is decoded into a bitmap and wrapped in a drawable bound to the app's
            // resources, which then becomes the button's image.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), imageResource);
            Drawable d = new BitmapDrawable(getResources(), bitmap);
            name.setImageDrawable(d);
        }
    }
}
