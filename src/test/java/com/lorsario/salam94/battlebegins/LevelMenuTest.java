/*
 * Drives the three level pages from the launcher and checks each level button against the stored
 * rows: the image for its stars and status, a toast and nothing started when it is locked, and a
 * PlayQuiz intent with the level's query and number when it is unlocked. Rows are set only after a
 * launch, which seeds the 21 rows that setLevel updates, and before a page opens, since a page
 * shows the rows as they stood when it was built.
 */
package com.lorsario.salam94.battlebegins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class LevelMenuTest extends AppTest {

    @Test
    public void lockedLevelBouncesAndStartsNothing() {
        LevelMenu menu = levelPageOne(launch());
        tap(menu, R.id.btn_2);
        assertEquals("Please complete previous level with at least 1 star.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(menu).getNextStartedActivity());
        assertFalse(menu.isFinishing());
        assertTrue(shows(menu, R.id.btn_2, R.drawable.locked_2));
    }

    @Test
    public void unlockedLevelsStartTheirQuizWithTheirOwnNumber() {
        LevelMenu menu = levelPageOne(launch());
        tap(menu, R.id.btn_1);
        assertQuiz(shadowOf(menu).getNextStartedActivity(), "SELECT * FROM dota_easy", 1);

        // Page two's first button is level 10, which reads table dota_easy4; its row, index 9,
        // must be unlocked before page two opens.
        setLevel(10, "0", "unlocked");
        LevelMenu2 pageTwo = levelPageTwo();
        tap(pageTwo, R.id.btn_1);
        assertQuiz(shadowOf(pageTwo).getNextStartedActivity(), "SELECT * FROM dota_easy4", 10);
    }

    @Test
    public void levelImagesFollowStars() {
        launch();
        setLevel(1, "2", "unlocked");
        setLevel(2, "0", "unlocked");
        setLevel(3, "1", "unlocked");
        setLevel(13, "3", "unlocked");
        setLevel(19, "1", "unlocked");
        LevelMenu menu = levelPageOne(launch());
        // Images follow stars and status: level 1 with "2" stars shows level_1_2, level 2 unlocked
        // with "0" shows plain level_2, and level 4, never set, stays locked_4.
        assertTrue(shows(menu, R.id.btn_1, R.drawable.level_1_2));
        assertTrue(shows(menu, R.id.btn_2, R.drawable.level_2));
        assertTrue(shows(menu, R.id.btn_3, R.drawable.level_3_1));
        assertTrue(shows(menu, R.id.btn_4, R.drawable.locked_4));

        tap(menu, R.id.btn_next);
        LevelMenu2 pageTwo = next(menu);
        // Level 13 is page two's fourth button; levels 19 and 20 are page three's fourth and
        // fifth.
        assertTrue(shows(pageTwo, R.id.btn_4, R.drawable.level_13_3));
        tap(pageTwo, R.id.btn_next);
        LevelMenu3 pageThree = next(pageTwo);
        assertTrue(shows(pageThree, R.id.btn_4, R.drawable.level_19_1));
        assertTrue(shows(pageThree, R.id.btn_5, R.drawable.locked_20));
    }

    @Test
    public void winningAPageTwoLevelSavesItsOwnStars() {
        launch();
        setLevel(10, "0", "unlocked");
        LevelMenu2 pageTwo = levelPageTwo();
        tap(pageTwo, R.id.btn_1);
        PlayQuiz quiz = next(pageTwo);
        answerAllRight(quiz);

        List<Contact> levels = db().getAllContacts();
        assertEquals("3", levels.get(9).get_level_star());
        assertEquals("unlocked", levels.get(10).get_level_status());
        assertEquals("0", levels.get(0).get_level_star());
        assertEquals("locked", levels.get(1).get_level_status());
    }

    @Test
    public void lastLevelShowsVictoryAndCanBeWon() {
        LevelMenu2 pageTwo = levelPageTwo();
        tap(pageTwo, R.id.btn_next);
        LevelMenu3 pageThree = next(pageTwo);
        assertNull(((ImageView) pageThree.findViewById(R.id.victory)).getDrawable());

        // The page three built before this shows no victory image; the one built after shows it,
        // and its sixth button starts level 21.
        setLevel(21, "0", "unlocked");
        tap(pageTwo, R.id.btn_next);
        pageThree = next(pageTwo);
        assertTrue(shows(pageThree, R.id.victory, R.drawable.roshaningame));
        tap(pageThree, R.id.btn_6);
        PlayQuiz quiz = next(pageThree);
        assertEquals(21, quiz.getIntent().getIntExtra("level", 0));
        Scoreboard board = answerAllRight(quiz);
        assertEquals("10", ((TextView) board.findViewById(R.id.txt_score)).getText().toString());
        assertEquals("3", db().getAllContacts().get(20).get_level_star());
    }

    private LevelMenu2 levelPageTwo() {
        LevelMenu menu = levelPageOne(launch());
        tap(menu, R.id.btn_next);
        return next(menu);
    }

    private void assertQuiz(Intent intent, String statement, int level) {
        assertEquals(PlayQuiz.class.getName(), intent.getComponent().getClassName());
        assertEquals(statement, intent.getStringExtra("statement"));
        assertEquals(level, intent.getIntExtra("level", 0));
    }
}
