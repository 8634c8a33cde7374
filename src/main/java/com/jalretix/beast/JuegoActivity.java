/*
 * Runs a landscape physics game on AndEngine with Box2D. Resources load first (one texture atlas,
 * a stroke font, the score and win texts). The scene is then built with downward gravity, border
 * walls, a launcher, a randomly placed target and two draggable clouds that pull or push the ball.
 * A touch-down on the scene spawns a new ball and hands it to both clouds, and a touch-down on the
 * ball sets its velocity from the last accelerometer reading. When the target falls, DianaDown
 * adds a point, shows the win text and starts a timer that, after 3 s, builds a new target and a
 * new ball.
 */
package com.jalretix.beast;

import android.graphics.Typeface;
import android.hardware.SensorManager;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.jalretix.beast.modelo.Diana;
import com.jalretix.beast.modelo.GameEventListener;
import com.jalretix.beast.modelo.Nube;
import com.jalretix.beast.modelo.Pelota;
import com.jalretix.beast.modelo.Pouncher;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.entity.util.FPSLogger;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.input.sensor.acceleration.AccelerationData;
import org.andengine.input.sensor.acceleration.IAccelerationListener;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.StrokeFont;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.color.Color;

public class JuegoActivity extends SimpleBaseGameActivity implements
		IAccelerationListener, IOnSceneTouchListener, IOnAreaTouchListener,
		GameEventListener {

	/**
	 * Fixed camera size in scene pixels; FillResolutionPolicy stretches it to the screen, and all
	 * the layout below is placed in these units.
	 */
	private static final int CAMERA_WIDTH = 1280;
	private static final int CAMERA_HEIGHT = 768;

	/**
	 * Counts balls spawned so far; it is only used to know whether an earlier ball exists that
	 * must be destroyed first.
	 */
	private int mFaceCount = 0;
	private Text scoreText;
	private TextureRegion mNubeUnoRegion;
	private TextureRegion mNubeDosRegion;
	private BitmapTextureAtlas mBitmapTextureAtlas;
	private TiledTextureRegion mCircleFaceTextureRegion;
	private Scene mScene;
	private PhysicsWorld mPhysicsWorld;
	ITextureRegion mDianaTextureRegion;
	/**
	 * Last accelerometer X/Y, updated only while the sensor is enabled between onResumeGame and
	 * onPauseGame; they scale the ball's velocity in jumpFace and do not change the world's
	 * gravity.
	 */
	private float mGravityX;
	private float mGravityY;
	private Nube nubeAtract;
	private Nube nubeRepell;
	private StrokeFont mFont;
	private Diana diana;
	private Pelota pelota;
	int score = 0;
	private Text winText;
	private Pouncher pouncher;

	@Override
	public EngineOptions onCreateEngineOptions() {

		final Camera camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		final EngineOptions engineOptions = new EngineOptions(true,
				ScreenOrientation.LANDSCAPE_FIXED, new FillResolutionPolicy(),
				camera);

		return engineOptions;

	}

	@Override
	public void onCreateResources() {
		// Asset names below are resolved under gfx/. All four regions share one 768x512 atlas, so
		// their offsets must keep them from overlapping: the 12-frame ball strip at (0,0), then
		// the target at (0,64) and the clouds at (128,64) and (384,64).
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		this.mBitmapTextureAtlas = new BitmapTextureAtlas(getTextureManager(),
				768, 512, TextureOptions.BILINEAR);

		this.mCircleFaceTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(this.mBitmapTextureAtlas, this,
						"sprite_pokeball_red.png", 0, 0, 12, 1);
		this.mDianaTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBitmapTextureAtlas, this, "diana.png",
						0, 64);
		this.mNubeUnoRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBitmapTextureAtlas, this,
						"nubeazul.png", 128, 64);
		this.mNubeDosRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBitmapTextureAtlas, this,
						"nubemorado.png", 384, 64);

		this.mBitmapTextureAtlas.load();
		
		 
		final ITexture strokeFontTexture = new BitmapTextureAtlas(this.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		this.mFont = new StrokeFont(this.getFontManager(), strokeFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 50, true, Color.BLACK, 2, Color.WHITE);
		this.mFont.load();
		
		

		// The padded start string reserves room, since Text is sized to its first string's 11
		// characters; later strings such as "Score: 12" must not be longer.
		this.scoreText = new Text(CAMERA_WIDTH/2, 10, mFont, "Score:    0", new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
		// Centers from the measured width: x = 640 - width/2.
		this.scoreText.setPosition(CAMERA_WIDTH/2-this.scoreText.getWidth()/2, 10);
		
		 this.winText = new Text(CAMERA_WIDTH/2, CAMERA_HEIGHT/2, mFont, "Nice shot!", new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
		 this.winText.setPosition(CAMERA_WIDTH/2-this.winText.getWidth()/2, CAMERA_HEIGHT/2);
		 this.winText.setVisible(false);
	}

	@Override
	public Scene onCreateScene() {
		this.mEngine.registerUpdateHandler(new FPSLogger());
		// Gravity (0, GRAVITY_EARTH) points down the screen because AndEngine's y grows downward;
		// false keeps bodies from sleeping.
		this.mPhysicsWorld = new PhysicsWorld(new Vector2(0,
				SensorManager.GRAVITY_EARTH), false);
		this.mScene = new Scene();
		this.mScene.setBackground(new Background(0.09804f, 0.6274f, 0.8784f));
		this.mScene.setOnSceneTouchListener(this);

		final VertexBufferObjectManager vertexBufferObjectManager = this
				.getVertexBufferObjectManager();
		// Four 2 px strips along the camera edges, each given a static body so balls stay in view.
		final Rectangle ground = new Rectangle(0, CAMERA_HEIGHT - 2,
				CAMERA_WIDTH, 2, vertexBufferObjectManager);
		final Rectangle roof = new Rectangle(0, 0, CAMERA_WIDTH, 2,
				vertexBufferObjectManager);
		final Rectangle left = new Rectangle(0, 0, 2, CAMERA_HEIGHT,
				vertexBufferObjectManager);
		final Rectangle right = new Rectangle(CAMERA_WIDTH - 2, 0, 2,
				CAMERA_HEIGHT, vertexBufferObjectManager);

		final FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(0, 0.5f,
				0.5f);
		PhysicsFactory.createBoxBody(this.mPhysicsWorld, ground,
				BodyType.StaticBody, wallFixtureDef);
		PhysicsFactory.createBoxBody(this.mPhysicsWorld, roof,
				BodyType.StaticBody, wallFixtureDef);
		PhysicsFactory.createBoxBody(this.mPhysicsWorld, left,
				BodyType.StaticBody, wallFixtureDef);
		PhysicsFactory.createBoxBody(this.mPhysicsWorld, right,
				BodyType.StaticBody, wallFixtureDef);

		// The roof has a body but is not attached, so it collides without being drawn.
		this.mScene.attachChild(ground);
		this.mScene.attachChild(left);
		this.mScene.attachChild(right);

		// Stepping the world from the scene's update loop moves the bodies and, through their
		// connectors, their sprites.
		this.mScene.registerUpdateHandler(this.mPhysicsWorld);
		this.mScene.setOnAreaTouchListener(this);
		
		// Launcher hinge at (-20, 512); the camera height places its touch zone at the
		// bottom-left.
		pouncher = new Pouncher(-20, 512, CAMERA_HEIGHT, mScene, mCircleFaceTextureRegion, mPhysicsWorld, getVertexBufferObjectManager());
		// The target's random height starts from CAMERA_HEIGHT/2, and this activity receives its
		// DianaDown call.
		diana = new Diana(CAMERA_HEIGHT/2, CAMERA_WIDTH, CAMERA_HEIGHT, mScene, mDianaTextureRegion, mPhysicsWorld, getVertexBufferObjectManager(), this);
		// 1 makes an attracting cloud and -1 a repelling one; the sign also picks each cloud's
		// start position.
		nubeAtract = new Nube(1,mNubeUnoRegion, mScene, mCircleFaceTextureRegion, mPhysicsWorld, vertexBufferObjectManager);
		nubeRepell = new Nube(-1,mNubeDosRegion, mScene, mCircleFaceTextureRegion, mPhysicsWorld, vertexBufferObjectManager);
		mScene.attachChild(scoreText);
		mScene.attachChild(winText);
		return this.mScene;
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
			final ITouchArea pTouchArea, final float pTouchAreaLocalX,
			final float pTouchAreaLocalY) {
		// Only touch-down acts. The cast assumes the touched area is a ball sprite, whose user
		// data holds its body (set in Pelota).
		if (pSceneTouchEvent.isActionDown()) {
			this.jumpFace((AnimatedSprite) pTouchArea);
			return true;
		}
		return false;
	}

	@Override
	public boolean onSceneTouchEvent(final Scene pScene,
			final TouchEvent pSceneTouchEvent) {
		if (this.mPhysicsWorld != null) {
			if (pSceneTouchEvent.isActionDown()) {
				this.addFace(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
				return true;
			}
		}
		return false;
	}

	@Override
	public void onAccelerationAccuracyChanged(
			final AccelerationData pAccelerationData) {

	}

	@Override
	public void onAccelerationChanged(final AccelerationData pAccelerationData) {
		this.mGravityX = pAccelerationData.getX();
		this.mGravityY = pAccelerationData.getY();
	}

	@Override
	public void onResumeGame() {
		super.onResumeGame();

		this.enableAccelerationSensor(this);
	}

	@Override
	public void onPauseGame() {
		super.onPauseGame();

		this.disableAccelerationSensor();
	}

	private void addFace(final float pX, final float pY) {
		// On the first call there is no ball yet; afterwards the old ball's sprite, touch area and
		// body are removed before the next is made.
		if (mFaceCount > 0) {
			pelota.destroy(mScene, mPhysicsWorld);
		}
		mFaceCount++;
		// The touch coordinates are not used: every ball starts at (90, 64).
		pelota = new Pelota(90, 64, mScene, mCircleFaceTextureRegion,
				mPhysicsWorld, getVertexBufferObjectManager());
		// Both clouds must get the new ball, or they would keep applying force to the old ball's
		// destroyed body.
		nubeAtract.setPelota(pelota);
		nubeRepell.setPelota(pelota);
	}

	private void jumpFace(final AnimatedSprite face) {
		final Body faceBody = (Body) face.getUserData();

		// Velocity opposes the tilt, scaled by 250: readings (2, 9.8) give (-500, -2450), so the
		// ball leaps against the sensed gravity.
		final Vector2 velocity = Vector2Pool.obtain(this.mGravityX * -250,
				this.mGravityY * -250);
		faceBody.setLinearVelocity(velocity);
		// The pooled vector goes back once the body has taken its values.
		Vector2Pool.recycle(velocity);
	}

	/**
	 * Runs on the engine's update thread through restartGameTimer. It swaps the target for a new
	 * randomly placed one and spawns a fresh ball.
	 */
	public void restartGame() {
		winText.setVisible(false);
		// The old target's sprite, ledge and bodies go before the replacement appears at a new
		// random height.
		diana.destroy(mScene, mPhysicsWorld);
		diana = new Diana(CAMERA_HEIGHT / 2, CAMERA_WIDTH, CAMERA_HEIGHT,
				mScene, mDianaTextureRegion, mPhysicsWorld,
				getVertexBufferObjectManager(), this);
        // Replaces the current ball at (90, 64) and re-links both clouds; the arguments are
        // ignored.
        addFace(0,0);
        
	}
	
	
	
	/**
	 * Waits 3 s off the UI thread, then restarts on the update thread, between physics steps. If
	 * the sleep is interrupted, the restart happens early.
	 */
	public void restartGameTimer(){
		Thread timer =  new Thread(new Runnable() {
		    public void run() {
		       
		        try {
					Thread.sleep(3000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				 mEngine.runOnUpdateThread(new Runnable() {
				        @Override
				        public void run() {
				           restartGame();
				        }
				    });	     
	
		    }
		});
		timer.start();
	}

	/**
	 * Called from the target's frame update, so the work is posted to the next update before it
	 * changes the score text or starts the timer.
	 */
	@Override
	public void DianaDown() {
		  mEngine.runOnUpdateThread(new Runnable() {
		        @Override
		        public void run() {
		        	score++;
		        	JuegoActivity.this.scoreText.setText("Score: "+score);
		        	winText.setVisible(true);
		        	restartGameTimer();
		        }
		    });
	}
}
