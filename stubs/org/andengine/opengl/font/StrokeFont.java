// Stand-in for AndEngine (nothing is drawn): a font that measures text with Android's Paint.
package org.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;
import org.andengine.util.color.Color;

public class StrokeFont {
	private final Paint mPaint = new Paint();

	public StrokeFont(final FontManager pFontManager, final ITexture pTexture, final Typeface pTypeface,
			final float pSize, final boolean pAntiAlias, final Color pColor, final float pStrokeWidth,
			final Color pStrokeColor) {
		this.mPaint.setTypeface(pTypeface);
		this.mPaint.setTextSize(pSize);
		this.mPaint.setAntiAlias(pAntiAlias);
	}

	/**
	 * Empty here; AndEngine's load loads the font's texture.
	 */
	public void load() {
	}

	public float measureText(final String pText) {
		return this.mPaint.measureText(pText);
	}
}
