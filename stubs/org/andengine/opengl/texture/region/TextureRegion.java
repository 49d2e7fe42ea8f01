// Stand-in for AndEngine's TextureRegion (AndEngine is not served here): no GL, only the region's size.
package org.andengine.opengl.texture.region;

public class TextureRegion implements ITextureRegion {
	protected float mTextureWidth;
	protected float mTextureHeight;

	/**
	 * Unlike AndEngine's, no texture or position: only a size.
	 */
	public TextureRegion(final float pTextureWidth, final float pTextureHeight) {
		mTextureWidth = pTextureWidth;
		mTextureHeight = pTextureHeight;
	}

	@Override
	public float getWidth() {
		return mTextureWidth;
	}

	@Override
	public float getHeight() {
		return mTextureHeight;
	}

	@Override
	public void setTextureWidth(final float pTextureWidth) {
		mTextureWidth = pTextureWidth;
	}

	@Override
	public void setTextureHeight(final float pTextureHeight) {
		mTextureHeight = pTextureHeight;
	}

	@Override
	public TextureRegion deepCopy() {
		return new TextureRegion(mTextureWidth, mTextureHeight);
	}
}
