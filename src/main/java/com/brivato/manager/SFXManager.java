/*
 * Loads one looping music track and seven sound effects from the sfx asset folder, and offers
 * static play, pause and mute calls over them. The audio objects are held in static fields. The
 * two mute flags are instance fields on the single eagerly built instance, which every static
 * method reaches through getInstance. INSTANCE is created during class initialisation, so the
 * first use of any member loads all the assets; ResourceManager's engine, activity and context
 * must already be set by then. Mute changes are saved to UserData as 1 for muted and 0 for
 * unmuted.
 */
package com.brivato.manager;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.util.debug.Debug;

public class SFXManager {
	// ====================================================
	// FIELDS
	// ====================================================
    public boolean mMusicMuted;
    public boolean mSoundsMuted;          

    /**
     * Created looping in the constructor; it stays null if its asset fails to load.
     */
    private static Music mMusic;       

    private static Sound mClick;  
    private static Sound mPeng; 
    private static Sound mDead; 
    private static Sound mFly; 
    
    private static Sound mGameOver; 
    private static Sound mDamage; 
    private static Sound mComing; 
    
    /**
     * Built while the class initialises, so the constructor below runs before any static method
     * body can read the mute flags or the audio fields.
     */
    private static final SFXManager INSTANCE = new SFXManager();
	// ====================================================
	// GETTERS AND SETTERS
	// ====================================================
	public static SFXManager getInstance() {  
        return INSTANCE;  
    }

	// ====================================================
	// METHODS
	// ====================================================
	public SFXManager()
	{
		// Each factory keeps its own base path, so the file names below resolve under the sfx
		// folder of the assets.
		MusicFactory.setAssetBasePath("sfx/");
        try {  
            mMusic = MusicFactory.createMusicFromAsset(ResourceManager.getInstance().engine.getMusicManager(), ResourceManager.getInstance().activity, "music.mp3");  
            mMusic.setLooping(true);  
        } catch (final IOException e) {  
            Debug.e(e);  
        }         

        SoundFactory.setAssetBasePath("sfx/");  
        // One try covers all seven sounds, so an IOException on one skips every sound after it and
        // is only logged.
        try {  
            mClick = SoundFactory.createSoundFromAsset(ResourceManager.getInstance().engine.getSoundManager(), ResourceManager.getInstance().activity, "click.ogg");     
            mPeng = SoundFactory.createSoundFromAsset(ResourceManager.getInstance().engine.getSoundManager(), ResourceManager.getInstance().activity, "peng.ogg");  
            mDead = SoundFactory.createSoundFromAsset(ResourceManager.getInstance().engine.getSoundManager(), ResourceManager.getInstance().activity, "dead.ogg");    
            mFly = SoundFactory.createSoundFromAsset(ResourceManager.getInstance().engine.getSoundManager(), ResourceManager.getInstance().activity, "fly.ogg"); 
            mComing = SoundFactory.createSoundFromAsset(ResourceManager.getInstance().engine.getSoundManager(), ResourceManager.getInstance().activity, "coming.ogg"); 
            mGameOver = SoundFactory.createSoundFromAsset(ResourceManager.getInstance().engine.getSoundManager(), ResourceManager.getInstance().activity, "over.ogg"); 
            
            mDamage = SoundFactory.createSoundFromAsset(ResourceManager.getInstance().engine.getSoundManager(), ResourceManager.getInstance().activity, "damage.ogg");  
        } catch (final IOException e) {  
            Debug.e(e);  
        }  
        
        // Opens the saved preferences here so the mute setters can persist their state;
        // UserData.init does nothing if it has already run.
        UserData.getInstance().init(ResourceManager.getInstance().context);
	}
	
    /**
     * Sets a shared volume on every effect. playSound later sets each effect's own volume per
     * play, so this mainly matters for the 0 applied when muting.
     */
    private static void setVolumeForAllSounds(float pVolume) {  
    	mClick.setVolume(pVolume);
        mPeng.setVolume(pVolume);  
        mDead.setVolume(pVolume);  
        mFly.setVolume(pVolume);  
        mGameOver.setVolume(pVolume);
        mDamage.setVolume(pVolume);  
        mComing.setVolume(pVolume);
    } 
    
    // ====================================================
 	// MUTE AND MUSIC METHODS
 	// ====================================================
    public static boolean isSoundMuted() {  
        return SFXManager.getInstance().mSoundsMuted;  
    }  
  
