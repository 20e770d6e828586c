/* Stand-in for AndEngine (GLES1), which no registry serves: only what the game calls, no OpenGL, no drawing. */
package org.anddev.andengine.audio.music;

/** Music read from an asset; it keeps its state, and no sound comes out. */
public class Music {
	private boolean mPlaying;
	private boolean mLooping;
	private int mPositionMilliseconds;
	private boolean mReleased;

	public boolean isPlaying() { return this.mPlaying; }

	public void play() {
		if (!this.mReleased) {
			this.mPlaying = true;
		}
	}

	public void pause() { this.mPlaying = false; }

	public void stop() {
		this.mPlaying = false;
		this.mPositionMilliseconds = 0;
	}

	public void release() {
		this.stop();
		this.mReleased = true;
	}

	public void seekTo(final int pMilliseconds) { this.mPositionMilliseconds = pMilliseconds; }

	public void setLooping(final boolean pLooping) { this.mLooping = pLooping; }
}
