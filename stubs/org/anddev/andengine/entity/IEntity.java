/* Stand-in for AndEngine (GLES1), which no registry serves: only what the game calls, no OpenGL, no drawing. */
package org.anddev.andengine.entity;

public interface IEntity {
	int getZIndex();
	void setZIndex(int pZIndex);
	IEntity getParent();
	void setParent(IEntity pParent);
	boolean detachChild(IEntity pEntity);
	void onUpdate(float pSecondsElapsed);
}
