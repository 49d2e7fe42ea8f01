/*
 * Launches the game with a saved best of 7 and checks the first screen. At start the camera width
 * comes from the display, and the splash sprites are up. Once the splash ends, the menu buttons
 * are up, the score text is built from that best, the player is hidden, and the banner is visible
 * beside the game's view.
 */
package com.branolia.shunfight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.DisplayMetrics;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class LaunchTest extends GameTestCase {

    @Test
    public void launchShowsTheSplashForFourSecondsThenTheMenu() {
        settings().edit().putInt("sr1_tp", 7).commit();
        long started = System.currentTimeMillis();
        start();

        DisplayMetrics display = activity.getResources().getDisplayMetrics();
        // The width is 1152 times the display's width-to-height ratio, cut to an int: a 480 by 800
        // display gives 691.2, so 691.
        assertEquals((int) (1152f * display.widthPixels / display.heightPixels), MainActivity.CAMERA_WIDTH);
        assertTrue(ShadowLog.getLogsForTag("AndEngine").isEmpty());
        assertSame(MainActivity.scene, _Scene.context);
        assertTrue(Menu1.context.spritePrel.isVisible() && Menu1.context.spriteCp1.isVisible() && Menu1.context.Rect1.isVisible());

        waitFor("the splash to end", () -> !Menu1.context.Rect1.isVisible());
        // 100 ms under four seconds leaves room for clock differences between the engine's timer
        // and the wall clock.
        assertTrue(System.currentTimeMillis() - started >= 3900);
        assertFalse(Menu1.context.spritePrel.isVisible() || Menu1.context.spriteCp1.isVisible());
        assertTrue(Menu1.isShow);
        assertTrue(Menu1.context.spritePB.isVisible() && Menu1.context.spriteSoundO.isVisible() && Menu1.context.spriteRateB.isVisible()
                && Menu1.context.spriteShareB.isVisible() && Menu1.context.sprite1.isVisible());
        // The score text is score, grade letter, then best: score 0 grades A, and the 7 saved
        // under sr1_tp is the best.
        assertEquals("0A7", Score.context.bitmapText.getText());
        assertFalse(Player.context.isVisible());
        // The banner shares the game view's parent, the frame that surface() reads the view from.
        assertSame(activity.adView.getParent(), surface().getParent());
        assertEquals(View.VISIBLE, activity.adView.getVisibility());
    }
}
