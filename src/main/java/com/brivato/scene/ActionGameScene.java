/*
 * Runs one play session as an AndEngine scene: it builds three layered entities, a fixed-step
 * Box2D world, a HUD that shows the score on a floor strip, a scrolling background and a stream of
 * mud particles, then registers a GameWorld update handler and publishes itself and that world
 * through Registry. A screen press triggers the pipe's attack when its top pipe sits above y 430.
 * createBodies turns 25 pooled pixel sprites into physics bodies and pushes them outward with
 * launchBomb, and a two-second timer recycles any that fall below the screen. Leaving the scene,
 * by the back key or by disposal, tears down physics, children and handlers on the update thread.
 */
package com.brivato.scene;

import android.opengl.GLES20;
import android.util.Log;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.brivato.Customize.GameTools;
import com.brivato.Customize.NinjaObject1Pool;
import com.brivato.Customize.NinjaSprite;
import com.brivato.GameWorld.GameWorld;
import com.brivato.GameWorld.Registry;
import com.brivato.manager.BaseScene;
import com.brivato.manager.ParallaxBackground2d;
import com.brivato.manager.SceneManager;
import com.brivato.manager.UserData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.AlphaParticleInitializer;
import org.andengine.entity.particle.initializer.BlendFunctionParticleInitializer;
import org.andengine.entity.particle.initializer.ExpireParticleInitializer;
import org.andengine.entity.particle.initializer.RotationParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;
import org.andengine.entity.particle.modifier.ScaleParticleModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.extension.physics.box2d.util.constants.PhysicsConstants;
import org.andengine.input.sensor.acceleration.AccelerationData;
import org.andengine.input.sensor.acceleration.IAccelerationListener;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.util.adt.color.Color;
import org.andengine.util.adt.pool.GenericPool;
import org.andengine.util.math.MathUtils;
import org.andengine.util.modifier.IModifier;

