/*
 * Opens the Scoreboard directly with a level and score and checks what it stores, shows and plays:
 * 7 earns one star, 8 two, 9 or 10 three, each also unlocking the next level, while a score of 5
 * stores nothing, shows no stars and plays the lose clip. Finish and Back both lead to page one.
 */
package com.lorsario.salam94.battlebegins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import org.junit.Test;

import java.util.List;

public class ScoreboardTest extends AppTest {

    private Scoreboard board(int level, int score) {
        // As PlayQuiz opens it at the end of a quiz.
        return start(new Intent(context, Scoreboard.class).putExtra("score", score).putExtra("level", level));
    }

    @Test
    public void sevenToTenEarnStarsAndUnlockTheNextLevel() {
        launch();
        // Each case is {level, score, stars}; {2, 8, 2}, for one, must write "2" to row 1 and
        // unlock row 2 with "0" stars.
        int[][] cases = {{1, 7, 1}, {2, 8, 2}, {3, 9, 3}, {4, 10, 3}};
        // Both tables are indexed by star count; index 0 is unused since every case earns a star.
        int[] stars = {0, R.drawable.star_1, R.drawable.star_2, R.drawable.star_3};
        int[] clips = {0, R.raw.victory_axe, R.raw.victory2_axe, R.raw.victory2_axe};
        for (int[] c : cases) {
            Scoreboard board = board(c[0], c[1]);
            List<Contact> levels = db().getAllContacts();
            assertEquals(Integer.toString(c[2]), levels.get(c[0] - 1).get_level_star());
            assertEquals("unlocked", levels.get(c[0]).get_level_status());
            assertEquals("0", levels.get(c[0]).get_level_star());
            assertTrue(shows(board, R.id.star_display, stars[c[2]]));
            assertEquals(clips[c[2]], shadowOf(board.mp).getSourceResId());
        }
    }

    @Test
    public void otherScoresSaveNothing() {
        launch();
        Scoreboard board = board(1, 5);
        assertEquals(R.raw.lose_axe, shadowOf(board.mp).getSourceResId());
        assertNull(((ImageView) board.findViewById(R.id.star_display)).getDrawable());
        List<Contact> levels = db().getAllContacts();
        assertEquals("0", levels.get(0).get_level_star());
        assertEquals("locked", levels.get(1).get_level_status());
    }

    @Test
    public void winningAgainKeepsTheNextLevelsStars() {
        launch();
        // Level 2 already has three stars, which replaying level 1 for one star must keep.
        setLevel(2, "3", "unlocked");
        board(1, 7);
        List<Contact> levels = db().getAllContacts();
        assertEquals("1", levels.get(0).get_level_star());
        assertEquals("3", levels.get(1).get_level_star());
    }

    @Test
    public void finishAndBackOpenLevelPageOne() {
        launch();
        // Score 5 saves nothing, so only the navigation is under test.
        Scoreboard board = board(1, 5);
        tap(board, R.id.finish);
        assertTrue(next(board) instanceof LevelMenu);

        board = board(1, 5);
        board.onBackPressed();
        assertTrue(next(board) instanceof LevelMenu);
        assertTrue(board.isFinishing());
    }
}
