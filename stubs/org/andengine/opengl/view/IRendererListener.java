// Stand-in for AndEngine's IRendererListener (AndEngine is not served here): no GL surface, so nothing to hear.
package org.andengine.opengl.view;

public interface IRendererListener {
}
