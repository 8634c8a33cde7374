// Stand-in for AndEngine: an RGBA colour.
package org.andengine.util.color;

public class Color {
	public static final Color BLACK = new Color(0, 0, 0, 1);
	public static final Color WHITE = new Color(1, 1, 1, 1);
	public static final Color RED = new Color(1, 0, 0, 1);
	public static final Color PINK = new Color(1, 0.75f, 0.8f, 1);
	public static final Color CYAN = new Color(0, 1, 1, 1);
	public static final Color TRANSPARENT = new Color(0, 0, 0, 0);

	/**
	 * This stub offers no getters for these channels, unlike AndEngine's Color.
	 */
	private final float mRed;
	private final float mGreen;
	private final float mBlue;
	private final float mAlpha;

	public Color(final float pRed, final float pGreen, final float pBlue, final float pAlpha) {
		this.mRed = pRed;
		this.mGreen = pGreen;
		this.mBlue = pBlue;
		this.mAlpha = pAlpha;
	}
}
