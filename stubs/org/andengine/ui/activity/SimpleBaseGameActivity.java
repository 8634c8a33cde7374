// Stand-in for AndEngine: the game activity that makes the engine, builds the scene, hands on touches and accelerometer readings, and starts and stops the engine with the activity.
package org.andengine.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.sensor.acceleration.AccelerationData;
import org.andengine.input.sensor.acceleration.IAccelerationListener;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class SimpleBaseGameActivity extends Activity implements SensorEventListener {
	protected Engine mEngine;
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private IAccelerationListener mAccelerationListener;

	public abstract EngineOptions onCreateEngineOptions();

	protected abstract void onCreateResources();

	protected abstract Scene onCreateScene();

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		final EngineOptions engineOptions = this.onCreateEngineOptions();
		this.mEngine = new Engine(engineOptions);
		this.setRequestedOrientation(engineOptions.getScreenOrientation().mActivityInfoOrientation);
		// Resources and the scene are made here, at once in onCreate, whereas AndEngine builds
		// them only after its GL render surface has been created.
		this.onCreateResources();
		this.mEngine.setScene(this.onCreateScene());
		final View view = new View(this);
		view.setOnTouchListener((pView, pEvent) -> this.mEngine.onTouch(pEvent, pView.getWidth(), pView.getHeight()));
		this.setContentView(view);
	}

	@Override
	protected void onResume() {
		super.onResume();
		this.onResumeGame();
	}

	@Override
	protected void onPause() {
		super.onPause();
		this.onPauseGame();
	}

	public void onResumeGame() {
		this.mEngine.start();
	}

	public void onPauseGame() {
		this.mEngine.stop();
	}

	/**
	 * AndEngine's activity hands back the engine's own manager here, while this stub keeps an
	 * instance of its own.
	 */
	public TextureManager getTextureManager() {
		return this.mTextureManager;
	}

	public FontManager getFontManager() {
		return this.mFontManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return this.mVertexBufferObjectManager;
	}

	public void enableAccelerationSensor(final IAccelerationListener pAccelerationListener) {
		final SensorManager sensorManager = (SensorManager) this.getSystemService(Context.SENSOR_SERVICE);
		this.mAccelerationListener = pAccelerationListener;
		sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_GAME);
	}

	public void disableAccelerationSensor() {
		((SensorManager) this.getSystemService(Context.SENSOR_SERVICE)).unregisterListener(this);
	}

	@Override
	public void onSensorChanged(final SensorEvent pSensorEvent) {
		this.mAccelerationListener.onAccelerationChanged(new AccelerationData(pSensorEvent.values));
	}

	@Override
	public void onAccuracyChanged(final Sensor pSensor, final int pAccuracy) {
	}
}
