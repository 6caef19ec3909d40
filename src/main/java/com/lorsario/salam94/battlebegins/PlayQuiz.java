/*
 * Runs one quiz round as an activity. onCreate loads a question set chosen by the "statement"
 * extra, along with the sound settings, and shows question 0. It then gives each of the four
 * option buttons a click handler that checks the answer. All handlers share the question index i,
 * score, chance, correct_answer and the MediaPlayer mp, so every click acts on the question
 * currently shown. The round ends by opening Scoreboard with the score and level, either when the
 * question lists run out or when chance reaches zero. Pressing back asks for confirmation before
 * returning to MainActivity.
 */
package com.lorsario.salam94.battlebegins;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.easyandroidanimations.library.BounceAnimation;

import java.util.ArrayList;
import java.util.List;

/**
 * The seven get_* lists are read in parallel at the same index i: question, the four option texts,
 * the answer text, and the question's image name.
 */
public class PlayQuiz extends AppCompatActivity {
    /**
     * These buttons show images only; the option text they stand for is held in option1 to
     * option4, and that text is what gets compared with correct_answer.
     */
    ImageButton btn_option1, btn_option2, btn_option3, btn_option4;
    ImageView img_question;
    /**
     * option1 to option4 hold the texts the handlers compare, and their text also names the
     * matching button images.
     */
    TextView question, option1, option2, option3, option4;
    MediaPlayer mp;
    /**
     * drawable_get is reused as scratch for each resource name built; statement is the key passed
     * to every getDotaData call.
     */
    String drawable_get, statement;
    /**
     * level_info is never changed here; it is only passed on to Scoreboard.
     */
    int imageResource,level_info;
    Bitmap bitmap;
    Drawable d;
    /**
     * i is the index of the question on screen, and only a correct answer moves it forward. chance
     * counts wrong answers left, so the third wrong answer ends the round. score goes up by one
     * for a right answer and down by one for each of the first two wrong ones. For example, right,
     * wrong, right gives 1, 0, 1.
     */
    int i = 0, score = 0, chance = 3;
    /**
     * Constructed with the activity as context while fields are initialised, before onCreate runs;
     * it is read only once, in onCreate.
     */
    DBHandler db = new DBHandler(this);
    /**
     * announcers and sounds start empty and are filled in onCreate; the get_* lists are assigned
     * there from getDotaData.
     */
    ArrayList<String> get_question, get_option1, get_option2, get_option3,
            get_option4, get_answer, get_extra, announcers = new ArrayList<String>(), sounds = new ArrayList<String>();
    /**
     * The answer text for question i; a choice is correct only when its option text equals this
     * string exactly, including case.
     */
    String correct_answer;
    /**
     * Rows from DBHandler.getAllPrivacy, kept only to fill announcers and sounds.
     */
    List<Privacy> contacts = new ArrayList<Privacy>();

