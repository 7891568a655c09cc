/*
 * Shows connection progress for the band whose MAC arrives in the intent and listens for state
 * through AlmeVanManager's connection callback. It registers before starting the connection. On
 * CONNECTED it opens Home and closes itself. A DISCONNECTED during the attempt shows a failure
 * once. The callback is removed in onDestroy.
 */
package com.mitario.walkfit.function.connect;

import android.widget.TextView;

import com.mitario.walkfit.R;
import com.mitario.walkfit.base.activity.BaseActivity;
import com.mitario.walkfit.ble.AlmeVanManager;
import com.mitario.walkfit.home.HomeActivity;

import almevan.nopointer.ble.conn.AlmeVanConnCallback;
import almevan.nopointer.ble.conn.AlmeVanConnState;

/**
 * Connects to the band whose MAC is in extra "value"; once connected, opens Home (binding and the
 * first sync then run by themselves).
 */
public class Connect2Activity extends BaseActivity implements AlmeVanConnCallback {
    private TextView tv_connect_state;
    private boolean connecting;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_connect2;
    }

    @Override
    protected void init() {
        tv_connect_state = findViewById(R.id.tv_connect_state);
        tv_connect_state.setText(R.string.connectting_text);
        // Registering before connDevice lets even an early state change reach this screen.
        AlmeVanManager.getInstance().registerConnCallback(this);
        // This is set before the attempt starts, so a DISCONNECTED reported for it shows the
        // failure text.
        connecting = true;
        AlmeVanManager.getInstance().connDevice(getIntent().getStringExtra("value"));
    }

    @Override
    public void onConnState(AlmeVanConnState state) {
        if (state == AlmeVanConnState.CONNECTED) {
            tv_connect_state.setText(R.string.connected_text);
            showActivity(HomeActivity.class);
            // Finishing keeps Back from returning to this screen once connected.
            finish();
        } else if (state == AlmeVanConnState.DISCONNECTED && connecting) {
            // Clearing the flag means later DISCONNECTED states leave the text alone, so the
            // failure is shown only once.
            connecting = false;
            tv_connect_state.setText(R.string.connect_fail_text);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops states from reaching a screen that is being destroyed.
        AlmeVanManager.getInstance().unRegisterConnCallback(this);
        super.onDestroy();
    }
}
