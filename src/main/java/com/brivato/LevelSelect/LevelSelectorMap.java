/*
 * Builds a level-selection map. createTiles turns each sprite in a caller's list into a numbered
 * tile at that sprite's position, locks the tiles numbered above mMaxLevel, and registers each
 * tile as a touch area on the given scene. show attaches the map to the scene if needed and makes
 * it visible; hide marks it hidden, makes it invisible and disposes it. Tiles read the outer
 * mHidden flag and ignore presses while it is set. Releasing an unlocked tile clears the shared
 * list, hides the map and asks SceneManager to load that level; releasing a locked tile turns the
 * scene background red.
 */
package com.brivato.LevelSelect;

import com.brivato.manager.SceneManager;

import java.util.ArrayList;

import org.andengine.engine.Engine;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.adt.color.Color;

public class LevelSelectorMap extends Entity
{
	// ===========================================================
	// Constants
	// ===========================================================
	private final int COLUMNS = 7;
	private final int ROWS = 4;
	private final int TILE_DIMENSION = 70;
	private final int TILE_PADDING = 10;

	// ===========================================================
	// Fields
	// ===========================================================
	private final int mMaxLevel;
	private final int mChapter;
	private final int mCameraWidth;
	private final int mCameraHeight;

	private final Scene mScene;
	private final Engine mEngine;

	private final float mInitialX;
	private final float mInitialY;
	/**
	 * Starts true and is cleared only by show, so tiles react to touches only after the map has
	 * been shown.
	 */
	private boolean mHidden = true;

	// ===========================================================
	// Constructors
	// ===========================================================
	public LevelSelectorMap(final int pMaxLevel, int pChapter, final int pCameraWidth, final int pCameraHeight, final Scene pScene, final Engine pEngine)
	{
		this.mMaxLevel = pMaxLevel;
		this.mChapter = pChapter;
		this.mCameraWidth = pCameraWidth;
		this.mCameraHeight = pCameraHeight;

		this.mScene = pScene;

		this.mEngine = pEngine;

		// With an 800 by 480 camera these come to 125 and 395.
		this.mInitialX = mCameraWidth*0.5f-275;
		this.mInitialY = mCameraHeight*0.5f+155;
	}

	// ===========================================================
	// Methods
	// ===========================================================
	public void createTiles(final ITextureRegion pTextureRegion, Font pFont, ArrayList<Sprite> pLevels)
	{
		
		// Level numbers follow list order from 1. With mMaxLevel 3 and five sprites, levels 1 to 3
		// are open and 4 and 5 are locked. An empty list creates no tiles. The sprites only supply
		// positions.
		int currentTileLevel = 1;
		for(int i = 0; i < pLevels.size(); i++){
			final boolean isTileLocked = currentTileLevel > this.mMaxLevel;
			final LevelTile levelTile = new LevelTile(
					pLevels.get(i).getX(), pLevels.get(i).getY(), isTileLocked, currentTileLevel,
					pTextureRegion, pFont, pLevels);

			levelTile.attachText();
			// The scene given to the constructor dispatches touches to the tile, and mHidden
			// decides whether the tile reacts.
			this.mScene.registerTouchArea(levelTile);
			this.attachChild(levelTile);

			currentTileLevel++;
		}
	}
	
	public void show()
    {
        this.mHidden = false;
        // Attaches only when the map has no parent, so repeated calls do not attach it twice.
        if(!this.hasParent())
        {
            this.mScene.attachChild(this);
        }
        this.setVisible(true);
    }
   
    public void hide()
    {
        this.mHidden = true;
        this.setVisible(false);
        // The tiles stay registered as touch areas on the scene; setting mHidden is what stops
        // them from reacting.
        this.dispose();
        
    }

	// ===========================================================
	// Inner and Anonymous Classes
	// ===========================================================
	public class LevelTile extends Sprite
	{
		// ===========================================================
		// Fields
		// ===========================================================
		private Text mTileText;
		
		private final ArrayList<Sprite> mLevels;
		private final Font mFont;
		private final boolean mIsLocked;
		private final int mLevelNumber;

		// ===========================================================
		// Constructors
		// ===========================================================
		public LevelTile(final float pX, final float pY, final boolean pIsLocked, final int pLevelNumber, final ITextureRegion pTextureRegion, Font pFont, ArrayList<Sprite> pLevels)
		{
			// Takes its vertex buffer manager from the outer map's engine, so a tile can only be
			// built through a LevelSelectorMap instance.
			super(pX, pY, pTextureRegion, mEngine.getVertexBufferObjectManager());
			
			this.mFont = pFont;
			this.mIsLocked = pIsLocked;
			this.mLevelNumber = pLevelNumber;
			this.mLevels = pLevels;
		}

		public boolean isLocked()
		{
			return this.mIsLocked;
		}

		public int getLevelNumber()
		{
			return this.mLevelNumber;
		}

		public void attachText()
		{
			// After the first call the label exists, so later calls leave it unchanged.
			if(this.mTileText == null)
			{
				final String tileTextString = this.mIsLocked ? "Locked" : String.valueOf(this.mLevelNumber);
				// 35,35 in the tile's local coordinates, which is the middle of a 70-unit tile.
				final float textPositionX = TILE_DIMENSION * 0.5f;
				final float textPositionY = TILE_DIMENSION * 0.5f;
				// The character capacity equals the label's own length, which is enough for this
				// fixed text.
				this.mTileText = new Text(textPositionX, textPositionY, this.mFont, tileTextString, tileTextString.length(), mEngine.getVertexBufferObjectManager());
				this.mTileText.setScale(0.7f);				
				this.attachChild(this.mTileText);
			}
		}

		@Override
		public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
			// While the map is hidden, the touch goes straight to Sprite's default handling.
			if(!mHidden){
				if(pSceneTouchEvent.isActionDown())
					this.setScale(1.08f);
				if(pSceneTouchEvent.isActionUp()){
					this.setScale(1.0f);
						if(this.mIsLocked){
							// A release on a locked tile turns the whole scene background red and
							// consumes the event; nothing loads.
							mScene.getBackground().setColor(Color.RED);
							return true;
						} else {
							// mLevels is the same list every tile and the caller hold, so clearing it
							// empties it for all of them before the map hides and the level loads.
							mLevels.clear();
							hide();
							// The number given in createTiles is passed as the first argument; the
							// second argument is always 1 here.
							SceneManager.getInstance().LoadLevel(mLevelNumber,1);
							return true;
						}
				}
			}
			return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
		}
	}
}