    public static void setSoundMuted(boolean pMuted) {  
        SFXManager.getInstance().mSoundsMuted = pMuted;  
  
        // Volume is 0 when muted and 1 otherwise, while the stored switch uses the inverse
        // encoding: muting writes 1 and unmuting writes 0.
        setVolumeForAllSounds((SFXManager.getInstance().mSoundsMuted) ? (0) : (1));
        UserData.getInstance().setmSoundSwitch((SFXManager.getInstance().mSoundsMuted) ? (1) : (0));
    } 
    
    public static boolean toggleSoundMuted() {  
        // The flag is flipped first, so every step below and the return value see the new state;
        // for example, starting unmuted it returns true and stores 1.
        SFXManager.getInstance().mSoundsMuted = !SFXManager.getInstance().mSoundsMuted;  
  
        setVolumeForAllSounds((SFXManager.getInstance().mSoundsMuted) ? (0) : (1));  
        UserData.getInstance().setmSoundSwitch((SFXManager.getInstance().mSoundsMuted) ? (1) : (0));
        return SFXManager.getInstance().mSoundsMuted;  
    }   
    
    public static boolean isMusicMuted() {  
        return SFXManager.getInstance().mMusicMuted;  
    }  
  
    public static void setMusicMuted(boolean pMuted) {  
        SFXManager.getInstance().mMusicMuted = pMuted;  
        // Muting pauses the track rather than changing its volume; unmuting calls play on the same
        // Music object.
        if(SFXManager.getInstance().mMusicMuted) {  
            mMusic.pause();  
        } else {  
            mMusic.play();  
        }
        UserData.getInstance().setmMusicSwitch((SFXManager.getInstance().mMusicMuted) ? (1) : (0));
    } 
    
    public static boolean toggleMusicMuted() {  
        SFXManager.getInstance().mMusicMuted = !SFXManager.getInstance().mMusicMuted;  
        if(SFXManager.getInstance().mMusicMuted) {  
            mMusic.pause();  
        } else {  
            mMusic.play();  
        }

        UserData.getInstance().setmMusicSwitch((SFXManager.getInstance().mMusicMuted) ? (1) : (0));
        return SFXManager.getInstance().mMusicMuted;  
    }
    
    /**
     * Does nothing while music is muted, so a mute chosen earlier is not undone by code that
     * starts the music.
     */
    public static void playMusic() {  
        if(!isMusicMuted()) {  
        	mMusic.play();  
        }  
    } 
    
    /**
     * Pauses regardless of the mute flag, since pausing an already paused track has no audible
     * effect.
     */
    public static void pauseMusic() {  
    	mMusic.pause();   
    }  
    
    public static void resumeMusic() {  
        if(!isMusicMuted()) {  
        	mMusic.resume();  
        }  
    }    

    /**
     * Reads the Music object directly; this volume is separate from the mute flag, which pauses
     * the track instead of setting its volume.
     */
    public static float getMusicVolume() {  
        return mMusic.getVolume();  
    }  
  
    public static void setMusicVolume(float pVolume) {  
    	mMusic.setVolume(pVolume);  
    }  
  
    // ====================================================
 	// SOUND METHODS
 	// ====================================================
    public static void playClick(final float pRate, final float pVolume) {  
        playSound(mClick, pRate, pVolume);  
    }  
  
    public static void playDead(final float pRate, final float pVolume) {  
        playSound(mDead, pRate, pVolume);  
    }    

    public static void playPeng(final float pRate, final float pVolume) {  
        playSound(mPeng, pRate, pVolume);  
    }  
  
    public static void playFly(final float pRate, final float pVolume) {  
        playSound(mFly, pRate, pVolume);  
    }      

    public static void playDamage(final float pRate, final float pVolume) {  
        playSound(mDamage, pRate, pVolume);  
    }  
    
    public static void playComing(final float pRate, final float pVolume) {  
        playSound(mComing, pRate, pVolume);  
    }  
    
    public static void playGameOver(final float pRate, final float pVolume) {  
        playSound(mGameOver, pRate, pVolume);  
    }  
    
    /**
     * When sounds are muted the call returns without touching the sound. Otherwise rate and volume
     * are set on the shared Sound before play, and they stay set until the next play of that
     * effect.
     */
    private static void playSound(final Sound pSound, final float pRate, final float pVolume) {  
        if(!isSoundMuted()) {  
        	pSound.setRate(pRate);  
        	pSound.setVolume(pVolume);
        	pSound.play();  
        }  
    }  
  
}
