/*
 * Counts the phone as shaken from accelerometer readings. start registers this object for those
 * readings and stop unregisters it. Each reading's magnitude, less standard gravity, is compared
 * with THRESHOLD, and lastShake spaces the callbacks out. pause and resume only flip a flag, so
 * readings keep arriving while paused but are dropped.
 */
package com.example.examda.module.newQuesBank.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.bravoza.library.shake.OnShakeListener;

/**
 * Tells its listener when the phone is shaken: an acceleration beyond the threshold (gravity
 * taken out), at most once per second. While paused, shakes are ignored.
 */
public class ShakeDetector implements SensorEventListener {

	/**
	 * In m/s² above gravity, so the raw magnitude must pass about 9.81 + 12 ≈ 21.8.
	 */
	private static final float THRESHOLD = 12f;
	private static final long INTERVAL = 1000;

	private final SensorManager sensorManager;
	private final OnShakeListener listener;
	private boolean paused;
	private long lastShake;

	public ShakeDetector(Context context, OnShakeListener listener) {
		this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		this.listener = listener;
	}

	public void start() {
		Sensor sensor = sensorManager != null ? sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) : null;
		if (sensor != null) {
			sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
		}
	}

	public void stop() {
		if (sensorManager != null) {
			sensorManager.unregisterListener(this);
		}
	}

	public void pause() {
		paused = true;
	}

	public void resume() {
		paused = false;
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		float x = event.values[0], y = event.values[1], z = event.values[2];
		// A phone at rest gives about 9.81, so force is near 0; x = 15, y = 15, z = 5 gives √475 ≈
		// 21.79, so force ≈ 11.99, just short of the threshold.
		double force = Math.sqrt(x * x + y * y + z * z) - SensorManager.GRAVITY_EARTH;
		long now = System.currentTimeMillis();
		// lastShake starts at 0, so the first strong reading always passes the interval test;
		// paused readings do not move lastShake.
		if (!paused && force > THRESHOLD && now - lastShake > INTERVAL) {
			lastShake = now;
			listener.onShake();
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
