// Stand-in for AndEngine: horizontal text alignment.
package org.andengine.util;

public enum HorizontalAlign {
	CENTER
}
