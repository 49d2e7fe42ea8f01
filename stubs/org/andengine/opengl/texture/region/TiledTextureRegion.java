// Stand-in for AndEngine's TiledTextureRegion (AndEngine is not served here): a region of columns x rows
// equal tiles; its width and height are one tile's.
package org.andengine.opengl.texture.region;

public class TiledTextureRegion extends TextureRegion implements ITiledTextureRegion {
	private final int mTileColumns;
	private final int mTileRows;

	public TiledTextureRegion(final float pTextureWidth, final float pTextureHeight, final int pTileColumns, final int pTileRows) {
		super(pTextureWidth, pTextureHeight);
		mTileColumns = pTileColumns;
		mTileRows = pTileRows;
	}

	@Override
	public float getWidth() {
		return mTextureWidth / mTileColumns;
	}

	@Override
	public float getHeight() {
		return mTextureHeight / mTileRows;
	}

	@Override
	public int getTileCount() {
		return mTileColumns * mTileRows;
	}

	@Override
	public TiledTextureRegion deepCopy() {
		return new TiledTextureRegion(mTextureWidth, mTextureHeight, mTileColumns, mTileRows);
	}
}
