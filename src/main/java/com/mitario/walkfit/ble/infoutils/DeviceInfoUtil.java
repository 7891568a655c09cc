/*
 * Passes device information (battery level, firmware revision and feature set) to registered
 * DeviceInfoCallback listeners. function decodes raw feature bytes, saves the result and updates
 * Constans.isHasTemp before notifying. functionLocal does the same from an already built bean,
 * without saving it.
 */
package com.mitario.walkfit.ble.infoutils;

import com.mitario.walkfit.Constans;
import com.mitario.walkfit.ble.bean.FunctionBean;
import com.mitario.walkfit.ble.callback.DeviceInfoCallback;
import com.mitario.walkfit.utils.SPHelper;

import java.util.HashSet;
import java.util.Set;

/**
 * 获取设备信息的工具类
 */

public class DeviceInfoUtil {
    /**
     * A HashSet, so a listener registered twice is notified once.
     */
    private static Set<DeviceInfoCallback> deviceSet = new HashSet<>();
    public static void addCallback(DeviceInfoCallback infoCallback){
        deviceSet.add(infoCallback);
    }
    public static void removeCallback(DeviceInfoCallback infoCallback){
        deviceSet.remove(infoCallback);
    }
    //获取当前手环电量
    public static void setBattery(int battery){
        for(DeviceInfoCallback infoCallback : deviceSet){
            infoCallback.battery(battery);
        }
    }


    public static void frimareRevision(String revision){
        for(DeviceInfoCallback infoCallback : deviceSet){
            infoCallback.frimareRevision(revision);
        }
    }

    public static void function(byte[] data) {
        FunctionBean bean = FunctionBean.function(data);
        // Saving the bean and setting the flag come before the loop, so listeners that read
        // SPHelper or Constans during the callback see the new values.
        SPHelper.put("YYKJ_SPHELPER_FUNCTION", bean);
        Constans.isHasTemp = bean.isTemp();
        for (DeviceInfoCallback infoCallback : deviceSet) {
            infoCallback.function(bean);
        }
    }

    public static void functionLocal(FunctionBean function) {
        // A null bean is replaced by a default one, so isTemp and the listeners never get null.
        if (function == null)
            function = new FunctionBean();
        Constans.isHasTemp = function.isTemp();
        for (DeviceInfoCallback infoCallback : deviceSet) {
            infoCallback.function(function);
        }
    }
}
