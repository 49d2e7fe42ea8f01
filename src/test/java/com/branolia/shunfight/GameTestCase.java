package com.branolia.shunfight;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.SoundPool;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.andengine.entity.shape.RectangularShape;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

/** Plays the game as a player does: MainActivity started by the host, the engine in real time, taps on its view. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestCase {
    ActivityController<MainActivity> controller;
    MainActivity activity;

    static SharedPreferences settings() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Settings", Context.MODE_PRIVATE);
    }

    /** Starts the game in a new process: its statics start anew, the settings stay. */
    void start() {
        // Statics outlive a test in one JVM; these are put back before setup() runs the game's
        // startup.
        Menu1.isShow = true;
        ReflectionHelpers.setStaticField(Menu1.class, "prelr_lastTimeUpdate", 0f);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /** Starts the game and waits for the splash to end. */
    void startToMenu() {
        start();
        // Rect1 stays visible during the splash.
        waitFor("the splash to end", () -> !Menu1.context.Rect1.isVisible());
    }

    /** Starts the game, taps play and waits for the blocks to start falling. */
    void startPlaying() {
        startToMenu();
        tap(Menu1.context.spritePB);
        waitFor("the game to start", () -> !Menu1.isShow);
    }

    @After
    public void pauseGame() {
        // Pausing lets the engine stop ticking before the next test builds another game.
        if (controller != null) {
            controller.pause();
        }
    }

    /** Waits for the condition, then for the update thread to end the tick it was met in. */
    void waitFor(String what, BooleanSupplier condition) {
        await(what, condition);
        sync();
    }

    static void await(String what, BooleanSupplier condition) {
        // 15 s limit. Each 10 ms poll also runs main-thread posts, so a wait can be met by work
        // that needs the main thread.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            sleep(10);
        }
        // Runs what was posted since the last poll.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the update thread has run what was queued before, taps among it. */
    void sync() {
        CountDownLatch done = new CountDownLatch(1);
        // Queued behind everything already queued, taps included, so the count reaches zero only
        // after those have run.
        activity.runOnUpdateThread(done::countDown);
        await("the update thread", () -> done.getCount() == 0);
    }

    /** Runs on the update thread, as the game's own code runs, and waits for it. */
    void onUpdateThread(Runnable runnable) {
        activity.runOnUpdateThread(runnable);
        sync();
    }

    /** Lets real time pass (the engine's), then runs what the game posted to the main thread. */
    static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap at a point of the scene, sent to the game's view as the screen sends it. */
    static String scoreText() {
        // The text the score shows: the score while playing, or score, letter and best in the
        // menu.
        return String.valueOf(Score.context.bitmapText.getText());
    }

    /** Whether the sound from this asset of mfx/ has played; asked on the update thread, which plays them. */
    boolean played(String asset) {
        SoundPool sounds = activity.getEngine().getSoundManager().getSoundPool();
        boolean[] played = new boolean[1];
        onUpdateThread(() -> played[0] = shadowOf(sounds).wasPathPlayed(new File(activity.getCacheDir(), "mfx/" + asset).getPath()));
        return played[0];
    }

    /** The game's view, first in the content's frame (the banner is beside it). */
    View surface() {
        return ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
    }

    void tap(float x, float y) {
        View view = surface();
        // Camera units to view pixels, with the camera filling the view: a view twice the camera
        // width turns x 100 into 200.
        float viewX = x * view.getWidth() / MainActivity.CAMERA_WIDTH;
        float viewY = y * view.getHeight() / MainActivity.CAMERA_HEIGHT;
        long now = SystemClock.uptimeMillis();
        // Down and up at the same point and moment make a tap; sync then waits until the game has
        // handled it.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, viewX, viewY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, viewX, viewY, 0));
        sync();
    }

    void tap(RectangularShape button) {
        // Center of the shape, from its top-left position and unscaled size.
        tap(button.getX() + button.getWidth() / 2, button.getY() + button.getHeight() / 2);
    }
}
