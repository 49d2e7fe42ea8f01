/*
 * Builds the gameplay screen's fixed scenery and shows, hides and places it as the game changes
 * state. The scenery is a widened background strip, a coloured bar below it, three sprites on that
 * bar (the middle one a touchable pause toggle), several decorative sprites, three side sprites
 * near the score text and eighteen small rectangles. Integer type codes pick the pieces: setIsShow
 * changes their visibility, setDefaultPos moves them, and setInit combines both for types 0, 1 and
 * 2 and rotates the scene's background colour. The constructor needs MainActivity, Score and
 * _Scene contexts to exist already, and ends by calling setInit(0).
 */
package com.branolia.shunfight;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;

public class Scenery {

	/**
	 * Set to the newest instance in the constructor; setDefaultPos(10) reads the background
	 * through it.
	 */
	public static Scenery context;

	int screenW = MainActivity.CAMERA_WIDTH;
	int screenH = MainActivity.CAMERA_HEIGHT;
	boolean isShow = true;

	/**
	 * Starts covering the lower 20% of the screen; setDefaultPos(1) then moves it directly below
	 * the background strip, keeping its size.
	 */
	Rectangle topBarRect = new Rectangle(0, screenH * 0.80f,
			screenW, screenH * 0.20f, MainActivity.context
					.getVertexBufferObjectManager());

	Sprite leftSprite = new Sprite(0, 0,
			MainActivity.context.Fn1_bt1_FaceTextureRegion,
			MainActivity.context.getVertexBufferObjectManager());

	Sprite rightSprite = new Sprite(0, 0,
			MainActivity.context.Fn1_bt1_FaceTextureRegion,
			MainActivity.context.getVertexBufferObjectManager());

	Sprite centerSprite = new Sprite(0, 0,
			MainActivity.context.Fn1_r_FaceTextureRegion,
			MainActivity.context.getVertexBufferObjectManager());

	Sprite crashSprite = new Sprite(0, 0,
			MainActivity.context.Fn1_hsg_FaceTextureRegion,
			MainActivity.context.getVertexBufferObjectManager());

	/**
	 * Held as a Sprite but built as a TiledSprite: tile 0 is shown while running and tile 1 while
	 * paused.
	 */
	Sprite toggleSprite = new TiledSprite(0, 0,
			MainActivity.context.Fn1_l1_FaceTextureRegion,
			MainActivity.context.getVertexBufferObjectManager()) {

		// Stops a second down event from toggling again before the matching up event.
		private boolean isToched = false;

		@Override
		public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
				float pTouchAreaLocalX, float pTouchAreaLocalY) {
			// Reacts only while the menu is hidden and the player has not crashed.
			if (pSceneTouchEvent.isActionDown() && isToched == false
					&& Menu1.isShow == false && Player.context.crashed == false) {

				isToched = true;

				// Moves down by 0.3% of screen height to look pressed; the up branch moves it back
				// by the same amount.
				this.setPosition(this.getX(), this.getY() + screenH * 0.003f);

				// Resuming: hides the message sprite (8) and the fgh sprite (9).
				if (_Scene.context.pauss == true) {
					_Scene.context.pauss = false;
					this.setCurrentTileIndex(0);
					setIsShow(false, 8);
					setIsShow(false, 9);
				} else {
					// Pausing: places those two sprites beside the player (setDefaultPos 6) before
					// showing them.
					_Scene.context.pauss = true;
					this.setCurrentTileIndex(1);
					setDefaultPos(6);
					setIsShow(true, 8);
					setIsShow(true, 9);
				}

				Sound.context.play(4);


			}

			if (pSceneTouchEvent.isActionUp() && isToched == true
					&& Menu1.isShow == false && Player.context.crashed == false) {

				isToched = false;

				this.setPosition(this.getX(), this.getY() - screenH * 0.003f);

			}

			// Always consumes the touch, even when neither branch ran.
			return true;
		}

