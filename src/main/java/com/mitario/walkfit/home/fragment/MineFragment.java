/*
 * Drives the profile and device-settings screen: it shows the bound device's name, battery and
 * firmware text, the step goal, and rows that open setting screens or send commands to the band.
 * init registers the fragment with the connection manager, BleDataUtils and DeviceInfoUtil, and
 * onDestroy removes the same three, so callbacks arrive only between them. Those callbacks re-run
 * initStatue, showData or tempSet, most of them posted to the UI thread, reading shared static
 * state such as BleConstans.battery, SettingIssuedUtils.FRIMWARE_REVISION and Constans.isHasTemp
 * rather than their arguments. The host activity must be a HomeActivity for the connect and unbind
 * paths.
 */
package com.mitario.walkfit.home.fragment;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ys.module.dialog.ConfigDialogUtils;
import com.ys.module.utils.ActivityCollectorUtils;
import com.ys.module.utils.StatusBarUtil;
import com.mitario.walkfit.BleConstans;
import com.mitario.walkfit.Constans;
import com.mitario.walkfit.MyApp;
import com.mitario.walkfit.R;
import com.mitario.walkfit.base.activity.CameraActivity;
import com.mitario.walkfit.base.fragment.BasePermissionCheckFragment;
import com.mitario.walkfit.ble.GeneralUtils;
import com.mitario.walkfit.ble.SettingIssuedUtils;
import com.mitario.walkfit.ble.bean.AlarmClockBean;
import com.mitario.walkfit.ble.bean.FunctionBean;
import com.mitario.walkfit.ble.callback.BleInfoCallback;
import com.mitario.walkfit.ble.callback.DeviceInfoCallback;
import com.mitario.walkfit.ble.enums.DeviceContro;
import com.mitario.walkfit.ble.enums.SettingSuccess;
import com.mitario.walkfit.ble.infoutils.BleDataUtils;
import com.mitario.walkfit.ble.infoutils.DeviceInfoUtil;
import com.mitario.walkfit.ble.utils.NotifyOrWriteUtils;
import com.mitario.walkfit.function.connect.BleScannerActivity;
import com.mitario.walkfit.function.setting.AboutUsActivity;
import com.mitario.walkfit.function.setting.AlarmActivity;
import com.mitario.walkfit.function.setting.BrightSceenActivity;
import com.mitario.walkfit.function.setting.DisturbSwitchActivity;
import com.mitario.walkfit.function.setting.HeartRateTestActivity;
import com.mitario.walkfit.function.setting.LanguageSettingActivity;
import com.mitario.walkfit.function.setting.MessageRemindSetingActivity;
import com.mitario.walkfit.function.setting.OtherFunctionActivity;
import com.mitario.walkfit.function.setting.SedentaryRemindSettingActivity;
import com.mitario.walkfit.function.setting.TempRateTestActivity;
import com.mitario.walkfit.function.setting.UnitSettingActivity;
import com.mitario.walkfit.function.setting.help.HelpCenterActivity;
import com.mitario.walkfit.function.user.StepTargetActivity;
import com.mitario.walkfit.function.user.UserInfoActivity;
import com.mitario.walkfit.home.HomeActivity;
import com.mitario.walkfit.sharedpreferences.DeviceBean;
import com.mitario.walkfit.sharedpreferences.SharePreferenceDevice;
import com.mitario.walkfit.user.LoginActivity;
import com.mitario.walkfit.user.dto.Info;
import com.mitario.walkfit.utils.SPHelper;

import java.util.List;

import almevan.nopointer.ble.conn.AlmeVanConnCallback;
import almevan.nopointer.ble.conn.AlmeVanConnState;

import ycpermission.runchinaup.core.RequestPermissionInfo;

