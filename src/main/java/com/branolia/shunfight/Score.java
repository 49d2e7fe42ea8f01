/*
 * Keeps the current score and the best score, saved under "sr1_tp", and draws them in one centered
 * Text. addPoint adds a point and redraws the text. resetScore saves a beaten best in modeE and
 * submits it to the Games leaderboard when signed in, then zeroes the score. scoreText shows only
 * the score during play, but the score, a grade letter and the best once Menu1.isShow is true.
 */
package com.branolia.shunfight;

import com.google.android.gms.games.Games;

import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.util.HorizontalAlign;

public class Score {
	public static Score context;
	int spriteWidth = 0;
	int spriteHeight = 0;
	int screenW = MainActivity.CAMERA_WIDTH; // ширина экрана
	int screenH = MainActivity.CAMERA_HEIGHT; // высота экрана

	boolean isShow = true;
	int score = 0;
	int best = 0;
	/**
	 * Last best sent to the leaderboard; _Scene sends best again after sign-in if the two differ.
	 */
	int bestSent = 0;
	/**
	 * Grade thresholds in descending order; Blocks also reads STEP1 and STEP3 to choose d.
	 */
	int STEP0 = 40;
	int STEP1 = 30;
	int STEP2 = 20;
	int STEP3 = 10;
	Text bitmapText;

	public Score() {
		context = this;
		best = MainActivity.context.settings.getInt("sr1_tp", 0);
		bestSent = MainActivity.context.settings.getInt("sr1_tp_send", 0);
		// The Text holds at most 16 characters; mode 0 only returns the string.
		bitmapText = new Text(0, 0,
				MainActivity.context.BitmapFont, scoreText(score, best, 0),
				16, new TextOptions(HorizontalAlign.CENTER),
				MainActivity.context.getVertexBufferObjectManager());

		bitmapText.setScale(1.0f);
		bitmapText.setAlpha(1.0f);
		setDefaultPos();
		setIsShow(isShow);
	}

	public boolean setIsShow(boolean isShow) {
		if (isShow) {
			bitmapText.setVisible(true);
			this.isShow = true;
		}
		if (!isShow) {
			bitmapText.setVisible(false);
			this.isShow = false;
		}

		return true;
	}

	public boolean setDefaultPos() {
		float x = screenW / 2 - bitmapText.getWidth() / 2;
		float y = screenH * 0.1f - bitmapText.getHeight() / 2;
		// Keeps the text at least 50 units from the top.
		if (y < 50)
			y = 50;
		spriteWidth = (int) bitmapText.getWidth();
		spriteHeight = (int) bitmapText.getHeight();
		bitmapText.setPosition(x, y);
		return true;
	}

	public boolean addPoint(int tp) {
		// Adds 1 whatever tp is.
		score = score + 1;
		scoreText(score, best, 1);
		setDefaultPos();
		if (tp == 1) {
			if (score % 10 == 0) {
			}
		}

		return true;
	}

	public boolean resetScore() {
		if (score > best) {
			// Outside modeE a beaten best is neither stored nor submitted.
			if (_Scene.context.modeE) {
				best = score;
				MainActivity.context.prefEditor.putInt("sr1_tp", best);
				MainActivity.context.prefEditor.commit();
				try {
					// The submission is posted to the UI thread; the catch covers only the
					// posting, not errors inside run.
					MainActivity.context.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if (MainActivity.context.getGameHelper()
									.isSignedIn()) {
								Games.Leaderboards.submitScore(MainActivity.context.getGameHelper().getApiClient(), MainActivity.context.getString( R.string.leaderboard_highscore), best);
								bestSent = best;
								MainActivity.context.prefEditor.putInt("sr1_tp_send", bestSent);
								MainActivity.context.prefEditor.commit();
							}
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		// The text is refreshed before score is zeroed, so it still shows the final score.
		scoreText(score, best, 1);
		score = 0;
		bitmapText.setVisible(true);
		setDefaultPos();
		return true;
	}

	public String scoreText(int score, int best, int mode) {
		String strValue = "";
		String strValue1 = "";
		if (!Menu1.isShow)
			strValue1 = String.valueOf(score);
		if (Menu1.isShow) {
			// A score of 15 lies between STEP3 and STEP2 and gets "B"; with a best of 22 the text
			// reads "15B22".
			if (score < STEP3)
				strValue = String.valueOf(score) + "A";
			if (score >= STEP3 && score < STEP2)
				strValue = String.valueOf(score) + "B";
			if (score >= STEP2 && score < STEP1)
				strValue = String.valueOf(score) + "C";
			if (score >= STEP1 && score < STEP0)
				strValue = String.valueOf(score) + "D";
			if (score >= STEP0)
				strValue = String.valueOf(score) + "E";

			String newString = String.valueOf(best);
			strValue1 = strValue + newString;
		}
		// Mode 0 returns the string, mode 1 sets the text, and any other case returns null.
		if (mode == 0)
			return strValue1;
		if (mode == 1) {
			bitmapText.setText(strValue1);
			if (Menu1.isShow) {

			} else {

			}
		}
		return null;

	}
}
