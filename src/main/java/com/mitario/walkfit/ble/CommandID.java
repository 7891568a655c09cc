/*
 * Command ID bytes that IssuedUtil.getSendByte takes as the command argument. The thirteen fields
 * cover 0x01 to 0x0D with no value repeated. They are static but not final, so code can reassign
 * them at runtime.
 */
package com.mitario.walkfit.ble;

public class CommandID {

    //绑定命令
    public static byte COMMAND_ID_BANGLE_DEVICE = 0x03;
    //解绑
    public static byte COMMAND_ID_UNBANDLE_DEVICE = 0x04;
    //恢复出厂设置
    public static byte COMMAND_ID_RESTORE_FACTORY = 0x0D;
    //请求用户设置
    public static byte COMMAND_ID_DEVICE_SETTING = 0x09;
    //请求闹钟设置
    public static byte COMMAND_ID_ALARM_CLOCK = 0x08;

    //=======================================================================
    //ota升级
    public static byte COMMAND_ID_OTA = 0x01;

    //设置命令
    public static byte COMMAND_ID_SETTING_ORDER = 0x02;

    //运动信息同步
    public static byte COMMAND_ID_SPORT_INFO = 0x05;

    //复位设备
    public static byte COMMAND_ID_RESET_DEVICE = 0x06;
    //工厂测试
    public static byte COMMAND_ID_FACTORY_TEST = 0x07;
    public static byte COMMAND_ID_DEVICE_SETTING_NEW = 0x0A;
    public static byte COMMAND_ID_DEVICE_TEST = 0x0B;
    public static byte COMMAND_ID_DEVICE_CONTROL = 0x0C;
}