public class MineFragment extends BasePermissionCheckFragment implements BleInfoCallback, AlmeVanConnCallback, DeviceInfoCallback {
    /**
     * Shows the device name and MAC tail when connected, otherwise the unconnected text; tapping
     * it asks the host to connect.
     */
    @BindView(R.id.ble_state)
    TextView ble_state;
    @BindView(R.id.ble_battery)
    TextView ble_battery;
    @BindView(R.id.ble_version)
    TextView ble_version;
    /**
     * rl_device_unit_set and rl_temp_auto are shown or hidden together by tempSet.
     */
    @BindView(R.id.rl_device_unit_set)
    RelativeLayout rl_device_unit_set;
    @BindView(R.id.tv_step_target)
    TextView tv_step_target;
    @BindView(R.id.view_status_bar)
    View view_status_bar;
    @BindView(R.id.rl_temp_auto)
    RelativeLayout rl_temp_auto;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void init() {
        // Each registration here has a matching removal in onDestroy; skipping one would leave
        // this fragment receiving callbacks after it is gone.
        initTitle();
        almeVanManager.registerConnCallback(this);
        BleDataUtils.addCallBack(this);
        DeviceInfoUtil.addCallback(this);
        // initStatue and tempSet set the starting state; later changes arrive through the
        // callbacks below.
        initStatue();
        tempSet();
    }

    private void tempSet() {
        // Constans.isHasTemp is a shared static flag; function() re-runs this check on the UI
        // thread, so the rows can switch between hidden and visible after init.
        if (!Constans.isHasTemp) {
            rl_device_unit_set.setVisibility(View.GONE);
            rl_temp_auto.setVisibility(View.GONE);
        } else {
            rl_device_unit_set.setVisibility(View.VISIBLE);
            rl_temp_auto.setVisibility(View.VISIBLE);
        }
    }

    private void initTitle() {
        // The spacer view takes the exact status-bar height so the content below starts beneath
        // the system bar; setLayoutParams is needed for the new height to take effect.
        ViewGroup.LayoutParams layoutParams = view_status_bar.getLayoutParams();
        layoutParams.height = StatusBarUtil.getStatusBarHeight(mActivity);
        view_status_bar.setBackgroundColor(getResources().getColor(R.color.theme_color));
        view_status_bar.setLayoutParams(layoutParams);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the step goal each time the screen returns, for example after
        // StepTargetActivity has changed it.
        showData();
    }

    private void showData() {
        // The goal comes from the host's user info and is joined directly to the unit text, e.g. a
        // goal of 8000 is shown as 8000 followed by that string.
        tv_step_target.setText(mActivity.initUserInfo().getStepAim() + getString(R.string.step_unit_txt));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the same set that init registered so no callback touches views after
        // destruction.
        almeVanManager.unRegisterConnCallback(this);
        BleDataUtils.removeCallBack(this);
        DeviceInfoUtil.removeCallback(this);
    }

    private void initStatue() {
        // Only the true branch of isConnectForNull shows device details; otherwise version and
        // battery are blanked and the state reads as unconnected.
        if (mActivity.isConnectForNull()) {
            // Name and MAC come from the saved device record, while version and battery come from
            // static fields updated elsewhere.
            DeviceBean bean = SharePreferenceDevice.readShareDevice(MyApp.getApplication());
            ble_version.setText(getString(R.string.device_version_txt) + ":" + SettingIssuedUtils.FRIMWARE_REVISION);
            // A missing record, name or MAC shows "--" instead of trying to cut the MAC.
            if (bean == null||TextUtils.isEmpty(bean.getmName())||TextUtils.isEmpty(bean.getmMac())) {
                ble_state.setText("--");
            }else {
                // Shows the last five characters of the MAC, e.g. name Band with MAC
                // AA:BB:CC:DD:EE:FF gives Band(EE:FF).
                ble_state.setText(bean.getmName() + "(" + bean.getmMac().substring(bean.getmMac().length() - 5) + ")");
            }
            ble_battery.setText(getString(R.string.device_electric_txt) + ":" + BleConstans.battery + "%");
        } else {
            ble_version.setText("");
            ble_state.setText(getString(R.string.unconnected));
            ble_battery.setText("");
        }
    }

    public void setBattery() {
        // Public entry for outside callers; returns silently when the views are not bound or the
        // fragment has no activity.
        if (ble_battery == null || mActivity == null) return;
        ble_battery.setText(getString(R.string.device_electric_txt) + ":" + BleConstans.battery + "%");
    }