		@Override
		public void setVisible(boolean pVisible) {

			// Visibility also controls touch input, so a hidden toggle is removed from the scene's
			// touch areas and cannot be pressed.
			if (pVisible == true)
				_Scene.context.registerTouchArea(this);

			if (pVisible == false)
				_Scene.context.unregisterTouchArea(this);

			super.setVisible(pVisible);
		}

	};

	Sprite msgSprite = new Sprite(0, 0,
			MainActivity.context.Fn1_msg1_FaceTextureRegion,
			MainActivity.context.getVertexBufferObjectManager());

	Sprite fghSprite = new Sprite(0, 0,
			MainActivity.context.Fn1_fgh_FaceTextureRegion,
			MainActivity.context.getVertexBufferObjectManager());

	/**
	 * Index 0 sits at the left edge, 2 at the right edge, and 1 between them.
	 */
	final Sprite dotSprites[] = new Sprite[3];

	int spriteCount = 3;

	/**
	 * Vertical band just below the score text; setDefaultPos(7) places the middle side sprite
	 * inside it.
	 */
	float spriteMinY = 0, spriteMaxY = 0;

	Sprite modeBadgeSprite = new Sprite(0, 0,
			MainActivity.context.Fn1_fghgr_FaceTextureRegion,
			MainActivity.context.getVertexBufferObjectManager());

	Sprite fghgrrSprite = new Sprite(0, 0,
			MainActivity.context.Fn1_fghgrr_FaceTextureRegion,
			MainActivity.context.getVertexBufferObjectManager());

	Sprite fghgrrvSprite = new Sprite(0, 0,
			MainActivity.context.Fn1_fghgrrv_FaceTextureRegion,
			MainActivity.context.getVertexBufferObjectManager());

	// Rectangle
	final Rectangle rects[] = new Rectangle[18];

	/**
	 * Four background colours, each stored as four RGBA values; colour n starts at index n*4.
	 */
	float colors[] = new float[16];
	int colorIndex = 0;
	/**
	 * setInit(2) rotates the colour only when this is 3 or more, and resets it to 0 when it does.
	 */
	int frameCount = 0;

	/**
	 * Toggle's horizontal span widened by 10% of its width on each side, and the bar's top edge;
	 * both are set by setDefaultPos(5).
	 */
	float sideBounds[] = new float[2];
	float sideBoundY = 0;

	Sprite backgroundSprite;

	float x = 0, y = 0;

	/**
	 * Field initializers run before this body, so MainActivity.context and its texture regions
	 * must already be loaded.
	 */
	public Scenery() {

		context = this;

		// ///***********bg color*********///////

		colors[0] = 0f;
		colors[1] = 0.52f;
		colors[2] = 0.56f;
		colors[3] = 1f;

		colors[4] = 0.23f;
		colors[5] = 0.62f;
		colors[6] = 1f;
		colors[7] = 1f;

		colors[8] = 0.488f;
		colors[9] = 0.37f;
		colors[10] = 1f;
		colors[11] = 1f;

		colors[12] = 0.47f;
		colors[13] = 0.432f;
		colors[14] = 1f;
		colors[15] = 1f;

		// ///****** bg texture*****///////

		ITextureRegion tileRegion = MainActivity.context.Pd1_FaceTextureRegion
				.deepCopy();

		// getWidth is a float, so this works out to screen width plus one tile width; for example
		// (480 / 100 + 1) * 100 = 580.
		tileRegion
				.setTextureWidth((screenW / MainActivity.context.Pd1_FaceTextureRegion
						.getWidth() + 1f)
						* MainActivity.context.Pd1_FaceTextureRegion.getWidth());

		tileRegion
				.setTextureHeight(MainActivity.context.Pd1_FaceTextureRegion
						.getHeight());

		backgroundSprite = new Sprite(0, 0, tileRegion,
				MainActivity.context.getVertexBufferObjectManager());

		topBarRect.setColor(0.997f, 0.957f, 0.585f);

		// These entities skip their per-frame update; the toggle, the two side bar sprites and the
		// rectangles still update.
		backgroundSprite.setIgnoreUpdate(true);
		centerSprite.setIgnoreUpdate(true);

		topBarRect.setIgnoreUpdate(true);
		crashSprite.setIgnoreUpdate(true);
		msgSprite.setIgnoreUpdate(true);
		fghSprite.setIgnoreUpdate(true);
		modeBadgeSprite.setIgnoreUpdate(true);
		fghgrrSprite.setIgnoreUpdate(true);
		fghgrrvSprite.setIgnoreUpdate(true);

		for (int i = 0; i < spriteCount; i++) {
			dotSprites[i] = new Sprite(0, 0,
					MainActivity.context.Fn1_fghg_FaceTextureRegion,
					MainActivity.context.getVertexBufferObjectManager());
		}

		// Example: text at y 100 with height 50 and sprite height 40 gives a band from 154 to 174,
		// truncated to whole pixels.
		spriteMinY = (int) (Score.context.bitmapText.getY() + Score.context.bitmapText
				.getHeight() + dotSprites[0].getHeight() * 0.1f);
		spriteMaxY = (int) (Score.context.bitmapText.getY() + Score.context.bitmapText
				.getHeight() + dotSprites[0].getHeight() * 0.6f);

		for (int i = 0; i < spriteCount; i++) {
			dotSprites[i].setIgnoreUpdate(true);
		}

		// All eighteen are 4x4, which is why setDefaultPos(12) uses rects[8] as the step size for
		// every rectangle.
		for (int i = 0; i < 18; i++) {
			rects[i] = new Rectangle(0, 0, 4, 4,
					MainActivity.context.getVertexBufferObjectManager());
			rects[i].setColor(0.7f, 0.9f, 0.79f, 1f);
		}

		msgSprite.setScale(2.0f);

		// Full first layout: every piece is placed and shown and a random colour is chosen.
		setInit(0);

	}

	/**
	 * Type 0 lays out everything. Type 1 hides the bar sprites and middle side sprite and pins the
	 * outer side sprites to the score text. Type 2 brings them back and may change colour; other
	 * values only refresh the decorative sprites.
	 */
	public boolean setInit(int type) {

		if (type == 0)
			setDefaultPos(-1);

		if (type == 0)
			setIsShow(true, -1);

		// Runs for every type: the two decor sprites are re-placed and the mode badge follows
		// _Scene.modeE.
		setDefaultPos(10);
		setDefaultPos(11);
		setIsShow(_Scene.context.modeE, 11);

		if (type == 0 || type == 2) {

			if (type == 2) {
				setDefaultPos(7);
				setIsShow(true, 2);
				setIsShow(true, 3);
				setIsShow(true, 7);
				setIsShow(true, 10);
			}

			// Type 2 stops here until frameCount reaches 3, so the colour and decorations change
			// at most once per three counted frames.
			if (type == 2 && frameCount < 3) {
				return true;
			}

			frameCount = 0;

			setDefaultPos(12);

			if (type == 0) {
				// rn is inclusive, so all four colours can be picked; type 2 advances 0→1→2→3→0
				// instead.
				colorIndex = rn(0, 3);
			} else {
				colorIndex++;
				if (colorIndex > 3)
					colorIndex = 0;
			}

			// Example: colorIndex 2 reads colors[8..11], giving (0.488, 0.37, 1, 1).
			_Scene.context.setBackground(new Background(
					colors[colorIndex * 4 + 0], colors[colorIndex * 4 + 1],
					colors[colorIndex * 4 + 2], colors[colorIndex * 4 + 3]));

			// Odd colours show the fghgrr decoration; even colours show fghgrrv and the rectangles
			// instead.
			if (colorIndex == 1 || colorIndex == 3) {
				setIsShow(true, 12);
				setIsShow(false, 14);
				setIsShow(false, 16);
			}

			if (colorIndex == 0 || colorIndex == 2) {
				setIsShow(false, 12);
				setIsShow(true, 14);
				setIsShow(true, 16);
			}

		}

		if (type == 1) {
			setDefaultPos(8);
			setIsShow(false, 2);
			setIsShow(false, 3);
			setIsShow(false, 7);
			setIsShow(false, 10);

			// setDefaultPos(8) moves only the outer side sprites, and only those two are shown
			// again; the middle one stays hidden.
			dotSprites[0].setVisible(true);
			dotSprites[spriteCount - 1].setVisible(true);
		}

		return true;

	}

	/**
	 * Type codes here are not those of setDefaultPos: centre is 5 and toggle 7 here, but 4 and 5
	 * there. Codes with no branch (4, 13, 15 and others) change nothing.
	 */
	public boolean setIsShow(final boolean isShow, int type) {

		// Type -1 always hides the crash, message and fgh sprites whatever isShow is, and ties the
		// mode badge to _Scene.modeE.
		if (type == -1) {
			backgroundSprite.setVisible(isShow);
			topBarRect.setVisible(isShow);
			leftSprite.setVisible(isShow);
			rightSprite.setVisible(isShow);
			centerSprite.setVisible(isShow);
			crashSprite.setVisible(false);
			toggleSprite.setVisible(isShow);
			msgSprite.setVisible(false);
			fghSprite.setVisible(false);
			dotSprites[0].setVisible(isShow);
			dotSprites[1].setVisible(isShow);
			dotSprites[2].setVisible(isShow);
			modeBadgeSprite.setVisible(_Scene.context.modeE);
			for (int i = 0; i < 18; i++) {
				rects[i].setVisible(isShow);
			}

		} else {

			if (type == 0)
				backgroundSprite.setVisible(isShow);
			if (type == 1)
				topBarRect.setVisible(isShow);
			if (type == 2)
				leftSprite.setVisible(isShow);
			if (type == 3)
				rightSprite.setVisible(isShow);
			if (type == 5)
				centerSprite.setVisible(isShow);
			if (type == 6)
				crashSprite.setVisible(isShow);
			if (type == 7)
				toggleSprite.setVisible(isShow);
			if (type == 8)
				msgSprite.setVisible(isShow);
			if (type == 9)
				fghSprite.setVisible(isShow);
			if (type == 10) {
				dotSprites[0].setVisible(isShow);
				dotSprites[1].setVisible(isShow);
				dotSprites[2].setVisible(isShow);
			}

			if (type == 11)
				modeBadgeSprite.setVisible(isShow);

			if (type == 12)
				fghgrrSprite.setVisible(isShow);
			if (type == 14)
				fghgrrvSprite.setVisible(isShow);

			if (type == 16) {
				for (int i = 0; i < 18; i++) {
					rects[i].setVisible(isShow);
				}
			}

		}

		return true;
	}

	/**
	 * Returns a whole number from aStart to aEnd inclusive: for rn(0, 3), range is 4 and
	 * Math.random() * 4 truncates to 0..3.
	 */
	public int rn(int aStart, int aEnd) {
		int range = aEnd - aStart + 1;
		int randomNumber = aStart + (int) (Math.random() * range);
		return randomNumber;
	}

	/**
	 * Moves each side sprite down one step per call, keeping its x.
	 */
	public boolean moveDots() {
		for (int i = 0; i < spriteCount; i++) {

			x = dotSprites[i].getX();

			if (i == (spriteCount - 1) / 2) {
				if (rn(0, 1) == 1) {

				}
			}

			y = dotSprites[i].getY();

			// Step is 1% of screen height, e.g. 8 pixels on an 800-pixel screen.
			y += screenH * 0.01f;

			// A step that would reach the player's top minus the player's and sprite's heights is
			// dropped, so the sprite stays at its current y.
			if (y >= Player.context.getY()
					- Player.context.getHeight()
					- dotSprites[i].getHeight()) {

				y = dotSprites[i].getY();

			}

			// Unchanged sprites are not repositioned.
			if (x == dotSprites[i].getX() && y == dotSprites[i].getY())
				continue;

			dotSprites[i].setPosition(x, y);

		}

		return true;
	}

	/**
	 * Type -1 runs the branches for 0 to 5, 7, 11 and 12; types 6, 8, 9 and 10 must be requested
	 * on their own. Later branches read positions set by earlier ones, so the order matters.
	 */
	public boolean setDefaultPos(int type) {

		float x;
		float y;

		if (type == 0 || type == -1) {

			x = 0;
			y = 960f;

			backgroundSprite.setPosition(x, y);

		}

		if (type == 1 || type == -1) {

			x = 0;
			// Bar sits directly under the background, so the background must be placed first.
			y = 960f + backgroundSprite.getHeight();

			topBarRect.setPosition(x, y);

		}

		if (type == 2 || type == -1) {

			x = screenW * 0.12f;
			y = topBarRect.getY() + 35f;

			leftSprite.setPosition(x, y);

		}

		if (type == 3 || type == -1) {

			x = screenW - rightSprite.getWidth() - screenW * 0.12f;
			y = topBarRect.getY() + 35f;

			rightSprite.setPosition(x, y);
		}

		if (type == 4 || type == -1) {

			x = screenW / 2 - centerSprite.getWidth() / 2f;
			// Centre sprite sits above the background with a gap of 1% of screen height.
			y = (float) (backgroundSprite.getY() - centerSprite.getHeight() - screenH * 0.01);

			centerSprite.setPosition(x, y);

		}

		if (type == 5 || type == -1) {

			x = (screenW - toggleSprite.getWidth()) / 2f;
			y = topBarRect.getY() + 35f;

			toggleSprite.setPosition(x, y);

			sideBounds[0] = x - toggleSprite.getWidth() * 0.1f;
			sideBounds[1] = x + toggleSprite.getWidth() + toggleSprite.getWidth() * 0.1f;
			sideBoundY = topBarRect.getY();

		}

		// Chooses by the player's centre: left of 40% of screen width puts the message and fgh to
		// the player's right, 40%–60% centres them over the player, and beyond 60% puts them to
		// the left. Example: width 480, player x 50 and width 60 gives centre 80, below 192, so
		// the first case.
		if (type == 6) {

			if (Player.context.getX()
					+ Player.context.getWidth() / 2f < screenW * 0.40f) {
				x = Player.context.getX()
						+ Player.context.getWidth()
						+ fghSprite.getWidth() + screenW * 0.08f;
				y = screenH * 0.38f;
				msgSprite.setPosition(x, y);

				x = Player.context.getX()
						+ Player.context.getWidth();
				y = screenH * 0.7f;
				fghSprite.setPosition(x, y);

			}

			if (Player.context.getX()
					+ Player.context.getWidth() / 2f >= screenW * 0.40f
					&& Player.context.getX()
							+ Player.context.getWidth() / 2f <= screenW * 0.60f) {
				// rat scales the message width before halving it, which centres the message over
				// the player.
				x = Player.context.getX()
						+ Player.context.getWidth() / 2f
						- msgSprite.getWidth()
						* MainActivity.context.rat / 2f;
				y = screenH * 0.3f;
				msgSprite.setPosition(x, y);

				x = Player.context.getX()
						+ Player.context.getWidth() / 2f - fghSprite.getWidth() / 2f;
				y = screenH * 0.664f;
				fghSprite.setPosition(x, y);

			}

			if (Player.context.getX()
					+ Player.context.getWidth() / 2f > screenW * 0.60f) {

				x = Player.context.getX() - fghSprite.getWidth()
						- msgSprite.getWidth() * MainActivity.context.rat / 2f
						- screenW * 0.10f;
				y = screenH * 0.37f;
				msgSprite.setPosition(x, y);

				x = Player.context.getX() - fghSprite.getWidth();
				y = screenH * 0.7f;
				fghSprite.setPosition(x, y);

			}

		}

		if (type == 7 || type == -1) {

			// About 15% of sprite 0's width stays on screen at the left and 19% of sprite 2's at
			// the right; their y is random between the score text's top and spriteMaxY.
			x = 0 - dotSprites[0].getWidth() * 0.85f;
			y = rn((int) Score.context.bitmapText.getY(),
					(int) spriteMaxY);
			dotSprites[0].setPosition(x, y);

			x = screenW - dotSprites[0].getWidth() * 0.19f;
			y = rn((int) Score.context.bitmapText.getY(),
					(int) spriteMaxY);
			dotSprites[2].setPosition(x, y);

			// Uses the x values just set for sprites 0 and 2, keeping sprite 1 between them.
			x = rn((int) (dotSprites[0].getX() + dotSprites[0].getWidth()),
					(int) (dotSprites[2].getX() - dotSprites[1].getWidth()));
			y = rn((int) spriteMinY, (int) spriteMaxY);
			dotSprites[1].setPosition(x, y);

		}

		if (type == 8) {

			// Outer sprites are centred vertically on the score text, with 19% of each width
			// visible.
			x = 0 - dotSprites[0].getWidth() * 0.81f;
			y = Score.context.bitmapText.getY()
					+ Score.context.bitmapText.getHeight() / 2f
					- dotSprites[0].getHeight() / 2f;
			dotSprites[0].setPosition(x, y);

			x = screenW - dotSprites[2].getWidth() * 0.19f;
			y = Score.context.bitmapText.getY()
					+ Score.context.bitmapText.getHeight() / 2f
					- dotSprites[2].getHeight() / 2f;
			dotSprites[2].setPosition(x, y);
		}

		if (type == 9) {

			x = 0 - dotSprites[0].getWidth() * 0.81f;
			y = Score.context.bitmapText.getY()
					- dotSprites[0].getHeight() / 2f;
			dotSprites[0].setPosition(x, y);

			x = screenW - dotSprites[2].getWidth() * 0.19f;
			y = Score.context.bitmapText.getY()
					+ Score.context.bitmapText.getHeight()
					- dotSprites[2].getHeight() / 2f;
			dotSprites[2].setPosition(x, y);

		}

		// Net result of type 9: sprite 0 centred on the text's bottom edge and sprite 2 on its top
		// edge.
		if (type == 9) {

			x = 0 - dotSprites[0].getWidth() * 0.81f;
			y = Score.context.bitmapText.getY()
					+ Score.context.bitmapText.getHeight()
					- dotSprites[0].getHeight() / 2f;
			dotSprites[0].setPosition(x, y);

			x = screenW - dotSprites[2].getWidth() * 0.19f;
			y = Score.context.bitmapText.getY()
					- dotSprites[2].getHeight() / 2f;
			dotSprites[2].setPosition(x, y);
		}

		if (type == 10) {

			// With the menu open the badge sits centred under the score text; otherwise it is
			// centred 4 pixels below the background's top.
			if (Menu1.isShow == true) {

				x = Score.context.bitmapText.getX()
						+ Score.context.bitmapText.getWidth() / 2f
						- modeBadgeSprite.getWidth() / 2f;
				y = Score.context.bitmapText.getY()
						+ Score.context.bitmapText.getHeight();
				modeBadgeSprite.setPosition(x, y);
			} else {

				x = screenW / 2 - modeBadgeSprite.getWidth() / 2f;
				y = context.backgroundSprite.getY() + 4;
				modeBadgeSprite.setPosition(x, y);

			}

		}

		if (type == 11 || type == -1) {

			x = 0;
			if (screenW < screenH) {
				// In portrait a wider sprite is shifted left by a random amount, from 0 up to its
				// extra width beyond the screen.
				x = -1f * rn(0, (int)(fghgrrSprite.getWidth() - screenW));
			}
			y = backgroundSprite.getY() - fghgrrSprite.getHeight();

			fghgrrSprite.setPosition(x, y);
			fghgrrvSprite.setPosition(x, y);

		}

		if (type == 12 || type == -1) {

			// ROW 1
			for (int i = 0; i < 8; i++) {
				// Eight rectangles are scattered across the screen width within 35%–45% of its
				// height.
				x = rn(0, screenW);
				y = rn((int)(screenH * 0.35f), (int)(screenH * 0.45f));
				rects[i].setPosition(x, y);
			}

			// ROW 2
			x = screenW * 0.40f;
			// Three in a row, then one above and one below the middle, making a plus shape around
			// rects[9].
			y = screenH * 0.45f;
			rects[8].setPosition(x, y);
			x += rects[8].getWidth();
			rects[9].setPosition(x, y);
			x += rects[8].getWidth();
			rects[10].setPosition(x, y);

			// x goes back one step to the middle column before stepping up and down.
			x -= rects[8].getWidth();
			y -= rects[8].getHeight();
			rects[11].setPosition(x, y);

			y += rects[8].getHeight() * 2f;
			rects[12].setPosition(x, y);

			// ROW 3
			x = screenW * 0.9f;
			// Same plus shape further right at 90% of screen width.
			y = screenH * 0.44f;
			rects[13].setPosition(x, y);
			x += rects[8].getWidth();
			rects[14].setPosition(x, y);
			x += rects[8].getWidth();
			rects[15].setPosition(x, y);

			x -= rects[8].getWidth();
			y -= rects[8].getHeight();
			rects[16].setPosition(x, y);

			y += rects[8].getHeight() * 2f;
			rects[17].setPosition(x, y);

		}

		return true;
	}

}
