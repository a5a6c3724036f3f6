/*
 * Caches player progress and settings from a private SharedPreferences file and writes each change
 * straight back. init must run with a Context before any setter, since it creates the editor and
 * loads every stored key. Later calls find mSettings set and do nothing. Getters return the cached
 * fields, and each setter updates its field, puts it under its key and commits. Every accessor
 * synchronizes on the instance returned by getInstance.
 */
package com.brivato.manager;

import android.content.Context;
import android.content.SharedPreferences;

public class UserData 
{
	private static UserData INSTANCE; //单例
	private static final String PREFS_NAME = "sbird"; //用户文件名
	private static final String UNLOCKED_LEVEL_KEY = "unlockedLevels";//已经解锁了的关卡
	private static final String SOUND_KEY = "soundKey";//声音
	private static final String MONEY_COUNT = "moneycount";//金币个数
	private static final String SOUND_SWITCH = "soundswitch";//声音开关
	private static final String MUSIC_SWITCH = "musicswitch";//音乐开关
	private static final String CURRENTLEVEL = "currentlevel";//当前关卡
	private static final String CURRENTCHAPTER = "currentchapter";//当前章节
	private static final String CURRENTWORLD = "currentworld"; //当前世界
	private static final String OPENGAME = "opengame";//打开游戏次数
	
	private static final String BESTSCORE = "bestscore";//最好的分数

	private int BestScore;
	private int OpenThisGameNumber;//打开游戏次数
	
	private SharedPreferences.Editor mEditor;
	private int mUnlockedLevels;
	private boolean mSoundEnabled;
	private int mMoney;
	/**
	 * Stored as floats. SFXManager writes 1 for muted and 0 for unmuted, while init falls back to
	 * 1.0 when the key is absent.
	 */
	private float mSoundSwitch;
	private float mMusicSwitch;
	private int CurrentLevel;
	private int CurrentChapter;
	private int CurrentWorld;
	
	private int ClassicHighScore;
	private int ActionHighScore;
	
	private SharedPreferences mSettings;
	
	
	synchronized public void init(Context pContext) {
		// The null check makes loading happen once per process; the Context passed to any later
		// call is ignored.
		if (mSettings == null)
		{
			mSettings = pContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);        

			mEditor = mSettings.edit();//编辑属性才使用
			//赋值
			mUnlockedLevels = mSettings.getInt(UNLOCKED_LEVEL_KEY, 1);
			mSoundEnabled = mSettings.getBoolean(SOUND_KEY, true);
			//--------------------------------------------------
			mMoney = mSettings.getInt(MONEY_COUNT, 0);
			mSoundSwitch = mSettings.getFloat(SOUND_SWITCH, 1.0f);
			mMusicSwitch = mSettings.getFloat(MUSIC_SWITCH, 1.0f);
			
			CurrentLevel = mSettings.getInt(CURRENTLEVEL, 1);
			CurrentChapter = mSettings.getInt(CURRENTCHAPTER, 1);
			CurrentWorld = mSettings.getInt(CURRENTWORLD, 1);
			OpenThisGameNumber = mSettings.getInt(OPENGAME, 0);
			
			BestScore = mSettings.getInt(BESTSCORE, 0);
		}
	}
	
	synchronized public int getMaxUnlockedLevel() {
		return mUnlockedLevels;
	}
	
	synchronized public boolean isSoundEnabled() {
		return mSoundEnabled;
	}
	
	//----------------------------------------------
	synchronized public int getMoney() {
		return mMoney;
	}

	synchronized public float getmSoundSwitch() {
		return mSoundSwitch;
	}
	
	synchronized public float getmMusicSwitch() {
		return mMusicSwitch;
	}
	
	synchronized public int getClassicHighScore() {
		return ClassicHighScore;
	}
	synchronized public int getActionHighScore() {
		return ActionHighScore;
	}
	
	
	//----------------------------------------------
	synchronized public int getOpenThisGameNumber() {
		return OpenThisGameNumber;
	}
	
	 synchronized public int getCurrentLevel(){
	    	return CurrentLevel;
	    }
	 
	 synchronized public int getCurrentChapter(){
	    	return CurrentChapter;
	    }
	 
	 synchronized public int getCurrentWorld(){
	    	return CurrentWorld;
	    }
	 
	 synchronized public int getBestScore(){
			return BestScore;
		}
	
	/**
	 * Adds one to the highest unlocked level and commits it; from the default of 1 it stores 2. No
	 * upper bound is applied here.
	 */
	synchronized public void unlockNextLevel() {
		mUnlockedLevels++;
		
		mEditor.putInt(UNLOCKED_LEVEL_KEY, mUnlockedLevels);//存inttype
		// commit writes synchronously before returning, so the new value is on disk once this
		// method ends.
		mEditor.commit();//供保存
		
	}
	
	synchronized public void setSoundEnabled(boolean pEnableSound) {
		mSoundEnabled = pEnableSound;
		
		
		mEditor.putBoolean(SOUND_KEY, mSoundEnabled);//存booltype
		mEditor.commit();
	}
	
	//----------------------------------------------
	synchronized public void setMoney(int Money) {
		mMoney = Money;
		mEditor.putInt(MONEY_COUNT, mMoney);//存inttype
		mEditor.commit();
	}

	synchronized public void setmSoundSwitch(float sound) {
		mSoundSwitch = sound;
		mEditor.putFloat(SOUND_SWITCH, mSoundSwitch);
		mEditor.commit();
	}
	
	synchronized public void setmMusicSwitch(float music) {
		mMusicSwitch = music;
		mEditor.putFloat(MUSIC_SWITCH, mMusicSwitch);
		mEditor.commit();
	}
	
	synchronized public void setOpenThisGameNumber(int number) {
		OpenThisGameNumber = number;
		mEditor.putInt(OPENGAME, OpenThisGameNumber);
		mEditor.commit();
	}

	UserData()
	{
		
	}
	/**
	 * Creates the instance lazily under the class lock; its fields stay empty until init runs.
	 */
	public synchronized static UserData getInstance()
	{
		if (INSTANCE == null)
		{
			INSTANCE = new UserData();
		}
		return INSTANCE;
	}
	
	//add setters
    synchronized public void setCurrentlevel(int levelnumber) {
    	CurrentLevel = levelnumber;
		mEditor.putInt(CURRENTLEVEL, CurrentLevel);
		mEditor.commit();
	}
    
    synchronized public void setCurrentchapter(int chapterNumber) {
    	CurrentChapter = chapterNumber;
		mEditor.putInt(CURRENTCHAPTER, CurrentChapter);
		mEditor.commit();
	}
    
    synchronized public void setCurrentworld(int worldNumber){
    	CurrentWorld = worldNumber;
    	mEditor.putInt(CURRENTWORLD, CurrentWorld);
    	mEditor.commit();
    }
    
    /**
     * Overwrites the stored value as given; no comparison with the previous best is made here.
     */
    synchronized public void setBestScore(int bestScore) {
		BestScore = bestScore;
		mEditor.putInt(BESTSCORE, BestScore);
		mEditor.commit();
	}
    
}
