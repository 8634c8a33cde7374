// Stand-in for AndEngine: a texture; nothing is drawn, so it holds nothing.
package org.andengine.opengl.texture;

public interface ITexture {
}
