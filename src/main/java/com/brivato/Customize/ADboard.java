/*
 * Builds and drives a pop-up exit screen: a transparent rectangle holding a grid of eighteen
 * tappable game tiles, plus a sliding yes/no board and a dimming backdrop on a HUD. init loads all
 * images into one texture atlas, creates every sprite, and registers each tappable sprite as a HUD
 * touch area, so it must run once before show is first called. show then toggles between the
 * visible and hidden states using the static isexitmenushowed flag. It slides the board in from
 * the right edge, moves the tile rectangle up, and reverses both on the second call. Tapping a
 * tile opens a market details URI, "yes" ends the process, and "no" calls show again to hide
 * everything.
 */
package com.brivato.Customize;

import android.content.Intent;
import android.net.Uri;

import com.brivato.manager.ResourceManager;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;
import org.andengine.util.modifier.ease.EaseStrongOut;

/**
 * The rectangle is only a movable container: the tiles are its children, so moving it with a
 * MoveModifier carries the whole grid at once.
 */
public class ADboard extends Rectangle {

    /**
     * Static, so every instance reads and writes the same flag, and constructing a new instance
     * resets it to false even while another is showing; show picks its branch solely from this
     * value.
     */
    public static boolean isexitmenushowed;
    /**
     * HUD supplied to init; it owns the board and backdrop sprites and every touch area registered
     * here, so taps are tested against it rather than the game scene.
     */
    private  HUD hud;
    /**
     * Board and backdrop are kept as fields because show moves them later; the yes and no sprites
     * are children of the board and travel with it.
     */
    private Sprite menuBoardSprite,menuNoSprite,menuYesSprite,menuBKSprite;
    /**
     * One region per tile image game1.png to game18.png, all packed into the same atlas; each is
     * used once, to build its tile sprite in init.
     */
    private ITextureRegion mGame1Region,mGame2Region,mGame3Region,mGame4Region,mGame5Region,mGame6Region,mGame7Region,mGame8Region,mGame9Region,
            mGame10Region,mGame11Region,mGame12Region,mGame13Region,mGame14Region,mGame15Region,mGame16Region,mGame17Region,mGame18Region;
    /**
     * Regions for the exit board, its yes and no buttons, and the backdrop.
     */
    private ITextureRegion mExitBoardMenu,mYesMenu,mNoMenu,mBKMenu;
    /**
     * Single 1024x1024 atlas holding all 22 regions; nothing else here builds or unloads it.
     */
    private BuildableBitmapTextureAtlas GamesTextureAtlas;
    /**
     * Horizontal gap between neighbouring tiles; every tile's x is derived from its left
     * neighbour's x plus a width and this gap.
     */
    private int PADDING = 17;
    /**
     * Shared by all eighteen tile handlers; each tap replaces it with a fresh Intent before
     * starting the activity, so no earlier value is reused.
     */
    private Intent intent;
    /**
     * Kept so that sprites created later in init can share the buffer manager the constructor
     * received.
     */
    private VertexBufferObjectManager mVertexBufferObjectManager;
    
    /**
     * Only sets up the container; nothing is loaded or attached until init runs, and show would
     * fail on the still-null board and backdrop fields if called first.
     */
    public ADboard(float px, float py, float pWidth, float pHeight,VertexBufferObjectManager pVertexBufferObjectManager) {
        super(px, py, pWidth, pHeight, pVertexBufferObjectManager);
        // Makes the rectangle's own fill invisible so that it acts purely as a holder for the
        // tiles.
        this.setAlpha(0);
       
        mVertexBufferObjectManager = pVertexBufferObjectManager;
        // Starts in the hidden state, so the first show call takes the branch that slides
        // everything in.
        isexitmenushowed = false;
        // A very high z index keeps the container above ordinary siblings when its parent sorts
        // its children by z index.
        this.setZIndex(99999);
    }

