/*
 * Builds one-shot device commands. Each builder logs the step to LogUtils and to NpLog, then
 * returns IssuedUtil.getSendByte with a CommandID byte and a 0x00 argument, and the caller sends
 * the bytes, as startSys does with the bind frame.
 */
package com.mitario.walkfit.ble;

import com.ys.module.log.LogUtils;

import npLog.nopointer.core.NpLog;

public class GeneralUtils {

    /**
     * 绑定设备
     */
    public static byte[] bandleDevice() {
        LogUtils.e("状态：绑定设备");
        NpLog.logAndSave("状态：绑定设备");
        // The same 0x00 second argument is passed by every builder here.
        return IssuedUtil.getSendByte(CommandID.COMMAND_ID_BANGLE_DEVICE, (byte) 0x00);
    }

    /**
     * 解绑
     */
    public static byte[] unbandleDevice() {
        LogUtils.e("状态：解绑设备");
        NpLog.logAndSave("状态：解绑设备");
        return IssuedUtil.getSendByte(CommandID.COMMAND_ID_UNBANDLE_DEVICE, (byte) 0x00);
    }

    /**
     * 恢复出厂设置
     */
    public static byte[] restoreFactory() {
        LogUtils.e("状态：恢复出厂设置");
        NpLog.logAndSave("状态：恢复出厂设置");
        return IssuedUtil.getSendByte(CommandID.COMMAND_ID_RESTORE_FACTORY, (byte) 0x00);
    }

    /**
     * 请求设置信息
     */
    public static byte[] requsetSettingInfo() {
        LogUtils.e("状态：请求设置信息");
        NpLog.logAndSave("状态：请求设置信息");
        return IssuedUtil.getSendByte(CommandID.COMMAND_ID_DEVICE_SETTING, (byte) 0x00);
    }

    /**
     * 请求闹钟信息
     */
    public static byte[] requsetAlarmClockInfo() {
        LogUtils.e("状态：请求闹钟信息");
        NpLog.logAndSave("状态：请求闹钟信息");
        return IssuedUtil.getSendByte(CommandID.COMMAND_ID_ALARM_CLOCK, (byte) 0x00);
    }


    /**
     * Unlike the builders, sends directly through the AlmeVanManager singleton a fixed four-byte
     * frame starting with 100, and returns nothing.
     */
    public static void sendOTA() {
        AlmeVanManager.getInstance().sendOTACommand(new byte[]{100, 0, 0, 0});
    }
}
