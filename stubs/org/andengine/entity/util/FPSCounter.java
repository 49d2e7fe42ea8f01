// Stand-in for AndEngine's FPSCounter (AndEngine is not served here): only its type is used.
package org.andengine.entity.util;

public class FPSCounter {
}
