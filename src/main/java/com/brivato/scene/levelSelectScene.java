/*
 * Builds a level-select screen for the current world. It loads a Tiled map asset whose name comes
 * from the world number, turns each map object into a level entity through Entities, and hands the
 * resulting list to a LevelSelectorMap, which builds and shows the selection tiles. A HUD title
 * stays fixed over the view while drags pan the camera and, on multi-touch devices, pinches zoom
 * it within a fixed range. The level list is static and starts as Entities.mLevelGates; it is
 * cleared on entry and again on back before the world scene loads.
 */
package com.brivato.scene;

import com.brivato.LevelSelect.LevelSelectorMap;
import com.brivato.TiledTest.Entities;
import com.brivato.manager.BaseScene;
import com.brivato.manager.SceneManager;
import com.brivato.manager.UserData;

import java.util.ArrayList;
import java.util.HashMap;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.tmx.TMXLayer;
import org.andengine.extension.tmx.TMXLoader;
import org.andengine.extension.tmx.TMXObject;
import org.andengine.extension.tmx.TMXObjectGroup;
import org.andengine.extension.tmx.TMXTiledMap;
import org.andengine.extension.tmx.util.exception.TMXLoadException;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.controller.MultiTouch;
import org.andengine.input.touch.detector.PinchZoomDetector;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.input.touch.detector.SurfaceScrollDetector;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.util.debug.Debug;

