// Stand-in for AndEngine: one accelerometer reading, in m/s².
package org.andengine.input.sensor.acceleration;

public class AccelerationData {
	private final float mX;
	private final float mY;

	public AccelerationData(final float[] pValues) {
		this.mX = pValues[0];
		this.mY = pValues[1];
	}

	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}
}
