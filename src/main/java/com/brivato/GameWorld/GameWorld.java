/*
 * Per-frame game logic. On construction it creates a pipe at (240, 400), attaches it to the
 * scene's static LastLayer and initialises the BirdManager singleton. As an update handler it
 * passes each frame's elapsed time to the bird manager. checkBirdStatus applies pipe hits to the
 * birds and sets the done flag.
 */
package com.brivato.GameWorld;

import com.brivato.GameWorld.Bird.Bird;
import com.brivato.GameWorld.Bird.BirdManager;
import com.brivato.GameWorld.Pipe.Pipe;
import com.brivato.manager.ResourceManager;
import com.brivato.scene.ActionGameScene;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.ZoomCamera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.math.MathUtils;

public class GameWorld implements IUpdateHandler
{
	////////////////////////////////////////////////////////////////////////////////////////
	//宣告
	////////////////////////////////////////////////////////////////////////////////////////
	protected ResourceManager resourceManager = ResourceManager.getInstance();
	/**
	 * These are read from the ResourceManager singleton when the world is built, so it must be set
	 * up first.
	 */
	protected Engine engine = resourceManager.engine;
	protected VertexBufferObjectManager vbom = resourceManager.vbom;
	protected ZoomCamera camera = resourceManager.camera;

	private BirdManager mBirdManager;
	private Pipe mPipe;
	private boolean isDone;

	public GameWorld()
	{
		// Init runs before the bird manager is fetched, so the pipe is on LastLayer before birds
		// are initialised.
		Init();

		mBirdManager = BirdManager.getInstance();
		mBirdManager.Init();
	}

	@Override
	public void onUpdate(float pSecondsElapsed)
	{
		if (mBirdManager != null)
		{
			mBirdManager.Update(pSecondsElapsed);
		}
	}

	@Override
	public void reset()
	{

	}

	public void Init()
	{
		// Each call clears the done flag, then creates and attaches a new Pipe.
		isDone = false;

		mPipe = new Pipe(240, 400);
		mPipe.Init();

		ActionGameScene.LastLayer.attachChild(mPipe);
	}

	public Pipe getPipe()
	{
		return mPipe;
	}

	public void checkBirdStatus()
	{
		for (int i = 0; i < mBirdManager.getmBirds().size(); i++)
		{
			Bird bird = mBirdManager.getmBirds().get(i);
			if (!bird.isDead())
			{
				// Both points use y = 400, so this is just |x - 240|, the bird's horizontal offset
				// from the pipe centre.
				float distance = MathUtils.distance(bird.getX(), 400, 240, 400);
				// Within 23 the bird dies. From 23 to 80, a bird left of centre only takes damage,
				// while one on the right dies under 42. For example, x = 200 gives 40 and damage,
				// x = 270 gives 30 and death, and x = 300 gives 60 and nothing.
				if (distance <= 23)	//半徑合
				{
					bird.birdDead();
					setDone(true);
				}

				if (distance > 23 && distance < 80)
				{
					if (bird.getX() < 240)
					{
						bird.birdDamage();
					}
					else
					{
						if (distance < 42)
						{
							bird.birdDead();
							setDone(true);
						}
					}
				}
			}
		}
	}

	public boolean isDone()
	{
		return isDone;
	}

	public void setDone(boolean isDone)
	{
		this.isDone = isDone;
	}
}
