/*
 * A singleton that spawns birds from a pool at a varying interval and periodically recycles dead
 * ones. Init must run before Update, since it builds the pool and the list that Update,
 * createBirds and cleanBirds all use.
 */
package com.brivato.GameWorld.Bird;

import com.brivato.GameWorld.Registry;
import com.brivato.manager.ResourceManager;
import com.brivato.manager.SFXManager;

import java.util.ArrayList;

import org.andengine.util.math.MathUtils;

public class BirdManager implements BirdManagerOperations {

	private BirdPool birdPool;

	private static final BirdManager INSTANCE = new BirdManager();

	private ArrayList<Bird> mBirds;

	// 產生鳥的間隔時間 以及間隔浮動時間
	private float createTime;
	private float createElapsed;
	private float createChangeElapsed;
	private boolean isPlus;
	
	private float cleanTime;
	
	public static BirdManager getInstance() {
		return INSTANCE;
	}	
	public void Init()
	{
		birdPool = new BirdPool(Registry.sGameScene);
		mBirds = new ArrayList<Bird>();	
		createTime = 3;
		// Starting at 2.4 against an interval of 3, the first bird appears after about 0.6
		// seconds.
		createElapsed = 2.4f;
		isPlus = false;
	}	
	@Override
	public void Update(final float pSecond){
		cleanTime += pSecond;
		if (cleanTime>=2) {
			cleanBirds();
			cleanTime = 0;
		}		
		// The interval falls by 0.1 about once a second down to 0.6, then rises by 0.1 a second up
		// to 2, then restarts at 1.4 and falls again.
		if (!isPlus) 
		{
			if (createTime>0.6f) 
			{
				createChangeElapsed += pSecond;
				if (createChangeElapsed > 1)
				{
					createTime -= 0.1;
					createChangeElapsed = 0;						
				}
			}else{
				createTime = 0.6f;
				isPlus = true;
			}
		}else{
			if (createTime< 2) 
			{
				createChangeElapsed += pSecond;
				if (createChangeElapsed > 1)
				{
					createTime += 0.1;										
					createChangeElapsed = 0;						
				}
			}else{
				createTime = 1.4f;
				isPlus = false;
			}
		}
		createElapsed += pSecond;
		if (createElapsed >= createTime){
			createBirds();
			createElapsed = 0;
		}
	}	
	@Override
	public void createBirds(){
		// Only a draw of 4 out of 0 to 4 plays the sound, so about one spawn in five.
		if (MathUtils.random(0, 4) > 3)
			SFXManager.getInstance().playComing(1f,2f);
		Bird bird = this.birdPool.obtainBird(0, 400);
		bird.Init();
		bird.birdJump();
		mBirds.add(bird);		
	}
	
	@Override
	public void cleanBirds(){
		ResourceManager.getInstance().engine.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				// Iterating backwards keeps a removal from skipping the next element; only birds
				// that birdDead has parked and flagged qualify.
				for (int i = mBirds.size() - 1; i >= 0; i--) {
					final Bird removeBird = mBirds.get(i);
					if (removeBird.getY() < -100 && removeBird.isDead()) {
						mBirds.remove(removeBird);
						birdPool.recyclePoolItem(removeBird);
					}
				}								
			}
		});
	}
	
	public ArrayList<Bird> getmBirds() {
		return mBirds;
	}
}
