/* Stand-in for AndEngine (GLES1), which no registry serves: only what the game calls, no OpenGL, no drawing. */
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.opengl.vertex.RectangleVertexBuffer;

/** A sprite showing one tile of its region at a time, stepping through tiles as updates pass. */
public class AnimatedSprite extends Sprite {
	private int mCurrentTileIndex;
	private long[] mFrameDurations;
	private int mFirstTileIndex;
	private int mFrame;
	private long mFrameTimeMilliseconds;
	private boolean mLoop;

	public AnimatedSprite(final float pX, final float pY, final float pTileWidth, final float pTileHeight, final TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTileWidth, pTileHeight, pTiledTextureRegion);
	}

	public AnimatedSprite(final float pX, final float pY, final float pTileWidth, final float pTileHeight, final TiledTextureRegion pTiledTextureRegion, final RectangleVertexBuffer pRectangleVertexBuffer) {
		this(pX, pY, pTileWidth, pTileHeight, pTiledTextureRegion);
	}

	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion) {
		this(pX, pY, pTiledTextureRegion.getTileWidth(), pTiledTextureRegion.getTileHeight(), pTiledTextureRegion);
	}

	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion, final RectangleVertexBuffer pRectangleVertexBuffer) {
		this(pX, pY, pTiledTextureRegion);
	}

	@Override
	public TiledTextureRegion getTextureRegion() {
		return (TiledTextureRegion) super.getTextureRegion();
	}

	public int getCurrentTileIndex() { return this.mCurrentTileIndex; }
	public void setCurrentTileIndex(final int pTileIndex) { this.mCurrentTileIndex = pTileIndex; }

	/** Shows the tiles from pFirstTileIndex on, each for its duration in milliseconds. */
	public void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex, final boolean pLoop) {
		this.mFrameDurations = pFrameDurations;
		this.mFirstTileIndex = pFirstTileIndex;
		this.mLoop = pLoop;
		this.mFrame = 0;
		this.mFrameTimeMilliseconds = 0;
		this.mCurrentTileIndex = pFirstTileIndex;
	}

	/** Shows every tile of the region in turn, each for pFrameDuration milliseconds. */
	public void animate(final long pFrameDuration, final boolean pLoop) {
		final long[] durations = new long[this.getTextureRegion().getTileCount()];
		java.util.Arrays.fill(durations, pFrameDuration);
		this.animate(durations, 0, durations.length - 1, pLoop);
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		if (this.mFrameDurations != null) {
			this.mFrameTimeMilliseconds += Math.round(pSecondsElapsed * 1000);
			while (this.mFrameDurations != null && this.mFrameTimeMilliseconds >= this.mFrameDurations[this.mFrame]) {
				this.mFrameTimeMilliseconds -= this.mFrameDurations[this.mFrame];
				if (this.mFrame < this.mFrameDurations.length - 1) {
					this.mFrame++;
				} else if (this.mLoop) {
					this.mFrame = 0;
				} else {
					// Stops on the last tile.
					this.mFrameDurations = null;
					break;
				}
				this.mCurrentTileIndex = this.mFirstTileIndex + this.mFrame;
			}
		}
		super.onManagedUpdate(pSecondsElapsed);
	}
}
