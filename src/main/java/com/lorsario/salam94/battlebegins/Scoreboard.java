/*
 * Shows the result of a finished level. It reads the score and level number from the launching
 * intent, plays a victory or loss clip chosen by the stored sound and announcer settings, and for
 * scores 7 to 10 saves this level's star count and unlocks the next level in the database. Level
 * rows and settings are read once from DBHandler into lists that the score branches then consult.
 * An interstitial ad is requested at start and shown when it loads, and both back and the finish
 * button return to LevelMenu.
 */
package com.lorsario.salam94.battlebegins;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class Scoreboard extends AppCompatActivity {
    TextView score;
    ImageButton finish;
    ImageView star_display;
    /**
     * Score from the intent extras: 7 earns one star, 8 earns two, and 9 or 10 earn three; any
     * other value counts as a loss.
     */
    int get_score;
    /**
     * Level numbers start at 1, so this level's database row is at index level-1.
     */
    int level;
    DBHandler db= new DBHandler(this);
    /**
     * Each level row's status in database order, so index i holds level i+1.
     */
    final ArrayList<String> statuses=new ArrayList<>();
    /**
     * Only the first entry of this list and of sounds is ever read.
     */
    ArrayList<String> announcers=new ArrayList<>();
    ArrayList<String> sounds=new ArrayList<>();
    List<Privacy> contact=new ArrayList<Privacy>();
    /**
     * Stays null when sound is off, which is why the release listener at the end checks for null.
     */
    MediaPlayer mp;

    @Override
    public void onBackPressed(){
        // Calling finish after starting LevelMenu removes the scoreboard from the back stack.
        Intent intent=new Intent(Scoreboard.this,LevelMenu.class);
        startActivity(intent);
        finish();
    }



    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scoreboard);

        mInterstitialAd=new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.banner_ad_unit_id));
        AdRequest adRequest=new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        // The ad is shown as soon as it loads; showInterstitial checks isLoaded again before
        // showing it.
        mInterstitialAd.setAdListener(new AdListener(){

            @Override
            public void onAdLoaded() {
                showInterstitial();
            }
        });


        score=findViewById(R.id.txt_score);
        star_display=findViewById(R.id.star_display);

        finish=findViewById(R.id.finish);
        finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(Scoreboard.this,LevelMenu.class);

                startActivity(intent);
                finish();
            }
        });

        // The statuses are captured before any update below, so the lock checks see the state from
        // before this result was saved.
        List<Contact> contacts=db.getAllContacts();

        for (Contact cn: contacts){
            statuses.add(cn.get_level_status());
        }
        contact=db.getAllPrivacy();
        for(Privacy cn: contact){
            announcers.add(cn.get_announcer());
            sounds.add(cn.get_sound());

        }

        // The extras bundle must be present, or the getInt calls throw a NullPointerException. A
        // missing "score" key reads as 0, which falls through to the loss branch.
        Bundle bundle=getIntent().getExtras();
        get_score=bundle.getInt("score");
        level=bundle.getInt("level");
        score.setText(Integer.toString(get_score));

        if (get_score==7){
            // This requires at least one Privacy row; an empty list throws
            // IndexOutOfBoundsException.
            if (sounds.get(0).equals("on")) {
                if (announcers.get(0).equals("axe")) {
                    mp = MediaPlayer.create(Scoreboard.this, R.raw.victory_axe);
                    mp.start();
                }
                else{
                    mp = MediaPlayer.create(Scoreboard.this, R.raw.victory_cm);
                    mp.start();
                }
            }

            // Example: level 3 with score 7 writes row 2 as "level 3", one star, unlocked,
            // replacing whatever that row held.
            db.updateContact((level-1), new Contact("level "+Integer.toString(level), "1", "unlocked"));
            // The next level's row is at index level; the last level has none. It is unlocked
            // with zero stars only while it is still locked, so replaying a level never resets
            // stars already earned on the next one.
            if (level < statuses.size() && statuses.get(level).equals("locked")){
                db.updateContact((level), new Contact("level "+Integer.toString(level), "0", "unlocked"));

            }

            Drawable res=getResources().getDrawable(R.drawable.star_1);
            star_display.setImageDrawable(res);
        }
         else if (get_score==8){
            if (sounds.get(0).equals("on")) {

                if (announcers.get(0).equals("axe")) {

                    mp = MediaPlayer.create(Scoreboard.this, R.raw.victory2_axe);
                    mp.start();
                }
                else{
                    mp = MediaPlayer.create(Scoreboard.this, R.raw.victory_cm);
                    mp.start();
                }
            }

                db.updateContact((level-1), new Contact("level "+Integer.toString(level), "2", "unlocked"));
            if (level < statuses.size() && statuses.get(level).equals("locked")){
                db.updateContact((level), new Contact("level "+Integer.toString(level), "0", "unlocked"));

            }
            Drawable res=getResources().getDrawable(R.drawable.star_2);
            star_display.setImageDrawable(res);
        }
        else if (get_score==9){
            if (sounds.get(0).equals("on")) {
                if (announcers.get(0).equals("axe")) {
                    mp = MediaPlayer.create(Scoreboard.this, R.raw.victory2_axe);
                    mp.start();
                }
                else{
                    mp = MediaPlayer.create(Scoreboard.this, R.raw.victory_cm);
                    mp.start();
                }
            }

                db.updateContact((level-1), new Contact("level "+Integer.toString(level), "3", "unlocked"));
            if (level < statuses.size() && statuses.get(level).equals("locked")){
                db.updateContact((level), new Contact("level "+Integer.toString(level), "0", "unlocked"));

            }
            Drawable res=getResources().getDrawable(R.drawable.star_3);
            star_display.setImageDrawable(res);
        }
        else if (get_score==10){
            if (sounds.get(0).equals("on")) {
                if (announcers.get(0).equals("axe")) {
                    mp = MediaPlayer.create(Scoreboard.this, R.raw.victory2_axe);
                    mp.start();
                }
                else{
                    mp = MediaPlayer.create(Scoreboard.this, R.raw.victory_cm);
                    mp.start();
                }
            }

                db.updateContact((level-1), new Contact("level "+Integer.toString(level), "3", "unlocked"));
            if (level < statuses.size() && statuses.get(level).equals("locked")){
                db.updateContact((level), new Contact("level "+Integer.toString(level), "0", "unlocked"));

            }

            Drawable res=getResources().getDrawable(R.drawable.star_3);
            star_display.setImageDrawable(res);
        }

        else{
            if (sounds.get(0).equals("on")) {

                if (announcers.get(0).equals("axe")) {
                    mp = MediaPlayer.create(Scoreboard.this, R.raw.lose_axe);
                    mp.start();
                }
                else{
                    mp = MediaPlayer.create(Scoreboard.this, R.raw.lose_cm);
                    mp.start();
                }
            }

        }
        // The clip's player is freed once it has played to its end.
        if (mp != null) mp.setOnCompletionListener(MediaPlayer::release);
    }

    /**
     * Calling this before the ad finishes loading does nothing.
     */
    private void showInterstitial(){
        if (mInterstitialAd.isLoaded()){
            mInterstitialAd.show();
        }
    }



}
