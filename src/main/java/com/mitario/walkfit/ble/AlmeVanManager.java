/*
 * Manages the single BLE connection to the wearable on top of AlmeVanAbsConnManager. After
 * connecting, it subscribes to the data and battery notifications and reads a version
 * characteristic. Every received packet is logged and handed to BleDataProcessingUtils, and
 * commands go out through sendCommand or sendOTACommand on separate write characteristics.
 * Reconnection follows the stored device record: when Bluetooth turns on or the connection fails,
 * reConn waits three seconds and then reconnects to the saved MAC, or disconnects if none is
 * saved. On two phone models, the first connDevice call opens and closes a raw GATT link and
 * refreshes the cache before reconnecting.
 */
package com.mitario.walkfit.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import com.selviro.blue.utils.LogBlueUtils;
import com.mitario.walkfit.MyApp;
import com.mitario.walkfit.sharedpreferences.DeviceBean;
import com.mitario.walkfit.sharedpreferences.SharePreferenceDevice;
import com.mitario.walkfit.utils.BleUtil;

import java.util.UUID;

import npLog.nopointer.core.NpLog;

import almevan.nopointer.ble.conn.AlmeVanAbsConnManager;
import almevan.nopointer.ble.conn.AlmeVanConnState;
import almevan.nopointer.exception.AlmeVanUUIDNullException;

public class AlmeVanManager  extends AlmeVanAbsConnManager implements BleSomeCfg{

    private static AlmeVanManager instance;
    /**
     * Creates the instance lazily with the application context. Both null checks run inside the
     * same lock, so at most one instance is built and later calls return that one.
     */
    public static AlmeVanManager getInstance(){
        synchronized (Void.class){
            if (instance == null){
                synchronized (Void.class){
                    if (instance == null){
                        instance = new AlmeVanManager(MyApp.getApplication());
                    }
                }
            }
        }
        return instance;
    }

    /**
     * Private, so getInstance is the only way to get a manager. The data processor receives this
     * manager as its back-reference.
     */
    private AlmeVanManager(Context context) {
        super(context);
        bleDataProcessingUtils = new BleDataProcessingUtils(this);
    }


