/*
 * A test screen that loads the web-view layout and then runs the step-data test routine.
 */
package com.mitario.walkfit;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.mitario.walkfit.ble.datatest.BleDataSportTestUtils;

public class DebugActivity extends Activity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_web_view);

        // This runs in each onCreate, so it runs again whenever Android recreates the activity,
        // for example on rotation.
        BleDataSportTestUtils.debugStepData();
    }
}
