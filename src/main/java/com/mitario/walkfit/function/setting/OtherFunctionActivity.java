/*
 * Shows two device switch boxes whose states come from BleDataUtils.isVibration and
 * BleDataUtils.isSleep. When connected, init requests setting 6, and settingInfo refreshes the
 * boxes from these shared flags when type 6 or 0 arrives. On destroy, config copies the box states
 * back into the flags and writes both flags to the device through settingDeviceBasis.
 */
package com.mitario.walkfit.function.setting;

import android.widget.CheckBox;

import butterknife.BindView;

import com.mitario.walkfit.R;
import com.mitario.walkfit.base.activity.BaseActivity;
import com.mitario.walkfit.base.title.TitleBar;
import com.mitario.walkfit.ble.SettingIssuedUtils;
import com.mitario.walkfit.ble.SettingReadUtils;
import com.mitario.walkfit.ble.bean.AlarmClockBean;
import com.mitario.walkfit.ble.callback.BleInfoCallback;
import com.mitario.walkfit.ble.enums.DeviceContro;
import com.mitario.walkfit.ble.enums.SettingSuccess;
import com.mitario.walkfit.ble.infoutils.BleDataUtils;
import com.mitario.walkfit.ble.utils.NotifyOrWriteUtils;

import java.util.List;

/**
 * 其他功能
 */
public class OtherFunctionActivity extends BaseActivity implements BleInfoCallback {
    @BindView(R.id.tb_title)
    TitleBar tb_title;
    @BindView(R.id.cb_zhengdong_switch)
    CheckBox cb_zhengdong_switch;
    @BindView(R.id.cb_sleep_switch)
    CheckBox cb_sleep_switch;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_setting_other_function;
    }

    @Override
    protected void init() {
        // Shows the cached flags at once, before any reply from the device arrives.
        initShow();
        tb_title.setTitle(R.string.vibrate_setting);
        BleDataUtils.addCallBack(this);
        // The progress dialog is dismissed in settingInfo after the reply arrives.
        if (isConnectForNull()) {
            dialog.show("");
            NotifyOrWriteUtils.writeData(null, SettingReadUtils.requsetSettingInfo((byte) 6));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BleDataUtils.removeCallBack(this);
        config();
    }

    /**
     * The box states become the shared flags even when offline, but the write command is sent only
     * when isConnect returns true.
     */
    private void config() {
        BleDataUtils.isVibration = cb_zhengdong_switch.isChecked();
        BleDataUtils.isSleep = cb_sleep_switch.isChecked();
        if (isConnect())
            NotifyOrWriteUtils.writeData(null, SettingIssuedUtils.settingDeviceBasis(BleDataUtils.isVibration,BleDataUtils.isSleep));
    }

    private void initShow() {
        cb_zhengdong_switch.setChecked(BleDataUtils.isVibration);
        cb_sleep_switch.setChecked(BleDataUtils.isSleep);
    }

    @Override
    public void callUserUpdate() {}

    @Override
    public void callAlarmclock(List<AlarmClockBean> alarmclockBean) {
    }

    @Override
    public void callDeviceContro(DeviceContro deviceContro) {
    }

    @Override
    public void callSettingSuccess(SettingSuccess success, boolean isSuccess) {
    }

    @Override
    public void settingInfo(final int type) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only types 6 and 0 refresh the boxes; replies of other types leave them
                // unchanged.
                if (type == 6 || type == 0) {
                    initShow();
                    dialog.cancel();
                }
            }
        });
    }
}
