/* Stand-in for AndEngine (GLES1), which no registry serves: only what the game calls, no OpenGL, no drawing. */
package org.anddev.andengine.audio.sound;

/** A short sound read from an asset; no sound comes out. */
public class Sound {
	public void play() {
	}
}