    /**
     * Loads textures, then creates sprites in a fixed order: backdrop, board, yes, no, then tiles
     * 1 to 18. The order matters because later tiles take their x from tiles already placed.
     */
    public void init(HUD phud) {
        hud = phud;
        // The factory's base path is a shared static setting, so asset loads made elsewhere after
        // this call also resolve under gfx/ads/ unless they set their own path.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/ads/");
        // Bilinear filtering with premultiplied alpha; all 22 images must fit in this single
        // 1024x1024 page or the build below fails.
        GamesTextureAtlas = new BuildableBitmapTextureAtlas(ResourceManager.getInstance().activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // createFromAsset only reserves a region; the pixels are placed in the atlas when build
        // runs below.
        mGame1Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GamesTextureAtlas, ResourceManager.getInstance().activity, "game1.png");        
        mGame2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GamesTextureAtlas, ResourceManager.getInstance().activity, "game2.png");
        mGame3Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GamesTextureAtlas, ResourceManager.getInstance().activity, "game3.png");
        mGame4Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GamesTextureAtlas, ResourceManager.getInstance().activity, "game4.png");
        mGame5Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GamesTextureAtlas, ResourceManager.getInstance().activity, "game5.png");
        mGame6Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GamesTextureAtlas, ResourceManager.getInstance().activity, "game6.png");
        mGame7Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GamesTextureAtlas, ResourceManager.getInstance().activity, "game7.png");
        mGame8Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GamesTextureAtlas, ResourceManager.getInstance().activity, "game8.png");
        mGame9Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GamesTextureAtlas, ResourceManager.getInstance().activity, "game9.png");
        mGame10Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GamesTextureAtlas, ResourceManager.getInstance().activity, "game10.png");
        mGame11Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GamesTextureAtlas, ResourceManager.getInstance().activity, "game11.png");
        mGame12Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GamesTextureAtlas, ResourceManager.getInstance().activity, "game12.png");
        mGame13Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GamesTextureAtlas, ResourceManager.getInstance().activity, "game13.png");
        mGame14Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GamesTextureAtlas, ResourceManager.getInstance().activity, "game14.png");       
        mGame15Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GamesTextureAtlas, ResourceManager.getInstance().activity, "game15.png");
        mGame16Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GamesTextureAtlas, ResourceManager.getInstance().activity, "game16.png");
        mGame17Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GamesTextureAtlas, ResourceManager.getInstance().activity, "game17.png");
        mGame18Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GamesTextureAtlas, ResourceManager.getInstance().activity, "game18.png");
        // Exit board art; it is a separate sprite on the HUD rather than a child of this
        // rectangle, so it slides independently of the tile grid.
        mExitBoardMenu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GamesTextureAtlas, ResourceManager.getInstance().activity, "menuboard.png");
        mYesMenu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GamesTextureAtlas, ResourceManager.getInstance().activity, "menuyes.png");
        mNoMenu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GamesTextureAtlas, ResourceManager.getInstance().activity, "menuno.png");
        mBKMenu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GamesTextureAtlas, ResourceManager.getInstance().activity, "menubk.png");

        try {
            // Packs every queued region with the BlackPawn builder and then uploads the atlas;
            // load only runs if the build succeeds.
            GamesTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
            GamesTextureAtlas.load();
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            Debug.e(e);
        }

        // The backdrop starts parked at (-1000, -1000), outside the camera, and only show moves it
        // on screen.
        menuBKSprite = new Sprite(0, 0, mBKMenu,mVertexBufferObjectManager);
        // Z indices 99997 (backdrop) and 99998 (board) keep the dimming layer under the board once
        // the HUD sorts its children.
        menuBKSprite.setZIndex(99997);
        menuBKSprite.setPosition(-1000,-1000);
        hud.attachChild(menuBKSprite);
        
        menuBoardSprite = new Sprite(0, 0, mExitBoardMenu,mVertexBufferObjectManager);
        // Starts at x = CAMERA_WIDTH + width/2, the same start value that show's slide-in uses, so
        // the board begins just past the right edge of the camera.
        menuBoardSprite.setPosition(ResourceManager.CAMERA_WIDTH + menuBoardSprite.getWidth()*0.5f, 100);
        menuBoardSprite.setZIndex(99998);
        hud.attachChild(menuBoardSprite);
        
        // Yes button: grows to 1.1x on press and returns to normal size on release. Returning true
        // consumes every touch action on it.
        menuYesSprite = new Sprite(0, 0, mYesMenu,mVertexBufferObjectManager){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if(pSceneTouchEvent.isActionDown()){
                    this.setScale(1.1f);
                }                
                
                if(pSceneTouchEvent.isActionUp()){
                    this.setScale(1f);
                    // Terminates the whole process immediately on release; no activity finish or
                    // cleanup code runs first.
                    System.exit(0);
                }
                return true;                
            }           
        };
        // Placed at 30% of the board's width and 40% of its height in the board's own coordinates,
        // so it follows the board as it slides.
        menuYesSprite.setPosition(menuBoardSprite.getWidth()*0.3f,menuBoardSprite.getHeight()*0.4f);        
        // Registered on the HUD even though it is attached to the board; the HUD tests the sprite
        // where it is drawn, so the button is hit-tested along with the board's movement.
        hud.registerTouchArea(menuYesSprite);
        menuBoardSprite.attachChild(menuYesSprite);

        // No button: same press feedback as yes, but on release it calls show, which takes the
        // hide branch while the menu is visible.
        menuNoSprite = new Sprite(0,0, mNoMenu,mVertexBufferObjectManager){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if(pSceneTouchEvent.isActionDown()){
                    this.setScale(1.1f);
                }                
                
                if(pSceneTouchEvent.isActionUp()){
                    this.setScale(1f);
                    // While the menu is showing, isexitmenushowed is true, so this call slides the
                    // board out, parks the backdrop and clears the flag.
                    show();
                }
                return true;                
            }
        };
        // Mirrors the yes button at 70% of the board's width, on the same 40% height.
        menuNoSprite.setPosition(menuBoardSprite.getWidth()*0.7f,menuBoardSprite.getHeight()*0.4f);
        hud.registerTouchArea(menuNoSprite);
        menuBoardSprite.attachChild(menuNoSprite);

        // Each tile follows the same pattern: scale feedback on press, and on release it builds a
        // VIEW intent for a market details URI and starts it from the shared activity.
        Sprite mGame1 = new Sprite(0,0, mGame1Region,mVertexBufferObjectManager){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if(pSceneTouchEvent.isActionDown()){
                    this.setScale(1.1f);
                }                
                
                if(pSceneTouchEvent.isActionUp()){
                    this.setScale(1f);
                    intent = new Intent(android.content.Intent.ACTION_VIEW);                    
    				intent.setData(Uri.parse("market://details?id=com.zombiewar3.activity"));
                    // Launching the external view leaves this activity running in the background;
                    // the menu state and flag are left unchanged.
                    ResourceManager.getInstance().activity.startActivity(intent);
                }
                return true;                
            }
        };
        // First column x is PADDING + width/2. With 100-pixel tiles that gives 17 + 50 = 67. The
        // top row sits at 2.6 times the container height.
        mGame1.setPosition(PADDING+mGame1.getWidth()*0.5f, this.getHeight()*2.6f);        
        hud.registerTouchArea(mGame1);        
        this.attachChild(mGame1);
        
        Sprite mGame2 = new Sprite(0,0, mGame2Region,mVertexBufferObjectManager){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if(pSceneTouchEvent.isActionDown()){
                    this.setScale(1.1f);
                }                
                
                if(pSceneTouchEvent.isActionUp()){
                    this.setScale(1f);
                    intent = new Intent(android.content.Intent.ACTION_VIEW);                    
    				intent.setData(Uri.parse("market://details?id=com.tinyracing.activity"));
                    ResourceManager.getInstance().activity.startActivity(intent);
                }
                return true;                
            }
        };
        // Each next x = previous x + own width + PADDING. With 100-pixel tiles the first row gives
        // 67, 184, 301, 418, so the tiles must be positioned in this creation order.
        mGame2.setPosition(mGame1.getX()+mGame2.getWidth()+PADDING, this.getHeight()*2.6f);        
        hud.registerTouchArea(mGame2);        
        this.attachChild(mGame2);
        
        Sprite mGame3 = new Sprite(0,0, mGame3Region,mVertexBufferObjectManager){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if(pSceneTouchEvent.isActionDown()){
                    this.setScale(1.1f);
                }                
                
                if(pSceneTouchEvent.isActionUp()){
                    this.setScale(1f);
                    intent = new Intent(android.content.Intent.ACTION_VIEW);                    
    				intent.setData(Uri.parse("market://details?id=com.legend.stone"));
                    ResourceManager.getInstance().activity.startActivity(intent);
                }
                return true;                
            }
        };
        mGame3.setPosition(mGame2.getX()+mGame3.getWidth() + PADDING, this.getHeight()*2.6f);        
        hud.registerTouchArea(mGame3); 
        this.attachChild(mGame3);
        
        Sprite mGame4 = new Sprite(0,0, mGame4Region,mVertexBufferObjectManager){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if(pSceneTouchEvent.isActionDown()){
                    this.setScale(1.1f);
                }                
                
                if(pSceneTouchEvent.isActionUp()){
                    this.setScale(1f);
                    intent = new Intent(android.content.Intent.ACTION_VIEW);                    
    				intent.setData(Uri.parse("market://details?id=com.moon.racing"));
                    ResourceManager.getInstance().activity.startActivity(intent);
                }
                return true;                
            }
        };
        mGame4.setPosition(mGame3.getX()+mGame4.getWidth()+PADDING, this.getHeight()*2.6f);        
        hud.registerTouchArea(mGame4); 
        this.attachChild(mGame4);
        
        Sprite mGame5 = new Sprite(0,0, mGame5Region,mVertexBufferObjectManager){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if(pSceneTouchEvent.isActionDown()){
                    this.setScale(1.1f);
                }                
                
                if(pSceneTouchEvent.isActionUp()){
                    this.setScale(1f);
                    intent = new Intent(android.content.Intent.ACTION_VIEW);                    
    				intent.setData(Uri.parse("market://details?id=com.basketballmachine.activity"));
                    ResourceManager.getInstance().activity.startActivity(intent);
                }
                return true;                
            }
        };
        // Starts the bottom row (0.4 times the container height below its origin) in the first
        // column, reusing tile 1's x.
        mGame5.setPosition(mGame1.getX(), this.getHeight()*-0.4f);        
        hud.registerTouchArea(mGame5); 
        this.attachChild(mGame5);
        
        Sprite mGame6 = new Sprite(0,0, mGame6Region,mVertexBufferObjectManager){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if(pSceneTouchEvent.isActionDown()){
                    this.setScale(1.1f);
                }                
                
                if(pSceneTouchEvent.isActionUp()){
                    this.setScale(1f);
                    intent = new Intent(android.content.Intent.ACTION_VIEW);                    
    				intent.setData(Uri.parse("market://details?id=com.crazyarcheryac.activity"));
                    ResourceManager.getInstance().activity.startActivity(intent);
                }
                return true;                
            }
        };
        mGame6.setPosition(mGame5.getX()+mGame6.getWidth()+PADDING, this.getHeight()*-0.4f);        
        hud.registerTouchArea(mGame6); 
        this.attachChild(mGame6);
        
        Sprite mGame7 = new Sprite(0,0, mGame7Region,mVertexBufferObjectManager){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if(pSceneTouchEvent.isActionDown()){
                    this.setScale(1.1f);
                }                
                
                if(pSceneTouchEvent.isActionUp()){
                    this.setScale(1f);
                    intent = new Intent(android.content.Intent.ACTION_VIEW);                    
    				intent.setData(Uri.parse("market://details?id=com.zombiearrow.activity"));
                    ResourceManager.getInstance().activity.startActivity(intent);
                }
                return true;                
            }
        };
        // Starts the second row at 1.6 times the container height; tiles 7 to 11 fill it from left
        // to right.
        mGame7.setPosition(mGame1.getX(), this.getHeight()*1.6f);        
        hud.registerTouchArea(mGame7); 
        this.attachChild(mGame7);
        
        Sprite mGame8 = new Sprite(0,0, mGame8Region,mVertexBufferObjectManager){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if(pSceneTouchEvent.isActionDown()){
                    this.setScale(1.1f);
                }                
                
                if(pSceneTouchEvent.isActionUp()){
                    this.setScale(1f);
                    intent = new Intent(android.content.Intent.ACTION_VIEW);                    
    				intent.setData(Uri.parse("market://details?id=com.matchgame.activity"));
                    ResourceManager.getInstance().activity.startActivity(intent);
                }
                return true;                
            }
        };
        mGame8.setPosition(mGame7.getX()+mGame8.getWidth()+PADDING, this.getHeight()*1.6f);        
        hud.registerTouchArea(mGame8); 
        this.attachChild(mGame8);
        
        Sprite mGame9 = new Sprite(0,0, mGame9Region,mVertexBufferObjectManager){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if(pSceneTouchEvent.isActionDown()){
                    this.setScale(1.1f);
                }                
                
                if(pSceneTouchEvent.isActionUp()){
                    this.setScale(1f);
                    intent = new Intent(android.content.Intent.ACTION_VIEW);                    
    				intent.setData(Uri.parse("market://details?id=com.heroesfantasy.activity"));
                    ResourceManager.getInstance().activity.startActivity(intent);
                }
                return true;                
            }
        };
        mGame9.setPosition(mGame8.getX()+mGame9.getWidth()+PADDING, this.getHeight()*1.6f);        
        hud.registerTouchArea(mGame9); 
        this.attachChild(mGame9);
        
        Sprite mGame10 = new Sprite(0,0, mGame10Region,mVertexBufferObjectManager){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if(pSceneTouchEvent.isActionDown()){
                    this.setScale(1.1f);
                }                
                
                if(pSceneTouchEvent.isActionUp()){
                    this.setScale(1f);
                    intent = new Intent(android.content.Intent.ACTION_VIEW);                    
    				intent.setData(Uri.parse("market://details?id=com.strikezombie.activity"));
                    ResourceManager.getInstance().activity.startActivity(intent);
                }
                return true;                
            }
        };
        mGame10.setPosition(mGame9.getX()+mGame10.getWidth()+PADDING, this.getHeight()*1.6f);        
        hud.registerTouchArea(mGame10); 
        this.attachChild(mGame10);
        
        Sprite mGame11 = new Sprite(0,0, mGame11Region,mVertexBufferObjectManager){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if(pSceneTouchEvent.isActionDown()){
                    this.setScale(1.1f);
                }                
                
                if(pSceneTouchEvent.isActionUp()){
                    this.setScale(1f);
                    intent = new Intent(android.content.Intent.ACTION_VIEW);                    
    				intent.setData(Uri.parse("market://details?id=com.zombieroll.activity"));
                    ResourceManager.getInstance().activity.startActivity(intent);
                }
                return true;                
            }
        };
        mGame11.setPosition(mGame10.getX()+mGame11.getWidth()+PADDING, this.getHeight()*1.6f);        
        hud.registerTouchArea(mGame11); 
        this.attachChild(mGame11);
        
        Sprite mGame12 = new Sprite(0,0, mGame12Region,mVertexBufferObjectManager){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if(pSceneTouchEvent.isActionDown()){
                    this.setScale(1.1f);
                }                
                
                if(pSceneTouchEvent.isActionUp()){
                    this.setScale(1f);
                    intent = new Intent(android.content.Intent.ACTION_VIEW);                    
    				intent.setData(Uri.parse("market://details?id=com.crazybird.activity"));
                    ResourceManager.getInstance().activity.startActivity(intent);
                }
                return true;                
            }
        };
        // Tile 12 continues the bottom row after tile 6, not after tile 11, so the bottom row
        // reads 5, 6, 12, 18.
        mGame12.setPosition(mGame6.getX()+mGame12.getWidth()+PADDING, this.getHeight()*-0.4f);        
        hud.registerTouchArea(mGame12); 
        this.attachChild(mGame12);
        
        Sprite mGame13 = new Sprite(0,0, mGame13Region,mVertexBufferObjectManager){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if(pSceneTouchEvent.isActionDown()){
                    this.setScale(1.1f);
                }                
                
                if(pSceneTouchEvent.isActionUp()){
                    this.setScale(1f);
                    intent = new Intent(android.content.Intent.ACTION_VIEW);                    
    				intent.setData(Uri.parse("market://details?id=com.microbelab.activity"));
                    ResourceManager.getInstance().activity.startActivity(intent);
                }
                return true;                
            }
        };
        // Starts the third row at 0.6 times the height; tiles 13 to 17 fill it, giving rows of
        // four, five, five and four tiles.
        mGame13.setPosition(mGame1.getX(), this.getHeight()*0.6f);        
        hud.registerTouchArea(mGame13); 
        this.attachChild(mGame13);
        
        Sprite mGame14 = new Sprite(0,0, mGame14Region,mVertexBufferObjectManager){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if(pSceneTouchEvent.isActionDown()){
                    this.setScale(1.1f);
                }                
                
                if(pSceneTouchEvent.isActionUp()){
                    this.setScale(1f);
                    intent = new Intent(android.content.Intent.ACTION_VIEW);                    
    				intent.setData(Uri.parse("market://details?id=com.knife.fatty"));
                    ResourceManager.getInstance().activity.startActivity(intent);
                }
                return true;                
            }
        };
        mGame14.setPosition(mGame13.getX()+mGame14.getWidth()+PADDING, this.getHeight()*0.6f);        
        hud.registerTouchArea(mGame14); 
        this.attachChild(mGame14);
        
        Sprite mGame15 = new Sprite(0,0, mGame15Region,mVertexBufferObjectManager){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if(pSceneTouchEvent.isActionDown()){
                    this.setScale(1.1f);
                }                
                
                if(pSceneTouchEvent.isActionUp()){
                    this.setScale(1f);
                    intent = new Intent(android.content.Intent.ACTION_VIEW);                    
    				intent.setData(Uri.parse("market://details?id=com.pixel.dogquiz"));
                    ResourceManager.getInstance().activity.startActivity(intent);
                }
                return true;                
            }
        };
        mGame15.setPosition(mGame14.getX()+mGame15.getWidth()+PADDING, this.getHeight()*0.6f);        
        hud.registerTouchArea(mGame15); 
        this.attachChild(mGame15);
        
        Sprite mGame16 = new Sprite(0,0, mGame16Region,mVertexBufferObjectManager){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if(pSceneTouchEvent.isActionDown()){
                    this.setScale(1.1f);
                }                
                
                if(pSceneTouchEvent.isActionUp()){
                    this.setScale(1f);
                    intent = new Intent(android.content.Intent.ACTION_VIEW);                    
    				intent.setData(Uri.parse("market://details?id=com.cgolddigger.activity"));
                    ResourceManager.getInstance().activity.startActivity(intent);
                }
                return true;                
            }
        };
        mGame16.setPosition(mGame15.getX()+mGame16.getWidth()+PADDING, this.getHeight()*0.6f);        
        hud.registerTouchArea(mGame16); 
        this.attachChild(mGame16);
        
        Sprite mGame17 = new Sprite(0,0, mGame17Region,mVertexBufferObjectManager){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if(pSceneTouchEvent.isActionDown()){
                    this.setScale(1.1f);
                }                
                
                if(pSceneTouchEvent.isActionUp()){
                    this.setScale(1f);
                    intent = new Intent(android.content.Intent.ACTION_VIEW);                    
    				intent.setData(Uri.parse("market://details?id=com.supersurvivalac.activity"));
                    ResourceManager.getInstance().activity.startActivity(intent);
                }
                return true;                
            }
        };
        mGame17.setPosition(mGame16.getX()+mGame17.getWidth()+PADDING, this.getHeight()*0.6f);        
        hud.registerTouchArea(mGame17); 
        this.attachChild(mGame17);
        
        Sprite mGame18 = new Sprite(0,0, mGame18Region,mVertexBufferObjectManager){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if(pSceneTouchEvent.isActionDown()){
                    this.setScale(1.1f);
                }                
                
                if(pSceneTouchEvent.isActionUp()){
                    this.setScale(1f);
                    intent = new Intent(android.content.Intent.ACTION_VIEW);                    
    				intent.setData(Uri.parse("market://details?id=com.soccerout.activity"));
                    ResourceManager.getInstance().activity.startActivity(intent);
                }
                return true;                
            }
        };
        // Closes the bottom row by stepping from tile 12's x.
        mGame18.setPosition(mGame12.getX()+mGame18.getWidth()+PADDING, this.getHeight()*-0.4f);        
        hud.registerTouchArea(mGame18); 
        this.attachChild(mGame18);
        
        // Set after all tiles exist; these indices order the tiles only among the container's
        // children and only when that container sorts them.
        mGame1.setZIndex(99999);
        mGame2.setZIndex(99999);
        mGame3.setZIndex(99999);
        mGame4.setZIndex(99999);
        mGame5.setZIndex(99999);
        mGame6.setZIndex(99999);
        mGame7.setZIndex(99999);
        mGame8.setZIndex(99999);
        mGame9.setZIndex(99999);
        mGame10.setZIndex(99999);
        mGame11.setZIndex(99999);
        mGame12.setZIndex(99999);
        mGame13.setZIndex(99999);
        mGame14.setZIndex(99999);
        mGame15.setZIndex(99999);
        mGame16.setZIndex(99999);
        mGame17.setZIndex(99999);
        mGame18.setZIndex(99999);
    }

    /**
     * Slides the tile container up by 450 over one second with a strong ease-out. The target is
     * relative to wherever the container is at call time.
     */
    private void showADBoard(){
        
        // Drops any slide still running so the new move is not fought by an older one on the same
        // entity.
        this.clearEntityModifiers();
        
        this.registerEntityModifier(
  			  new MoveModifier(1f, this.getX(), this.getY(), this.getX(), this.getY()-450, EaseStrongOut.getInstance())
  			 );        
    }
    
    /**
     * Slides the container down by 550 over one second with the same easing, again relative to its
     * current position.
     */
    private void hideADBoard(){
        
        this.clearEntityModifiers();
        
        // Starts from the current getX/getY, so a hide that interrupts an unfinished show begins
        // from the part-way position.
        this.registerEntityModifier(
  			  new MoveModifier(1f, this.getX(), this.getY(), this.getX(), this.getY()+550, EaseStrongOut.getInstance())
  			 );        
    }
    
    // Toggles the exit menu: slides it in when hidden, slides it out when shown.
    public void  show() {

        // First branch runs when hidden: it sets the flag first, so a tap on "no" during the
        // slide-in already goes to the hide branch.
        if(isexitmenushowed == false) {
            isexitmenushowed = true;

            // Brings the backdrop from its parked spot to the camera centre.
            menuBKSprite.setPosition(ResourceManager.CAMERA_WIDTH * 0.5f, ResourceManager.CAMERA_HEIGHT * 0.5f);
            // Stretches the backdrop to 10 pixels more than the camera in each direction. For
            // example, an 800-wide camera and a 100-wide image give a horizontal scale of 810 /
            // 100 = 8.1.
            menuBKSprite.setScale((ResourceManager.CAMERA_WIDTH + 10) / menuBKSprite.getWidth(), (ResourceManager.CAMERA_HEIGHT + 10) / menuBKSprite.getHeight());
            
            // Clears any half-finished slide so that only this move drives the board.
            menuBoardSprite.clearEntityModifiers();
                       
            // Moves x from CAMERA_WIDTH + width/2 to CAMERA_WIDTH - width/2, a leftward shift of
            // one board width, keeping y fixed. A 400-wide board on an 800 camera goes from 1000
            // to 600.
            menuBoardSprite.registerEntityModifier(
         			  new MoveModifier(1f, ResourceManager.CAMERA_WIDTH + menuBoardSprite.getWidth()*0.5f, menuBoardSprite.getY(), ResourceManager.CAMERA_WIDTH - menuBoardSprite.getWidth()*0.5f, menuBoardSprite.getY(), EaseStrongOut.getInstance())
         			 );
            
            // The tile grid slides in alongside the board, both over the same one-second duration.
            showADBoard();
        } 
        
 	   else{
 		   
 		   // Undoes the stretch before parking, so the next show scales from the image's natural
 		   // size again.
 		   menuBKSprite.setScale(1);
 		   // Hides the backdrop by moving it off camera rather than detaching it, which leaves it
 		   // on the HUD for reuse.
 		   menuBKSprite.setPosition(-1000,-1000);
 		   
 		   menuBoardSprite.clearEntityModifiers();
 		   
 		   // Exact reverse of the slide-in: from CAMERA_WIDTH - width/2 back to CAMERA_WIDTH +
 		   // width/2 at the same y.
 		   menuBoardSprite.registerEntityModifier(
			      new MoveModifier(1f, ResourceManager.CAMERA_WIDTH - menuBoardSprite.getWidth() * 0.5f, menuBoardSprite.getY(), ResourceManager.CAMERA_WIDTH + menuBoardSprite.getWidth() *0.5f, menuBoardSprite.getY(), EaseStrongOut.getInstance())
			 );
 		   
             // Moves the tile grid back down along with the board.
             hideADBoard();
 		   
 		   // Cleared last, after the hide moves are queued, so the next call takes the show
 		   // branch.
 		   isexitmenushowed = false;
 	   }        
    }   

}
