// Stand-in for AndEngine's BitmapTextureAtlas (AndEngine is not served here): no GL. A texture of a fixed size
// that images are placed in; an image must lie within it.
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public class BitmapTextureAtlas {
	private final int mWidth;
	private final int mHeight;

	public BitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public int getWidth() {
		return mWidth;
	}

	public int getHeight() {
		return mHeight;
	}

	public void addTextureAtlasSource(final IBitmapTextureAtlasSource pSource, final int pX, final int pY) {
		if (pX < 0 || pY < 0 || pX + pSource.getTextureWidth() > mWidth || pY + pSource.getTextureHeight() > mHeight) {
			throw new IllegalArgumentException("Image of " + pSource.getTextureWidth() + "x" + pSource.getTextureHeight()
					+ " at " + pX + "," + pY + " does not fit a texture of " + mWidth + "x" + mHeight);
		}
	}

	public void load() {
		// no GL: nothing to upload
	}
}
