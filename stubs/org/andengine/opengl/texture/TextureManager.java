// Stand-in for AndEngine's TextureManager (AndEngine is not served here): no GL, so there is nothing to manage.
package org.andengine.opengl.texture;

public class TextureManager {
}
