/* Stand-in for AndEngine (GLES1), which no registry serves: only what the game calls, no OpenGL, no drawing. */
package org.anddev.andengine.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/** Position, scale, visibility and z-index, with children that are updated with it. */
public class Entity implements IEntity {
	private static final Comparator<IEntity> Z_INDEX_ORDER = new Comparator<IEntity>() {
		public int compare(final IEntity pA, final IEntity pB) {
			return Integer.compare(pA.getZIndex(), pB.getZIndex());
		}
	};

	/** Created on the first attach. */
	protected ArrayList<IEntity> mChildren;
	private IEntity mParent;
	private float mX, mY;
	private float mScaleX = 1, mScaleY = 1;
	private boolean mVisible = true;
	private int mZIndex;

	public Entity(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public float getX() { return this.mX; }
	public float getY() { return this.mY; }

	public void setPosition(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public boolean isVisible() { return this.mVisible; }
	public void setVisible(final boolean pVisible) { this.mVisible = pVisible; }

	public float getScaleX() { return this.mScaleX; }
	public float getScaleY() { return this.mScaleY; }
	public void setScaleX(final float pScaleX) { this.mScaleX = pScaleX; }
	public void setScaleY(final float pScaleY) { this.mScaleY = pScaleY; }

	public void setScale(final float pScale) {
		this.mScaleX = pScale;
		this.mScaleY = pScale;
	}

	public int getZIndex() { return this.mZIndex; }
	public void setZIndex(final int pZIndex) { this.mZIndex = pZIndex; }

	public IEntity getParent() { return this.mParent; }
	public void setParent(final IEntity pParent) { this.mParent = pParent; }

	public int getChildCount() {
		return this.mChildren == null ? 0 : this.mChildren.size();
	}

	public IEntity getChild(final int pIndex) {
		return this.mChildren.get(pIndex);
	}

	public void attachChild(final IEntity pEntity) {
		if (this.mChildren == null) {
			this.mChildren = new ArrayList<IEntity>();
		}
		this.mChildren.add(pEntity);
		pEntity.setParent(this);
	}

	public boolean detachChild(final IEntity pEntity) {
		if (this.mChildren == null || !this.mChildren.remove(pEntity)) {
			return false;
		}
		pEntity.setParent(null);
		return true;
	}

	public boolean detachSelf() {
		return this.mParent != null && this.mParent.detachChild(this);
	}

	/** Stable: children with the same z-index keep their order. */
	public void sortChildren() {
		if (this.mChildren != null) {
			Collections.sort(this.mChildren, Z_INDEX_ORDER);
		}
	}

	/** The stand-in runs no entity modifiers, so there are none to clear. */
	public void clearEntityModifiers() {
	}

	/** The stand-in runs no update handlers, so there are none to clear. */
	public void clearUpdateHandlers() {
	}

	public void onUpdate(final float pSecondsElapsed) {
		this.onManagedUpdate(pSecondsElapsed);
	}

	/**
	 * Updates the children. Children may be sorted, attached or detached meanwhile: each child
	 * attached when the pass began is updated once unless it was detached before its turn.
	 */
	protected void onManagedUpdate(final float pSecondsElapsed) {
		if (this.mChildren != null) {
			for (final IEntity child : this.mChildren.toArray(new IEntity[this.mChildren.size()])) {
				if (child.getParent() == this) {
					child.onUpdate(pSecondsElapsed);
				}
			}
		}
	}
}
