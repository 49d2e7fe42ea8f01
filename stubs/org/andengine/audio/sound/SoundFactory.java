// Stand-in for AndEngine's SoundFactory (AndEngine is not served here): loads asset sounds into the
// SoundManager's SoundPool, from a copy of the asset in the cache folder (SoundPool plays files by path).
package org.andengine.audio.sound;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class SoundFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Sound createSoundFromAsset(final SoundManager pSoundManager, final Context pContext, final String pAssetPath) throws IOException {
		final File file = new File(pContext.getCacheDir(), sAssetBasePath + pAssetPath);
		file.getParentFile().mkdirs();
		try (InputStream in = pContext.getAssets().open(sAssetBasePath + pAssetPath); OutputStream out = new FileOutputStream(file)) {
			final byte[] buffer = new byte[8192];
			for (int read = in.read(buffer); read > 0; read = in.read(buffer)) {
				out.write(buffer, 0, read);
			}
		}
		// AndEngine instead loads the asset's descriptor, not a copy.
		return new Sound(pSoundManager, pSoundManager.getSoundPool().load(file.getPath(), 1));
	}
}