public class levelSelectScene extends BaseScene  implements IOnSceneTouchListener, IOnAreaTouchListener,
ScrollDetector.IScrollDetectorListener, PinchZoomDetector.IPinchZoomDetectorListener {
	private HUD mHud;
	private SurfaceScrollDetector mScrollDetector;
	private PinchZoomDetector mPinchZoomDetector;
	private float mPinchZoomStartedCameraZoomFactor;
	private TMXTiledMap mTMXTiledMap;
	/**
	 * Static, so every instance shares it; first pointed at Entities.mLevelGates, then replaced by
	 * whatever Entities.addLevelEntity returns for each map object.
	 */
	private static ArrayList<Sprite> mLevelLists;
	/**
	 * Multiplier on drag distance; smaller values pan more slowly.
	 */
	private float ScrollFactor = 0.25f;
	private int mLevel = 0;
	private int mChapter = 0;
	private static int worldNumber;
	private static LevelSelectorMap levelSelector;
	
	/**
	 * Passed to LevelSelectorMap as the number of unlocked levels, together with the chapter and
	 * the camera size below.
	 */
	final int maxUnlockedLevel = 7;
	final int levelSelectorChapter = 1;
	final int cameraWidth = 800;
	final int cameraHeight = 480;

	@Override
	public void createScene() {
		// Centres the camera on the middle of the 800 by 480 view given by cameraWidth and
		// cameraHeight.
		camera.setCenter(400, 240);
		worldNumber=UserData.getInstance().getCurrentWorld();
		createHud();
		initPart();
		// This must follow initPart, which picks the shared list of level gates that it clears.
		CleanList();

		this.mScrollDetector = new SurfaceScrollDetector(this);
		// Pinch zoom needs multi-touch; if it is unsupported or the detector constructor throws,
		// the field stays null and onSceneTouchEvent sends every event to scrolling alone.
		if(MultiTouch.isSupported(resourceManager.context)) {
			try {
				this.mPinchZoomDetector = new PinchZoomDetector(this);
			} catch (final Exception e) {
				this.mPinchZoomDetector = null;
			}
		} else {
			this.mPinchZoomDetector = null;
		}
		LoadTMX(worldNumber);
		setOnAreaTouchTraversalFrontToBack();
		setOnSceneTouchListener(this);
		setOnAreaTouchListener(this);
		setTouchAreaBindingOnActionDownEnabled(true);

	}

	@Override
	public void disposeScene() {

		// Restores the default zoom so a pinch made here does not carry over on the shared camera.
		camera.setZoomFactor(1);
	}

	@Override
	public SceneManager.SceneType getSceneType() {

		return null;
	}

	@Override
	public void onBackKeyPressed() {
		camera.setZoomFactor(1);
	
		// Empties the shared level list before leaving, so it holds no gates from this map.
		CleanList();
		SceneManager.getInstance().loadWorldScene(engine);

	}

	@Override
	public void onScroll(ScrollDetector pScrollDetector, int pPointerID, float pDistanceX, float pDistanceY) {
		// Dividing by zoom keeps the pan matched to what is visible, and ScrollFactor slows it. A
		// 100 px drag moves 25 units at zoom 1 and 20 at zoom 1.25.
		final float zoomFactor = this.camera.getZoomFactor();
		this.camera.offsetCenter(-pDistanceX / zoomFactor*ScrollFactor, pDistanceY / zoomFactor*ScrollFactor);
	}

	@Override
	public void onScrollFinished(ScrollDetector pScrollDetector, int pPointerID, float pDistanceX, float pDistanceY) {
	}

	@Override
	public void onScrollStarted(ScrollDetector pScrollDetector, int pPointerID, float pDistanceX, float pDistanceY) {
		
	}

	@Override
	public void onPinchZoom(PinchZoomDetector pPinchZoomDetector, TouchEvent pTouchEvent, float pZoomFactor) {
		// The new zoom is the factor at pinch start times the pinch ratio, and it is applied only
		// within 0.8 to 1.285. For example, a start of 1.0 and a ratio of 1.4 give 1.4, which is
		// skipped, so the camera keeps its last in-range zoom.
		if((this.mPinchZoomStartedCameraZoomFactor * pZoomFactor<=1.285f) && (this.mPinchZoomStartedCameraZoomFactor * pZoomFactor>=0.8f))
			
			this.camera.setZoomFactor(this.mPinchZoomStartedCameraZoomFactor * pZoomFactor);
	}

	@Override
	public void onPinchZoomFinished(PinchZoomDetector pPinchZoomDetector, TouchEvent pTouchEvent, float pZoomFactor) {
		// Same range check as during the pinch, so the final zoom also stays within 0.8 to 1.285.
		if((this.mPinchZoomStartedCameraZoomFactor * pZoomFactor<=1.285f) && (this.mPinchZoomStartedCameraZoomFactor * pZoomFactor>=0.8f))
			
			this.camera.setZoomFactor(this.mPinchZoomStartedCameraZoomFactor * pZoomFactor);
	}

	@Override
	public void onPinchZoomStarted(PinchZoomDetector pPinchZoomDetector, TouchEvent pTouchEvent) {
		// Captures the base zoom that onPinchZoom and onPinchZoomFinished multiply, so pinch
		// ratios count from where this gesture began.
		this.mPinchZoomStartedCameraZoomFactor = this.camera.getZoomFactor();
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {
	
		return false;
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		
		if(this.mPinchZoomDetector!=null){
			this.mPinchZoomDetector.onTouchEvent(pSceneTouchEvent);

			// While zooming, scrolling is disabled so the pinch does not also pan; it is
			// re-enabled only on a fresh ACTION_DOWN, so the leftover events of a pinch gesture do
			// not pan either.
			if(this.mPinchZoomDetector.isZooming()) {
				mScrollDetector.setEnabled(false);
			} else {
				if(pSceneTouchEvent.isActionDown()) {
					mScrollDetector.setEnabled(true);
				}
				mScrollDetector.onTouchEvent(pSceneTouchEvent);
			}
		}else{
			mScrollDetector.onTouchEvent(pSceneTouchEvent);
		}
		// Consumes every scene touch event.
		return true;
	}

	private void initPart() {
		mLevelLists = Entities.mLevelGates;
	}

	private void CleanList() {
		mLevelLists.clear();
	}

	private void createHud() {
		mHud= new HUD();
		// Horizontally centred and 210 above the vertical middle, which puts it at 400, 450.
		Text levelDialogText = new Text(cameraWidth / 2, cameraHeight / 2 + 210,
				resourceManager.font, "Level Select", vbom);
		levelDialogText.setColor(1.0f, 0.69f, 0.078f,1);
		levelDialogText.setHorizontalAlign(HorizontalAlign.CENTER);

		mHud.attachChild(levelDialogText);
		// Because the title is on the camera's HUD, it stays fixed on screen while the camera pans
		// and zooms.
		camera.setHUD(mHud);
	}
	private void LoadTMX(int worldNo){
		// These locals shadow the fields, so the asset always comes from Chapter0 with the level
		// number set to worldNo; for example, world 2 loads tmx/Chapter0/Level2.tmx.
		int mChapter  = 0;
		int mLevel  = worldNo;
		try {
			final TMXLoader tmxLoader = new TMXLoader(resourceManager.context,
					engine.getTextureManager(),
					TextureOptions.BILINEAR_PREMULTIPLYALPHA,
					vbom);
			this.mTMXTiledMap = tmxLoader.loadFromAsset("tmx/Chapter"+mChapter+"/Level"+ mLevel +".tmx");
		} catch (final TMXLoadException e) {
			Debug.e(e);
			// On a load failure the method returns early, so no layers, entities or level selector
			// are created.
			return;
		}

		float maxX = 0;
		float maxY = 0;
		for(final TMXLayer tmxLayer : this.mTMXTiledMap.getTMXLayers()) {
			if(maxX==0 & maxY==0){
				maxX = tmxLayer.getWidth();
				maxY = tmxLayer.getHeight();
			}

			// Each layer is detached from the loaded map before it is attached here, since an
			// entity can have only one parent.
			tmxLayer.detachSelf();
			attachChild(tmxLayer);
			tmxLayer.setZIndex(8);
		}
		for(final TMXObjectGroup tmxObjectGroup : this.mTMXTiledMap.getTMXObjectGroups()) {
			for(final TMXObject tmxObject : tmxObjectGroup.getTMXObjects()) {
				String tmxtype = "";
				// The type defaults to the value of the group's first property and stays empty
				// when the group has none; an object's own type property overrides it.
				if (tmxObjectGroup.getTMXObjectGroupProperties().size() > 0){
					tmxtype = tmxObjectGroup.getTMXObjectGroupProperties().get(0).getValue();}
				
				final HashMap<String, String> properties= new HashMap<String, String>();

				// Object properties are copied into a map by name, so a duplicate name keeps the
				// last value.
				final int tmxobjectPropSize = tmxObject.getTMXObjectProperties().size();
				for (int i=0; i<tmxobjectPropSize;i++ ){
					properties.put(tmxObject.getTMXObjectProperties().get(i).getName(), tmxObject.getTMXObjectProperties().get(i).getValue());
				}
				if (properties.containsKey("type")) {
					tmxtype=properties.get("type");}
				
				//Here set params for your special level type.
				mLevelLists=Entities.addLevelEntity(resourceManager.activity,levelSelectScene.this, null,  tmxObject.getX(), tmxObject.getY(),  tmxObject.getWidth(),  tmxObject.getHeight(), tmxtype,properties);

			}
		}

		// One tile per level object, the first maxUnlockedLevel of them unlocked.
		levelSelector = new LevelSelectorMap(maxUnlockedLevel, levelSelectorChapter, cameraWidth, cameraHeight, this, engine);
		// Tiles are built from mLevelLists as the last addLevelEntity call left it, or from the
		// cleared list if the map has no objects.
		levelSelector.createTiles(resourceManager.ScoreIconRegion, resourceManager.font, mLevelLists);
		levelSelector.show();


	
	}




}
