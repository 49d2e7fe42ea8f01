/*
 * Taps the menu's sprites and checks what each button does to the activity, the scene and the
 * saved settings. It covers sound off and on, the mode toggle that also starts a game, the store
 * link, and the leaderboard with its sign-in and sending of the best. It also checks that settings
 * are read back at launch and that the game halts while the activity is paused. Started activities
 * are read from Robolectric's record and polled, since the start can come after the tap returns.
 */
package com.branolia.shunfight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.gms.games.Games;

import org.junit.Test;

public class MenuTest extends GameTestCase {

    /**
     * Polls until Robolectric has recorded a started activity, keeping it through the assignment
     * inside the lambda. Reading it also takes it off the record, so each call returns the next
     * one.
     */
    Intent nextStartedActivity() {
        Intent[] started = new Intent[1];
        waitFor("an activity to start", () -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    @Test
    public void theSoundButtonTurnsSoundOffAndOnAndSavesIt() {
        startToMenu();
        tap(Menu1.context.spriteSoundO);
        // The default of true makes a missing "sound" key fail the check, so the key must really
        // be saved as false.
        assertFalse(activity.sound || settings().getBoolean("sound", true));
        assertTrue(Menu1.context.spriteSoundOf.isVisible() && !Menu1.context.spriteSoundO.isVisible());
        // A tap on another button while sound is off must play nothing, so sfx0.ogg has not
        // played.
        tap(Menu1.context.spriteRateB);
        assertFalse(played("sfx0.ogg"));

        tap(Menu1.context.spriteSoundOf);
        // The default is false here, for the same reason as above.
        assertTrue(activity.sound && settings().getBoolean("sound", false));
        assertTrue(Menu1.context.spriteSoundO.isVisible() && !Menu1.context.spriteSoundOf.isVisible());
        // sfx0.ogg first plays on the tap that turns sound back on, since no earlier tap played
        // it.
        assertTrue(played("sfx0.ogg"));
    }

    @Test
    public void theModeButtonTurnsModeEOffAndOnStartingAGame() {
        startToMenu();
        assertTrue(_Scene.context.modeE && Scenery.context.modeBadgeSprite.isVisible());
        // The first tap clears modeE, saves it and leaves the menu up; the second sets modeE again
        // and also starts a game, whose Blocks carry modeE.
        tap(Menu1.context.sprite1);
        assertFalse(_Scene.context.modeE || Scenery.context.modeBadgeSprite.isVisible());
        assertFalse(settings().getBoolean("e", true));
        assertTrue(Menu1.isShow);

        tap(Menu1.context.sprite1);
        assertTrue(_Scene.context.modeE && settings().getBoolean("e", false));
        waitFor("the game to start", () -> !Menu1.isShow);
        assertTrue(Blocks.context.modeE);
    }

    @Test
    public void theRateButtonOpensTheStorePage() {
        startToMenu();
        tap(Menu1.context.spriteRateB);
        Intent store = nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.branolia.shunfight", store.getDataString());
    }

    @Test
    public void theLeaderboardButtonSignsInSendsTheUnsentBestAndOpensTheLeaderboard() {
        // A best of 15 with nothing sent yet: the leaderboard tap signs in, sends it and records
        // 15 under sr1_tp_send.
        settings().edit().putInt("sr1_tp", 15).commit();
        startToMenu();
        assertFalse(activity.getGameHelper().isSignedIn());
        tap(Menu1.context.spriteShareB);
        // Sign-in completes within the tap, because the client's connect() marks it connected at
        // once.
        assertTrue(activity.getGameHelper().isSignedIn());
        waitFor("the best to be sent", () -> settings().getInt("sr1_tp_send", 0) == 15);
        Intent leaderboard = nextStartedActivity();
        assertEquals(Games.ACTION_VIEW_LEADERBOARD, leaderboard.getAction());
        assertEquals(activity.getString(R.string.leaderboard_highscore), leaderboard.getStringExtra(Games.EXTRA_LEADERBOARD_ID));
        assertTrue(leaderboard.getLongExtra(Games.EXTRA_BEST_SCORE, 0) >= 15);

        // Already signed in, a second tap goes straight to the leaderboard.
        tap(Menu1.context.spriteShareB);
        assertEquals(Games.ACTION_VIEW_LEADERBOARD, nextStartedActivity().getAction());
    }

    @Test
    public void aSentBestIsNotSentAgainAndANewBestIsSentAtGameOver() {
        // When the best and the sent best are equal, nothing is sent, so the leaderboard's best
        // stays below 999999.
        settings().edit().putInt("sr1_tp", 999999).putInt("sr1_tp_send", 999999).commit();
        startToMenu();
        tap(Menu1.context.spriteShareB);
        assertTrue(nextStartedActivity().getLongExtra(Games.EXTRA_BEST_SCORE, 0) < 999999);

        // resetScore() is run on the update thread, as at game over; 1000000 tops the best of
        // 999999 and so is sent.
        onUpdateThread(() -> {
            Score.context.score = 1000000;
            Score.context.resetScore();
        });
        waitFor("the new best to be sent", () -> settings().getInt("sr1_tp_send", 0) == 1000000);
        tap(Menu1.context.spriteShareB);
        assertEquals(1000000, nextStartedActivity().getLongExtra(Games.EXTRA_BEST_SCORE, 0));
    }

    @Test
    public void settingsAreReadBackAtTheNextLaunch() {
        settings().edit().putBoolean("sound", false).putBoolean("e", false).putInt("sr1_tp", 25).commit();
        startToMenu();
        assertFalse(activity.sound);
        assertTrue(Menu1.context.spriteSoundOf.isVisible() && !Menu1.context.spriteSoundO.isVisible());
        assertFalse(_Scene.context.modeE || Blocks.context.modeE || Scenery.context.modeBadgeSprite.isVisible());
        // Score 0 grades A, and the 25 read back is the best.
        assertEquals("0A25", scoreText());
    }

    @Test
    public void theGameStopsWhileTheActivityIsPausedAndGoesOnAfter() {
        startPlaying();
        // Pausing the activity sets the scene's paus flag, and 600 ms of real time must leave the
        // block's y exactly where it was.
        controller.pause();
        assertTrue(_Scene.context.paus);
        float y = Blocks.context.sprite[0].getY();
        sleep(600);
        assertEquals(y, Blocks.context.sprite[0].getY(), 0);

        controller.resume();
        assertFalse(_Scene.context.paus);
        waitFor("the blocks to fall again", () -> Blocks.context.sprite[0].getY() > y);
    }
}
