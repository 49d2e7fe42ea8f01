// Stand-in for AndEngine's TextureOptions (AndEngine is not served here): no GL, so only their names.
package org.andengine.opengl.texture;

public enum TextureOptions {
	BILINEAR_PREMULTIPLYALPHA,
	REPEATING_BILINEAR_PREMULTIPLYALPHA
}
