// Stand-in for AndEngine's Background (AndEngine is not served here): no drawing, so the colour is not kept.
package org.andengine.entity.scene.background;

public class Background {
	public Background(final float pRed, final float pGreen, final float pBlue, final float pAlpha) {
	}
}
