/*
 * A singleton that keeps the application context and a BleConfig from init. It uses the system
 * BluetoothManager to check whether the adapter is on and to switch it on. init must run first,
 * because both Bluetooth methods read the context it sets.
 */
package com.selviro.blue;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;

/**
 * The phone's Bluetooth switch, and the module's configuration.
 */
public class BleManage {
    private static final BleManage instance = new BleManage();
    private Context context;
    private BleConfig config;

    public static BleManage getInstance() {
        return instance;
    }

    public void init(Context context, BleConfig config) {
        // Keeps the application context so the singleton holds on to no activity.
        this.context = context.getApplicationContext();
        this.config = config;
    }

    private BluetoothAdapter adapter() {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        // Null when the device gives no Bluetooth service. Both callers then report the adapter as
        // off or do nothing.
        return manager == null ? null : manager.getAdapter();
    }

    public boolean isEnableBluetooth() {
        BluetoothAdapter adapter = adapter();
        return adapter != null && adapter.isEnabled();
    }

    @SuppressWarnings("MissingPermission")
    public void enableBluetooth() {
        BluetoothAdapter adapter = adapter();
        if (adapter != null && !adapter.isEnabled()) {
            adapter.enable();
        }
    }
}