    public void setFrimareRevision() {
        if (ble_version == null || mActivity == null) return;
        ble_version.setText(getString(R.string.device_version_txt) + ":" + SettingIssuedUtils.FRIMWARE_REVISION);
    }

    @OnClick({R.id.ble_state, R.id.rl_profile, R.id.rl_logout, R.id.rl_temp_auto, R.id.rl_about, R.id.rl_app_language, R.id.rl_help_center_set,
            R.id.rl_unband_device, R.id.rl_unit_set, R.id.rl_traget_step, R.id.rl_device_alarm, R.id.rl_device_switch_taishou, R.id.rl_disturb_title,
            R.id.rl_long_sit, R.id.rl_device_reset, R.id.rl_device_find, R.id.rl_take_photo, R.id.rl_heart_auto, R.id.rl_device_message, R.id.rl_device_unit_set, R.id.rl_device_other_set})
    void click(View view) {
        switch (view.getId()) {
            // The host must be a HomeActivity, since this case and the unbind confirmation cast
            // mActivity to it.
            case R.id.ble_state:
                ((HomeActivity) mActivity).clickConnect();
                break;
            case R.id.rl_profile:
                showActivity(UserInfoActivity.class);
                break;
            case R.id.rl_logout:
                // 退出登录
                Info bean = SPHelper.getBean("sphelper_info", Info.class);
                // A saved user whose id is -1 is copied to sphelper_local_info before the session
                // keys are removed, so that record survives logout; any other user is simply
                // dropped.
                if (null != bean) {
                    if (-1 == bean.getId())
                        SPHelper.put("sphelper_local_info", bean);
                }
                SPHelper.remove("sphelper_token");
                SPHelper.remove("sphelper_info");
                // Other activities are finished before LoginActivity starts so the new login
                // screen is not among those closed; this activity is finished last.
                ActivityCollectorUtils.finishOther(mActivity);
                showActivity(LoginActivity.class);
                mActivity.finish();
                break;
            case R.id.rl_about:
                showActivity(AboutUsActivity.class);
                break;
            case R.id.rl_app_language:
                showActivity(LanguageSettingActivity.class);
                break;
            case R.id.rl_help_center_set:
                showActivity(HelpCenterActivity.class);
                break;
            case R.id.rl_unband_device:
                new ConfigDialogUtils(mActivity).builder()
                        .setTitle(R.string.tips_txt)
                        .setContent(R.string.confirm_remove_device_txt)
                        .setLeft(R.string.cancel_txt).setRight(R.string.confirm_txt)
                        .setRightBack(new ConfigDialogUtils.RightCallBack() {
                            @Override
                            public void rightBtn(int which) {
                                // The stored device is cleared before either path runs, so the app
                                // forgets the band whether the unbind command or the disconnect is
                                // used.
                                SharePreferenceDevice.clearAll(mActivity);
                                // With isConnectForNull true the band is sent the unbind command
                                // over the write path; otherwise the manager's disconnect is
                                // called.
                                if (mActivity.isConnectForNull()) {
                                    NotifyOrWriteUtils.writeData(null, GeneralUtils.unbandleDevice());
                                } else {
                                    almeVanManager.disConnectDevice();
                                }
                                ((HomeActivity) mActivity).selectStep();
                                // After selectStep is called on the host, the scanner is opened so
                                // a new device can be paired.
                                showActivity(BleScannerActivity.class);
                            }
                        }).show();
                break;
            case R.id.rl_traget_step:
                showActivity(StepTargetActivity.class);
                break;
            case R.id.rl_unit_set:
                // This row has no action.
                break;
            case R.id.rl_device_alarm:
                showActivity(AlarmActivity.class);
                break;
            case R.id.rl_device_switch_taishou:
                showActivity(BrightSceenActivity.class);
                break;
            case R.id.rl_disturb_title:
                showActivity(DisturbSwitchActivity.class);
                break;
            case R.id.rl_long_sit:
                showActivity(SedentaryRemindSettingActivity.class);
                break;
            case R.id.rl_device_reset:
                new ConfigDialogUtils(mActivity).builder()
                        .setTitle(R.string.tips_txt)
                        .setContent(R.string.confirm_reset_device_txt)
                        .setLeft(R.string.cancel_txt).setRight(R.string.confirm_txt)
                        .setRightBack(new ConfigDialogUtils.RightCallBack() {
                            @Override
                            public void rightBtn(int which) {
                                // The factory-reset command is sent only in the isConnectForNull
                                // case; otherwise confirming does nothing.
                                if (!mActivity.isConnectForNull())
                                    return;
                                NotifyOrWriteUtils.writeData(null, GeneralUtils.restoreFactory());
                            }
                        }).show();
                break;
            case R.id.rl_device_find:
                // Uses isConnect, unlike the other device commands, which check isConnectForNull;
                // the find command is sent with true, and nothing is shown when the check fails.
                if (mActivity.isConnect()) {
                    NotifyOrWriteUtils.writeData(null, SettingIssuedUtils.findBracelet(true));
                }
                break;
            case R.id.rl_take_photo:
                // The camera opens only from onGetAllPermission, once the requested permission is
                // granted.
                requestCameraPermission();
                break;
            case R.id.rl_heart_auto:
                showActivity(HeartRateTestActivity.class);
                break;
            case R.id.rl_temp_auto:
                showActivity(TempRateTestActivity.class);
                break;
            case R.id.rl_device_message:
                showActivity(MessageRemindSetingActivity.class);
                break;
            case R.id.rl_device_unit_set:
                showActivity(UnitSettingActivity.class);
                break;
            case R.id.rl_device_other_set:
                showActivity(OtherFunctionActivity.class);
                break;
        }
    }

