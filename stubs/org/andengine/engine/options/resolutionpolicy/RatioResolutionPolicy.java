// Stand-in for AndEngine's RatioResolutionPolicy (AndEngine is not served here): the surface fills its view.
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
	}
}
