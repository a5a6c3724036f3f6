/*
 * Keeps one slot per kind of screen and switches the engine between them, recording the scene
 * shown and its type. Screens go from the splash to the menu through createMenuScene. After that,
 * each transition method disposes the scenes in the way and shows the shared loading scene. It
 * then builds the next scene from a one-shot engine timer 0.1 or 0.2 seconds later. Overlay layers
 * are drawn on the camera's HUD. When a layer must suspend the scene below, an empty placeholder
 * scene is attached to the current scene as its child. The instance is built eagerly and takes its
 * engine and camera from ResourceManager when it is constructed.
 */
package com.brivato.manager;

import com.brivato.GameWorld.MyCamera;
import com.brivato.Layer.OptionsLayer;
import com.brivato.scene.ActionGameScene;
import com.brivato.scene.LoadingScene;
import com.brivato.scene.MainMenuScene;
import com.brivato.scene.SplashScene;
import com.brivato.scene.WorldSelectScene;
import com.brivato.scene.levelSelectScene;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.IGameInterface;

public class SceneManager
{
    // ---------------------------------------------
    // SCENES
    // ---------------------------------------------
    
	private BaseScene splashScene;
    /**
     * Each slot holds at most one live scene: the dispose helpers call disposeScene and then null
     * the slot, and the transition methods test for null before disposing.
     */
    private BaseScene menuScene;
    private BaseScene loadingScene;
    private BaseScene storeScene;
    private BaseScene classicGameScene;
    private BaseScene timeGameScene;
    private BaseScene actionGameScene;
    private BaseScene levelSelectScene;
    private BaseScene worldSelectScene;

    // ---------------------------------------------
    // Layer
    // ---------------------------------------------
    
    public ManagedLayer currentLayer;
    /**
     * Records whether the camera had a HUD before showLayer, so that hideLayer removes only a HUD
     * that showLayer created itself.
     */
    private boolean mCameraHadHud = false;  

    /**
     * True between showLayer and hideLayer; hideLayer does nothing while it is false.
     */
    public boolean isLayerShown = false;  
    
    /**
     * Empty scene with its background disabled, created on the first modal showLayer and reused
     * after that; hideLayer compares the current child against it so that it removes only this
     * scene.
     */
    private Scene mPlaceholderModalScene;  
    // ---------------------------------------------
    // CLASS LOGIC
    // ---------------------------------------------
    
    private Engine engine = ResourceManager.getInstance().engine;
    private MyCamera camera = ResourceManager.getInstance().camera;
    
    private BaseScene currentScene;

    private static final SceneManager INSTANCE = new SceneManager();

    /**
     * Starts as the splash type to match createSplashScene, which sets currentScene without going
     * through setScene.
     */
    private SceneType currentSceneType = SceneType.SCENE_SPLASH;

    public enum SceneType
    {
        SCENE_SPLASH,
        SCENE_MENU,
        SCENE_LOADING,
        SCENE_STORE,
        SCENE_ACCOMPLISH,
        SCENE_LEVELSELECT,
        SCENE_CLASSICGAME,
        SCENE_TIMEGAME,
        SCENE_ACTIONGAME,
        SCENE_WORLDSELECT
    }

    /**
     * Shows the scene and records both it and its type; getCurrentScene, getCurrentSceneType,
     * showLayer and hideLayer all read what is stored here.
     */
    public void setScene(BaseScene scene)
    {
        engine.setScene(scene);
        
        currentScene = scene;
        currentSceneType = scene.getSceneType();
    }

    public void setScene(SceneType sceneType)
    {
        // Maps a type to its stored slot. SCENE_ACCOMPLISH has no slot, so it falls to default and
        // leaves the shown scene unchanged.
        switch (sceneType)
        {
            case SCENE_MENU:
                setScene(menuScene);
                break;
            case SCENE_SPLASH:
                setScene(splashScene);
                break;
            case SCENE_LOADING:
                setScene(loadingScene);
                break;
            case SCENE_CLASSICGAME:
                setScene(classicGameScene);
                break;
            case SCENE_TIMEGAME:
                setScene(timeGameScene);
                break;
            case SCENE_STORE:
                setScene(storeScene);
                break;
            case SCENE_ACTIONGAME:
                setScene(actionGameScene);
                break;
            case SCENE_LEVELSELECT:
                setScene(levelSelectScene);
                break;
            case SCENE_WORLDSELECT:
                setScene(worldSelectScene);
                break;
            default:
                break;
        }
    }
    
