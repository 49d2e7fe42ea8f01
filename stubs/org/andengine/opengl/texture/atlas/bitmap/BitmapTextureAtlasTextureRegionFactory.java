// Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory (AndEngine is not served here): makes the
// regions of image assets, each the image's size (a tiled one: a tile's), and adds the images to the atlas.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;

import org.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Unlike AndEngine, whose regions keep their place in the texture, every region made here holds
 * only a size, so where an image was put is never recorded.
 */
public final class BitmapTextureAtlasTextureRegionFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	private static AssetBitmapTextureAtlasSource getSource(final Context pContext, final String pAssetPath) {
		return new AssetBitmapTextureAtlasSource(pContext.getAssets(), sAssetBasePath + pAssetPath);
	}

	public static ITextureRegion createFromAsset(final BuildableBitmapTextureAtlas pTextureAtlas, final Context pContext, final String pAssetPath) {
		final AssetBitmapTextureAtlasSource source = getSource(pContext, pAssetPath);
		pTextureAtlas.addTextureAtlasSource(source);
		return new TextureRegion(source.getTextureWidth(), source.getTextureHeight());
	}

	public static ITextureRegion createFromAsset(final BitmapTextureAtlas pTextureAtlas, final Context pContext, final String pAssetPath, final int pTextureX, final int pTextureY) {
		final AssetBitmapTextureAtlasSource source = getSource(pContext, pAssetPath);
		pTextureAtlas.addTextureAtlasSource(source, pTextureX, pTextureY);
		return new TextureRegion(source.getTextureWidth(), source.getTextureHeight());
	}

	public static TiledTextureRegion createTiledFromAsset(final BuildableBitmapTextureAtlas pTextureAtlas, final Context pContext, final String pAssetPath, final int pTileColumns, final int pTileRows) {
		final AssetBitmapTextureAtlasSource source = getSource(pContext, pAssetPath);
		pTextureAtlas.addTextureAtlasSource(source);
		return new TiledTextureRegion(source.getTextureWidth(), source.getTextureHeight(), pTileColumns, pTileRows);
	}
}
