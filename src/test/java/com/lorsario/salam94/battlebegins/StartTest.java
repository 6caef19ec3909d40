/*
 * Checks that the first launch seeds 21 level rows titled "level n" with no stars and only level 1
 * unlocked, plus one settings row with announcer "axe" and sound "on".
 */
package com.lorsario.salam94.battlebegins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.List;

public class StartTest extends AppTest {

    @Test
    public void launcherSeedsLevelsAndSettingsOnce() {
        assertTrue(launch() instanceof MainActivity);

        List<Contact> levels = db().getAllContacts();
        assertEquals(21, levels.size());
        for (int n = 1; n <= 21; n++) {
            assertEquals("level " + n, levels.get(n - 1).get_level_title());
            assertEquals("0", levels.get(n - 1).get_level_star());
            assertEquals(n == 1 ? "unlocked" : "locked", levels.get(n - 1).get_level_status());
        }
        List<Privacy> settings = db().getAllPrivacy();
        assertEquals(1, settings.size());
        assertEquals("axe", settings.get(0).get_announcer());
        assertEquals("on", settings.get(0).get_sound());

        // A second launch must leave both counts as they were.
        launch();
        assertEquals(21, db().getContactsCount());
        assertEquals(1, db().getPrivacyCount());
    }
}
