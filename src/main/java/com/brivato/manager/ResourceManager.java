/*
 * Keeps one shared instance that loads and owns the game's textures and font. prepareManager must
 * run first to store the engine, activity, camera, vbom and context, because every loader reads
 * them. Each loader sets the asset base path, creates atlases, registers regions from image files,
 * then builds the atlases and loads them. Splash, menu and game resources each have their own load
 * calls, and scenes read the public region fields directly.
 */
package com.brivato.manager;

import android.content.Context;
import android.graphics.Color;

import com.brivato.GameActivity;
import com.brivato.GameWorld.MyCamera;

import org.andengine.engine.Engine;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;

public class ResourceManager {

	public static float CAMERA_WIDTH = 480;
	public static float CAMERA_HEIGHT = 800;

	public float cameraScaleFactorX = 1.0f;
	public float cameraScaleFactorY = 1.0f;

	/**
	 * Created when the class loads, but its engine fields stay null until prepareManager fills
	 * them.
	 */
	private static final ResourceManager INSTANCE = new ResourceManager();

	// menu resources
	private BuildableBitmapTextureAtlas menuTextureAtlas;
	private BuildableBitmapTextureAtlas menuItemTextureAtlas;

	private BitmapTextureAtlas splashTextureAtlas;
	public ITextureRegion splash_region;

	// NEW GAME RESOURCES
	public ITextureRegion BackgroundRegion;
	public ITextureRegion mudRegion;
	public BuildableBitmapTextureAtlas Background1Atlas;

	// simple things in GameTextureAtlas
	public ITextureRegion GameOverRegion;
	public ITextureRegion AgainButtonRegion;
	public ITextureRegion ExitButtonRegion;
	public ITextureRegion ScoreIconRegion;
	public ITextureRegion FloorRegion;
	public BuildableBitmapTextureAtlas GameTextureAtlas;

	public Context context;

	public ITextureRegion BottomPipeRegion;
	public ITextureRegion TopPipeRegion;
	public ITextureRegion BirdPixelRegion;
	public ITiledTextureRegion BirdTiled;

	public BuildableBitmapTextureAtlas BirdTextureAtlas;

	// graphics
	public ITextureRegion mPlayRegion;
	public ITextureRegion mShareRegion;
	public ITextureRegion mLogoRegion;
	public ITextureRegion ExitRegion;

	public ITextureRegion BestRegion;
	public ITextureRegion BestFrameRegion;
	public ITiledTextureRegion MusicToggleTiledTextureRegion;
	public ITiledTextureRegion SoundToggleTiledTextureRegion;
	public Engine engine;
	public GameActivity activity;
	public MyCamera camera;
	public VertexBufferObjectManager vbom;

	public Font font;

	// ---------------------------------------------
	// loaders
	public void loadMenuResources() {
		// Menu audio is empty, so this loads the menu item atlas and the font.
		loadMenuGraphics();
		loadMenuAudio();
		loadMenuFonts();
	}

	public void loadGameResources() {

		// Of the three game loaders, only the graphics loader does any work.
		loadNewGameGraphics();
		loadGameFonts();
		loadGameAudio();

	}

