// Stand-in for AndEngine's BlackPawnTextureAtlasBuilder (AndEngine is not served here): places the images in
// rows, tallest first, with the given spacing and padding; fails when they do not all fit.
package org.andengine.opengl.texture.atlas.buildable.builder;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

import java.util.ArrayList;
import java.util.List;

public class BlackPawnTextureAtlasBuilder<S extends IBitmapTextureAtlasSource, T extends BitmapTextureAtlas> implements ITextureAtlasBuilder<S, T> {
	private final int mTextureAtlasBorderSpacing;
	private final int mTextureAtlasSourceSpacing;
	private final int mTextureAtlasSourcePadding;

	public BlackPawnTextureAtlasBuilder(final int pTextureAtlasBorderSpacing, final int pTextureAtlasSourceSpacing, final int pTextureAtlasSourcePadding) {
		mTextureAtlasBorderSpacing = pTextureAtlasBorderSpacing;
		mTextureAtlasSourceSpacing = pTextureAtlasSourceSpacing;
		mTextureAtlasSourcePadding = pTextureAtlasSourcePadding;
	}

	@Override
	public void build(final T pTextureAtlas, final List<S> pSources) throws TextureAtlasBuilderException {
		final List<S> sources = new ArrayList<>(pSources);
		// Packs the images in rows, tallest first, unlike AndEngine's builder, which places each
		// image by splitting free space in a binary tree; layouts, and whether a set fits, can
		// differ.
		sources.sort((a, b) -> b.getTextureHeight() - a.getTextureHeight());
		final int right = pTextureAtlas.getWidth() - mTextureAtlasBorderSpacing;
		final int bottom = pTextureAtlas.getHeight() - mTextureAtlasBorderSpacing;
		int x = mTextureAtlasBorderSpacing;
		int y = mTextureAtlasBorderSpacing;
		int rowHeight = 0;
		for (final S source : sources) {
			final int width = source.getTextureWidth() + 2 * mTextureAtlasSourcePadding;
			final int height = source.getTextureHeight() + 2 * mTextureAtlasSourcePadding;
			if (x + width > right) {
				x = mTextureAtlasBorderSpacing;
				y += rowHeight + mTextureAtlasSourceSpacing;
				rowHeight = 0;
			}
			if (x + width > right || y + height > bottom) {
				throw new TextureAtlasBuilderException("Not all images fit the " + pTextureAtlas.getWidth() + "x" + pTextureAtlas.getHeight() + " atlas");
			}
			pTextureAtlas.addTextureAtlasSource(source, x + mTextureAtlasSourcePadding, y + mTextureAtlasSourcePadding);
			x += width + mTextureAtlasSourceSpacing;
			rowHeight = Math.max(rowHeight, height);
		}
	}
}
