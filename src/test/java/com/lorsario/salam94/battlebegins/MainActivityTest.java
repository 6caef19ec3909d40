/*
 * Checks the main screen's buttons: Play opens LevelMenu and finishes the main screen, About opens
 * About whose Back starts a new MainActivity, and the announcer dialog and sound toggle both
 * change the single settings row.
 */
package com.lorsario.salam94.battlebegins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends AppTest {

    @Test
    public void playOpensLevelMenuAndAboutOpensAboutUntilBack() {
        MainActivity main = launch();
        tap(main, R.id.btn_game);
        assertTrue(next(main) instanceof LevelMenu);
        assertTrue(main.isFinishing());

        // The first main screen is finishing, so a fresh launch is needed to reach About.
        main = launch();
        tap(main, R.id.btn_about);
        About about = next(main);
        about.onBackPressed();
        assertTrue(next(about) instanceof MainActivity);
        assertTrue(about.isFinishing());
    }

    @Test
    public void announcerChoiceSurvivesSoundToggles() {
        MainActivity main = launch();
        tap(main, R.id.btn_announcer);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Choose your announcer: ", shadowOf(dialog).getTitle().toString());
        // Item 1 is Crystal Maiden, stored as "cm".
        shadowOf(dialog).clickOnItem(1);
        assertEquals("Announcer set to Crystal Maiden.", ShadowToast.getTextOfLatestToast());

        // Each toggle flips the stored sound and its icon while the announcer stays "cm".
        tap(main, R.id.btn_sound);
        assertEquals("Sound: off", ShadowToast.getTextOfLatestToast());
        assertTrue(shows(main, R.id.btn_sound, R.drawable.volume_off));
        assertSettings("cm", "off");

        tap(main, R.id.btn_sound);
        assertEquals("Sound: on", ShadowToast.getTextOfLatestToast());
        assertTrue(shows(main, R.id.btn_sound, R.drawable.volume_on));
        assertSettings("cm", "on");
    }

    private void assertSettings(String announcer, String sound) {
        // The launcher seeds exactly one settings row, so row 0 is the one to check.
        Privacy settings = db().getAllPrivacy().get(0);
        assertEquals(announcer, settings.get_announcer());
        assertEquals(sound, settings.get_sound());
    }
}
