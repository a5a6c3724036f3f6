/*
 * Builds the main menu: a pulsing logo, Play and Exit buttons, a best-score button, a music toggle
 * and a share button. Each is a sprite registered as a touch area that acts on release, except the
 * best button, which acts on press. UserData is initialised before anything reads the best score,
 * the camera HUD is replaced before the exit board is attached to it, and sortChildren then orders
 * the z-indexed children. A per-frame update handler hides the best-score board four seconds after
 * it opens, and both the back key and the Exit button show the same exit board.
 */
package com.brivato.scene;

import android.content.Intent;

import com.brivato.Customize.ADboard;
import com.brivato.Customize.Button.GrowToggleButton;
import com.brivato.manager.BaseScene;
import com.brivato.manager.ResourceManager;
import com.brivato.manager.SFXManager;
import com.brivato.manager.SceneManager;
import com.brivato.manager.UserData;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.util.modifier.ease.EaseCircularOut;
import org.andengine.util.modifier.ease.EaseSineInOut;

public class MainMenuScene extends BaseScene implements IOnAreaTouchListener {
    private Sprite BackgroundSprite, mLogo;
    private Sprite mPlay, mExit;

    private Sprite BestBoard;
    /**
     * True while the best-score board is shown or growing; the Best button reads it to avoid
     * reopening the board, and the update handler reads it to time the auto-hide.
     */
    private boolean isShowBest;

    private HUD mHud;
    private ADboard mADboard;

    /**
     * Layout size used for the background centre and the exit-board placement; the hard-coded x of
     * 240 elsewhere is half of this 480.
     */
    private static float CAMERA_WIDTH = 480;
    private static float CAMERA_HEIGHT = 800;

    @Override
    public void createScene() {
        // UserData must be ready before InitBestSettings and the share text read the best score.
        UserData.getInstance().init(resourceManager.context);
        isShowBest = false;

        /* Background */
        BackgroundSprite = new Sprite(CAMERA_WIDTH / 2, CAMERA_HEIGHT / 2, resourceManager.BackgroundRegion, vbom);
        BackgroundSprite.setZIndex(-5000);
        attachChild(BackgroundSprite);

        mLogo = new Sprite(240, 550, resourceManager.mLogoRegion, vbom);
        attachChild(mLogo);
        // Pulses forever (count -1): 1.4 s up to scale 1.04, then 1.4 s back, giving a 2.8 s
        // cycle.
        mLogo.registerEntityModifier(new LoopEntityModifier(null, -1, null, new SequenceEntityModifier(new ScaleModifier(1.4f, 1f, 1.04f), new ScaleModifier(1.4f, 1.04f, 1f))));

        /* PLAY button */
        mPlay = new Sprite(240, 300, resourceManager.mPlayRegion, vbom) {
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                // Press enlarges the button to 1.1 as feedback, and release restores it and acts;
                // returning true claims every event that reaches this sprite.
                if (pSceneTouchEvent.isActionDown()) {
                    setScale(1.1f);
                }
                if (pSceneTouchEvent.isActionUp()) {
                    setScale(1);
                    SFXManager.playClick(1, 0.5f);
                    // Hands the level load to SceneManager with the arguments 1, 1.
                    SceneManager.getInstance().LoadLevel(1, 1);

                }
                return true;
            }
        };
        attachChild(mPlay);
        registerTouchArea(mPlay);

