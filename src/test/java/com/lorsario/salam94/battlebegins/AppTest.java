package com.lorsario.salam94.battlebegins;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Runs the app as its user does: the launcher activity from the manifest, then each screen that
 * the one before it starts, with the intent it started it with.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {

    Context context;
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    @Before
    public void phonePlaysMedia() {
        context = RuntimeEnvironment.getApplication();
        // A phone's media player knows its clips; Robolectric's must be told.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
    }

    @After
    public void closeScreens() {
        Collections.reverse(screens);
        for (ActivityController<? extends Activity> screen : screens) {
            screen.pause().stop().destroy();
        }
    }

    <T extends Activity> T launch() {
        return start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    @SuppressWarnings("unchecked")
    <T extends Activity> T start(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
            screens.add(screen);
            return screen.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The screen that {@code from} started last, now running. */
    <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        return start(intent);
    }

    void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    boolean shows(Activity screen, int viewId, int drawableId) {
        ImageView view = screen.findViewById(viewId);
        return view.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) view.getDrawable()).getBitmap()
                        .sameAs(BitmapFactory.decodeResource(context.getResources(), drawableId));
    }

    LevelMenu levelPageOne(MainActivity main) {
        tap(main, R.id.btn_game);
        return next(main);
    }

    /** Taps the option whose text is, or with {@code right} false is not, the answer. */
    void answer(PlayQuiz quiz, boolean right) {
        int[] texts = {R.id.txt_option1, R.id.txt_option2, R.id.txt_option3, R.id.txt_option4};
        int[] buttons = {R.id.btn_option1, R.id.btn_option2, R.id.btn_option3, R.id.btn_option4};
        for (int k = 0; k < 4; k++) {
            TextView option = quiz.findViewById(texts[k]);
            if (option.getText().toString().equals(quiz.correct_answer) == right) {
                tap(quiz, buttons[k]);
                return;
            }
        }
        throw new AssertionError("no such option");
    }

    /** Answers all ten questions right and returns the Scoreboard that the quiz then opens. */
    Scoreboard answerAllRight(PlayQuiz quiz) {
        for (int k = 0; k < 10; k++) {
            answer(quiz, true);
        }
        return next(quiz);
    }

    DBHandler db() {
        return new DBHandler(context);
    }

    /** Stores a level's row as the Scoreboard does: level n is row n - 1. */
    void setLevel(int level, String stars, String status) {
        db().updateContact(level - 1, new Contact("level " + level, stars, status));
    }
}
