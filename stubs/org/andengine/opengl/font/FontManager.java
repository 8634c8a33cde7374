// Stand-in for AndEngine: the font manager that fonts are made with; nothing is drawn, so it holds nothing.
package org.andengine.opengl.font;

public class FontManager {
}
