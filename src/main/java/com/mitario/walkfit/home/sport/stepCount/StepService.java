/*
 * A bound service: a client binds, takes the service from StepBinder, then calls registerCallback
 * to receive running totals. onCreate picks one sensor and registers this as its listener.
 * onSensorChanged turns each event into a step delta, adds it to the total unless paused, and
 * pushes the new total to the callback. onPause and onContinue only flip a flag, so the sensor
 * keeps reporting while paused. onDestroy unregisters the listener.
 */
package com.mitario.walkfit.home.sport.stepCount;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Binder;
import android.os.IBinder;

/**
 * Counts the phone's steps for one workout, from the step counter (or the step detector when there
 * is no counter; with neither, it counts nothing). The callback gets the steps since the workout
 * began; steps made while paused are left out.
 */
public class StepService extends Service implements SensorEventListener {

    public class StepBinder extends Binder {
        public StepService getService() {
            return StepService.this;
        }
    }

    private final StepBinder binder = new StepBinder();
    private SensorManager sensorManager;
    private UpdateUiCallBack callback;
    private int steps;
    /**
     * -1 means no counter reading yet; the step counter reports steps since boot, so its first
     * reading only sets the baseline.
     */
    private float lastCounter = -1;
    private boolean paused;

    @Override
    public void onCreate() {
        super.onCreate();
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        if (sensor == null && sensorManager != null) sensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
        if (sensor != null) sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void registerCallback(UpdateUiCallBack callback) {
        this.callback = callback;
    }

    /** Stops counting until onContinue. */
    public void onPause() {
        paused = true;
    }

    public void onContinue() {
        paused = false;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        int added;
        if (event.sensor.getType() == Sensor.TYPE_STEP_COUNTER) {
            float counter = event.values[0];
            // Delta from the previous reading: readings 1200 then 1205 give 5, and the very first
            // event gives 0.
            added = lastCounter < 0 ? 0 : (int) (counter - lastCounter);
            // Updated even while paused, so steps taken during a pause never reach the total after
            // onContinue.
            lastCounter = counter;
        } else {
            // Each step detector event stands for one step.
            added = 1;
        }
        if (paused || added <= 0) return;
        steps += added;
        if (callback != null) callback.updateUi(steps);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onDestroy() {
        if (sensorManager != null) sensorManager.unregisterListener(this);
        super.onDestroy();
    }
}
