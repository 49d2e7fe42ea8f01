// Stand-in for AndEngine's TextOptions (AndEngine is not served here): a one-line text has nothing to align.
package org.andengine.entity.text;

import org.andengine.util.HorizontalAlign;

public class TextOptions {
	public TextOptions(final HorizontalAlign pHorizontalAlign) {
	}
}
