// Stand-in for AndEngine (nothing is drawn): a sprite of one tile that steps through its tiles.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends Sprite {
	private long[] mFrameDurations;
	private long mAnimationDuration;
	private int mFirstTileIndex;
	private boolean mLoop;
	private long mAnimationProgress;
	private int mCurrentTileIndex;

	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	/** One duration in milliseconds a frame, from the first tile to the last. */
	public void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex,
			final boolean pLoop) {
		this.mFrameDurations = pFrameDurations;
		this.mAnimationDuration = 0;
		for (final long frameDuration : pFrameDurations) {
			this.mAnimationDuration += frameDuration;
		}
		this.mFirstTileIndex = pFirstTileIndex;
		this.mLoop = pLoop;
		this.mAnimationProgress = 0;
		this.mCurrentTileIndex = pFirstTileIndex;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (this.mFrameDurations != null) {
			this.mAnimationProgress += (long) (pSecondsElapsed * 1000);
			long progress = this.mLoop ? this.mAnimationProgress % this.mAnimationDuration : this.mAnimationProgress;
			int frame = 0;
			while (frame < this.mFrameDurations.length - 1 && progress >= this.mFrameDurations[frame]) {
				progress -= this.mFrameDurations[frame++];
			}
			// This stub only stores the tile index; AndEngine's AnimatedSprite also switches the
			// sprite to that tile.
			this.mCurrentTileIndex = this.mFirstTileIndex + frame;
		}
	}
}
