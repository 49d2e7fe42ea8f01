// Stand-in for AndEngine's IBitmapTextureAtlasSource (AndEngine is not served here): an image to place in an atlas.
package org.andengine.opengl.texture.atlas.bitmap.source;

public interface IBitmapTextureAtlasSource {
	int getTextureWidth();

	int getTextureHeight();
}
