/*
 * Plays rounds against the real-time engine and checks the rules of play. These are the start
 * after the splash, moves by taps on the bar and their stop at the edges, and blocks landing and
 * scoring. They also include difficulty steps by score and modeE, the crash and game over with
 * grade and best, and the pause button. Game state is changed inside onUpdateThread so an engine
 * tick never sees half a change, and waitFor then lets the engine act on it in real time.
 */
package com.branolia.shunfight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.andengine.entity.sprite.TiledSprite;
import org.junit.Test;

public class PlayTest extends GameTestCase {
    /**
     * A scene y on the control bar, where a tap moves the player.
     */
    static final float BAR_Y = 1050;

    @Test
    public void playTappedDuringTheSplashStartsTheGameWhenTheSplashEnds() {
        start();
        // Play tapped during the splash is held: a second later the menu flag is still set, and
        // the game starts only when the splash ends.
        tap(Menu1.context.spritePB);
        sleep(1000);
        assertTrue(Menu1.isShow);
        waitFor("the game to start", () -> !Menu1.isShow);
        assertFalse(Menu1.Rect.isVisible() || Menu1.context.Rect1.isVisible());
        assertFalse(Menu1.context.spritePB.isVisible() || Menu1.context.spriteRateB.isVisible() || Menu1.context.sprite1.isVisible());
        // The player's bottom edge rests on the top of the background sprite.
        assertEquals(Scenery.context.backgroundSprite.getY(), Player.context.getY() + Player.context.getHeight(), 0);
        assertEquals("0", scoreText());
        float y = Blocks.context.sprite[0].getY();
        waitFor("the blocks to fall", () -> Blocks.context.sprite[0].getY() > y);
        // The banner is gone while a game is played.
        assertEquals(View.GONE, activity.adView.getVisibility());
    }

    @Test
    public void tapsOnTheBarBesideThePauseButtonMoveThePlayerOneWidth() {
        startPlaying();
        float x = Player.context.getX();
        // One unit left of the pause button's left bound moves the player one width left, and one
        // unit right of its right bound moves it back.
        tap(Scenery.context.sideBounds[0] - 1, BAR_Y);
        assertEquals(x - Player.context.getWidth(), Player.context.getX(), 0);
        tap(Scenery.context.sideBounds[1] + 1, BAR_Y);
        assertEquals(x, Player.context.getX(), 0);
        assertTrue(played("s1.mp3"));
    }

    @Test
    public void movesStopAtTheScreensEdgesAndNotInTheMenu() {
        startToMenu();
        float x = Player.context.getX();
        // In the menu a tap on the bar moves nothing.
        tap(1, BAR_Y);
        assertEquals(x, Player.context.getX(), 0);
        tap(Menu1.context.spritePB);
        waitFor("the game to start", () -> !Menu1.isShow);
        // Five taps left end at x 0 exactly and ten taps right end at CAMERA_WIDTH minus the
        // player's width, so moves stop at the edge and do not pass it.
        for (int i = 0; i < 5; i++) {
            tap(1, BAR_Y);
        }
        assertEquals(0, Player.context.getX(), 0);
        for (int i = 0; i < 10; i++) {
            tap(MainActivity.CAMERA_WIDTH - 1, BAR_Y);
        }
        assertEquals(MainActivity.CAMERA_WIDTH - Player.context.getWidth(), Player.context.getX(), 0);
    }

    @Test
    public void aBlockThatReachesTheGroundGoesBackAboveAndScoresAPoint() {
        startPlaying();
        TiledSprite block = Blocks.context.sprite[0];
        float dotY = Scenery.context.dotSprites[1].getY();
        // One unit above ymx, the block's next fall takes it past that line. This scores 1, puts
        // the block back above the screen with y below 0, moves dotSprites[1] down and plays
        // lr.ogg.
        onUpdateThread(() -> block.setPosition(0, Blocks.context.ymx - 1));
        waitFor("a point", () -> "1".equals(scoreText()));
        assertTrue(block.getY() < 0);
        assertTrue(Scenery.context.dotSprites[1].getY() > dotY);
        assertTrue(played("lr.ogg"));
    }

    @Test
    public void difficultyFollowsTheScoreAndModeE() {
        // With "e" saved false, d is 80 below 10 points, 50 from 10 to 29, and 30 from 30 on;
        // turning modeE on brings 80 back at 30.
        settings().edit().putBoolean("e", false).commit();
        startPlaying();
        assertEquals(80, difficultyAt(9));
        assertEquals(50, difficultyAt(10));
        assertEquals(50, difficultyAt(29));
        assertEquals(30, difficultyAt(30));
        onUpdateThread(() -> Blocks.context.modeE = true);
        assertEquals(80, difficultyAt(30));
    }

