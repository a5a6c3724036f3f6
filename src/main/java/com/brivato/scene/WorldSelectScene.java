/*
 * Shows a TMX tile map under a HUD title; the player drags to pan and pinches to zoom. createScene
 * loads a single map from assets, moves its tile layers onto the scene and turns each map object
 * into a level entity through Entities.addLevelEntity. Each object is typed by its group or by its
 * own type property. Scene touches flow through onSceneTouchEvent, which feeds the pinch detector
 * first and the scroll detector only while no pinch is active; their callbacks move and zoom the
 * shared camera. Leaving by the back key or disposing the scene resets the zoom to 1.
 */
package com.brivato.scene;

import com.brivato.TiledTest.Entities;
import com.brivato.manager.BaseScene;
import com.brivato.manager.SceneManager;

import java.util.HashMap;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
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

public class WorldSelectScene extends BaseScene implements IOnSceneTouchListener, IOnAreaTouchListener, ScrollDetector.IScrollDetectorListener, PinchZoomDetector.IPinchZoomDetectorListener{
    // ===========================================================
    // Fields
    // ===========================================================
  private HUD mHud;

  private SurfaceScrollDetector mScrollDetector;
  private PinchZoomDetector mPinchZoomDetector;
  /**
   * Camera zoom at the moment the current pinch began; pinch factors are relative to it.
   */
  private float mPinchZoomStartedCameraZoomFactor;
  /**
   * Damps panning to a quarter of the converted drag distance.
   */
  private float ScrollFactor = 0.25f;
  private int mLevel = 0;
  private int mChapter = 0;
  private TMXTiledMap mTMXTiledMap;

    // ===========================================================
    // Methods for/from SuperClass/Interfaces
    // ===========================================================

  @Override
  public void createScene() {
    createHud();

    this.mScrollDetector = new SurfaceScrollDetector(this);
    if(MultiTouch.isSupported(resourceManager.context)) {
      try {
        // If the detector cannot be built, the scene falls back to scroll-only touch handling.
        this.mPinchZoomDetector = new PinchZoomDetector(this);
      } catch (final Exception e) {
        this.mPinchZoomDetector = null;
      }
    } else {
      this.mPinchZoomDetector = null;
    }

    mChapter = 0;
    mLevel = 1;
    try {
      final TMXLoader tmxLoader = new TMXLoader(resourceManager.context, engine.getTextureManager(), TextureOptions.BILINEAR_PREMULTIPLYALPHA, vbom);
      // With chapter 0 and level 1, this loads tmx/Chapter0/Level1.tmx.
      this.mTMXTiledMap = tmxLoader.loadFromAsset("tmx/Chapter"+mChapter+ "/Level" + mLevel + ".tmx");
    } catch(TMXLoadException e) {
      Debug.e(e);
      // Returning here also skips the touch-listener setup at the end, so a failed load leaves a
      // scene that does not respond to touch.
      return;
    }

    float maxX = 0;
    float maxY = 0;
    for(final TMXLayer tmxLayer : this.mTMXTiledMap.getTMXLayers()){
      if (maxX == 0 && maxY == 0){
        maxX = tmxLayer.getWidth();
        maxY = tmxLayer.getHeight();
      }


      // Detaching first clears any parent the layer already has, so it can be attached to this
      // scene.
      tmxLayer.detachSelf();
      this.attachChild(tmxLayer);
      tmxLayer.setZIndex(8);
    }

    for (TMXObjectGroup obgroup : this.mTMXTiledMap.getTMXObjectGroups()){
      for (final TMXObject obj : obgroup.getTMXObjects()) {
        // the first group property gives the default type, an object's own "type" property overrides it
        String TypeGroup = "";
        if (obgroup.getTMXObjectGroupProperties().size() > 0)
          TypeGroup = obgroup.getTMXObjectGroupProperties().get(0).getValue();

        HashMap<String, String> objProperties = new HashMap<String, String>();

        int proCount = obj.getTMXObjectProperties().size();
        for (int j = 0 ; j < proCount; j++){
          // If a property name repeats, the map keeps the last value.
          objProperties.put(obj.getTMXObjectProperties().get(j).getName(), obj.getTMXObjectProperties().get(j).getValue());
        }

        if (objProperties.containsKey("type")){
          TypeGroup = objProperties.get("type");
        }

        // Passes the object's position, size, resolved type and properties to Entities together
        // with this scene; the third argument is null.
        Entities.addLevelEntity(resourceManager.activity, this, null, obj.getX(), obj.getY(), obj.getWidth(), obj.getHeight(), TypeGroup, objProperties);
      }
    }

    // Front-to-back means the topmost touch area is offered each touch first.
    this.setOnAreaTouchTraversalFrontToBack();
    this.setOnSceneTouchListener(this);
    this.setOnAreaTouchListener(this);
    // Keeps move and up events going to the area that received the down, even if the finger leaves
    // it.
    this.setTouchAreaBindingOnActionDownEnabled(true);
  }

