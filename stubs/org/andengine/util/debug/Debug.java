// Stand-in for AndEngine's Debug (AndEngine is not served here): logs to Android's log.
package org.andengine.util.debug;

import android.util.Log;

public final class Debug {
	public static void e(final Throwable pThrowable) {
		Log.e("AndEngine", "Exception", pThrowable);
	}
}
