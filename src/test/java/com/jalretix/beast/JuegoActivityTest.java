/*
 * Drives JuegoActivity under Robolectric and checks the game through the scene it builds. setUp
 * creates the activity, gives the shadow SensorManager an accelerometer, takes the lifecycle to
 * visible and reads the private mScene by reflection. Each test acts through tap, touch and sense,
 * moves the clock on with run, then checks private fields and scene children, which children and
 * where find by exact size. The engine posts its frames on the main looper, so movement only shows
 * after a run.
 */
package com.jalretix.beast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.jalretix.beast.modelo.Pelota;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;

/** Plays the game through JuegoActivity as a player does: touches, the clock and the accelerometer. */
@RunWith(RobolectricTestRunner.class)
public class JuegoActivityTest {
	private ActivityController<JuegoActivity> mController;
	private JuegoActivity mActivity;
	private Scene mScene;

	@Before
	public void setUp() {
		this.mController = Robolectric.buildActivity(JuegoActivity.class).create();
		this.mActivity = this.mController.get();
		// Added between create() and start(), so the accelerometer exists when the rest of the
		// lifecycle runs; the shadow manager has no sensors until one is added, and sense() looks
		// this one up.
		shadowOf(this.sensorManager()).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		this.mController.start().postCreate(null).resume().visible();
		this.mScene = (Scene) field(this.mActivity, "mScene");
	}

	@Test
	public void startBuildsTheSceneAndStepsPhysics() {
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, this.mActivity.getRequestedOrientation());
		// The 1280x2 box at y 766 ends at 768, the bottom edge of the 1280x768 scene; the two
		// 2x768 boxes at x 0 and 1278 line its left and right edges.
		assertEquals("0,766 ", this.where(1280, 2));
		assertEquals("0,0 1278,0 ", this.where(2, 768));
		assertEquals("0,568 ", this.where(180, 200));
		assertEquals("650,350 350,50 ", this.where(256, 128));
		final Entity target = this.children(128, 128).get(0);
		// The 120x5 box must start where the single 128x128 box ends, at its y plus 128, within
		// half a unit.
		assertEquals(target.getY() + 128, this.children(120, 5).get(0).getY(), 0.5f);
		final Text score = (Text) field(this.mActivity, "scoreText");
		final Text win = (Text) field(this.mActivity, "winText");
		assertEquals("Score:    0", score.getText());
		// 640 is half the scene's width, so a centred text has x equal to 640 minus half its
		// measured width.
		assertEquals(640 - score.getWidth() / 2, score.getX(), 0);
		// The Text stub has height 0, so size (width, 0) finds it among the scene's direct
		// children.
		assertTrue(score.isVisible() && this.children(score.getWidth(), 0).contains(score));
		assertEquals("Nice shot!", win.getText());
		// The win text must be a scene child and hidden.
		assertFalse(win.isVisible() || !this.children(win.getWidth(), 0).contains(win));

