// Stand-in for AndEngine's ITextureRegion (AndEngine is not served here): a part of a texture, by its size.
package org.andengine.opengl.texture.region;

public interface ITextureRegion {
	float getWidth();

	float getHeight();

	void setTextureWidth(float pTextureWidth);

	void setTextureHeight(float pTextureHeight);

	ITextureRegion deepCopy();
}