public class ActionGameScene  extends BaseScene implements IAccelerationListener,
		IOnAreaTouchListener, IOnSceneTouchListener  {
	public static final boolean DEBUG = false;
	
	/**
	 * Density 40, elasticity 0.1 and friction 0.5, shared by every pixel body that createBodies
	 * makes.
	 */
	public static final FixtureDef Pixel_FIXTURE_DEF = PhysicsFactory.createFixtureDef(40.0f, 0.1f, 0.5f);
	public HUD mHud;

	
	public PhysicsWorld mPhysicsWorld;
	/**
	 * Sprites that currently own a physics body; createBodies adds them and only updateNinjaSprite
	 * removes them, after they drop below y -100.
	 */
	public ArrayList<NinjaSprite> mBirdPixels;	
	/**
	 * createBodies replaces this map once per call and puts "type" to "object" in it, so all 25
	 * bodies of one burst hold the same map instance.
	 */
	private static HashMap<String, String> userData;
	
	/**
	 * Recreated in InitPart with this scene passed in, and static so other classes can obtain
	 * pixel sprites from it.
	 */
	public static NinjaObject1Pool birdPixel_pool;
	
	private GameWorld mMyGameWorld;
	public static GameTools gameTools;
	
	private int score;
	private Text scoreText;
	private Rectangle moveR;
	/**
	 * Loaded once from UserData in InitPart; nothing in this class changes it afterwards.
	 */
	private int BestScore;//最好成绩
	
	//背景层，中间层和最前面一层
	public static Entity BackLayer, FirstLayer, LastLayer;
	private ParallaxBackground2d mParallaxBackground; 	//移动背景
	private SpriteParticleSystem particleSystem;		//粒子系统
	private PointParticleEmitter ppe;
		
	/**
	 * Pool of floating texts that fade, shrink and straighten, then detach and recycle themselves.
	 * Alpha falls 0.7 per second from 1, so it reaches 0.1 after about 1.29 s, by which point the
	 * scale has fallen from 1.5 to roughly 0.86.
	 */
	GenericPool<Text> MoneyTextPool = new GenericPool<Text>(){

		@Override
		protected Text onAllocatePoolItem() {
			return new Text(1000, -1000, resourceManager.font, "", 20, vbom){
					// Kept so the Runnable below can refer to the text itself rather than to the
					// Runnable.
					Text thisText = this;
					
					/** 
					 * 附加时重置显示状态
					 */
					@Override
					public void onAttached() {
						// A recycled text starts again at full alpha, scale 1.5 and a random tilt
						// within ±15 degrees.
						this.setVisible(true);
						this.setAlpha(1.0f);
						this.setScale(1.5f);
						this.setRotation(MathUtils.random(-15.0f, 15.0f));
					}

					@Override
					protected void onManagedUpdate(float pSecondsElapsed) {
						super.onManagedUpdate(pSecondsElapsed);
						
						//逐渐的透明
						this.setAlpha(this.getAlpha() - (pSecondsElapsed * 0.7f));
						//逐渐的缩小
						this.setScale(this.getScaleX() - (pSecondsElapsed * 0.5f));
						//旋转角度逐渐回零
						this.setRotation(this.getRotation() - (this.getRotation() * pSecondsElapsed * 1.0f));
						// The text is hidden at once, but the detach and recycle are queued on the
						// update thread instead of running inside this entity's own update.
						if(this.getAlpha() <= 0.1f){
							//这个时候应该隐藏并且断开
							this.setVisible(false);
							engine.runOnUpdateThread(new Runnable() {								
								@Override
								public void run() {
									//断开这个text
									thisText.detachSelf();
									//将这个text放入到对象池里
									MoneyTextPool.recyclePoolItem(thisText);
								}
							});
						}
					}
			};
		}
	};

	/**
	 * The order matters: the layers must exist before moveR and the particles attach to BackLayer,
	 * InitPart must create mHud before createHud uses it, and the background reads moveR.
	 */
	@Override
	public void createScene() {
		
		//初始化和本地相关的设置信息
		UserData.getInstance().init(resourceManager.context);
		
		BackLayer = new Entity();
		attachChild(BackLayer);
		
		FirstLayer = new  Entity();
		attachChild(FirstLayer);
		
		LastLayer = new  Entity();
		attachChild(LastLayer);
			
		//初始化物理引擎	
		mPhysicsWorld = new FixedStepPhysicsWorld(60, new Vector2(0.0f, -19.6133f), false, 8, 3);
		//注册更新物理引擎
		registerUpdateHandler(mPhysicsWorld);
				
		// Zero-size marker at screen centre; the parallax background follows this rectangle's x,
		// so moving it scrolls the background.
		moveR = new Rectangle(240, 400, 0, 0, vbom) ;	
		BackLayer.attachChild(moveR);
		

		//初始化部分的变量
		InitPart();
				
		//创建HUD
		createHud();
				
		//背景跟着移动
		InitBackGround();
		
		//初始化粒子特效
		initMUDPSystem();
		
		//游戏类
		mMyGameWorld = new GameWorld();
		// GameWorld advances once per frame as an update handler of this scene.
		registerUpdateHandler(mMyGameWorld);
		//与游戏相关的类设置相关的遍历
		Registry.sGameScene = this;
		// Set only after physics, the HUD and the pools exist, so any class reading Registry finds
		// a fully built scene.
		Registry.sGameWorld = mMyGameWorld;
		
		//按照ZIndex进行排序
		this.sortChildren();
		//点击事件
		setOnAreaTouchListener(this);	
		setOnSceneTouchListener(this);
		
		//每两秒回收掉出屏幕的碎片
		registerUpdateHandler(new IUpdateHandler() {
			
			// Frame time piles up here; at 2 s or more the cleanup runs and the counter goes back
			// to 0, dropping any overshoot (2.03 s becomes 0, not 0.03).
			float cleanTime = 0;
			
			@Override
			public void reset() {}
			
			@Override
			public void onUpdate(float pSecondsElapsed) {
				cleanTime += pSecondsElapsed;
				if(cleanTime >= 2){
					updateNinjaSprite();
					cleanTime = 0;
				}
			}
		});

		//进行系统的垃圾回收
		System.gc();
	}

	@Override
	public void disposeScene() {
		// The camera is unhooked and centred right away, while the teardown itself is queued to
		// run between frames on the update thread.
		camera.setHeroEntity(null);
		camera.setCenter(240, 400);
		resourceManager.engine.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				//清除物理引擎
				if (ActionGameScene.this.mPhysicsWorld != null) {
					// The physics world is removed from both the engine and the scene before it is
					// disposed; the null check lets a second teardown skip this part.
					resourceManager.engine.unregisterUpdateHandler(mPhysicsWorld);
					unregisterUpdateHandler(mPhysicsWorld);
					mPhysicsWorld.clearPhysicsConnectors();
					mPhysicsWorld.dispose();
					mPhysicsWorld = null;
				}
				
				ActionGameScene.this.detachChildren();
				ActionGameScene.this.clearEntityModifiers();
				ActionGameScene.this.clearTouchAreas();
				
				// 清理所有更新处理
				ActionGameScene.this.clearUpdateHandlers();
				ActionGameScene.this.dispose();
				System.gc();
			}
		});
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_ACTIONGAME;
	}

	/**
	 * 点击返回键方法
	 */
	@Override
	public void onBackKeyPressed() {
		camera.setHeroEntity(null);
		camera.setCenter(240, 400);
		// The same teardown as disposeScene, except that the menu is created last, once this scene
		// has been cleared.
		resourceManager.engine.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				//清除物理引擎
				if (ActionGameScene.this.mPhysicsWorld != null) {
					resourceManager.engine.unregisterUpdateHandler(mPhysicsWorld);
					unregisterUpdateHandler(mPhysicsWorld);
					mPhysicsWorld.clearPhysicsConnectors();
					mPhysicsWorld.dispose();
					mPhysicsWorld = null;
				}
				
				ActionGameScene.this.detachChildren();
				ActionGameScene.this.clearEntityModifiers();
				ActionGameScene.this.clearTouchAreas();
				
				// 清理所有更新处理
				ActionGameScene.this.clearUpdateHandlers();
				ActionGameScene.this.dispose();
				System.gc();
				SceneManager.getInstance().createMenuFromGameScene(engine);
			}
		});
	}

	/** 
	 * 加速度传感器精度改变的响应方法
	 */
	@Override
	public void onAccelerationAccuracyChanged(AccelerationData pAccelerationData) {
		
	}

	
	/** 
	 * 加速器按照相应的加速方向发生改变的响应方法
	 */
	@Override
	public void onAccelerationChanged(AccelerationData pAccelerationData) {
		
		final Vector2 gravity = Vector2Pool.obtain(pAccelerationData.getY(), pAccelerationData.getX());
		Vector2Pool.recycle(gravity);
	}
	

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Area touches are never consumed.
		return false;
	}
	
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		
		boolean isTouched = false;
		
		// Every press returns true, even when the top pipe is at or below 430 and no attack
		// happens; releases are ignored.
		if (pSceneTouchEvent.isActionDown()) {	
			if(mMyGameWorld.getPipe().getTopPipe().getY() > 430){
				mMyGameWorld.getPipe().attack();
			}
				
			isTouched = true;
		} 
		else if (pSceneTouchEvent.isActionUp()) {
			
		}

		return isTouched;
	}

	/**
	 * Runs before createHud, which attaches to the mHud created here.
	 */
	private void InitPart(){
		mHud = new HUD();
		gameTools = new GameTools();
		BestScore = UserData.getInstance().getBestScore();
		
		mBirdPixels = new ArrayList<NinjaSprite>();
		birdPixel_pool = new NinjaObject1Pool(resourceManager.BirdPixelRegion, this);
	}
	
	private void InitBackGround(){
		Sprite backicon = new Sprite(240, 400,
				resourceManager.BackgroundRegion, vbom);
		// Each frame the offset grows by how far moveR's x has moved since the last frame. Because
		// cameraPreviousX starts at 0 and moveR sits at 240, the first frame adds 240; after that
		// a move from 240 to 250 adds 10.
		mParallaxBackground = new ParallaxBackground2d(0, 0, 0){
			float parallaxValueOffset = 0;
			float cameraPreviousX = 0;
			@Override
			public void onUpdate(final float pSecondsElapsed) {				
				float cameraCurrentX = moveR.getX();
				if(cameraPreviousX != cameraCurrentX){
					// 风景随着摄像机移动而移动
					parallaxValueOffset += (cameraCurrentX - cameraPreviousX);
				}
				
				setParallaxValue(parallaxValueOffset, 0);
				cameraPreviousX = cameraCurrentX;
				
				super.onUpdate(pSecondsElapsed);
			}
		};
		
		mParallaxBackground.attachParallaxEntity(new ParallaxBackground2d.ParallaxBackground2dEntity(0, 0, 
                backicon, false, false));
		setBackground(mParallaxBackground);
	}

	//创建hud
	private void createHud(){
		// Everything is placed on the HUD so it stays fixed to the screen; child positions are
		// relative to their parent, so the icon sits centred on the floor and the text, which
		// holds up to 10 characters, sits centred in the icon.
		Sprite floor = new Sprite(240, 32, resourceManager.FloorRegion, vbom);
		mHud.attachChild(floor);
		
		Sprite scoreIcon = new Sprite(floor.getWidth() * 0.5f, floor.getHeight() * 0.47f,
				resourceManager.ScoreIconRegion, vbom);
		floor.attachChild(scoreIcon);	
		score = 0;
		scoreText = new Text(scoreIcon.getWidth() * 0.5f, scoreIcon.getHeight() * 0.48f,
				resourceManager.font, "0", 10, vbom);
		scoreText.setHorizontalAlign(HorizontalAlign.CENTER);
		scoreText.setText(String.valueOf(score));
		scoreIcon.attachChild(scoreText);			
		camera.setHUD(mHud);
	}
	
	/**
	 * The score total changes at once, but the label only shows it when the 0.2 s grow step ends,
	 * before a 0.2 s shrink back to 1. Calls that overlap each queue their own modifier, and every
	 * finish shows the latest total.
	 */
	public void updateScore(final int pScore){
		score += pScore;
		scoreText.registerEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.2f, 1, 1.05f, new IEntityModifier.IEntityModifierListener(){
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				scoreText.setText(String.valueOf(score));					
			}			
		}), new ScaleModifier(0.2f, 1.05f, 1)));		
	}
	
	/**
	 * 
	 * 初始化泥点粒子特效
	 */
	private void initMUDPSystem(){
		
		// 设置粒子发射
		ppe = new PointParticleEmitter(400, 240){
			// On each update the emitter jumps to x -10, just left of the screen, at a random y
			// from 10 to 750, so the mud enters along the left edge.
			@Override
			public void onUpdate(final float pSecondsElapsed) {
				super.onUpdate(pSecondsElapsed);
				setCenter(-10, MathUtils.random(10, 750));
			}
		};		
		// Spawns 2 to 4 particles per second, with at most 15 alive at once.
		particleSystem = new SpriteParticleSystem(ppe, 2, 4, 15, resourceManager.mudRegion, vbom);
		particleSystem.addParticleInitializer(new BlendFunctionParticleInitializer<Sprite>(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA));
		// X velocity of 10 to 300 carries the particles rightward; y velocity ranges from -70 to
		// 80.
		particleSystem.addParticleInitializer(new VelocityParticleInitializer<Sprite>(10, 300, -70, 80));
		particleSystem.addParticleInitializer(new RotationParticleInitializer<Sprite>(0.0f, 360.0f));
		particleSystem.addParticleInitializer(new AlphaParticleInitializer<Sprite>(1));		
		// Each particle lives 2 to 4 s; during its first 3 s its alpha goes from 0.9 to 0.4 and
		// its scale from 1 to 0.7.
		particleSystem.addParticleInitializer(new ExpireParticleInitializer<Sprite>(2, 4));
		particleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(0, 3, 0.9f, 0.4f));
		particleSystem.addParticleModifier(new ScaleParticleModifier<Sprite>(0, 3, 1f, 0.7f));		
		particleSystem.setZIndex(999);
		BackLayer.attachChild(particleSystem);
		particleSystem.setParticlesSpawnEnabled(true);			
	}
	
	/**
	 * Bodies are created in a Runnable on the update thread, outside the physics step.
	 */
	public void createBodies(final float x, final float y){
		
		resourceManager.engine.runOnUpdateThread(new Runnable() {	
			@Override
			public void run() {
				userData = new HashMap<String, String>();
				float startX = x;
				float startY = y;
				// Each of the 25 sprites gets up to ±6 px of x jitter, type 9, one of three
				// colours and a box body spinning at -1 rad/s; its connector copies both position
				// and rotation back to the sprite.
				for(int i = 0; i < 25; i++){
					float spriteX = startX + MathUtils.random(-6, 6);
					NinjaSprite subsprite = birdPixel_pool.obtainNinjaSprite(spriteX, startY);
					subsprite.setType(9);
					
					switch(MathUtils.random(0, 2)){
					case 0:
						subsprite.setColor(Color.RED);
						break;
					case 1:
						subsprite.setColor(Color.YELLOW);
						break;
					case 2:
						subsprite.setColor(Color.WHITE);
						break;
					}
					
					Body body =  PhysicsFactory.createBoxBody(mPhysicsWorld, subsprite, BodyDef.BodyType.DynamicBody, Pixel_FIXTURE_DEF);
					body.setAngularVelocity(-1.0f);
					userData.put("type", "object");
					body.setUserData(userData);
					
					mBirdPixels.add(subsprite);
					mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(subsprite, body, true, true));
				}
				// The blast centre lies 10 px below the burst, and distances are measured in
				// metres. With the default 32 px per metre, a body straight above it is 0.3125 m
				// away, giving power (0.4 - 0.3125) / 0.4 = 0.21875 and a force of about 0.0011.
				launchBomb(startX, startY -10, 0.005f, 0.4f);
			}
		});	
	}
		
	private void updateNinjaSprite(){
		
		resourceManager.engine.runOnUpdateThread(new Runnable() {		
			@Override
			public void run() {
				// 进行移动有误的物体回收
				for (int i = mBirdPixels.size() - 1; i >= 0; i--) {
					NinjaSprite sprite = mBirdPixels.get(i);
					
					// 找出和销毁掉出屏幕下方的物体
					if (sprite.getY() < -100) {
						final PhysicsConnector pixelPhysicsConnector = mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(sprite);
						// A sprite with no connector is left in the list and checked again on the
						// next cleanup.
						if (pixelPhysicsConnector != null) {
							// The connector is unregistered before its body is destroyed, so no
							// connector is left pointing at a destroyed body; the sprite then goes
							// back to the pool.
							mPhysicsWorld.unregisterPhysicsConnector(pixelPhysicsConnector);
							mPhysicsWorld.destroyBody(pixelPhysicsConnector.getBody());
							unregisterTouchArea(sprite);					
							mBirdPixels.remove(sprite);
							birdPixel_pool.recyclePoolItem(sprite);
						}
					}
				}
			}
		});
	}
	
	/**
	 * 爆炸效果的处理，对距离中心位置在最大距离范围内的每一个物体施加冲量
	 * @param x
	 * @param y
	 * @param maxForce 最大的力
	 * @param maxDistance 最大的距离，在这个距离范围内的都需要进行调整
	 */
	public void launchBomb(float x, float y, float maxForce, float maxDistance){
		
		// Walks every body in the world, including pixels from earlier bursts that are still on
		// screen.
		Iterator<Body> iterator = mPhysicsWorld.getBodies();
		
		while (iterator.hasNext()) {
			Body b = iterator.next();
			Log.d("removeAll()", "While body: "+b);
			
            // Body positions are in metres, so the pixel centre is divided by the pixel-to-metre
            // ratio.
            float centerX = x/PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
            float centerY = y/PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
            // If one body throws, the error is logged and the loop moves on to the next body.
            try{
            	Vector2 b2TouchPosition = Vector2Pool.obtain(centerX, centerY);
                Vector2 b2BodyPosition = Vector2Pool.obtain(b.getPosition().x, b.getPosition().y);
                Random mRandom = new Random();
                //计算当前点和中心点之间的距离
                float distance = gameTools.getDistance(b2BodyPosition, b2TouchPosition);  
                //如果距离表示比最大的距离范围还要小
                if(distance < maxDistance) {                	
                	//根据当前点和中心点之间实际距离和最大的距离的比例
                	float power = (maxDistance - distance)/maxDistance;
                	//那么表示要作用的力就是比例值乘以最大的力
                    float force = power*maxForce;
                    // This angle points from the body toward the centre; dividing each component
                    // by -1 flips the impulse so it pushes away from the centre.
                    float angle = (float) Math.atan2(b2TouchPosition.y-b2BodyPosition.y, b2TouchPosition.x-b2BodyPosition.x);

                   // nextInt(20) - 10 gives a whole-number angular impulse from -10 to 9.
                   b.applyAngularImpulse(mRandom.nextInt(20) - 10, true);          
                   // The impulse acts at the body's own position, so apart from the explicit
                   // angular impulse it adds no extra spin.
                   b.applyLinearImpulse((new Vector2((float)Math.cos(angle)*force/-1.0f, (float)Math.sin(angle)*force/-1.0f)), b.getPosition(), true);		
   
                }
                Vector2Pool.recycle(b2TouchPosition);
                Vector2Pool.recycle(b2BodyPosition);
            }
            catch (Exception e){
            	Log.d("removeAll()", "Exception: "+e.getMessage()+"\t"+b);
            	e.printStackTrace();
            }
        }		
	}
	
	//返回最好成绩
	public int getBestScore(){
		return BestScore;
	}
	/**
	 * The running total, which can be ahead of the label while its scale animation is still
	 * running.
	 */
	public int getScore(){
		return score;
	}

}
