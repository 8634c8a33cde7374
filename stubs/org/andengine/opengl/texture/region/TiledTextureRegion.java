// Stand-in for AndEngine: an image split into tiles; its size is one tile's.
package org.andengine.opengl.texture.region;

public class TiledTextureRegion extends TextureRegion {
	public TiledTextureRegion(final float pTileWidth, final float pTileHeight) {
		super(pTileWidth, pTileHeight);
	}
}
