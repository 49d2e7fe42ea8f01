// Stand-in for AndEngine's RenderSurfaceView (AndEngine is not served here): a plain View, no GL. It turns its
// MotionEvents into TouchEvents in the camera's coordinates and hands them to the engine.
package org.andengine.opengl.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.input.touch.TouchEvent;

public class RenderSurfaceView extends View {
	private Engine mEngine;

	public RenderSurfaceView(final Context pContext) {
		super(pContext);
	}

	public void setRenderer(final Engine pEngine, final IRendererListener pRendererListener) {
		mEngine = pEngine;
	}

	@Override
	public boolean onTouchEvent(final MotionEvent pMotionEvent) {
		final Camera camera = mEngine.getCamera();
		mEngine.onTouch(new TouchEvent(camera.getSceneX(pMotionEvent.getX(), getWidth()),
				camera.getSceneY(pMotionEvent.getY(), getHeight()), pMotionEvent.getActionMasked()));
		return true;
	}
}
