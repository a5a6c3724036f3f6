/*
 * Turns typed level objects into sprites. addLevelEntity is called once per object. For type "one"
 * or "two" it adds a gate sprite at the object's position to one static list, then returns that
 * list. The sprite uses the score icon region and the vbom from the ResourceManager singleton, so
 * prepareManager and the game graphics loader must have run first.
 */
package com.brivato.TiledTest;

import com.brivato.Customize.GameTools;
import com.brivato.GameActivity;
import com.brivato.manager.BaseScene;
import com.brivato.manager.ResourceManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;

public class Entities {
	private static Random ModifierRandom = new Random();
	private static GameTools gameTools = new GameTools();

	private static float CAMERA_HEIGHT = 480f;
	private static float CAMERA_WIDTH = 800f;
	public static final Object LEVEL_TYPE_ONE = "one";
	public static final Object LEVEL_TYPE_TWO = "two";
	public static final Object LEVEL_TYPE_PLAYER = "player";
	public static final Object LEVEL_TYPE_WORLDMAP = "world";
	public static final Object LEVEL_TYPE_WORLDONE = "world1";

	/**
	 * Static and shared by every caller. Entries are only added in this class, so gates from all
	 * calls pile up, and each call returns this same list object.
	 */
	public static final ArrayList<Sprite> mLevelGates = new ArrayList<Sprite>();

	public static void addEntity(GameActivity pParent, BaseScene pScene,
			final int pX, final int pY, final int pWidth, final int pHeight,
			final String pType, final HashMap<String, String> pProperties) {

		if (pType.equals("")) {
		}
	}

	public static ArrayList<Sprite> addLevelEntity(GameActivity pParent,
			BaseScene pScene, AnimatedSprite mPlayer, final int pX,
			final int pY, final int pWidth, final int pHeight,
			final String pType, final HashMap<String, String> pProperties) {

		// pType must not be null, since equals is called on it. An empty type returns null instead
		// of the list, so callers must check for null.
		if (pType.equals("")) {
			return null;
		}

		// Each level object becomes a gate sprite at its position.
		if (pType.equals(LEVEL_TYPE_ONE) || pType.equals(LEVEL_TYPE_TWO)) {
			// The sprite takes its size from the texture region.
			mLevelGates.add(new Sprite(pX, pY, ResourceManager.getInstance().ScoreIconRegion, ResourceManager.getInstance().vbom));
		}

		return mLevelGates;
	}

}
