// Stand-in for AndEngine's BitmapFont (AndEngine is not served here): no GL. Reads the line height and each
// glyph's advance from a font file in BMFont's text format; the page images are not loaded.
package org.andengine.opengl.font;

import android.content.res.AssetManager;

import org.andengine.opengl.texture.TextureManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BitmapFont {
	private int mLineHeight;
	private final Map<Character, Integer> mAdvances = new HashMap<>();

	public BitmapFont(final TextureManager pTextureManager, final AssetManager pAssetManager, final String pAssetPath) {
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(pAssetManager.open(pAssetPath), "UTF-8"))) {
			for (String line = reader.readLine(); line != null; line = reader.readLine()) {
				if (line.startsWith("common ")) {
					mLineHeight = getValue(line, "lineHeight");
				} else if (line.startsWith("char ")) {
					mAdvances.put((char) getValue(line, "id"), getValue(line, "xadvance"));
				}
			}
		} catch (final IOException e) {
			throw new IllegalArgumentException("Cannot read font asset " + pAssetPath, e);
		}
	}

	private static int getValue(final String pLine, final String pKey) {
		final Matcher matcher = Pattern.compile("\\b" + pKey + "=(-?\\d+)").matcher(pLine);
		if (!matcher.find()) {
			throw new IllegalArgumentException("No " + pKey + " in: " + pLine);
		}
		return Integer.parseInt(matcher.group(1));
	}

	public void load() {
		// no GL: nothing to upload
	}

	public int getLineHeight() {
		return mLineHeight;
	}

	public int getStringWidth(final CharSequence pText) {
		int width = 0;
		for (int i = 0; i < pText.length(); i++) {
			final Integer advance = mAdvances.get(pText.charAt(i));
			if (advance == null) {
				throw new IllegalArgumentException("No glyph for '" + pText.charAt(i) + "'");
			}
			width += advance;
		}
		return width;
	}
}
