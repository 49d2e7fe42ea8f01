package com.branolia.shunfight;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the game as Android does (Robolectric is the host here): MainActivity created, started, resumed and
 * shown, the engine let run for -Dseconds (10 by default), then the activity paused. Prints what the screen
 * shows. The README's start command runs it; the tests do not.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws InterruptedException {
        int seconds = Integer.getInteger("seconds", 10);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The main looper is idled every 50 ms so work posted to it runs; 1000L keeps the product
        // a long.
        for (long end = System.currentTimeMillis() + seconds * 1000L; System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        controller.pause();
        // The splash is checked first, since Menu1.isShow is also true under it.
        System.out.println("Shunfight after " + seconds + " s: "
                + (Menu1.context.spritePrel.isVisible() ? "the splash is up" : Menu1.isShow ? "the menu is up" : "a game is up")
                + ", score text \"" + Score.context.bitmapText.getText() + "\"");
    }
}
