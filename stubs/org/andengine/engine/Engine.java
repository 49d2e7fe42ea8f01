// Stand-in for AndEngine's Engine (AndEngine is not served here): no GL. An update thread in real time that,
// each tick, runs what runOnUpdateThread queued (touch events among them), then updates the scene.
package org.andengine.engine;

import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class Engine {
	private static final long TICK_MILLISECONDS = 16;

	private final EngineOptions mEngineOptions;
	private final SoundManager mSoundManager;
	private final TextureManager mTextureManager = new TextureManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final Queue<Runnable> mUpdateThreadRunnables = new ConcurrentLinkedQueue<>();
	private volatile Scene mScene;
	private Thread mUpdateThread;

	public Engine(final EngineOptions pEngineOptions) {
		mEngineOptions = pEngineOptions;
		mSoundManager = pEngineOptions.getAudioOptions().needsSound() ? new SoundManager() : null;
	}

	public Camera getCamera() {
		return mEngineOptions.getCamera();
	}

	public SoundManager getSoundManager() {
		if (mSoundManager == null) {
			throw new IllegalStateException("Sound is not enabled in the EngineOptions");
		}
		return mSoundManager;
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mVertexBufferObjectManager;
	}

	public void setScene(final Scene pScene) {
		mScene = pScene;
	}

	public void runOnUpdateThread(final Runnable pRunnable) {
		mUpdateThreadRunnables.add(pRunnable);
	}

	public void onTouch(final TouchEvent pTouchEvent) {
		runOnUpdateThread(() -> {
			if (mScene != null) {
				mScene.onSceneTouchEvent(pTouchEvent);
			}
		});
	}

	public synchronized void start() {
		if (mUpdateThread == null) {
			mUpdateThread = new Thread(this::onUpdateThreadRun, "UpdateThread");
			mUpdateThread.start();
		}
	}

	/** Returns once the update thread has ended: nothing is updated after it. */
	public void stop() {
		final Thread updateThread;
		// Ends and joins the update thread, so a later start() makes a new one; AndEngine's own
		// stop() only pauses updates and leaves its update thread alive.
		synchronized (this) {
			updateThread = mUpdateThread;
			mUpdateThread = null;
		}
		if (updateThread != null) {
			updateThread.interrupt();
			try {
				updateThread.join();
			} catch (final InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
	}

	private void onUpdateThreadRun() {
		long lastTick = System.nanoTime();
		try {
			while (!Thread.currentThread().isInterrupted()) {
				final long now = System.nanoTime();
				onTickUpdate((now - lastTick) / 1e9f);
				lastTick = now;
				Thread.sleep(TICK_MILLISECONDS);
			}
		} catch (final InterruptedException e) {
			// stopped
		}
	}

	private void onTickUpdate(final float pSecondsElapsed) {
		Runnable runnable;
		while ((runnable = mUpdateThreadRunnables.poll()) != null) {
			runnable.run();
		}
		if (mScene != null) {
			mScene.onUpdate(pSecondsElapsed);
		}
	}
}