        /* EXIT button */
        mExit = new Sprite(240, 200, resourceManager.ExitRegion, vbom) {
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionDown()) {
                    setScale(1.1f);
                }
                if (pSceneTouchEvent.isActionUp()) {
                    setScale(1);
                    SFXManager.playClick(1, 0.5f);
                    // Opens the same board as the back key.
                    showExitBoard();
                }
                return true;
            }
        };
        attachChild(mExit);
        registerTouchArea(mExit);

        /**
         * SHOW SCORE
         */
        InitBestSettings();
        Sprite Best = new Sprite(50, 40, resourceManager.BestRegion, vbom) {
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                boolean handled = true;

                if (pSceneTouchEvent.isActionDown()) {
                    this.setScale(1.1f);
                    // Opens the board only when it is not already shown, so tapping again while it
                    // is open does not restart the grow animation.
                    if (!isShowBest)
                        showBest(true);
                } else if (pSceneTouchEvent.isActionUp()) {
                    this.setScale(1f);
                } else {
                    // Move and cancel events fall through to the Sprite default handling.
                    handled = super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
                }

                return handled;

            }
        };
        // At 99 the button sits above the menu sprites but below the board at 999 once
        // sortChildren runs.
        Best.setZIndex(99);
        attachChild(Best);
        registerTouchArea(Best);

        CreateMusicAndShareButtons();

        // Any HUD left from the previous scene is dropped first. InitExitBoard attaches to mHud, so
        // it must run after this.
        if (camera.getHUD() != null) {
            camera.setHUD(null);
        }
        mHud = new HUD();
        camera.setHUD(mHud);

        // exit board
        InitExitBoard();

        // Applies the z-indexes set above; without it, the board would draw beneath the Best,
        // music and share buttons, because it is attached before them.
        sortChildren();
        setOnAreaTouchListener(this);

        // hide the best score board again after it has been shown for 4 seconds
        registerUpdateHandler(new IUpdateHandler() {
            // Seconds the board has been open. It only advances while isShowBest is true and
            // returns to 0 when the board auto-hides; at 60 fps it reaches 4.0 after about 240
            // frames.
            float showtime;

            @Override
            public void onUpdate(float secondsElapsed) {
                if (isShowBest) {
                    showtime += secondsElapsed;
                    if (showtime >= 4.0f) {
                        showBest(false);
                        showtime = 0;
                    }
                }
            }

            @Override
            public void reset() {

            }
        });
    }

    @Override
    public boolean onAreaTouched(TouchEvent touchEvent, ITouchArea iTouchArea, float v, float v1) {
        // Returning false passes each touch on to the touched sprite's own onAreaTouched, where
        // the button logic lives.
        return false;
    }

    @Override
    public void onBackKeyPressed() {
        showExitBoard();
    }

    @Override
    public SceneManager.SceneType getSceneType() {
        return SceneManager.SceneType.SCENE_MENU;
    }

    @Override
    public void disposeScene() {

    }

    private void CreateMusicAndShareButtons() {
        // music button
        GrowToggleButton MusicToggle = new GrowToggleButton(430, 40, resourceManager.MusicToggleTiledTextureRegion, !SFXManager.isMusicMuted()) {
            @Override
            public void onClick() {
                // Flips both music and sound mute in one click.
                SFXManager.toggleMusicMuted();
                SFXManager.toggleSoundMuted();
            }

            @Override
            public boolean checkState() {
                // The button's shown state follows only the music mute flag.
                return !SFXManager.isMusicMuted();
            }
        };
        attachChild(MusicToggle);
        registerTouchArea(MusicToggle);

        //Share
        Sprite ShareButton = new Sprite(430, 125, resourceManager.mShareRegion, vbom) {
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                boolean handled;
                if (pSceneTouchEvent.isActionDown()) {
                    setScale(1.1f);
                }
                if (pSceneTouchEvent.isActionUp()) {
                    setScale(1);

                    // Release opens the system share chooser with plain text: the current best
                    // score plus a store link built from the app's package name.
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, "SHARE FUNNY GAME");
                    intent.putExtra(Intent.EXTRA_TEXT, UserData.getInstance().getBestScore() + " Birds have been Squished in #Terminate That Bird#!" + "\nComing to challenge me!\n" + "https://play.google.com/store/apps/details?id=" + resourceManager.activity.getApplicationContext().getPackageName());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    resourceManager.activity.startActivity(Intent.createChooser(intent, resourceManager.activity.getTitle() + " SHARE"));
                    handled = true;
                } else {
                    handled = super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
                }
                return handled;
            }
        };
        attachChild(ShareButton);
        registerTouchArea(ShareButton);
    }

    /**
     * SHOW BEST
     */
    public void InitBestSettings() {

        BestBoard = new Sprite(170, 80, resourceManager.BestFrameRegion, vbom);
        // Starts at scale 0, so it is invisible until showBest grows it.
        BestBoard.setScale(0);
        BestBoard.setZIndex(999);
        attachChild(BestBoard);

        // The text is a child of the board, so its position is board-relative: 58% across, halfway
        // up. The buffer holds 10 characters, enough for any best score.
        Text scoreText = new Text(BestBoard.getWidth() * 0.58f, BestBoard.getHeight() * 0.5f, resourceManager.font, String.valueOf(UserData.getInstance().getBestScore()), 10, vbom);
        scoreText.setHorizontalAlign(HorizontalAlign.CENTER);
        BestBoard.attachChild(scoreText);
    }

    public void showBest(boolean isshow) {
        // Cancels any grow or shrink still running, so the old animation cannot keep overwriting
        // the scale set by the new one.
        BestBoard.clearEntityModifiers();

        isShowBest = isshow;
        if (isshow) {
            // Grows from 0 to 1 over 0.3 s; the hide branch shrinks from 1 to 0 over the same
            // time.
            BestBoard.registerEntityModifier(new ScaleModifier(0.3f, 0, 1, EaseSineInOut.getInstance()));
        } else {
            BestBoard.registerEntityModifier(new ScaleModifier(0.3f, 1, 0, EaseCircularOut.getInstance()));
        }
    }

    public void InitExitBoard() {
        // Spans ResourceManager.CAMERA_WIDTH and is 128 high.
        mADboard = new ADboard(0, 0, ResourceManager.CAMERA_WIDTH, 128, vbom);
        // Parked far off-screen until showExitBoard moves it.
        mADboard.setPosition(10000, 10000);
        mADboard.init(mHud);
        // Living on the HUD keeps the board fixed to the camera rather than to the scene.
        mHud.attachChild(mADboard);

    }

    public void showExitBoard() {
        // Centres it horizontally and puts its centre half its height above the top edge. With the
        // 128 height it is built with, y = 800 + 64 = 864, so its lower edge rests on the top of
        // the view before show() runs.
        mADboard.setPosition(CAMERA_WIDTH / 2, CAMERA_HEIGHT + mADboard.getHeight() * 0.5f);
        mADboard.show();
    }


}
