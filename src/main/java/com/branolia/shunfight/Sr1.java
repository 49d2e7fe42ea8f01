package com.branolia.shunfight;

import com.google.android.gms.games.Games;

import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.util.HorizontalAlign;

public class Sr1 {
	public static Sr1 context;
	int spriteWidth = 0;
	int spriteHeight = 0;
	int screenW = MainActivity.CAMERA_WIDTH; // ширина экрана
	int screenH = MainActivity.CAMERA_HEIGHT; // высота экрана

	boolean isShow = true;
	int sr1 = 0;
	int sr1_tp = 0;
	int sr1_tp_send = 0;
	int STEP0 = 40;
	int STEP1 = 30;
	int STEP2 = 20;
	int STEP3 = 10;
	Text bitmapText;

	public Sr1() {
		context = this;
		sr1_tp = MainActivity.context.settings.getInt("sr1_tp", 0);
		sr1_tp_send = MainActivity.context.settings.getInt("sr1_tp_send", 0);
		bitmapText = new Text(0, 0,
				MainActivity.context.BitmapFont, cv(sr1, sr1_tp, 0),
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
		if (y < 50)
			y = 50;
		spriteWidth = (int) bitmapText.getWidth();
		spriteHeight = (int) bitmapText.getHeight();
		bitmapText.setPosition(x, y);
		return true;
	}

	public boolean addPoint(int tp) {
		sr1 = sr1 + 1;
		cv(sr1, sr1_tp, 1);
		setDefaultPos();
		if (tp == 1) {
			if (sr1 % 10 == 0) {
			}
		}

		return true;
	}

	public boolean zrPoint() {
		if (sr1 > sr1_tp) {
			if (_Scene.context.fgr) {
				sr1_tp = sr1;
				MainActivity.context.prefEditor.putInt("sr1_tp", sr1_tp);
				MainActivity.context.prefEditor.commit();
				try {
					MainActivity.context.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if (MainActivity.context.getGameHelper()
									.isSignedIn()) {
								Games.Leaderboards.submitScore(MainActivity.context.getGameHelper().getApiClient(), MainActivity.context.getString( R.string.leaderboard_highscore), sr1_tp);
								sr1_tp_send = sr1_tp;
								MainActivity.context.prefEditor.putInt("sr1_tp_send", sr1_tp_send);
								MainActivity.context.prefEditor.commit();
							}
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		cv(sr1, sr1_tp, 1);
		sr1 = 0;
		bitmapText.setVisible(true);
		setDefaultPos();
		return true;
	}

	public String cv(int score, int sr1_tp, int mode) {
		String strValue = new String("");
		String strValue1 = new String("");
		if (!Menu1.isShow)
			strValue1 = String.valueOf(score);
		if (Menu1.isShow) {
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

			String newString = String.valueOf(sr1_tp);
			strValue1 = strValue + newString;
		}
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