		final Entity bar = this.children(180, 20).get(0);
		// At the engine's 16 ms post delay (1000 / 60 in ints) this is about 93 frames and more
		// than a second of frame time, so a logger writing once a second under the tag AndEngine
		// has logged.
		run(1500);
		assertTrue(bar.getRotation() > 0);
		assertFalse(ShadowLog.getLogsForTag("AndEngine").isEmpty());
	}

	@Test
	public void tapOnEmptySpaceReplacesTheBall() {
		// A tap away from the ball places a ball whose 64x64 sprite starts at 90,64.
		this.tap(1000, 200);
		final Pelota first = this.pelota();
		assertEquals("90,64 ", this.where(64, 64));
		// The second tap must leave this count unchanged, so the old ball's body goes when the new
		// one comes.
		final int bodies = ((PhysicsWorld) field(this.mActivity, "mPhysicsWorld")).getBodyCount();
		run(1000);
		// Scene y grows downward, so after a second the ball has fallen below its start at 64.
		assertTrue(first.getSprite().getY() > 64);

		// Centre of the first ball: 32 is half of its 64 size.
		final float firstX = first.getSprite().getX() + 32;
		final float firstY = first.getSprite().getY() + 32;
		this.tap(1000, 200);
		final Pelota second = this.pelota();
		assertEquals("90,64 ", this.where(64, 64));
		assertEquals(bodies, ((PhysicsWorld) field(this.mActivity, "mPhysicsWorld")).getBodyCount());
		run(50);
		// Gravity alone leaves the ball no sideways speed: the clouds act on the new ball.
		assertTrue(second.getBody().getLinearVelocity().x != 0);
		// Where the first ball was is empty space now.
		this.tap(firstX, firstY);
		assertNotSame(second, this.pelota());
	}

	@Test
	public void tapOnTheBallJumpsAgainstTheAccelerometersGravity() {
		this.sense(3, -4);
		this.tap(1000, 200);
		this.tapBall();
		// The speed is -250 times the reading: (3, -4) gives (-750, 1000).
		assertEquals(new Vector2(-750, 1000), this.pelota().getBody().getLinearVelocity());
	}

	@Test
	public void draggedCloudsPullOrPushFromWhereTheyAre() {
		this.tap(1000, 200);
		run(50);
		// The purple cloud, nearest, pushes the ball away from it, to the left.
		assertTrue(this.pelota().getBody().getLinearVelocity().x < 0);

		// 478,114 is the centre of the cloud at 350,50 (350 + 128, 50 + 64); ten moves of 52.2 and
		// 58.6 end at 1000,700, where the finger lifts.
		this.touch(MotionEvent.ACTION_DOWN, 478, 114);
		for (int i = 1; i <= 10; i++) {
			this.touch(MotionEvent.ACTION_MOVE, 478 + 52.2f * i, 114 + 58.6f * i);
		}
		this.touch(MotionEvent.ACTION_UP, 1000, 700);
		// The dragged cloud's centre follows the finger, 1000 - 128 and 700 - 64 giving 872,636,
		// while the other cloud stays at 650,350.
		assertEquals("650,350 872,636 ", this.where(256, 128));
		this.tap(1000, 200);
		run(50);
		// With the purple cloud far away, the blue one pulls the ball toward it, to the right.
		assertTrue(this.pelota().getBody().getLinearVelocity().x > 0);
	}

	@Test
	public void touchInTheCornerKicksTheLauncherUp() {
		final Entity bar = this.children(180, 20).get(0);
		// 90,700 lies near the scene's bottom-left corner; the bar is expected to turn the other
		// way from its untouched turn in the first test.
		this.tap(90, 700);
		run(100);
		assertTrue(bar.getRotation() < 0);
	}

	@Test
	public void targetOffItsShelfScoresOnceThenANewRoundStarts() throws InterruptedException {
		// The target's private body is pushed left at 10 metres a second, 320 scene units at 32
		// per metre, to knock it off its shelf.
		final Object target = field(this.mActivity, "diana");
		((Body) field(target, "body")).setLinearVelocity(-10, 0);
		run(3000);
		final Text score = (Text) field(this.mActivity, "scoreText");
		final Text win = (Text) field(this.mActivity, "winText");
		assertEquals("Score: 1", score.getText());
		assertTrue(win.isVisible());

		// Thread.sleep lets real time pass, which run() does not; the new round is expected only
		// after both.
		Thread.sleep(3200);
		run(100);
		assertFalse(win.isVisible());
		assertNotSame(target, field(this.mActivity, "diana"));
		// One target and one ball: the new round leaves no copy of the old ones in the scene.
		assertEquals(1, this.children(128, 128).size());
		assertEquals(1, this.children(64, 64).size());
		// Another second of frames must not count the same hit twice.
		run(1000);
		assertEquals("Score: 1", score.getText());
	}

	@Test
	public void pauseStopsUpdatesAndReadingsUntilResume() {
		this.sense(1, 2);
		this.tap(1000, 200);
		// The (5, 5) reading sent while paused is expected to be dropped.
		this.mController.pause();
		this.sense(5, 5);
		run(1000);
		// No frames run while paused, so the ball is still at its start.
		assertEquals("90,64 ", this.where(64, 64));

		this.mController.resume();
		run(200);
		assertTrue(this.pelota().getSprite().getY() > 64);
		this.tapBall();
		// -250 times the (1, 2) reading from before the pause, not the dropped (5, 5).
		assertEquals(new Vector2(-250, -500), this.pelota().getBody().getLinearVelocity());
		this.sense(2, 1);
		this.tapBall();
		// A reading after resume counts again: (2, 1) gives (-500, -250).
		assertEquals(new Vector2(-500, -250), this.pelota().getBody().getLinearVelocity());
	}

	private Pelota pelota() {
		return (Pelota) field(this.mActivity, "pelota");
	}

	private SensorManager sensorManager() {
		return (SensorManager) this.mActivity.getSystemService(Context.SENSOR_SERVICE);
	}

	private void sense(final float pX, final float pY) {
		final Sensor sensor = this.sensorManager().getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		// The reading has z 9.8 and reaches only listeners registered with the shadow manager at
		// that moment.
		shadowOf(this.sensorManager()).sendSensorEventToListeners(SensorEventBuilder
				.newBuilder(sensor, new float[] { pX, pY, 9.8f }).setTimestamp(1).build());
	}

	/** A touch at a point of the 1280x768 scene, stretched to the view. */
	private void touch(final int pAction, final float pX, final float pY) {
		// Scales scene coordinates to the content view's pixels; the Engine stub's onTouch scales
		// them back by the camera's 1280x768 size, so the scene gets pX, pY again up to float
		// rounding.
		final View view = this.mActivity.findViewById(android.R.id.content);
		this.mActivity.dispatchTouchEvent(MotionEvent.obtain(0, 0, pAction, pX * view.getWidth() / 1280,
				pY * view.getHeight() / 768, 0));
	}

	private void tap(final float pX, final float pY) {
		this.touch(MotionEvent.ACTION_DOWN, pX, pY);
		this.touch(MotionEvent.ACTION_UP, pX, pY);
	}

	private void tapBall() {
		// Plus 32 reaches the centre of the 64x64 ball sprite.
		this.tap(this.pelota().getSprite().getX() + 32, this.pelota().getSprite().getY() + 32);
	}

	private List<Entity> children(final float pWidth, final float pHeight) {
		final List<Entity> children = new ArrayList<Entity>();
		for (int i = 0; i < this.mScene.getChildCount(); i++) {
			final Entity child = this.mScene.getChildByIndex(i);
			// Exact float sizes serve as the only key, so two kinds of entity of the same size
			// would be listed together; only direct scene children are searched.
			if (child.getWidth() == pWidth && child.getHeight() == pHeight) {
				children.add(child);
			}
		}
		return children;
	}

	/**
	 * Gives "x,y " per match, truncated to int, in child order; an empty string when nothing
	 * matches.
	 */
	private String where(final float pWidth, final float pHeight) {
		String where = "";
		for (final Entity child : this.children(pWidth, pHeight)) {
			where += (int) child.getX() + "," + (int) child.getY() + " ";
		}
		return where;
	}

	private static void run(final long pMillis) {
		// idleFor moves the paused main looper's clock on and runs each message due by then,
		// including the engine's reposted frames.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(pMillis));
	}

	private static Object field(final Object pObject, final String pName) {
		try {
			// getDeclaredField searches only the object's own class, not its superclasses.
			final Field field = pObject.getClass().getDeclaredField(pName);
			field.setAccessible(true);
			return field.get(pObject);
		} catch (final ReflectiveOperationException e) {
			// A missing or renamed field then fails the test as an assertion.
			throw new AssertionError(e);
		}
	}
}