  @Override
  public void disposeScene() {
    // The camera is shared, so its zoom is put back to 1.
    camera.setZoomFactor(1.0f);
  }

  @Override
  public SceneManager.SceneType getSceneType() {
    return null;
  }

  @Override
  public void onBackKeyPressed() {
    // Resets the zoom before switching, so the menu is not drawn at this scene's zoom.
    camera.setZoomFactor(1.0f);
    SceneManager.getInstance().createMenuFromGameScene(engine);
  }

  @Override
  public void onScroll(ScrollDetector scrollDetector, int i, float pDistanceX, float pDistanceY) {
    final float zoomFactor = this.camera.getZoomFactor();
    // Dividing by zoom converts the drag to world units before damping. For example, a 100-unit
    // drag at zoom 2 moves the centre 100 / 2 * 0.25 = 12.5; x is negated and y is not.
    this.camera.offsetCenter(-pDistanceX / zoomFactor * ScrollFactor, pDistanceY / zoomFactor * ScrollFactor);
  }

  @Override
  public void onScrollStarted(ScrollDetector scrollDetector, int i, float v, float v1) {

  }

  @Override
  public void onScrollFinished(ScrollDetector scrollDetector, int i, float v, float v1) {

  }

  @Override
  public void onPinchZoom(PinchZoomDetector pinchZoomDetector, TouchEvent touchEvent, float pZoomFactor) {
    // The new zoom is the start factor times the pinch factor and is applied only between 0.8 and
    // 1.285. Outside that range the last applied zoom stays: a start of 1.0 with a pinch of 1.5
    // gives 1.5, which is ignored.
    if(this.mPinchZoomStartedCameraZoomFactor * pZoomFactor <= 1.285f && mPinchZoomStartedCameraZoomFactor * pZoomFactor >= 0.8f)
      camera.setZoomFactor(this.mPinchZoomStartedCameraZoomFactor * pZoomFactor);
  }

  @Override
  public void onPinchZoomFinished(PinchZoomDetector pinchZoomDetector, TouchEvent touchEvent, float pZoomFactor) {
    // Applies the final factor under the same bounds.
    if(this.mPinchZoomStartedCameraZoomFactor * pZoomFactor <= 1.285f && mPinchZoomStartedCameraZoomFactor * pZoomFactor >= 0.8f)
      camera.setZoomFactor(this.mPinchZoomStartedCameraZoomFactor * pZoomFactor);
  }

  @Override
  public void onPinchZoomStarted(PinchZoomDetector pinchZoomDetector, TouchEvent touchEvent) {
    // Records the base that onPinchZoom multiplies.
    this.mPinchZoomStartedCameraZoomFactor = this.camera.getZoomFactor();
  }

  @Override
  public boolean onAreaTouched(final TouchEvent touchEvent, final ITouchArea pTouchArea, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

    // Returning false lets each touched area handle the touch itself.
    return false;
  }

  @Override
  public boolean onSceneTouchEvent(Scene scene, TouchEvent touchEvent) {
    if(this.mPinchZoomDetector != null) {
      this.mPinchZoomDetector.onTouchEvent(touchEvent);

      // While pinching, scrolling is switched off so two fingers do not also pan the map. It is
      // switched back on only at the next down event, so the end of a pinch does not resume the
      // earlier drag.
      if(this.mPinchZoomDetector.isZooming()) {
        this.mScrollDetector.setEnabled(false);
      } else {
        if(touchEvent.isActionDown()) {
          this.mScrollDetector.setEnabled(true);
        }
        this.mScrollDetector.onTouchEvent(touchEvent);
      }
    } else {
      this.mScrollDetector.onTouchEvent(touchEvent);
    }
    // Always consumes the scene touch.
    return true;
  }

  // ===========================================================
    // Methods
    // ===========================================================
  private void createHud() {
    mHud = new HUD();
    // Placed at 400, 450 on the HUD, so the title stays fixed while the camera pans and zooms the
    // map.
    Text title = new Text(400, 450, resourceManager.font, "World Select", vbom);
    title.setColor(1f, 0.69f, 0.078f, 1f);
    title.setHorizontalAlign(HorizontalAlign.CENTER);
    mHud.attachChild(title);

    camera.setHUD(mHud);
  }


}
