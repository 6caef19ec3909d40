/*
 * Plays level 1 from the launcher and checks the quiz screen: its question, options and images,
 * the announcer's clip for each answer, three attempts before a Scoreboard with score -1, three
 * stars after ten right answers, no player with sound off, and a confirm dialog on Back. Settings
 * are changed on the main screen before levelOne opens the quiz from it.
 */
package com.lorsario.salam94.battlebegins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

public class PlayQuizTest extends AppTest {

    private PlayQuiz levelOne(MainActivity main) {
        LevelMenu menu = levelPageOne(main);
        tap(menu, R.id.btn_1);
        return next(menu);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void firstQuestionComesFromTheLevelsTable() {
        PlayQuiz quiz = levelOne(launch());
        // These strings are level 1's opening question as stored in dota.db, so they break if that
        // data changes.
        assertEquals("Which hero has the ability Berserker's Call?", text(quiz, R.id.txt_question));
        assertEquals("Phantom Assassin", text(quiz, R.id.txt_option1));
        assertEquals("Axe", text(quiz, R.id.txt_option2));
        assertEquals("Faceless Void", text(quiz, R.id.txt_option3));
        assertEquals("Lion", text(quiz, R.id.txt_option4));
        assertTrue(shows(quiz, R.id.img_question, R.drawable.hero_card));
        // The second option reads Axe, and its button shows the axe picture.
        assertTrue(shows(quiz, R.id.btn_option2, R.drawable.axe));
    }

    @Test
    public void rightAnswerMovesOnWithTheAnnouncersClip() {
        MainActivity main = launch();
        tap(main, R.id.btn_announcer);
        // Item 1 makes Crystal Maiden the announcer, so the right-answer clip is
        // correct_answer_cm.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        PlayQuiz quiz = levelOne(main);
        answer(quiz, true);
        assertEquals("Which hero has the ability Meat Hook?", text(quiz, R.id.txt_question));
        assertTrue(quiz.mp.isPlaying());
        assertEquals(R.raw.correct_answer_cm, shadowOf(quiz.mp).getSourceResId());
    }

    @Test
    public void wrongAnswersCostAttemptsUntilTheScoreboard() {
        PlayQuiz quiz = levelOne(launch());
        answer(quiz, true);
        // Kept to check that a new answer releases the last player: after the wrong answer this
        // one is in the END state.
        MediaPlayer rightClip = quiz.mp;
        answer(quiz, false);
        // Attempts start at three; the wrong answer keeps the same question and plays the default
        // axe announcer's clip.
        assertEquals("You have 2 attempts remaining.", ShadowToast.getTextOfLatestToast());
        assertEquals("Which hero has the ability Meat Hook?", text(quiz, R.id.txt_question));
        assertEquals(R.raw.wrong_answer_axe, shadowOf(quiz.mp).getSourceResId());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(rightClip).getState());
        answer(quiz, false);
        assertEquals("You have 1 attempts remaining.", ShadowToast.getTextOfLatestToast());
        assertFalse(quiz.isFinishing());

        // The third wrong answer opens the Scoreboard with score -1 rather than the one right
        // answer, still for level 1.
        answer(quiz, false);
        Intent scoreboard = shadowOf(quiz).getNextStartedActivity();
        assertEquals(Scoreboard.class.getName(), scoreboard.getComponent().getClassName());
        assertEquals(-1, scoreboard.getIntExtra("score", 0));
        assertEquals(1, scoreboard.getIntExtra("level", 0));
    }

    @Test
    public void tenRightAnswersEarnThreeStarsShownOnTheLevelPage() {
        PlayQuiz quiz = levelOne(launch());
        Scoreboard board = answerAllRight(quiz);
        assertEquals("10", text(board, R.id.txt_score));
        assertTrue(shows(board, R.id.star_display, R.drawable.star_3));

        // Finish returns to page one, where level 1 now shows three stars and level 2 is drawn
        // unlocked.
        tap(board, R.id.finish);
        LevelMenu menu = next(board);
        assertTrue(shows(menu, R.id.btn_1, R.drawable.level_1_3));
        assertTrue(shows(menu, R.id.btn_2, R.drawable.level_2));
    }

    @Test
    public void soundOffSilencesTheQuiz() {
        MainActivity main = launch();
        // One tap turns the default sound off, so neither answer creates a player and mp stays
        // null.
        tap(main, R.id.btn_sound);
        PlayQuiz quiz = levelOne(main);
        answer(quiz, true);
        answer(quiz, false);
        assertNull(quiz.mp);
    }

    @Test
    public void backAsksBeforeQuitting() {
        PlayQuiz quiz = levelOne(launch());
        quiz.onBackPressed();
        assertEquals("Confirm Quit? ", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // Item 1 cancels and keeps the quiz; item 0 quits to a new MainActivity.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertFalse(quiz.isFinishing());

        quiz.onBackPressed();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertTrue(next(quiz) instanceof MainActivity);
        assertTrue(quiz.isFinishing());
    }
}
