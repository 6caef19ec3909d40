/*
 * Third and last page of the level picker, covering levels 19 to 21 through three buttons on rows
 * 18 to 20. Like LevelMenu2, onCreate loads every level row into parallel lists before imageSet
 * and the click handlers read them. An unlocked level launches PlayQuiz with a query on one of the
 * extra tables and then closes this page. When row 20 is unlocked, onCreate also fills a separate
 * victory image. Back and previous both only finish this page, returning to the activity below it,
 * which is LevelMenu2 when this page was opened from its next button.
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
import android.widget.ImageView;
import android.widget.Toast;

import com.easyandroidanimations.library.BounceAnimation;

import java.util.ArrayList;
import java.util.List;

public class LevelMenu3 extends AppCompatActivity {

    ImageButton previous;
    ImageButton btn_4, btn_5, btn_6;
    /**
     * Filled only when the last row is unlocked; otherwise it keeps the image from the layout.
     */
    ImageView victory;
    /**
     * Built at construction time with the activity as context, before onCreate runs.
     */
    DBHandler db = new DBHandler(this);
    int i = 1;
    final ArrayList<String> titles = new ArrayList<String>();
    final ArrayList<String> statuses = new ArrayList<String>();
    final ArrayList<String> stars = new ArrayList<String>();
    String statement;
    String drawable_get;
    int imageResource;
    @Override
    public void onBackPressed() {
        finish();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_menu3);

        victory = findViewById(R.id.victory);

        // Index 20 is read below, so at least 21 rows are required; with fewer, ArrayList.get
        // throws IndexOutOfBoundsException.
        List<Contact> contacts = db.getAllContacts();

        for (Contact cn : contacts) {
            titles.add(cn.get_level_title());
            stars.add(cn.get_level_star());
            statuses.add(cn.get_level_status());
        }

        previous = findViewById(R.id.btn_previous);
        btn_4 = findViewById(R.id.btn_4);
        btn_5 = findViewById(R.id.btn_5);
        btn_6 = findViewById(R.id.btn_6);

        // Position 18 is the nineteenth row, so imageSet builds names starting "drawable/level_19"
        // for button 4.
        imageSet(18, btn_4);
        imageSet(19, btn_5);
        imageSet(20, btn_6);

        previous.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        // Show the victory image once the last level is unlocked
        if(statuses.get(20).equals("unlocked")) {
            // Only the unlock status of the last row is checked; its star count plays no part in
            // showing this image.
            drawable_get = "drawable/roshaningame";
            imageResource = getResources().getIdentifier(drawable_get, null, getPackageName());

            // Same decode-and-wrap steps as imageSet, but into the victory ImageView instead of a
            // button.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), imageResource);
            Drawable d = new BitmapDrawable(getResources(), bitmap);
            victory.setImageDrawable(d);
        }

        btn_4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Row 18 is the nineteenth row, seeded as "level 19". The "level" extra is the
                // level's own number, 19 to 21.
                if(statuses.get(18).equals("unlocked")) {
                    final Intent intent = new Intent(LevelMenu3.this, PlayQuiz.class);
                    // Each button of this page queries its own extra table: dota_extra,
                    // dota_extra2 and dota_extra3.
                    statement = "SELECT * FROM dota_extra";
                    intent.putExtra("statement", statement);
                    intent.putExtra("level", 19);
                    startActivity(intent);
                    // finish() removes this page from the back stack after the quiz has been
                    // started.
                    finish();
                }

                else {
                    // A locked level bounces its button and shows a toast; nothing else changes.
                    new BounceAnimation(btn_4).animate();
                    Toast.makeText(getApplicationContext(), "Please complete previous level with at least 1 star.", Toast.LENGTH_SHORT).show();

                }

            }
        });

        btn_5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if(statuses.get(19).equals("unlocked")) {
                    final Intent intent = new Intent(LevelMenu3.this, PlayQuiz.class);
                    statement = "SELECT * FROM dota_extra2";
                    intent.putExtra("statement", statement);
                    intent.putExtra("level", 20);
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

                // The same row 20 that decides whether the victory image appears also gates the
                // last level.
                if(statuses.get(20).equals("unlocked")) {
                    final Intent intent = new Intent(LevelMenu3.this, PlayQuiz.class);
                    statement = "SELECT * FROM dota_extra3";
                    intent.putExtra("statement", statement);
                    intent.putExtra("level", 21);
                    startActivity(intent);
                    finish();
                }

                else {
                    new BounceAnimation(btn_6).animate();
                    Toast.makeText(getApplicationContext(), "Please complete previous level with at least 1 star.", Toast.LENGTH_SHORT).show();

                }

            }
        });

    }

    // Shows the star image of an unlocked level on its button
    public void imageSet(int position, ImageButton name) {

        // A locked row leaves the button's layout image as it is.
        if(statuses.get(position).equals("unlocked")) {

            // Star strings are matched exactly, and any value other than "0", "1" or "2" uses the
            // "_3" image. For example, position 20 with stars "0" builds "drawable/level_21".
            if(stars.get(position).equals("0")) {
                drawable_get = "drawable/level_" + Integer.toString(position+1);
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

            // The bitmap is decoded from the id that getIdentifier returned and set on the button
            // passed in.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), imageResource);
            Drawable d = new BitmapDrawable(getResources(), bitmap);
            name.setImageDrawable(d);

        }

    }

}