    public static SceneManager getInstance()
    {
        return INSTANCE;
    }

    public SceneType getCurrentSceneType()
    {
        return currentSceneType;
    }
    
    public BaseScene getCurrentScene()
    {
        return currentScene;
    }
    
    public void createMenuScene()
    {
        // Loads menu and game resources before building the menu and loading scenes. Every later
        // transition shows the loading scene built here, so this must run before any of them.
        ResourceManager.getInstance().loadMenuResources();
        ResourceManager.getInstance().loadGameResources();
        menuScene = new MainMenuScene();
        loadingScene = new LoadingScene();
        // The splash is disposed only after the menu is ready; it must still exist at this point
        // because disposeSplashScene uses it directly.
        disposeSplashScene();
        getInstance().setScene(menuScene);
    }
    
    /**
     * Removes the HUD and any game scenes, resets the camera, and shows the loading scene; a fresh
     * menu is then built from an engine timer 0.1 s later.
     */
    public void createMenuFromGameScene(final Engine mEngine)
    {
        // Clear HUD
    	if (camera.getHUD() != null)
        {
    		camera.setHUD(null);
        }
        // Clear The Game Scene
        if (classicGameScene != null)
        {
            disposeClassicGameScene();
        }
        if (timeGameScene != null)
        {
            disposeTimeGameScene();
        }
        if (actionGameScene != null)
        {
            disposeActionGameScene();
        }
        //更改镜头
        camera.setChaseEntity(null);
        // Chasing is cleared and the camera is recentred at x 240, y 400, so the menu is not shown
        // at the position the game's chase left behind.
        camera.setCenter(240.0f, 400.0f);
        // Show loading scene
        setScene(loadingScene);
        // The menu is built from a timer, so the loading scene set just above is on screen first;
        // the callback runs once 0.1 s of engine updates have passed.
        mEngine.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback() 
        {
            public void onTimePassed(final TimerHandler pTimerHandler) 
            {
            	//注销计时器，避免重复触发
            	mEngine.unregisterUpdateHandler(pTimerHandler);
                ResourceManager.getInstance().loadMenuResources();
                menuScene = new MainMenuScene();
                setScene(menuScene);
            }
        }));
    }
    
    /**
     * Hands the splash to the engine through the create-scene callback rather than setScene, as
     * AndEngine's scene creation step requires; currentScene is set by hand to match.
     */
    public void createSplashScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback)
    {
        ResourceManager.getInstance().loadSplashScreen();
        splashScene = new SplashScene();
        currentScene = splashScene;
        pOnCreateSceneCallback.onCreateSceneFinished(splashScene);
    }

    /**
     * Unloads the splash resources, then disposes the scene and clears its slot.
     */
    private void disposeSplashScene()
    {
        ResourceManager.getInstance().unloadSplashScreen();   
        splashScene.disposeScene();       
        splashScene = null;
    }
    
    /**
     * Each dispose helper dereferences its slot directly, so callers check for null first.
     */
    private void disposeMenuScene()
    {
        menuScene.disposeScene();
        menuScene = null;
    }
    
    private void disposeClassicGameScene()
    {
    	classicGameScene.disposeScene();
    	classicGameScene = null;
    }
    
    private void disposeTimeGameScene()
    {
    	timeGameScene.disposeScene();
    	timeGameScene = null;
    }
    
    private void disposeActionGameScene()
    {
    	actionGameScene.disposeScene();
    	actionGameScene = null;
    }
    
    private void disposeLevelSelectScene()
    {
    	levelSelectScene.disposeScene();
    	levelSelectScene = null;
    }
    
    private void disposeWorldSelectScene(){
    	worldSelectScene.disposeScene();
    	worldSelectScene = null;
    }
    
    /**
     * Disposes every scene except the loading scene, shows that scene, then builds the game 0.2 s
     * later. loadLevelScene and loadWorldScene repeat the same teardown, so keep all three in
     * step.
     */
    public void loadActionGameScene(final Engine mEngine)
    {
        // The menu goes first, then the HUD, then every game and select scene, so nothing from the
        // previous screen stays attached while the loading scene shows.
        if (menuScene != null)
        {
            disposeMenuScene();
        }
     // Clear HUD
        if (mEngine.getCamera().getHUD() != null)
        {
            mEngine.getCamera().setHUD(null);
        }
        // Clear The Game Scene
        if (classicGameScene != null)
        {
            disposeClassicGameScene();
        }
        if (timeGameScene != null)
        {
            disposeTimeGameScene();
        }
        if (actionGameScene != null)
        {
            disposeActionGameScene();
        }
        if (levelSelectScene != null)
        {
            disposeLevelSelectScene();
        }
        if (worldSelectScene != null){
        	disposeWorldSelectScene();
        }
        // Show loading scene
        setScene(loadingScene);
        // The 0.2 s delay gives the engine frames with the loading scene before the new scene's
        // constructor runs; the handler unregisters itself inside the callback.
        mEngine.registerUpdateHandler(new TimerHandler(0.2f, new ITimerCallback() 
        {
            public void onTimePassed(final TimerHandler pTimerHandler) 
            {         
            	mEngine.unregisterUpdateHandler(pTimerHandler);
                actionGameScene = new ActionGameScene();
                setScene(actionGameScene);
            }
        }));
    }
    
    /**
     * Same teardown as loadActionGameScene, ending in a new level select scene after 0.2 s.
     */
    public void loadLevelScene(final Engine mEngine)
    {
        if (menuScene != null)
        {
            disposeMenuScene();
        }
        // Clear HUD
        if (mEngine.getCamera().getHUD() != null)
        {
            mEngine.getCamera().setHUD(null);
        }
        // Clear The Game Scene
        if (classicGameScene != null)
        {
            disposeClassicGameScene();
        }
        if (timeGameScene != null)
        {
            disposeTimeGameScene();
        }
        if (actionGameScene != null)
        {
            disposeActionGameScene();
        }
        if (levelSelectScene != null)
        {
            disposeLevelSelectScene();
        }
        if (worldSelectScene != null){
        	disposeWorldSelectScene();
        }
        // Show loading scene
        setScene(loadingScene);
        mEngine.registerUpdateHandler(new TimerHandler(0.2f, new ITimerCallback() 
        {
            public void onTimePassed(final TimerHandler pTimerHandler) 
            {         
            	mEngine.unregisterUpdateHandler(pTimerHandler);
            	// The field and the class share the name levelSelectScene; after new, the name
            	// refers to the class.
            	levelSelectScene = new levelSelectScene();
                setScene(levelSelectScene);

            }
        }));
    }
    
    /**
     * Calls UserData.init in case it has not been opened, which does nothing if it has. It then
     * commits the level and chapter before the transition starts, so both are saved before the
     * game scene is built 0.2 s later. For example, LoadLevel(3, 2) stores 3 and 2. It uses the
     * engine field, not a parameter.
     */
    public void LoadLevel(int LevelNumber, int ChapterNumber)
    {
    	UserData.getInstance().init(ResourceManager.getInstance().context);
        UserData.getInstance().setCurrentlevel(LevelNumber);
        UserData.getInstance().setCurrentchapter(ChapterNumber);
       
        // Set the number of the level and the Chapter, then go to game scene
        loadActionGameScene(engine);
    }
    
    /**
     * Stores the world number, then goes to the level select scene through loadLevelScene, not to
     * the world select.
     */
    public void LoadWorld(int worldNumber){
    	UserData.getInstance().init(ResourceManager.getInstance().context);
        UserData.getInstance().setCurrentworld(worldNumber);
        loadLevelScene(engine);
    }
    
    /**
     * Third copy of the same teardown, ending in a new world select scene after 0.2 s.
     */
    public void loadWorldScene(final Engine mEngine){
    	if (menuScene != null)
        {
            disposeMenuScene();
        }
        // Clear HUD
        if (mEngine.getCamera().getHUD() != null)
        {
            mEngine.getCamera().setHUD(null);
        }
        // Clear The Game Scene
        if (classicGameScene != null)
        {
            disposeClassicGameScene();
        }
        if (timeGameScene != null)
        {
            disposeTimeGameScene();
        }
        if (actionGameScene != null)
        {
            disposeActionGameScene();
        }
        if (levelSelectScene != null)
        {
            disposeLevelSelectScene();
        }
        if (worldSelectScene != null){
        	disposeWorldSelectScene();
        }
        // Show loading scene
        setScene(loadingScene);
        mEngine.registerUpdateHandler(new TimerHandler(0.2f, new ITimerCallback() 
        {
            public void onTimePassed(final TimerHandler pTimerHandler) 
            {         
            	mEngine.unregisterUpdateHandler(pTimerHandler);
            	worldSelectScene = new WorldSelectScene();
                setScene(worldSelectScene);
            }
        }));	
    }
    
 // ---------------------------------------------
    // LAYERS LOADING METHOD
    // ---------------------------------------------

    public void showOptionsLayer(boolean pSuspendCurrentSceneUpdates)  
    {  
        // Keeps the scene below drawn, suspends its updates as asked, and always blocks its
        // touches; because touch suspension is true, showLayer always takes the placeholder path
        // here.
        showLayer(OptionsLayer.getInstance(), false, pSuspendCurrentSceneUpdates, true);  
    }  
    
    /**
     * currentScene must be set before this is called, because a suspending layer attaches the
     * placeholder to it.
     */
    public void showLayer(ManagedLayer pLayer, boolean pSuspendSceneDrawing, boolean pSuspendSceneUpdates, boolean pSuspendSceneTouchEvents)  
    {   
        // First we need to check whether the current camera already has a HUD  
        if (ResourceManager.getInstance().engine.getCamera().hasHUD())  
        {  
            // Remember for later  
            mCameraHadHud = true;  
        } else 
        {  
            // If camera has no HUD because it is the first layer we have to create a new one  
            // Remember to set it back to null when we close the layer!  
            mCameraHadHud = false;  
            HUD placeholderHud = new HUD();  
            ResourceManager.getInstance().engine.getCamera().setHUD(placeholderHud);  
        }   
        // If we need to suspend other scenes, we attach an empty placeholder scene to the current scene.  
        if (pSuspendSceneDrawing || pSuspendSceneUpdates || pSuspendSceneTouchEvents)  
        {  
            // The layer gets the same suspend flags on the HUD. The placeholder child is what
            // actually stops the current scene, since a parent scene suspends its drawing, updates
            // or touches according to the flags given with its child.
            ResourceManager.getInstance().engine.getCamera().getHUD().setChildScene(pLayer, pSuspendSceneDrawing, pSuspendSceneUpdates, pSuspendSceneTouchEvents);  
            if (mPlaceholderModalScene == null) 
            {  
                mPlaceholderModalScene = new Scene();  
                mPlaceholderModalScene.setBackgroundEnabled(false);  
            }   
            currentScene.setChildScene(mPlaceholderModalScene, pSuspendSceneDrawing, pSuspendSceneUpdates, pSuspendSceneTouchEvents);  
        } else
        {  
            ResourceManager.getInstance().engine.getCamera().getHUD().setChildScene(pLayer);  
        }    
        pLayer.setCamera(ResourceManager.getInstance().engine.getCamera());  
        pLayer.setScale(ResourceManager.getInstance().cameraScaleFactorX, ResourceManager.getInstance().cameraScaleFactorY);  
        pLayer.onShowManagedLayer();  
        // Set last, so hideLayer acts only once the layer is fully attached.
        isLayerShown = true;  
        currentLayer = pLayer;  
    }   
    
    public void hideLayer()  
    {   
        // A call with no layer shown does nothing.
        if (isLayerShown) 
        {   
            ResourceManager.getInstance().engine.getCamera().getHUD().clearChildScene();  
            // Only the placeholder is removed, so a child scene attached to the current scene by
            // other code stays in place.
            if (currentScene.hasChildScene() && currentScene.getChildScene() == mPlaceholderModalScene)  
            {  
                currentScene.clearChildScene();  
            }   
            // A HUD that existed before showLayer is kept; only the placeholder HUD made there is
            // removed.
            if (!mCameraHadHud) 
            {  
                ResourceManager.getInstance().engine.getCamera().setHUD(null);  
            }  
            isLayerShown = false;  
            currentLayer = null;  
        }   
    }
}
