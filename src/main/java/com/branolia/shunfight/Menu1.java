/*
 * Builds and runs the game's main menu on an AndEngine scene: a play button, a sound toggle pair,
 * a store-rating button, a sign-in/leaderboard button, two extra mode buttons, and a splash
 * overlay shown for the first prelr_run milliseconds. Buttons never switch screens directly; they
 * call setIsShow with a nonzero tp, which shows the full-screen Rect, and Rect's per-frame fade
 * calls setIsShow(..., 0) when it finishes. setIsShow(..., 0) then shows or hides every menu
 * sprite and starts or resets the Player, Blocks, Score and Scenery objects. State is shared
 * through static fields: context, Rect, isShow and the splash timing values. MainActivity.context,
 * _Scene.context and Scenery.context must already exist before construction, because field
 * initializers and the constructor read them.
 */
package com.branolia.shunfight;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.games.Games;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class Menu1 {

	/**
	 * Set to the most recently constructed menu; the anonymous sprites and Rect's fade reach the
	 * menu through it.
	 */
	public static Menu1 context = null;

	static Rectangle Rect;
	Rectangle Rect1;
	/**
	 * True while the menu is on screen; every button's touch handler ignores input while it is
	 * false.
	 */
	public static boolean isShow = true;

	Sprite spritePB;
	Sprite spriteSoundO;
	Sprite spriteSoundOf;
	Sprite spriteRateB;
	Sprite spriteShareB;
	Sprite spritePrel;
	Sprite spriteCp1;
	Sprite spritepb1;
	Sprite sprite1;

	int screenW = MainActivity.CAMERA_WIDTH;
	int screenH = MainActivity.CAMERA_HEIGHT;

	int spriteWidth = screenW;
	int spriteHeight = screenH;

	/**
	 * Field initializers run before the constructor body, so the play button's texture region must
	 * already be loaded; setDefaultPos uses these int sizes to center it.
	 */
	int spriteWidthPB = (int) MainActivity.context.Menu1_PB_FaceTextureRegion
			.getWidth();
	int spriteHeightPB = (int) MainActivity.context.Menu1_PB_FaceTextureRegion
			.getHeight();

	int spriteWidth4 ;
	int spriteHeight4 ;

	int spriteWidth12 ;
	int spriteHeight12;

	final String urlrate = "https://play.google.com/store/apps/details?id=com.branolia.shunfight";
	final String urlshare = "https://play.google.com";

	/**
	 * Stays 0 until the splash timer sets it to prelr_run + 10, so "prelr_lastTimeUpdate <=
	 * prelr_run" means the splash is still on; being static, later menus skip the splash.
	 */
	private static float prelr_lastTimeUpdate = 0;
	/**
	 * Splash length in milliseconds; the timer below waits prelr_run / 1000f, 4 seconds here.
	 */
	private static float prelr_run = 4000;

	public Menu1() {

		context = this;

		// Full-screen transition rectangle: setDefaultPos makes it transparent black, and its
		// update raises alpha, then hides itself and flips the menu state.
		Rect = new Rectangle(0, 0, this.spriteWidth, this.spriteHeight,
				MainActivity.context.getVertexBufferObjectManager()) {

			// Mirrors visibility, so the fade only runs while the rectangle is shown.
			private boolean isShowR = false;
			private long lastTimeUpdateR = 0;
			// Minimum wall-clock gap in ms between fade steps.
			private int runR = 25;

			// r accumulates game seconds of the fade; r1 is the alpha being computed.
			private float r = 0;
			private float r1 = 0;

			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);

				// A fade requested during the splash waits, without stepping, until the splash
				// timer has fired.
				if (this.isShowR && prelr_lastTimeUpdate > prelr_run) {

					if (System.currentTimeMillis() - this.lastTimeUpdateR > this.runR) {
						this.lastTimeUpdateR = System.currentTimeMillis();

						// Only the current frame's elapsed time is added per step, not the whole
						// gap since the last step; at 60 fps with a step roughly every second
						// frame, r reaches 0.2 after 12 steps.
						this.r += pSecondsElapsed;
						this.r1 = this.getAlpha();

						// Alpha rises 0.125 per step, so it reaches full black after 8 steps and
						// is clamped at 1.
						if (this.r <= 0.2f) {
							this.r1 += 0.125f;
							if (this.r1 > 1f) {
								this.r1 = 1f;
							}
						}

						// End of the fade: the rectangle hides itself, and its setVisible also
						// stops updates, and the counters reset so the next fade steps
						// immediately.
						if (this.r >= 0.2f) {
							this.r1 = 0;
							if (this.r1 <= 0) {
								this.setVisible(false);
								this.lastTimeUpdateR = 0;
								this.r = 0;
								this.r1 = 0;

								// Toggles relative to the current state: leaving the menu also
								// resets the score, otherwise the menu is shown again.
								if (isShow) {
									Menu1.context.setIsShow(false, 0);
									Score.context.resetScore();

								} else {
									Menu1.context.setIsShow(true, 0);
								}

							}
						}

						this.setAlpha(this.r1);

					}
				}
			}

			@Override
			public void setVisible(boolean pVisible) {
				// Updates are switched off while hidden, so onManagedUpdate costs nothing between
				// fades.
				this.isShowR = pVisible;
				if (pVisible) {
					this.setIgnoreUpdate(false);
				}
				if (!pVisible) {
					this.setIgnoreUpdate(true);
				}
				super.setVisible(pVisible);
			}
		};

		this.Rect.setVisible(false);

		// Green splash background, shown only while the splash period has not passed.
		Rect1 = new Rectangle(0, 0, this.screenW, this.screenH,
				MainActivity.context.getVertexBufferObjectManager());
		Rect1.setColor(0.41f, 0.63f, 0.04f);
		Rect1.setVisible(false);
		if (prelr_lastTimeUpdate <= prelr_run) {
			Rect1.setVisible(true);

		}

		// Play button; every button here uses the same pattern: the press nudges it by 0.3% of
		// screen height, the release moves it back and acts.
		this.spritePB = new Sprite(0, 0,
				MainActivity.context.Menu1_PB_FaceTextureRegion,
				MainActivity.context.getVertexBufferObjectManager()) {

			private boolean isToched = false;

			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {

				// The isToched flag makes a release act only after a press on the same sprite;
				// returning true consumes the event even when the menu is hidden.
				if (isShow) {

					if (pSceneTouchEvent.isActionDown() && !this.isToched) {
						this.isToched = true;
						this.setPosition(this.getX(),
								this.getY() + (Menu1.this.screenH * 0.003f));

					}

					if (pSceneTouchEvent.isActionUp() && this.isToched) {
						this.isToched = false;
						this.setPosition(this.getX(),
								this.getY() - (Menu1.this.screenH * 0.003f));

						// Nonzero tp only starts the fade; the menu is hidden and the game started
						// when the fade ends.
						setIsShow(false, 1);
						Sound.context.play(4);

					}
				}
				return true;
			}

			// Visibility and touch registration are kept together, so hidden buttons receive no
			// touches.
			@Override
			public void setVisible(boolean pVisible) {
				if (pVisible) {
					_Scene.context.registerTouchArea(this);
				}
				if (!pVisible) {
					_Scene.context.unregisterTouchArea(this);
				}
				super.setVisible(pVisible);
			}

		};

		// Sound-on button; the sound-off button below does the reverse, and exactly one of the two
		// is visible at a time.
		this.spriteSoundO = new Sprite(0, 0,
				MainActivity.context.Menu1_SoundO_FaceTextureRegion,
				MainActivity.context.getVertexBufferObjectManager()) {

			private boolean isToched = false;

			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {

				if (isShow) {
					if (pSceneTouchEvent.isActionDown() && !this.isToched) {
						this.isToched = true;
						this.setPosition(this.getX(),
								this.getY() + (Menu1.this.screenH * 0.003f));
					}

					if (pSceneTouchEvent.isActionUp() && this.isToched) {
						this.isToched = false;
						this.setPosition(this.getX(),
								this.getY() - (Menu1.this.screenH * 0.003f));
						// The new setting is stored under "sound" and committed at once, and
						// setIsShow reads it when choosing which icon to show.
						MainActivity.context.sound = false;

						this.setVisible(false);
						Menu1.context.spriteSoundOf.setVisible(true);

						_Scene.context.unregisterTouchArea(Menu1.context.spriteSoundO);
						_Scene.context.registerTouchArea(Menu1.context.spriteSoundOf);

						MainActivity.context.prefEditor.putBoolean("sound",
								MainActivity.context.sound);
						MainActivity.context.prefEditor.commit();

					}
				}

				return true;
			}

			@Override
			public void setVisible(boolean pVisible) {
				if (pVisible) {
					_Scene.context.registerTouchArea(this);
				}
				if (!pVisible) {
					_Scene.context.unregisterTouchArea(this);
				}
				super.setVisible(pVisible);
			}
		};

		this.spriteSoundOf = new Sprite(0, 0,
				MainActivity.context.Menu1_SoundOf_FaceTextureRegion,
				MainActivity.context.getVertexBufferObjectManager()) {

			private boolean isToched = false;

			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {

				if (isShow) {
					if (pSceneTouchEvent.isActionDown() && !this.isToched) {
						this.isToched = true;
						this.setPosition(this.getX(),
								this.getY() + (Menu1.this.screenH * 0.003f));
					}

					if (pSceneTouchEvent.isActionUp() && this.isToched) {
						this.isToched = false;
						this.setPosition(this.getX(),
								this.getY() - (Menu1.this.screenH * 0.003f));
						MainActivity.context.sound = true;

						this.setVisible(false);
						Menu1.context.spriteSoundO.setVisible(true);

						_Scene.context.unregisterTouchArea(Menu1.context.spriteSoundOf);
						_Scene.context.registerTouchArea(Menu1.context.spriteSoundO);

						MainActivity.context.prefEditor.putBoolean("sound",
								MainActivity.context.sound);
						MainActivity.context.prefEditor.commit();

						// The click sound plays only when sound is turned back on, after the flag
						// is already true.
						Sound.context.play(4);

					}
				}

				return true;
			}

			@Override
			public void setVisible(boolean pVisible) {
				if (pVisible) {
					_Scene.context.registerTouchArea(this);
				}
				if (!pVisible) {
					_Scene.context.unregisterTouchArea(this);
				}
				super.setVisible(pVisible);
			}
		};

		// Opens the app's store page through rate().
		this.spriteRateB = new Sprite(0, 0,
				MainActivity.context.Menu1_RateB_FaceTextureRegion,
				MainActivity.context.getVertexBufferObjectManager()) {

			private boolean isToched = false;

			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {

				if (isShow) {
					if (pSceneTouchEvent.isActionDown() && !this.isToched) {
						this.isToched = true;
						this.setPosition(this.getX(),
								this.getY() + (Menu1.this.screenH * 0.003f));
					}

					if (pSceneTouchEvent.isActionUp() && this.isToched) {
						this.isToched = false;
						this.setPosition(this.getX(),
								this.getY() - (Menu1.this.screenH * 0.003f));

						rate();
						Sound.context.play(4);
					}
				}
				return true;
			}

			@Override
			public void setVisible(boolean pVisible) {
				if (pVisible) {
					_Scene.context.registerTouchArea(this);

				}
				if (!pVisible) {
					_Scene.context.unregisterTouchArea(this);
				}
				super.setVisible(pVisible);
			}

		};

		// If not signed in, starts GameHelper sign-in and sets signInState to 1, which
		// setIsShow(false, 0) clears; if signed in, opens the leaderboard.
		this.spriteShareB = new Sprite(0, 0,
				MainActivity.context.Menu1_ShareB_FaceTextureRegion,
				MainActivity.context.getVertexBufferObjectManager()) {

			private boolean isToched = false;

			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {

				if (isShow) {
					if (pSceneTouchEvent.isActionDown() && !this.isToched) {
						this.isToched = true;
						this.setPosition(this.getX(),
								this.getY() + (Menu1.this.screenH * 0.003f));

					}

					if (pSceneTouchEvent.isActionUp() && this.isToched) {
						this.isToched = false;
						this.setPosition(this.getX(),
								this.getY() - (Menu1.this.screenH * 0.003f));

						if (!MainActivity.context.getGameHelper().isSignedIn()) {
							MainActivity.context.getGameHelper().onStart(
									MainActivity.context);
							_Scene.context.signInState = 1;
						} else {
							showLeaderboard();
						}

						Sound.context.play(4);

					}
				}
				return true;
			}

			@Override
			public void setVisible(boolean pVisible) {
				if (pVisible) {
					_Scene.context.registerTouchArea(this);

				}
				if (!pVisible) {
					_Scene.context.unregisterTouchArea(this);
				}
				super.setVisible(pVisible);
			}

		};

		// Splash logo and corner image; they take no touches and are detached by the splash timer.
		this.spritePrel = new Sprite(0, 0,
				MainActivity.context.Menu1_Prel_FaceTextureRegion,
				MainActivity.context.getVertexBufferObjectManager());

		this.spriteCp1 = new Sprite(0, 0,
				MainActivity.context.Menu1_Cp1_FaceTextureRegion,
				MainActivity.context.getVertexBufferObjectManager());

		spritePrel.setVisible(false);
		if (prelr_lastTimeUpdate <= prelr_run) {
			spritePrel.setVisible(true);
		}

		spriteCp1.setVisible(false);
		if (prelr_lastTimeUpdate <= prelr_run) {
			spriteCp1.setVisible(true);
		}

		// Starts the game by the same fade as the play button.
		this.spritepb1 = new Sprite(0, 0,
				MainActivity.context.Menu1_pb1_FaceTextureRegion,
				MainActivity.context.getVertexBufferObjectManager()) {

			private boolean isToched = false;

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (isShow) {
					if (pSceneTouchEvent.isActionDown() && !this.isToched) {
						this.isToched = true;
						this.setPosition(this.getX(), this.getY()
								+ (Menu1.this.screenH * 0.003f));
					}

					if (pSceneTouchEvent.isActionUp() && this.isToched) {
						this.isToched = false;
						this.setPosition(this.getX(), this.getY()
								- (Menu1.this.screenH * 0.003f));

						setIsShow(false, 1);

						Sound.context.play(4);

					}
				}
				return true;
			}

			@Override
			public void setVisible(boolean pVisible) {
				if (pVisible) {
					_Scene.context.registerTouchArea(this);

				}
				if (!pVisible) {
					_Scene.context.unregisterTouchArea(this);
				}
				super.setVisible(pVisible);
			}

		};

		// Toggles _Scene.context.modeE: turning it on starts the game fade; turning it off calls
		// Scenery.setIsShow(false, 11) and leaves the menu up.
		this.sprite1 = new Sprite(0, 0,
				MainActivity.context.Menu1_fgg_FaceTextureRegion,
				MainActivity.context.getVertexBufferObjectManager()) {

			private boolean isToched = false;

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (isShow) {
					if (pSceneTouchEvent.isActionDown() && !this.isToched) {
						this.isToched = true;
						this.setPosition(this.getX(), this.getY()
								+ (Menu1.this.screenH * 0.003f));
					}

					if (pSceneTouchEvent.isActionUp() && this.isToched) {
						this.isToched = false;
						this.setPosition(this.getX(), this.getY()
								- (Menu1.this.screenH * 0.003f));

						if (!_Scene.context.modeE) {
							_Scene.context.modeE = true;
							setIsShow(false, 1);

						} else if (_Scene.context.modeE) {
							_Scene.context.modeE = false;
							Scenery.context.setIsShow(false, 11);

						}
						// The mode is stored under "e" after either branch.
						MainActivity.context.prefEditor.putBoolean("e",
								_Scene.context.modeE);
						MainActivity.context.prefEditor.commit();

						Sound.context.play(4);

					}
				}
				return true;
			}

			@Override
			public void setVisible(boolean pVisible) {
				if (pVisible) {
					_Scene.context.registerTouchArea(this);

				}
				if (!pVisible) {
					_Scene.context.unregisterTouchArea(this);
				}
				super.setVisible(pVisible);
			}

		};

		// None of these sprites animates, so per-frame updates are skipped; touch handling is
		// driven by the scene's touch areas.
		this.spritePB.setIgnoreUpdate(true);
		this.spriteSoundO.setIgnoreUpdate(true);
		this.spriteSoundOf.setIgnoreUpdate(true);
		this.spriteRateB.setIgnoreUpdate(true);
		this.spriteShareB.setIgnoreUpdate(true);

		this.spritePrel.setIgnoreUpdate(true);
		this.spriteCp1.setIgnoreUpdate(true);
		this.spritepb1.setIgnoreUpdate(true);
		this.sprite1.setIgnoreUpdate(true);

		// Builds the initial layout from the static flag, true on first start.
		setIsShow(isShow, 0);

		// Hide and detach the splash overlay once prelr_run milliseconds have passed
		_Scene.context.registerUpdateHandler(new TimerHandler(
				prelr_run / 1000f, new ITimerCallback() {

					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						// Unregistering inside the callback makes the timer fire once.
						_Scene.context.unregisterUpdateHandler(pTimerHandler);

						// Sets the value past prelr_run so every splash check fails from now on,
						// including in any later Menu1.
						prelr_lastTimeUpdate = prelr_run + 10;
						spritePrel.setVisible(false);
						spriteCp1.setVisible(false);
						Rect1.setVisible(false);
						try {

							// Detaching is posted to the update thread so entities are not removed
							// from the scene while it is being iterated.
							MainActivity.context.runOnUpdateThread(new Runnable() {

								@Override
								public void run() {

									spriteCp1.detachSelf();

									spritePrel.detachSelf();

									Rect1.detachSelf();

								}
							});

						} catch (Exception e) {

							e.printStackTrace();
						}

					}
				}));

		// The ad view is hidden again in setIsShow(false, 0) when the game starts.
		MainActivity.context.setAdMobVisible();


	}

	/**
	 * tp 0 applies the state at once; any other tp only shows Rect, whose fade later calls back
	 * with tp 0. The parameter shadows the static field, so that field is written as Menu1.isShow.
	 * The method always returns true.
	 */
	public boolean setIsShow(boolean isShow, int tp) {

		if (tp == 0) {
			this.spriteShareB.setVisible(false);
			if (isShow == true) {

				this.spritePB.setVisible(true);

				// Exactly one sound icon is shown, chosen from the saved sound flag.
				if (MainActivity.context.sound == true) {
					this.spriteSoundO.setVisible(true);
					this.spriteSoundOf.setVisible(false);
				}
				if (MainActivity.context.sound == false) {
					this.spriteSoundO.setVisible(false);
					this.spriteSoundOf.setVisible(true);
				}
				this.spriteRateB.setVisible(true);
				this.spriteShareB.setVisible(true);

				// Splash images come back only while the splash period is still running.
				if (prelr_lastTimeUpdate <= prelr_run) {
					spritePrel.setVisible(true);
				}
				if (prelr_lastTimeUpdate <= prelr_run) {
					spriteCp1.setVisible(true);
				}
				spritepb1.setVisible(true);
				sprite1.setVisible(true);

				// Layout runs after the sprites are shown and reads Scenery positions, so Scenery
				// must already be positioned.
				setDefaultPos();

				Player.context.setIsShow(false);
				Blocks.context.setDeinit();

				// Showing the menu hides the player, calls Blocks.setDeinit, resets the score and
				// sets Scenery to state 1.
				Menu1.isShow = true;
				Score.context.resetScore();

				Scenery.context.setInit(1);
				Scenery.context.setIsShow(true, 5);
				Scenery.context.setIsShow(false, 6);
				Scenery.context.crashSprite.setScale(1);
			}
			// Hiding the menu starts play: every menu sprite is hidden, which also unregisters its
			// touch area, and Player, Blocks and Scenery are initialized.
			if (isShow == false) {
				this.spritePB.setVisible(false);
				this.spriteSoundO.setVisible(false);
				this.spriteSoundOf.setVisible(false);
				this.spriteRateB.setVisible(false);
				this.spriteShareB.setVisible(false);

				this.spritePrel.setVisible(false);
				this.spriteCp1.setVisible(false);
				this.spritepb1.setVisible(false);
				this.sprite1.setVisible(false);

				Menu1.isShow = false;

				Player.context.setInit();
				Blocks.context.setInit();

				Scenery.context.setInit(2);
				Scenery.context.setIsShow(false, 5);

				// Clears a pending sign-in request from the leaderboard button once play starts.
				if (_Scene.context.signInState == 1) {
					_Scene.context.signInState = 0;
				}

				MainActivity.context.hideAdView();
			}
		} else {
			// Any nonzero tp ends here; the state flip is left to Rect's fade.
			Rect.setVisible(true);
		}

		return true;
	}

	public boolean setDefaultPos() {

		// Alpha 0 so the fade in Rect starts from transparent.
		Rect.setColor(0, 0, 0, 0);

		// Centered using int division: with an 800-wide screen and a 201-wide button, x = 400 -
		// 100 = 300.
		this.spritePB.setPosition(Rect.getX() + (this.spriteWidth / 2)
				- (this.spriteWidthPB / 2),
				Rect.getY() + (this.spriteHeight / 2)
						- (this.spriteHeightPB / 2));

		float x = 0;
		float y = 0;

		// The rate button is centered on the play button horizontally and offset in y by its own
		// height plus 1% of screen height.
		x = this.spritePB.getX() + (this.spritePB.getWidth() / 2)
				- (this.spriteRateB.getWidth() / 2);
		y = this.spritePB.getY() - this.spriteRateB.getHeight()
				- (this.screenH * 0.01f);
		this.spriteRateB.setPosition(x, y);

		// The sound icons sit 30 px to the right of the rate button: rate at x 350 and width 100
		// gives x 480.
		x = (this.spriteRateB.getX() + this.spriteRateB.getWidth()) + 30;
		y = this.spritePB.getY() - this.spriteRateB.getHeight()
				- (this.screenH * 0.01f);
		this.spriteSoundO.setPosition(x, y);
		this.spriteSoundOf.setPosition(x, y);

		// The share button sits 30 px to the left: rate at x 350 and share width 80 gives x 240.
		x = (this.spriteRateB.getX()) - this.spriteShareB.getWidth() - 30;
		y = this.spritePB.getY() - this.spriteShareB.getHeight()
				- (this.screenH * 0.01f);
		this.spriteShareB.setPosition(x, y);

		x = (this.screenW - this.spritePrel.getWidth()) / 2;
		y = (this.screenH - this.spritePrel.getHeight()) / 2;
		this.spritePrel.setPosition(x, y);

		// Places the image so its far corner meets the screen's maximum x and y.
		x = (this.screenW - this.spriteCp1.getWidth());
		y = (this.screenH - this.spriteCp1.getHeight());
		this.spriteCp1.setPosition(x, y);

		// Centered horizontally on Scenery's left sprite and vertically on its center sprite, 5 px
		// off.
		x = (Scenery.context.leftSprite.getX() + (Scenery.context.leftSprite
				.getWidth() / 2)) - spritepb1.getWidth() / 2;
		y = (Scenery.context.centerSprite.getY() + (Scenery.context.centerSprite
				.getHeight() / 2))
				- spritepb1.getHeight() / 2 - 5;
		spritepb1.setPosition(x, y);

		// Centered in the space between the center sprite's right edge and the screen edge: right
		// edge 600 on an 800 screen gives midpoint 700, minus half of a 60 width gives 670.
		x = (Scenery.context.centerSprite.getX() + Scenery.context.centerSprite
				.getWidth())
				+ (this.screenW - (Scenery.context.centerSprite.getX() + Scenery.context.centerSprite
						.getWidth())) / 2 - sprite1.getWidth() / 2;
		y = (Scenery.context.centerSprite.getY() + (Scenery.context.centerSprite
				.getHeight() / 2))
				- sprite1.getHeight() / 2 - 2;
		sprite1.setPosition(x, y);

		return true;
	}

	/**
	 * Opens the store URL with an ACTION_VIEW intent through MainActivity; always returns true.
	 */
	public boolean rate() {
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(this.urlrate));
		MainActivity.context.startActivity(i);
		return true;
	}

	/**
	 * Work is posted to the UI thread; exceptions from posting are only printed, and the method
	 * always returns true.
	 */
	public boolean showLeaderboard() {

		try {
			MainActivity.context.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// Sign-in is checked again on the UI thread, since it may have changed after
					// the button was released.
					if (MainActivity.context.getGameHelper().isSignedIn()) {
						MainActivity.context
								.startActivityForResult(
										Games.Leaderboards
												.getLeaderboardIntent(
														MainActivity.context
																.getGameHelper()
																.getApiClient(),
														MainActivity.context
																.getString(R.string.leaderboard_highscore)),
										0);
					} else {

						// When not signed in, a simple dialog is shown instead of the leaderboard.
						MainActivity.context
								.getGameHelper()
								.makeSimpleDialog(
										MainActivity.context
												.getString(R.string.gamehelper_not_loged_in));
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}

}
