package com.lorsario.salam94.battlebegins;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Says what the game is. MainActivity finishes when it opens this screen, so Back starts it again.
 */
public class About extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(About.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);
    }
}
