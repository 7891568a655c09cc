/*
 * Callback contract through which setting results, device control events, user updates and alarm
 * clock lists are delivered to the implementer.
 */
package com.mitario.walkfit.ble.callback;

import com.mitario.walkfit.ble.bean.AlarmClockBean;
import com.mitario.walkfit.ble.enums.DeviceContro;
import com.mitario.walkfit.ble.enums.SettingSuccess;

import java.util.List;

public interface BleInfoCallback {

    /**
     * The enum names which setting the result belongs to, and the flag carries its outcome.
     */
    void callSettingSuccess(SettingSuccess success, boolean successOrfailure);

    void settingInfo(int type);

    void callDeviceContro(DeviceContro deviceContro);

    void callUserUpdate();

    void callAlarmclock(List<AlarmClockBean> alarmClocks);


}
