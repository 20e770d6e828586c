/*
 * A scene that layers its children by z-index. Each attach puts the new entity above the earlier
 * ones, and the sortToHighestPointLevel methods lift an entity to one of ten fixed top layers.
 */
package com.syleno.games.action.ninjacockroach.scene;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.scene.Scene;

public class GameScene extends Scene{
	/**
	 * When mChildren is null, the entity keeps its current z-index. Otherwise it gets the child
	 * count: with two children attached, the next one gets 2.
	 */
	public void attachChild(IEntity pEntity)
	{
		if (this.mChildren != null)
		{
			pEntity.setZIndex(this.mChildren.size());
		}
		super.attachChild(pEntity);
	}

	/**
	 * Level 10 gets 971 and level 1 gets 980, so a lower level number draws higher, and
	 * sortChildren reorders at once. These layers stay above the attach-order indexes while the
	 * scene has fewer than 971 children.
	 */
	public void sortToHighestPointLevel10(IEntity entity)
	{
		entity.setZIndex(971);
		this.sortChildren();
	}
	public void sortToHighestPointLevel9(IEntity entity)
	{
		entity.setZIndex(972);
		this.sortChildren();
	}
	public void sortToHighestPointLevel8(IEntity entity)
	{
		entity.setZIndex(973);
		this.sortChildren();
	}
	public void sortToHighestPointLevel7(IEntity entity)
	{
		entity.setZIndex(974);
		this.sortChildren();
	}
	public void sortToHighestPointLevel6(IEntity entity)
	{
		entity.setZIndex(975);
		this.sortChildren();
	}
	public void sortToHighestPointLevel5(IEntity entity)
	{
		entity.setZIndex(976);
		this.sortChildren();
	}
	public void sortToHighestPointLevel4(IEntity entity)
	{
		entity.setZIndex(977);
		this.sortChildren();
	}
	public void sortToHighestPointLevel3(IEntity entity)
	{
		entity.setZIndex(978);
		this.sortChildren();
	}
	public void sortToHighestPointLevel2(IEntity entity)
	{
		entity.setZIndex(979);
		this.sortChildren();
	}
	public void sortToHighestPointLevel1(IEntity entity)
	{
		entity.setZIndex(980);
		this.sortChildren();
	}
}
