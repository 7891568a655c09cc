/*
 * An Application subclass that also serves as the Bluetooth connection callback. read() handles
 * values read from the standard battery-level, hardware-revision and firmware-revision
 * characteristics, and notify() sends data from the custom 128-bit characteristic to
 * NotifyOrWriteUtils and stores battery updates. The order matters: reading the firmware revision
 * sets NotifyOrWriteUtils.dataType to SYNCHRONOUS, and a battery read made while in that state
 * calls startSys(), which clears the send queue and writes a matching or binding command.
 * BleConstans.battery, IssuedUtil.PROTOCOL_VERSION and SettingIssuedUtils.FRIMWARE_REVISION are
 * static state shared with the rest of the app.
 */
package com.mitario.walkfit;

import android.os.Looper;

import com.ys.module.log.LogUtils;
import com.mitario.walkfit.ble.GeneralUtils;
import com.mitario.walkfit.ble.IssuedUtil;
import com.mitario.walkfit.ble.AlmeVanManager;
import com.mitario.walkfit.ble.SettingIssuedUtils;
import com.mitario.walkfit.ble.enums.DataType;
import com.mitario.walkfit.ble.infoutils.DeviceInfoUtil;
import com.mitario.walkfit.ble.utils.NotifyOrWriteUtils;
import com.mitario.walkfit.sharedpreferences.DeviceBean;
import com.mitario.walkfit.sharedpreferences.SharePreferenceDevice;

import almevan.nopointer.ble.conn.AlmeVanConnCallback;
import almevan.nopointer.ble.conn.AlmeVanConnState;

public class BleMyApp extends MyApp implements AlmeVanConnCallback {

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * 连接状态
     *
     * @param state
     */
    @Override
    public void onConnState(AlmeVanConnState state) {
    }

    /**
     * 通知开启成功
     */
    public void onNotifySuccess(String mac) {
        LogUtils.e("通知开启");
        LogUtils.e("当前线程：" + (Looper.myLooper() == Looper.getMainLooper()));
    }

    /**
     * Every branch reads data directly, so the battery branch needs at least one byte; an empty
     * array would throw before anything is stored.
     */
    public void read(String mac, String characteristicUuid, byte[] data) {
        LogUtils.e(characteristicUuid + "当前线程：" + (Looper.myLooper() == Looper.getMainLooper()));
        if (characteristicUuid.equals("00002A19-0000-1000-8000-00805F9B34FB")) {
            //电量
            LogUtils.e("电量：：" + (data[0] & 0xff));
            // The byte is masked so that it reads as unsigned: a raw 0xFF gives 255, not -1.
            BleConstans.battery = data[0] & 0xff;
            DeviceInfoUtil.setBattery(BleConstans.battery);
            //当前状态若为同步状态  电量后就同步
            if (NotifyOrWriteUtils.dataType == DataType.SYNCHRONOUS) {
                //同步中
                this.startSys();
            }
        } else if (characteristicUuid.equals("00002A27-0000-1000-8000-00805F9B34FB")) {
            //硬件版本号
            String ver = new String(data);
            String newVer = new String(ver);
            LogUtils.e("vesion:PROTOCOL_VERSION原始数据：" + ver);

            // The steps below turn the revision text into one byte: "V1.2.3-b" loses its V to give
            // "1.2.3-b", loses its dots to give "123-b", keeps only the leading digits "123", and
            // parses to 123.
            if (newVer.startsWith("V") || newVer.startsWith("v")) {
                newVer = newVer.substring(1);
            }
            newVer = newVer.replace(".", "");
            int end = 0;
            while (end < newVer.length() && Character.isDigit(newVer.charAt(end))) {
                end++;
            }
            // If no digit leads the text, the string is empty, parseInt throws, and the catch
            // leaves PROTOCOL_VERSION as it was.
            newVer = newVer.substring(0, end);
            try {
                int value = Integer.parseInt(newVer);
                // Values over 255, such as "3.10" parsed as 310, are only logged. A value from 128
                // to 255 fits the check but becomes negative as a byte, so 200 is stored as -56.
                if (value <= 0xFF) {
                    IssuedUtil.PROTOCOL_VERSION = (byte) value;
                } else {
                    LogUtils.e("vesion:PROTOCOL_VERSION超出范围：" + value);
                }
            } catch (NumberFormatException e) {
                LogUtils.e("vesion:PROTOCOL_VERSION解析失败：" + ver);
            }

            LogUtils.e("vesion:PROTOCOL_VERSION：" + IssuedUtil.PROTOCOL_VERSION);
        } else if (characteristicUuid.equals("00002A26-0000-1000-8000-00805F9B34FB")) {
            //版本号
            String ver = new String(data);
            SettingIssuedUtils.FRIMWARE_REVISION = ver;
            LogUtils.e("vesion:版本号：" + SettingIssuedUtils.FRIMWARE_REVISION);
            // Switching to SYNCHRONOUS here is what lets the next battery read in read() start
            // startSys().
            NotifyOrWriteUtils.dataType = DataType.SYNCHRONOUS;
            DeviceInfoUtil.frimareRevision(SettingIssuedUtils.FRIMWARE_REVISION);
        }
    }

    /**
     * 开通通知后收到的回调
     *
     * @param macAddress 当前连接的mac地址
     * @param uuid       通知所属的特征
     * @param data       通知内容
     */
    public void notify(String macAddress, String uuid, byte[] data) {
        // The custom characteristic carries the device protocol and is passed on whole; battery
        // notifications only update the stored level and never start a sync.
        if (uuid.equals("6E400003-B5A3-F393-E0A9-E50E24DCCA9F")) {
            NotifyOrWriteUtils.notify(macAddress, data);
        } else if (uuid.equals("00002A19-0000-1000-8000-00805F9B34FB")) {
            LogUtils.e("电量：：" + (data[0] & 0xff));
            BleConstans.battery = data[0] & 0xff;
            DeviceInfoUtil.setBattery(BleConstans.battery);
        }
    }

    /**
     * Resetting the channel state and the pending list first means earlier queued commands are not
     * sent ahead of the bind or match command. Nothing is written unless the connection state is
     * CONNECTED.
     */
    private void startSys() {
        //清空当前通道，把需要发送的内容
        NotifyOrWriteUtils.clearState();
        NotifyOrWriteUtils.sendList.clear();

        //绑定连接 绑定
        if (isConnectForNull()) {
            //读取本地连接设备
            DeviceBean deviceBean = SharePreferenceDevice.readShareDevice(this);

            // A stored device whose bind flag is set gets the matching command, while a missing
            // record or an unset flag gets the bind command. A null mac is passed to writeData in
            // both cases.
            if (deviceBean != null && deviceBean.isBandle()) {//app操作了绑定
                //写绑定指令（设备端状态切匹配状态）
                NotifyOrWriteUtils.writeData(null, SettingIssuedUtils.setMatching(true));
            } else {//app没有操作绑定
                //其他问题造成的蓝牙连接（此时设备端是未归属状态，需要归属后才能同步）
                NotifyOrWriteUtils.writeData(null, GeneralUtils.bandleDevice());
            }
        }

    }


    /**
     * 是否已连接
     *
     * @return true 连接状态  false 未连接
     */
    public boolean isConnectForNull() {
        if (AlmeVanManager.getInstance().getBleConnState() == AlmeVanConnState.CONNECTED) {
            return true;
        }
        return false;

    }
}