    /**
     * Sets the score and zeroes d, then waits for the next step to set d again, so the d returned
     * is the step's value for that score.
     */
    int difficultyAt(int score) {
        onUpdateThread(() -> {
            Score.context.score = score;
            Blocks.context.d = 0;
        });
        waitFor("a step", () -> Blocks.context.d != 0);
        return Blocks.context.d;
    }

    @Test
    public void aBlockThatMeetsThePlayerEndsTheGameWithScoreGradeAndNewBest() {
        // The old best is 11, so the score of 12 set below is a new best.
        settings().edit().putInt("sr1_tp", 11).commit();
        startPlaying();
        int colour = Scenery.context.colorIndex;
        onUpdateThread(() -> {
            Score.context.score = 12;
            // frameCount, set to 2 here, must read 3 once the menu is back.
            Scenery.context.frameCount = 2;
            // At the player's x and half a block height above its top, the block's lower half
            // overlaps the player.
            Blocks.context.sprite[0].setPosition(Player.context.getX(), Player.context.getY() - Blocks.context.spriteHeight / 2f);
        });
        waitFor("the crash", () -> Player.context.crashed);
        assertTrue(Scenery.context.crashSprite.isVisible());
        assertTrue(played("sfx1.mp3"));
        // A second after the crash the game is still not back in the menu.
        sleep(1000);
        assertFalse(Menu1.isShow);

        waitFor("the menu", () -> Menu1.isShow);
        // Score 12 grades B, and since it beats 11 it becomes the best and is saved.
        assertEquals("12B12", scoreText());
        assertEquals(12, settings().getInt("sr1_tp", 0));
        assertEquals(View.VISIBLE, activity.adView.getVisibility());

        assertEquals(3, Scenery.context.frameCount);
        tap(Menu1.context.spritePB);
        waitFor("the next game", () -> !Menu1.isShow);
        // The next game's colour is one past the old one modulo 4, so 3 wraps to 0.
        assertEquals((colour + 1) % 4, Scenery.context.colorIndex);
    }

    @Test
    public void theScoreIsGradedAtItsBounds() {
        start();
        // Scores on each side of 10, 20, 30 and 40 get these grades: 9 is A, 10 and 19 B, 20 and
        // 29 C, 30 and 39 D, 40 E, each followed by the best of 5.
        int[] scores = {9, 10, 19, 20, 29, 30, 39, 40};
        String grades = "ABBCCDDE";
        for (int i = 0; i < scores.length; i++) {
            assertEquals(scores[i] + grades.substring(i, i + 1) + "5", Score.context.scoreText(scores[i], 5, 0));
        }
    }

    @Test
    public void theBestIsKeptOnlyWhenHigherInModeE() {
        settings().edit().putInt("sr1_tp", 20).commit();
        start();
        // A score becomes the best only in modeE. 15 is below 20 and keeps 20; 25 with modeE off
        // shows 25C20 and saves nothing; 21 in modeE becomes the new best.
        gameOver(15, true);
        assertEquals("15B20", scoreText());
        gameOver(25, false);
        assertEquals("25C20", scoreText());
        assertEquals(20, settings().getInt("sr1_tp", 0));
        gameOver(21, true);
        assertEquals("21C21", scoreText());
        assertEquals(21, settings().getInt("sr1_tp", 0));
    }

    /**
     * Sets the mode and score, then runs resetScore() on the update thread, as at game over.
     */
    void gameOver(int score, boolean modeE) {
        onUpdateThread(() -> {
            _Scene.context.modeE = modeE;
            Score.context.score = score;
            Score.context.resetScore();
        });
    }

    @Test
    public void thePauseButtonStopsTheBlocksAndMovesUntilItIsTappedAgain() {
        startPlaying();
        // The toggle tap sets pauss, shows the pause message and switches the toggle sprite to
        // tile 1.
        tap(Scenery.context.toggleSprite);
        assertTrue(_Scene.context.pauss);
        assertTrue(Scenery.context.msgSprite.isVisible() && Scenery.context.fghSprite.isVisible());
        assertEquals(1, ((TiledSprite) Scenery.context.toggleSprite).getCurrentTileIndex());
        float x = Player.context.getX();
        float y = Blocks.context.sprite[0].getY();
        // While paused, a bar tap leaves the player where it is, and 600 ms leave the block where
        // it is.
        tap(1, BAR_Y);
        sleep(600);
        assertEquals(x, Player.context.getX(), 0);
        assertEquals(y, Blocks.context.sprite[0].getY(), 0);

        // A second toggle tap clears pauss and hides the message, and the blocks fall again.
        tap(Scenery.context.toggleSprite);
        assertFalse(_Scene.context.pauss || Scenery.context.msgSprite.isVisible());
        waitFor("the blocks to fall again", () -> Blocks.context.sprite[0].getY() > y);
    }
}
