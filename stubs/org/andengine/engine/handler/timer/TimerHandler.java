// Stand-in for AndEngine's TimerHandler (AndEngine is not served here): calls back once its seconds have passed.
package org.andengine.engine.handler.timer;

import org.andengine.engine.handler.IUpdateHandler;

public class TimerHandler implements IUpdateHandler {
	private final float mTimerSeconds;
	private final ITimerCallback mTimerCallback;
	private float mSecondsPassed;
	private boolean mTimerCallbackTriggered;

	public TimerHandler(final float pTimerSeconds, final ITimerCallback pTimerCallback) {
		mTimerSeconds = pTimerSeconds;
		mTimerCallback = pTimerCallback;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		// Fires once until reset(); AndEngine's TimerHandler can also repeat automatically, this
		// stub cannot.
		if (!mTimerCallbackTriggered) {
			mSecondsPassed += pSecondsElapsed;
			if (mSecondsPassed >= mTimerSeconds) {
				mTimerCallbackTriggered = true;
				mTimerCallback.onTimePassed(this);
			}
		}
	}

	@Override
	public void reset() {
		mSecondsPassed = 0;
		mTimerCallbackTriggered = false;
	}
}
