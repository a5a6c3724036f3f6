/*
 * Static holders for the active game world and scene, shared across classes.
 */
package com.brivato.GameWorld;

import com.brivato.scene.ActionGameScene;

public final class Registry
{
	public static GameWorld sGameWorld;
	public static ActionGameScene sGameScene;
}
