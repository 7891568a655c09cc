/*
 * Callback contract for receiving a device's battery level, firmware revision string and feature
 * set.
 */
package com.mitario.walkfit.ble.callback;

import com.mitario.walkfit.ble.bean.FunctionBean;

public interface DeviceInfoCallback {

    void battery(int battery);
    void frimareRevision(String frimareRevision);
    void function(FunctionBean functionBean);
}
