/* Stand-in for AndEngine (GLES1), which no registry serves: only what the game calls, no OpenGL, no drawing. */
package org.anddev.andengine.input.touch.controller;

/** What the engine is told to read touches with; the stand-in's engine only keeps it. */
public interface ITouchController {
}