    /**
     * Shows a Yes/No list dialog in place of the default back behaviour, so back alone never
     * leaves the quiz.
     */
    @Override
    public void onBackPressed() {


        final CharSequence[] choice = {"Yes", "No"};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Confirm Quit? ");

        builder.setItems(choice, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {


                // which is the tapped item's position in choice: 0 is "Yes" and 1 is "No".
                if (which == 0) {
                    // Starts MainActivity anew and finishes this one, so the round's state is
                    // dropped and nothing is sent on.
                    Intent regIntent = new Intent(PlayQuiz.this, MainActivity.class);
                    startActivity(regIntent);
                    finish();


                } else if (which == 1) {

                    // Closes only the dialog; the quiz stays on the same question with its score
                    // and chances unchanged.
                    dialog.cancel();


                }
            }
        });
        builder.show();
    }

    /**
     * Order matters here: the views are bound, then the extras read, then the lists filled, then
     * question 0 shown. The click handlers set at the end read all of these.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quiz_play);
        question = findViewById(R.id.txt_question);
        option1 = findViewById(R.id.txt_option1);
        option2 = findViewById(R.id.txt_option2);
        option3 = findViewById(R.id.txt_option3);
        option4 = findViewById(R.id.txt_option4);
        btn_option1 = findViewById(R.id.btn_option1);
        btn_option2 = findViewById(R.id.btn_option2);
        btn_option3 = findViewById(R.id.btn_option3);
        btn_option4 = findViewById(R.id.btn_option4);
        img_question = findViewById(R.id.img_question);
        // The activity must be started with extras; getExtras() gives null if none were put, and
        // the next line would then throw.
        Bundle bundle = getIntent().getExtras();
        // The string key for this question set; it is passed to getDotaData unchanged for all
        // seven columns.
        statement = bundle.getString("statement");
        // Bundle.getInt gives 0 when "level" is absent.
        level_info = bundle.getInt("level");
        // The DatabaseAccess instance is opened here and used for the seven getDotaData calls
        // below.
        DatabaseAccess databaseAccess = DatabaseAccess.getInstance(this);
        databaseAccess.open();

        // Rows are copied into two parallel lists: announcers and sounds.
        contacts = db.getAllPrivacy();
        for (Privacy cn : contacts) {

            announcers.add(cn.get_announcer());
            sounds.add(cn.get_sound());

        }

        // Each call takes the same statement with a column index from 0 to 6: question, options 1
        // to 4, answer, and image name. Entries at one index form one question.
        get_question = databaseAccess.getDotaData(statement, 0);
        get_option1 = databaseAccess.getDotaData(statement, 1);
        get_option2 = databaseAccess.getDotaData(statement, 2);
        get_option3 = databaseAccess.getDotaData(statement, 3);
        get_option4 = databaseAccess.getDotaData(statement, 4);
        get_answer = databaseAccess.getDotaData(statement, 5);
        get_extra = databaseAccess.getDotaData(statement, 6);
        // Question 0 is read without any guard, so an empty result set throws here and the
        // activity never opens. In the click handlers the same reads sit in a try block.
        question.setText(get_question.get(i));
        option1.setText(get_option1.get(i));
        option2.setText(get_option2.get(i));
        option3.setText(get_option3.get(i));
        option4.setText(get_option4.get(i));
        // correct_answer must be updated along with the texts. Otherwise clicks would be checked
        // against the previous question.
        correct_answer = get_answer.get(i);
        // Turns the image name into a resource name: spaces become underscores and letters become
        // lowercase. For example, "Anti Mage" becomes "drawable/anti_mage".
        drawable_get = "drawable/" + get_extra.get(i).replaceAll(" ", "_").toLowerCase();
        // getIdentifier is given the type in the name itself, so defType is null. It returns 0
        // when no such drawable exists.
        imageResource = getResources().getIdentifier(drawable_get, null, getPackageName());
        // This first screen decodes each image into a Bitmap directly; later questions load the
        // option images through Glide.
        bitmap = BitmapFactory.decodeResource(getResources(), imageResource);
        d = new BitmapDrawable(getResources(), bitmap);
        img_question.setImageDrawable(d);
        // Each option button's image is found through its option text, so the option text must
        // match a drawable name once spaces are changed and case is lowered.
        drawable_get = "drawable/" + get_option1.get(i).replaceAll(" ", "_").toLowerCase();
        imageResource = getResources().getIdentifier(drawable_get, null, getPackageName());
        bitmap = BitmapFactory.decodeResource(getResources(), imageResource);
        d = new BitmapDrawable(getResources(), bitmap);
        btn_option1.setImageDrawable(d);
        drawable_get = "drawable/" + get_option2.get(i).replaceAll(" ", "_").toLowerCase();
        imageResource = getResources().getIdentifier(drawable_get, null, getPackageName());
        bitmap = BitmapFactory.decodeResource(getResources(), imageResource);
        d = new BitmapDrawable(getResources(), bitmap);
        btn_option2.setImageDrawable(d);
        drawable_get = "drawable/" + get_option3.get(i).replaceAll(" ", "_").toLowerCase();
        imageResource = getResources().getIdentifier(drawable_get, null, getPackageName());
        bitmap = BitmapFactory.decodeResource(getResources(), imageResource);
        d = new BitmapDrawable(getResources(), bitmap);
        btn_option3.setImageDrawable(d);
        drawable_get = "drawable/" + get_option4.get(i).replaceAll(" ", "_").toLowerCase();
        imageResource = getResources().getIdentifier(drawable_get, null, getPackageName());
        bitmap = BitmapFactory.decodeResource(getResources(), imageResource);
        d = new BitmapDrawable(getResources(), bitmap);
        btn_option4.setImageDrawable(d);


        // The four listeners are the same except for which option text they test and which button
        // bounces. A change to one usually has to be made in all four.
        btn_option1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Compares the text shown for option 1, not the button image, with the current
                // answer.
                if (option1.getText().toString().equals(correct_answer)) {

                    try {

                        // Only the first row of the privacy table is read: sounds "on" turns sound
                        // on, and announcers "axe" picks the axe clips, any other value the
                        // cm clips. Both lists need at least one row, as get(0) is read on every
                        // answer, right or wrong. The last answer's player is released before
                        // a new clip gets its own.
                        if(sounds.get(0).equals("on")) {
                            if (mp != null) mp.release();

                            if(announcers.get(0).equals("axe")){

                                mp = MediaPlayer.create(PlayQuiz.this,R.raw.correct_answer_axe);
                                mp.start();

                            }else{

                                mp = MediaPlayer.create(PlayQuiz.this,R.raw.correct_answer_cm);
                                mp.start();
                            }

                        }
                        // i is advanced before anything is read. Past the last question the next
                        // get(i) throws IndexOutOfBoundsException, and the catch below treats that
                        // as the end of the round.
                        i = i + 1;
                        // score rises before the index check can throw, so the final correct
                        // answer still counts when the scoreboard opens.
                        score++;
                        // Each get_* list is read at the new i, so these lines keep the on-screen
                        // question, options, answer and images in step.
                        question.setText(get_question.get(i));
                        option1.setText(get_option1.get(i));
                        option2.setText(get_option2.get(i));
                        option3.setText(get_option3.get(i));
                        option4.setText(get_option4.get(i));
                        correct_answer = get_answer.get(i);
                        // The question image is still decoded into a Bitmap directly, while the
                        // four option images below go through Glide.
                        drawable_get = "drawable/" + get_extra.get(i).replaceAll(" ", "_").toLowerCase();
                        imageResource = getResources().getIdentifier(drawable_get, null, getPackageName());
                        bitmap = BitmapFactory.decodeResource(getResources(), imageResource);
                        d = new BitmapDrawable(getResources(), bitmap);
                        img_question.setImageDrawable(d);
                        drawable_get = "drawable/" + get_option1.get(i).replaceAll(" ", "_").toLowerCase();
                        // This declares a local int that hides the imageResource field for the
                        // rest of the try block. The three loads after it assign to the local, not
                        // the field.
                        int imageResource = getResources().getIdentifier(drawable_get, null, getPackageName());

                        // Glide loads the drawable by its resource id and scales it with
                        // fitCenter. It is tied to the application context, not to this activity.
                        Glide.with(getApplicationContext()).load(imageResource)
                                .fitCenter()
                                .into(btn_option1);
                        drawable_get = "drawable/" + get_option2.get(i).replaceAll(" ", "_").toLowerCase();
                        imageResource = getResources().getIdentifier(drawable_get, null, getPackageName());
                        Glide.with(getApplicationContext()).load(imageResource)
                                .fitCenter()
                                .into(btn_option2);
                        drawable_get = "drawable/" + get_option3.get(i).replaceAll(" ", "_").toLowerCase();
                        imageResource = getResources().getIdentifier(drawable_get, null, getPackageName());
                        Glide.with(getApplicationContext()).load(imageResource)
                                .fitCenter()
                                .into(btn_option3);
                        drawable_get = "drawable/" + get_option4.get(i).replaceAll(" ", "_").toLowerCase();
                        imageResource = getResources().getIdentifier(drawable_get, null, getPackageName());
                        Glide.with(getApplicationContext()).load(imageResource)
                                .fitCenter()
                                .into(btn_option4);


                    } catch (Exception e) {
                        // Past the last question: show the scoreboard
                        Intent intent = new Intent(PlayQuiz.this, Scoreboard.class);
                        // The score includes the last correct answer. The level is passed back
                        // unchanged.
                        intent.putExtra("score", score);
                        intent.putExtra("level", level_info);
                        startActivity(intent);
                        finish();


                    }

                } else {

                    // A wrong choice always costs one chance; i does not change, so the same
                    // question stays on screen.
                    chance--;
                    // Starting from 3, the first two wrong answers leave 2 and then 1. The third
                    // reaches 0 and goes straight to Scoreboard, with no sound and no score
                    // deduction for that answer.
                    if (chance == 0) {

                            // The same Scoreboard extras as the finish above, so Scoreboard cannot
                            // tell a round that was finished from one that was failed.
                            Intent intent = new Intent(PlayQuiz.this, Scoreboard.class);
                            intent.putExtra("score", score);
                            intent.putExtra("level", level_info);
                            startActivity(intent);
                            finish();



                    } else {

                        if(sounds.get(0).equals("on")) {
                            if (mp != null) mp.release();

                            if(announcers.get(0).equals("axe")){

                                mp = MediaPlayer.create(PlayQuiz.this,R.raw.wrong_answer_axe);
                                mp.start();

                            }else{

                                mp = MediaPlayer.create(PlayQuiz.this,R.raw.wrong_answer_cm);
                                mp.start();
                            }

                        }
                        // Bounces the button that was pressed, to mark it as the wrong choice.
                        new BounceAnimation(btn_option1).animate();
                        // score can go below zero. For example, one wrong answer before any right
                        // one leaves -1.
                        score--;

                        // chance is already decremented here, so the first wrong answer shows "You
                        // have 2 attempts remaining."
                        Toast.makeText(PlayQuiz.this, "You have " + chance + " attempts remaining.", Toast.LENGTH_SHORT).show();

                    }

                }

            }
        });
        // Same flow as option 1, tested against option2's text.
        btn_option2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only option2's text is compared; the other options are ignored for this click.
                if (option2.getText().toString().equals(correct_answer)) {
                    try {
                        if(sounds.get(0).equals("on")) {
                            if (mp != null) mp.release();

                            if(announcers.get(0).equals("axe")){

                                mp = MediaPlayer.create(PlayQuiz.this,R.raw.correct_answer_axe);
                                mp.start();

                            }else{

                                mp = MediaPlayer.create(PlayQuiz.this,R.raw.correct_answer_cm);
                                mp.start();
                            }

                        }
                        // Same advance as in option 1: the index moves first, and the end of the
                        // lists is caught as an exception.
                        i = i + 1;
                        score++;
                        question.setText(get_question.get(i));
                        option1.setText(get_option1.get(i));
                        option2.setText(get_option2.get(i));
                        option3.setText(get_option3.get(i));
                        option4.setText(get_option4.get(i));
                        correct_answer = get_answer.get(i);
                        drawable_get = "drawable/" + get_extra.get(i).replaceAll(" ", "_").toLowerCase();
                        imageResource = getResources().getIdentifier(drawable_get, null, getPackageName());
                        bitmap = BitmapFactory.decodeResource(getResources(), imageResource);
                        d = new BitmapDrawable(getResources(), bitmap);
                        img_question.setImageDrawable(d);
                        drawable_get = "drawable/" + get_option1.get(i).replaceAll(" ", "_").toLowerCase();
                        int imageResource = getResources().getIdentifier(drawable_get, null, getPackageName());
                        Glide.with(getApplicationContext()).load(imageResource)
                                .fitCenter()
                                .into(btn_option1);
                        drawable_get = "drawable/" + get_option2.get(i).replaceAll(" ", "_").toLowerCase();
                        imageResource = getResources().getIdentifier(drawable_get, null, getPackageName());
                        Glide.with(getApplicationContext()).load(imageResource)
                                .fitCenter()
                                .into(btn_option2);
                        drawable_get = "drawable/" + get_option3.get(i).replaceAll(" ", "_").toLowerCase();
                        imageResource = getResources().getIdentifier(drawable_get, null, getPackageName());
                        Glide.with(getApplicationContext()).load(imageResource)
                                .fitCenter()
                                .into(btn_option3);
                        drawable_get = "drawable/" + get_option4.get(i).replaceAll(" ", "_").toLowerCase();
                        imageResource = getResources().getIdentifier(drawable_get, null, getPackageName());
                        Glide.with(getApplicationContext()).load(imageResource)
                                .fitCenter()
                                .into(btn_option4);


                    } catch (Exception e) {
                        // Past the last question: show the scoreboard
                        Intent intent = new Intent(PlayQuiz.this, Scoreboard.class);
                        intent.putExtra("score", score);
                        intent.putExtra("level", level_info);
                        startActivity(intent);
                        finish();


                    }

                } else {
                    // chance is shared by all four buttons, so wrong answers on different buttons
                    // count toward the same three.
                    chance--;
                    if (chance == 0) {


                        Intent intent = new Intent(PlayQuiz.this, Scoreboard.class);
                        intent.putExtra("score", score);
                        intent.putExtra("level", level_info);
                        startActivity(intent);
                        finish();



                    } else {

                        if(sounds.get(0).equals("on")) {
                            if (mp != null) mp.release();

                            if(announcers.get(0).equals("axe")){

                                mp = MediaPlayer.create(PlayQuiz.this,R.raw.wrong_answer_axe);
                                mp.start();

                            }else{

                                mp = MediaPlayer.create(PlayQuiz.this,R.raw.wrong_answer_cm);
                                mp.start();
                            }

                        }

                        // Only btn_option2 bounces, since that is the choice that was wrong.
                        new BounceAnimation(btn_option2).animate();

                        // Same deduction as for the other buttons: minus one for each wrong answer
                        // that does not end the round.
                        score--;

                        Toast.makeText(PlayQuiz.this, "You have " + chance + " attempts remaining.", Toast.LENGTH_SHORT).show();

                    }
                }
            }
        });
        // Same flow as option 1, tested against option3's text.
        btn_option3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A correct answer here moves every button to the next question, not just this
                // one.
                if (option3.getText().toString().equals(correct_answer)) {
                    try {

                        if(sounds.get(0).equals("on")) {
                            if (mp != null) mp.release();

                            if(announcers.get(0).equals("axe")){

                                mp = MediaPlayer.create(PlayQuiz.this,R.raw.correct_answer_axe);
                                mp.start();

                            }else{

                                mp = MediaPlayer.create(PlayQuiz.this,R.raw.correct_answer_cm);
                                mp.start();
                            }

                        }
                        // Because i is shared, the next click on any button is checked against the
                        // new correct_answer.
                        i = i + 1;
                        score++;
                        question.setText(get_question.get(i));
                        option1.setText(get_option1.get(i));
                        option2.setText(get_option2.get(i));
                        option3.setText(get_option3.get(i));
                        option4.setText(get_option4.get(i));
                        correct_answer = get_answer.get(i);
                        drawable_get = "drawable/" + get_extra.get(i).replaceAll(" ", "_").toLowerCase();
                        imageResource = getResources().getIdentifier(drawable_get, null, getPackageName());
                        bitmap = BitmapFactory.decodeResource(getResources(), imageResource);
                        d = new BitmapDrawable(getResources(), bitmap);
                        img_question.setImageDrawable(d);
                        drawable_get = "drawable/" + get_option1.get(i).replaceAll(" ", "_").toLowerCase();
                        int imageResource = getResources().getIdentifier(drawable_get, null, getPackageName());
                        Glide.with(getApplicationContext()).load(imageResource)
                                .fitCenter()
                                .into(btn_option1);
                        drawable_get = "drawable/" + get_option2.get(i).replaceAll(" ", "_").toLowerCase();
                        imageResource = getResources().getIdentifier(drawable_get, null, getPackageName());
                        Glide.with(getApplicationContext()).load(imageResource)
                                .fitCenter()
                                .into(btn_option2);
                        drawable_get = "drawable/" + get_option3.get(i).replaceAll(" ", "_").toLowerCase();
                        imageResource = getResources().getIdentifier(drawable_get, null, getPackageName());
                        Glide.with(getApplicationContext()).load(imageResource)
                                .fitCenter()
                                .into(btn_option3);
                        drawable_get = "drawable/" + get_option4.get(i).replaceAll(" ", "_").toLowerCase();
                        imageResource = getResources().getIdentifier(drawable_get, null, getPackageName());
                        Glide.with(getApplicationContext()).load(imageResource)
                                .fitCenter()
                                .into(btn_option4);


                    } catch (Exception e) {
                        // Past the last question: show the scoreboard
                        Intent intent = new Intent(PlayQuiz.this, Scoreboard.class);
                        intent.putExtra("score", score);
                        intent.putExtra("level", level_info);
                        startActivity(intent);
                        finish();


                    }

                } else {
                    // Reaching zero here ends the round with the score as it stands, with no
                    // deduction for this answer.
                    chance--;
                    if (chance == 0) {


                        Intent intent = new Intent(PlayQuiz.this, Scoreboard.class);
                        intent.putExtra("score", score);
                        intent.putExtra("level", level_info);
                        startActivity(intent);
                        finish();



                    } else {

                        if(sounds.get(0).equals("on")) {
                            if (mp != null) mp.release();

                            if(announcers.get(0).equals("axe")){

                                mp = MediaPlayer.create(PlayQuiz.this,R.raw.wrong_answer_axe);
                                mp.start();

                            }else{

                                mp = MediaPlayer.create(PlayQuiz.this,R.raw.wrong_answer_cm);
                                mp.start();
                            }

                        }
                        new BounceAnimation(btn_option3).animate();
                        score--;

                        Toast.makeText(PlayQuiz.this, "You have " + chance + " attempts remaining.", Toast.LENGTH_SHORT).show();

                    }
                }
            }
        });
        // Same flow as option 1, tested against option4's text.
        btn_option4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // option4's text is compared with the same correct_answer that the other three
                // buttons read.
                if (option4.getText().toString().equals(correct_answer)) {
                    try {

                        if(sounds.get(0).equals("on")) {
                            if (mp != null) mp.release();

                            if(announcers.get(0).equals("axe")){

                                mp = MediaPlayer.create(PlayQuiz.this,R.raw.correct_answer_axe);
                                mp.start();

                            }else{

                                mp = MediaPlayer.create(PlayQuiz.this,R.raw.correct_answer_cm);
                                mp.start();
                            }

                        }

                        // The same end-of-list rule as the other buttons: the first failing get(i)
                        // in this try block leads to the scoreboard.
                        i = i + 1;
                        score++;
                        question.setText(get_question.get(i));
                        option1.setText(get_option1.get(i));
                        option2.setText(get_option2.get(i));
                        option3.setText(get_option3.get(i));
                        option4.setText(get_option4.get(i));
                        correct_answer = get_answer.get(i);
                        drawable_get = "drawable/" + get_extra.get(i).replaceAll(" ", "_").toLowerCase();
                        imageResource = getResources().getIdentifier(drawable_get, null, getPackageName());
                        bitmap = BitmapFactory.decodeResource(getResources(), imageResource);
                        d = new BitmapDrawable(getResources(), bitmap);
                        img_question.setImageDrawable(d);
                        drawable_get = "drawable/" + get_option1.get(i).replaceAll(" ", "_").toLowerCase();
                        int imageResource = getResources().getIdentifier(drawable_get, null, getPackageName());
                        Glide.with(getApplicationContext()).load(imageResource)
                                .fitCenter()
                                .into(btn_option1);
                        drawable_get = "drawable/" + get_option2.get(i).replaceAll(" ", "_").toLowerCase();
                        imageResource = getResources().getIdentifier(drawable_get, null, getPackageName());
                        Glide.with(getApplicationContext()).load(imageResource)
                                .fitCenter()
                                .into(btn_option2);
                        drawable_get = "drawable/" + get_option3.get(i).replaceAll(" ", "_").toLowerCase();
                        imageResource = getResources().getIdentifier(drawable_get, null, getPackageName());
                        Glide.with(getApplicationContext()).load(imageResource)
                                .fitCenter()
                                .into(btn_option3);
                        drawable_get = "drawable/" + get_option4.get(i).replaceAll(" ", "_").toLowerCase();
                        imageResource = getResources().getIdentifier(drawable_get, null, getPackageName());
                        Glide.with(getApplicationContext()).load(imageResource)
                                .fitCenter()
                                .into(btn_option4);


                    } catch (Exception e) {
                        // Past the last question: show the scoreboard
                        Intent intent = new Intent(PlayQuiz.this, Scoreboard.class);
                        intent.putExtra("score", score);
                        intent.putExtra("level", level_info);
                        startActivity(intent);
                        finish();


                    }

                } else {
                    // Same count as the other three buttons; chance never goes back up during a
                    // round.
                    chance--;
                    if (chance == 0) {


                        Intent intent = new Intent(PlayQuiz.this, Scoreboard.class);
                        intent.putExtra("score", score);
                        intent.putExtra("level", level_info);
                        startActivity(intent);
                        finish();



                    } else {

                        if(sounds.get(0).equals("on")) {
                            if (mp != null) mp.release();

                            if(announcers.get(0).equals("axe")){

                                mp = MediaPlayer.create(PlayQuiz.this,R.raw.wrong_answer_axe);
                                mp.start();

                            }else{

                                mp = MediaPlayer.create(PlayQuiz.this,R.raw.wrong_answer_cm);
                                mp.start();
                            }

                        }
                        // Bounces btn_option4 to mark the wrong choice, as the other buttons do
                        // for their own.
                        new BounceAnimation(btn_option4).animate();
                        score--;

                        // The count shown is what is left after this answer: 2 after the first
                        // wrong answer and 1 after the second.
                        Toast.makeText(PlayQuiz.this, "You have " + chance + " attempts remaining.", Toast.LENGTH_SHORT).show();

                    }

                }
            }
        });

    }
}