    @Override
    protected void loadCfg() {
        // The notification setup runs before the initial version read. If any UUID is null, the
        // AlmeVanUUIDNullException skips the remaining steps, and it is only printed, never
        // retried.
        try {
            enableNotifications(dataServiceUUID, dataNotifyUUID);
            enableNotifications(SERVICE_BATTERY_UUID, CHA_BATTERY_NOTIFY);
            setNotificationCallback(dataServiceUUID, dataNotifyUUID);
            setNotificationCallback(SERVICE_BATTERY_UUID, CHA_BATTERY_NOTIFY);
            readCharacteristic(SERVICE_VESION_UUID,CHA_VISION_READ);
        } catch (AlmeVanUUIDNullException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onBeforeWriteData(UUID uuid, byte[] data) {

    }

    @Override
    protected void onFinishTaskAfterConn() {

    }

    /**
     * This explicit null initializer runs after super(context) but before the constructor body, so
     * the processor assigned in the constructor is not overwritten.
     */
    BleDataProcessingUtils bleDataProcessingUtils = null;

    @Override
    protected void onDataReceive(byte[] value, UUID uuid) {
        // Every packet is logged in hex whatever its characteristic. It is then passed on with the
        // UUID first and the bytes second, the reverse of this callback's parameter order.
        NpLog.logAndSave("接收到数据" + BleUtil.byte2HexStr(value));
        bleDataProcessingUtils.onDataReceive(uuid,value);
    }

    @Override
    protected void onDataWriteSuccess(UUID serviceUUID, byte[] value) {

    }

    @Override
    protected void onDataWriteFail(UUID serviceUUID, byte[] value, int errorCode) {

    }


    /**
     * 蓝牙打开后重新连接设备
     */
    @Override
    public void onBleOpen() {
        super.onBleOpen();

        // super.onBleOpen runs first, then reConn schedules the delayed reconnect.
        reConn();
    }

    @Override
    protected void onConnException() {
        reConn();
    }
    /**
     * Created when the singleton is built, so delayed reconnects run on the Looper of the thread
     * that first called getInstance.
     */
    private Handler handler = new Handler();
    public void reConn(){
        if (handler == null){
            handler = new Handler();
        }
        // Each call posts its own Runnable, so several failures in a row queue several attempts,
        // each 3000 ms after its own call.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The stored device is read when the Runnable fires, not when it is posted. If the
                // device is unbound during the 3 s wait, the result is a disconnect instead of a
                // reconnect.
                DeviceBean deviceBean =  SharePreferenceDevice.readShareDevice(MyApp.getApplication());
                if (deviceBean == null || TextUtils.isEmpty(deviceBean.getmMac())) {
                    //断开连接
                    disConnectDevice();
                }else {
                    // privateReConn calls super.connDevice directly, which skips the connected or
                    // connecting checks and the first-connection workaround in connDevice below.
                    privateReConn(deviceBean.getmMac());
                }
            }
        }, 3000);
    }

    @Override
    protected void onBleDeviceConnected() {
        super.onBleDeviceConnected();
        // A connection made while no MAC is saved is dropped at once, so only the device stored in
        // SharePreferenceDevice stays connected.
        DeviceBean deviceBean =  SharePreferenceDevice.readShareDevice(MyApp.getApplication());
        if (deviceBean == null || TextUtils.isEmpty(deviceBean.getmMac())) {
            //断开连接
            disConnectDevice();
        }
    }

    public void readBattery(){
        try {
            readCharacteristic(SERVICE_BATTERY_UUID,CHA_BATTERY_NOTIFY);
        } catch (AlmeVanUUIDNullException e) {
            e.printStackTrace();
        }
    }

    public void readVersion(){
        try {
            readCharacteristic(SERVICE_VESION_UUID,CHA_FIRMWARE_VISION_READ);
        } catch (AlmeVanUUIDNullException e) {
            e.printStackTrace();
        }
    }


    public void readFunction(){
        try {
            readCharacteristic(SERVICE_VESION_UUID,CHA_FUNCTION_READ);
        } catch (AlmeVanUUIDNullException e) {
            e.printStackTrace();
        }
    }

    public void sendCommand(byte[] command){
        try {
            LogBlueUtils.e("下发指令："+ BleUtil.byte2HexStr(command));
            // If a UUID is null, the failure is only printed, so callers get no signal that
            // nothing was sent.
            writeCharacteristic(dataServiceUUID,dataWriteUUID,command);
        } catch (AlmeVanUUIDNullException e) {
            e.printStackTrace();
        }
    }

    public void sendOTACommand(byte[] command){
        try {
            // Same as sendCommand, but on the OTA service's write characteristic and without the
            // hex log.
            writeCharacteristic(otaServiceUUID,otaWriteUUID,command);
        } catch (AlmeVanUUIDNullException e) {
            e.printStackTrace();
        }
    }

    /**
     * Lives on the singleton, so the cache-refresh workaround below runs at most once per process.
     */
    private boolean isFirstConn = true;
    @Override
    public void connDevice(String mac) {

        String phoneModel = Build.MODEL;
        NpLog.logAndSave("发起连接的手机型号:" + phoneModel);
        // Either check counts as connected. In that case, and also while CONNECTING, the call
        // returns without doing anything.
        if (isConnected() ||  getBleConnState() == AlmeVanConnState.CONNECTED){
            NpLog.logAndSave("已经连接了，不需要再连接");
           return;
        }

        if (getBleConnState() == AlmeVanConnState.CONNECTING){
            NpLog.logAndSave("正在连接，不需要再连接");
            return;
        }



        if (phoneModel.equalsIgnoreCase("LDN-AL00") || phoneModel.equalsIgnoreCase("PBBM30") ){
            //这些机型第一次连接时，先直接连接再断开，刷新cache，然后再重连

            if (isFirstConn){
                BluetoothDevice device = almevan.nopointer.util.BleUtil.getBluetoothDevice(mac);
                // A bare GATT link with an empty callback is opened, then at once disconnected and
                // closed. refreshDeviceCache is then queued, and reConn reconnects 3 s later
                // through privateReConn, which does not come back through this method.
                BluetoothGatt bluetoothGatt = device.connectGatt(getContext(),false,new BluetoothGattCallback() {});
                NpLog.logAndSave("bluetoothGatt"+ bluetoothGatt.getDevice().toString());
                bluetoothGatt.disconnect();
                bluetoothGatt.close();
                isFirstConn = false;
                refreshDeviceCache().enqueue();
                reConn();
            }else {
                super.connDevice(mac);
            }

        }else {
            super.connDevice(mac);
        }

    }

    private void privateReConn(String mac) {
        super.connDevice(mac);
    }
}
