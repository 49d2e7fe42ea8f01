// Stand-in for AndEngine's SoundManager (AndEngine is not served here): owns the SoundPool the sounds play on.
package org.andengine.audio.sound;

import android.media.SoundPool;

public class SoundManager {
	final SoundPool mSoundPool = new SoundPool.Builder().setMaxStreams(5).build();
}
