// Stand-in for AndEngine's Camera (AndEngine is not served here): the part of the scene the screen shows.
package org.andengine.engine.camera;

public class Camera {
	private final float mXMin;
	private final float mYMin;
	private final float mWidth;
	private final float mHeight;

	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
		mXMin = pX;
		mYMin = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	/** The scene's x at a point pSurfaceX across a surface pSurfaceWidth wide that shows this camera. */
	public float getSceneX(final float pSurfaceX, final int pSurfaceWidth) {
		return mXMin + pSurfaceX * mWidth / pSurfaceWidth;
	}

	public float getSceneY(final float pSurfaceY, final int pSurfaceHeight) {
		return mYMin + pSurfaceY * mHeight / pSurfaceHeight;
	}
}
