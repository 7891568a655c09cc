/*
 * Lists the control events a device can raise, and getDeviceContro turns an integer code into one
 * of them. BleInfoCallback.callDeviceContro receives these constants.
 */
package com.mitario.walkfit.ble.enums;

public enum DeviceContro {

    DEVICE_UNKNOW,
    //寻找手机
    DEVICE_FIND_TEL,
    //拍照控制
    DEVICE_TAKE_PHOTO,
    //打开拍照界面
    DEVICE_OPEN_PHOTO,
    //关闭拍照界面
    DEVICE_CLOSE_PHOTO,
    //关闭心率测试
    DEVICE_CLOSR_HEART_TEST,
    //关闭血压测试
    DEVICE_CLOSE_BLOOD_TEST,
    //关闭体温测试
    DEVICE_CLOSE_TEMP_TEST,
    //挂断电话
    DEVICE_CLOSE_PHONE;

    /**
     * Codes 1 to 8 map to named events, and any other value, including 0 or a negative, returns
     * DEVICE_UNKNOW instead of null. Codes 7 and 8 do not follow declaration order: 7 gives
     * DEVICE_CLOSE_PHONE and 8 gives DEVICE_CLOSE_TEMP_TEST. Because of this, ordinal() cannot
     * stand in for the code.
     */
    public static DeviceContro getDeviceContro(int value) {
        switch (value) {
            case 1:
                return DEVICE_FIND_TEL;
            case 2:
                return DEVICE_TAKE_PHOTO;
            case 3:
                return DEVICE_OPEN_PHOTO;
            case 4:
                return DEVICE_CLOSE_PHOTO;
            case 5:
                return DEVICE_CLOSR_HEART_TEST;
            case 6:
                return DEVICE_CLOSE_BLOOD_TEST;
            case 7:
                return DEVICE_CLOSE_PHONE;
            case 8:
                return DEVICE_CLOSE_TEMP_TEST;
            default:
                return DEVICE_UNKNOW;
        }
    }


}
