// Stand-in for AndEngine: the texture manager that textures are made with; nothing is drawn, so it holds nothing.
package org.andengine.opengl.texture;

public class TextureManager {
}
