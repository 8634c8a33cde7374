// Stand-in for AndEngine (nothing is drawn): a text as wide as its font measures it.
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.StrokeFont;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends Entity {
	private final StrokeFont mFont;
	private CharSequence mText;

	public Text(final float pX, final float pY, final StrokeFont pFont, final CharSequence pText,
			final TextOptions pTextOptions, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, 0, 0);
		this.mFont = pFont;
		this.setText(pText);
	}

	public CharSequence getText() {
		return this.mText;
	}

	public void setText(final CharSequence pText) {
		this.mText = pText;
		this.mWidth = this.mFont.measureText(pText.toString());
	}
}
