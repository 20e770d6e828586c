/* Stand-in for AndEngine (GLES1), which no registry serves: only what the game calls, no OpenGL, no drawing. */
package org.anddev.andengine.audio.sound;

/** The engine's sound mixer; the stand-in plays nothing aloud, so it holds nothing. */
public class SoundManager {
}