    @Override
    public void callUserUpdate() {
        // Both the user-update and setting callbacks post showData to the UI thread because it
        // touches views; the setting argument is not used.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showData();
            }
        });
    }

    @Override
    public void settingInfo(int setting) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showData();
            }
        });
    }


    public void requestCameraPermission() {
        RequestPermissionInfo requestPermissionInfo = new RequestPermissionInfo();
        // Only CAMERA is requested; the Again fields pass a second set of prompt and button texts
        // to the permission library.
        requestPermissionInfo.setPermissionArr(new String[]{Manifest.permission.CAMERA});
        requestPermissionInfo.setPermissionTitle(getResources().getString(R.string.permission_agin_title));
        requestPermissionInfo.setPermissionMessage(getString(R.string.take_photo_message));
        requestPermissionInfo.setPermissionCancelText(getString(android.R.string.cancel));
        requestPermissionInfo.setPermissionSureText(getString(android.R.string.ok));
        requestPermissionInfo.setAgainPermissionMessage(getString(R.string.take_photo_message));
        requestPermissionInfo.setAgainPermissionSureText(getString(android.R.string.ok));
        requestPermissionInfo.setAgainPermissionCancelText(getString(android.R.string.cancel));
        requestPermission(requestPermissionInfo);
    }

    @Override
    public void onGetAllPermission() {
        super.onGetAllPermission();
        showActivity(CameraActivity.class);
    }

    @Override
    public void onConnState(AlmeVanConnState almeVanConnState) {
        // Called directly rather than posted like the callbacks below; the state argument is
        // ignored and the whole status is rebuilt from current values.
        initStatue();
    }

    @Override
    public void frimareRevision(String frimareRevision) {
        // The firmware and battery callbacks both ignore their values and rebuild the status from
        // SettingIssuedUtils.FRIMWARE_REVISION and BleConstans.battery, so those statics must
        // already hold the new values.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initStatue();
            }
        });
    }

    @Override
    public void battery(int battery) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initStatue();
            }
        });
    }

    /**
     * Alarm, device-control and setting-success events are not used on this screen.
     */
    @Override
    public void callAlarmclock(List<AlarmClockBean> list) {

    }

    @Override
    public void callDeviceContro(DeviceContro deviceContro) {

    }

    @Override
    public void callSettingSuccess(SettingSuccess settingSuccess, boolean b) {

    }

    @Override
    public void function(FunctionBean bean) {
        // The feature bean is not read; tempSet rechecks Constans.isHasTemp on the UI thread.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tempSet();
            }
        });
    }
}
