// Stand-in for AndEngine's HorizontalAlign (AndEngine is not served here).
package org.andengine.util;

public enum HorizontalAlign {
	CENTER
}