	private void loadMenuGraphics() {
		// The base path is a global static setting, so each loader resets it before creating
		// regions.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menu/");

		menuTextureAtlas = new BuildableBitmapTextureAtlas(
				activity.getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// All menu item images are packed into this one 1024 by 256 atlas, so they must fit there
		// together.
		menuItemTextureAtlas = new BuildableBitmapTextureAtlas(
				activity.getTextureManager(), 1024, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mPlayRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				menuItemTextureAtlas, activity, "play.png");
		mShareRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				menuItemTextureAtlas, activity, "share.png");
		// The image is split into 2 columns by 1 row, which gives two frames from one file.
		MusicToggleTiledTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(menuItemTextureAtlas, activity,
						"MusicToggle.png", 2, 1);
		SoundToggleTiledTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(menuItemTextureAtlas, activity,
						"SoundToggle.png", 2, 1);
		mLogoRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				menuItemTextureAtlas, activity, "logo.png");
		ExitRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				menuItemTextureAtlas, activity, "exit.png");

		BestRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				menuItemTextureAtlas, activity, "best.png");
		BestFrameRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(menuItemTextureAtlas, activity,
						"bestframe.png");

		try {
			// The builder arguments are border spacing 0, source spacing 0 and padding 2. build
			// must run before load. If the images don't fit, the exception is logged and load is
			// skipped, leaving the regions without an uploaded texture.
			menuItemTextureAtlas
					.build(new BlackPawnTextureAtlasBuilder<>(
							0, 0, 2));
			menuItemTextureAtlas.load();
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}
	}

	private void loadMenuAudio() {

	}

	private void loadMenuFonts() {
		FontFactory.setAssetBasePath("font/");
		// The font gets its own 1024 by 1024 texture. It is drawn at size 36, antialiased, in
		// white with a black stroke 2 pixels wide.
		final ITexture mainFontTexture = new BitmapTextureAtlas(
				activity.getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		font = FontFactory.createStrokeFromAsset(
				activity.getFontManager(), mainFontTexture,
				activity.getAssets(), "font.ttf", 36, true, Color.WHITE, 2,
				Color.BLACK);
		// load uploads the glyph texture; without it the font can't be drawn.
		font.load();
	}

	private void loadNewGameGraphics() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/Game/");
		Background1Atlas = new BuildableBitmapTextureAtlas(
				engine.getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		BackgroundRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(Background1Atlas, activity, "back.png");
		mudRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				Background1Atlas, activity, "comboExplosion.png");

		GameTextureAtlas = new BuildableBitmapTextureAtlas(
				activity.getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		GameOverRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(GameTextureAtlas, activity, "gameover.png");
		AgainButtonRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(GameTextureAtlas, activity, "menu_reset.png");
		ExitButtonRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(GameTextureAtlas, activity, "menu_select.png");
		ScoreIconRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(GameTextureAtlas, activity, "hudframe.png");
		FloorRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				GameTextureAtlas, activity, "floor.png");

		// the bird, the pipes and the bird pixels
		BirdTextureAtlas = new BuildableBitmapTextureAtlas(
				activity.getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// bird.png is cut into 4 frames side by side.
		BirdTiled = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				BirdTextureAtlas, activity, "bird.png", 4, 1);
		TopPipeRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				BirdTextureAtlas, activity, "top.png");
		BottomPipeRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(BirdTextureAtlas, activity, "down.png");
		BirdPixelRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(BirdTextureAtlas, activity, "birdpixel.png");

		try {
			// All three builds share one try block. If the background build throws, the game and
			// bird atlases are neither built nor loaded.
			Background1Atlas
					.build(new BlackPawnTextureAtlasBuilder<>(
							0, 1, 2));
			Background1Atlas.load();

			// The game and bird atlases use spacing 0 and padding 1. Both are built before either
			// one is loaded.
			GameTextureAtlas
					.build(new BlackPawnTextureAtlasBuilder<>(
							0, 0, 1));
			BirdTextureAtlas
					.build(new BlackPawnTextureAtlasBuilder<>(
							0, 0, 1));
			GameTextureAtlas.load();
			BirdTextureAtlas.load();
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}
	}

	private void loadGameFonts() {

	}

	public void loadGameAudio() {

	}

	public void loadSplashScreen() {
		// The splash uses a plain atlas with the image placed at 0,0, so there is no build step.
		// splash.png must fit within 256 by 256.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		splashTextureAtlas = new BitmapTextureAtlas(
				activity.getTextureManager(), 256, 256,
				TextureOptions.BILINEAR);
		splash_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(splashTextureAtlas, activity, "splash.png", 0,
						0);
		splashTextureAtlas.load();
	}

	public void unloadSplashScreen() {
		// This needs loadSplashScreen to have run first, or the atlas is null. Clearing the region
		// makes later readers see null instead of an unloaded texture.
		splashTextureAtlas.unload();
		splash_region = null;
	}

	public void unloadMenuTextures() {
		// menuTextureAtlas is only created in loadMenuGraphics, so this and loadMenuTextures need
		// that loader to have run first.
		menuTextureAtlas.unload();
	}

	public void loadMenuTextures() {
		menuTextureAtlas.load();
	}

	/**
	 * Stores the shared engine objects in the singleton.
	 */
	public static void prepareManager(Engine engine, GameActivity activity,
			MyCamera camera, Context context,
			VertexBufferObjectManager vbom) {
		// Every getInstance call returns the same INSTANCE, so these five assignments all fill one
		// object.
		getInstance().engine = engine;
		getInstance().activity = activity;
		getInstance().camera = camera;
		getInstance().vbom = vbom;
		getInstance().context = context;
	}

	// ---------------------------------------------
	// GETTERS AND SETTERS
	// ---------------------------------------------

	public static ResourceManager getInstance() {
		return INSTANCE;
	}
}
