// Stand-in for AndEngine: the camera fills the whole view; Engine.onTouch stretches touches to it.
package org.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy {
}
