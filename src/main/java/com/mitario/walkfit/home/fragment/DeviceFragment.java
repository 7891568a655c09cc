/*
 * Device page that shows the saved device's name, MAC, firmware revision and battery, plus rows
 * that open setting screens or send commands to the device. Init registers with the connection
 * manager, BleDataUtils and DeviceInfoUtil, and onDestroy removes all three. Connection, firmware
 * and battery callbacks redraw the texts through initStatue. The function callback refreshes the
 * visibility of the temperature row from Constans.isHasTemp. The camera row first goes through a
 * permission request, and CameraActivity opens only from onGetAllPermission.
 */
package com.mitario.walkfit.home.fragment;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ys.module.dialog.ConfigDialogUtils;
import com.ys.module.utils.DisplayUtils;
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
import com.mitario.walkfit.function.setting.AddressContactActivity;
import com.mitario.walkfit.function.setting.AlarmActivity;
import com.mitario.walkfit.function.setting.BrightSceenActivity;
import com.mitario.walkfit.function.setting.DisturbSwitchActivity;
import com.mitario.walkfit.function.setting.HeartRateTestActivity;
import com.mitario.walkfit.function.setting.MessageRemindSetingActivity;
import com.mitario.walkfit.function.setting.NightModeActivity;
import com.mitario.walkfit.function.setting.OtherFunctionActivity;
import com.mitario.walkfit.function.setting.SedentaryRemindSettingActivity;
import com.mitario.walkfit.function.setting.TempRateTestActivity;
import com.mitario.walkfit.home.HomeActivity;
import com.mitario.walkfit.sharedpreferences.DeviceBean;
import com.mitario.walkfit.sharedpreferences.SharePreferenceDevice;

import java.util.List;

import almevan.nopointer.ble.conn.AlmeVanConnCallback;
import almevan.nopointer.ble.conn.AlmeVanConnState;

import ycpermission.runchinaup.core.RequestPermissionInfo;

public class DeviceFragment extends BasePermissionCheckFragment implements BleInfoCallback, AlmeVanConnCallback, DeviceInfoCallback {
    @BindView(R.id.rl_top)
    View rl_top;
    @BindView(R.id.view_status_bar)
    View view_status_bar;
    @BindView(R.id.ble_state)
    TextView ble_state;
    @BindView(R.id.ble_mac)
    TextView ble_mac;
    @BindView(R.id.ble_version)
    TextView ble_version;
    @BindView(R.id.ble_battery)
    TextView ble_battery;
    @BindView(R.id.rl_temp_auto)
    View rl_temp_auto;


    /**
     * Sizes the header first, then registers the callbacks, then sets the temperature row from the
     * current flag.
     */
    protected void init(){
         initTop();
        almeVanManager.registerConnCallback(this);
        BleDataUtils.addCallBack(this);
        DeviceInfoUtil.addCallback(this);
        tempSet();
    }

    /**
     * Returns early while the row is not bound. Visibility comes from Constans.isHasTemp, not from
     * the FunctionBean passed to the function callback.
     */
    private void tempSet() {
      if (rl_temp_auto == null)
          return;
      if (!Constans.isHasTemp){
          rl_temp_auto.setVisibility(View.GONE);
      }else {
          rl_temp_auto.setVisibility(View.VISIBLE);
      }
    }

    /**
     * The spacer gets the status bar height. The header takes the first value from getDisplayInt
     * as its width and sets height = width * 950 / 1860; multiplying first keeps integer division
     * from giving 0, e.g. 1080 gives 1026000 / 1860 = 551.
     */
    private void initTop() {
        ViewGroup.LayoutParams layoutParams = view_status_bar.getLayoutParams();
        layoutParams.height = StatusBarUtil.getStatusBarHeight(mActivity);
        view_status_bar.setLayoutParams(layoutParams);
        int[] ints = DisplayUtils.getDisplayInt(mActivity);
        ViewGroup.LayoutParams lp = rl_top.getLayoutParams();
        lp.width = ints[0];
        lp.height = ints[0] * 950 / 1860;
    }

    @Override
    public void onResume() {
        super.onResume();
        initStatue();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        almeVanManager.unRegisterConnCallback(this);

        BleDataUtils.removeCallBack(this);
        DeviceInfoUtil.removeCallback(this);
    }

    /**
     * Returns early when the views are not bound, since callbacks can arrive outside the view's
     * lifetime.
     */
    private void initStatue() {
        if (ble_version == null || ble_battery == null || ble_state == null)
            return;
        // When isConnectForNull is true, the firmware revision and BleConstans.battery are shown.
        // The name and MAC appear only for a complete saved bean; otherwise the state shows "--"
        // and the MAC text is left as it was.
        if (mActivity.isConnectForNull()) {
            DeviceBean bean = SharePreferenceDevice.readShareDevice(MyApp.getApplication());
            ble_version.setText(getString(R.string.device_version_txt) + ":" + SettingIssuedUtils.FRIMWARE_REVISION);
            if (bean == null || TextUtils.isEmpty(bean.getmName()) || TextUtils.isEmpty(bean.getmMac())) {
                ble_state.setText("--");

            } else {
                ble_state.setText(bean.getmName());
                ble_mac.setText(getString(R.string.device_mac_txt) + ":" + bean.getmMac());
            }
            ble_battery.setText(getString(R.string.device_electric_txt) + ":" + BleConstans.battery + "%");
        } else {
            // Otherwise the detail texts are blanked, and the state reads "please add device"
            // without a complete saved device, or "unconnected" with one.
            ble_version.setText("");
            ble_battery.setText("");
            ble_mac.setText("");
            DeviceBean bean = SharePreferenceDevice.readShareDevice(MyApp.getApplication());

            if (bean == null || TextUtils.isEmpty(bean.getmName()) || TextUtils.isEmpty(bean.getmMac())) {
                ble_state.setText(getString(R.string.please_add_device));
            } else {
                ble_state.setText(getString(R.string.unconnected));
            }
        }
    }

    @OnClick({R.id.rl_device_find, R.id.rl_device_reset,

            R.id.rl_device_alarm, R.id.rl_address_contact,
            R.id.rl_night_mode, R.id.rl_device_message,
            R.id.rl_long_sit, R.id.rl_switch_zhengdong,
            R.id.rl_disturb_title, R.id.rl_temp_auto,
            R.id.rl_take_photo, R.id.rl_heart_auto,
            R.id.rl_unband_device, R.id.rl_device_switch_taishou,
            R.id.ble_state})
    void click(View view) {
        switch (view.getId()) {
            // Delegates to HomeActivity.clickConnect, which opens the scanner only when no
            // complete device is saved; the cast requires the host to be HomeActivity.
            case R.id.ble_state:
                ((HomeActivity) mActivity).clickConnect();
                break;
            case R.id.rl_heart_auto:
                showActivity(HeartRateTestActivity.class);
                break;
            case R.id.rl_temp_auto:
                showActivity(TempRateTestActivity.class);
                break;
            case R.id.rl_take_photo:
                requestCameraPermission();
                break;
            case R.id.rl_disturb_title:
                showActivity(DisturbSwitchActivity.class);
                break;
            case R.id.rl_long_sit:
                showActivity(SedentaryRemindSettingActivity.class);
                break;
            case R.id.rl_switch_zhengdong:

                showActivity(OtherFunctionActivity.class);
                break;
            case R.id.rl_device_message:
                showActivity(MessageRemindSetingActivity.class);
                break;
            case R.id.rl_night_mode:
                showActivity(NightModeActivity.class);
                break;
            case R.id.rl_device_switch_taishou:
                showActivity(BrightSceenActivity.class);

                break;
            case R.id.rl_address_contact:
                showActivity(AddressContactActivity.class);

                break;
            case R.id.rl_device_find:
                // Sends the find command only when isConnect is true; otherwise the tap has no
                // effect.
                if (mActivity.isConnect()) {
                    NotifyOrWriteUtils.writeData(null, SettingIssuedUtils.findBracelet(true));
                }
                break;

            case R.id.rl_device_reset:
                // After confirmation, the factory-reset command is written only when
                // isConnectForNull is true.
                new ConfigDialogUtils(mActivity).builder()
                        .setTitle(R.string.tips_txt)
                        .setContent(R.string.confirm_reset_device_txt).setLeft(R.string.cancel_txt).setRight(R.string.confirm_txt)
                        .setRightBack(new ConfigDialogUtils.RightCallBack() {
                            @Override
                            public void rightBtn(int which) {
                                if (mActivity.isConnectForNull()) {
                                    NotifyOrWriteUtils.writeData(null, GeneralUtils.restoreFactory());
                                }
                            }
                        }).show();
                break;
            case R.id.rl_device_alarm:
                showActivity(AlarmActivity.class);
                break;
            case R.id.rl_unband_device:
                // After confirmation, the saved device is cleared first. Then either the unbind
                // command is sent or the connection is dropped, depending on isConnectForNull.
                // Finally Home returns to its first page and the scanner opens.
                new ConfigDialogUtils(mActivity).builder()
                        .setTitle(R.string.tips_txt)
                        .setContent(R.string.confirm_remove_device_txt).setLeft(R.string.cancel_txt).setRight(R.string.confirm_txt)
                        .setRightBack(new ConfigDialogUtils.RightCallBack() {
                            @Override
                            public void rightBtn(int which) {
                                SharePreferenceDevice.clearAll(mActivity);
                                if (mActivity.isConnectForNull()) {
                                    NotifyOrWriteUtils.writeData(null, GeneralUtils.unbandleDevice());
                                } else {
                                    almeVanManager.disConnectDevice();
                                }

                                ((HomeActivity) mActivity).selectStep();

                                showActivity(BleScannerActivity.class);
                            }
                        }).show();
                break;
        }
    }

    /**
     * Sets the texts for both the first request and the repeated request, then hands the info to
     * the base class; CameraActivity is opened from onGetAllPermission, not here.
     */
    public void requestCameraPermission() {
        RequestPermissionInfo info = new RequestPermissionInfo();
        info.setPermissionArr(new String[]{Manifest.permission.CAMERA});
        info.setPermissionTitle(getResources().getString(R.string.permission_agin_title));
        info.setPermissionMessage(getString(R.string.take_photo_message));
        info.setPermissionCancelText(getString(android.R.string.cancel));
        info.setPermissionSureText(getString(android.R.string.ok));
        info.setAgainPermissionMessage(getString(R.string.take_photo_message));
        info.setAgainPermissionSureText(getString(android.R.string.ok));
        info.setAgainPermissionCancelText(getString(android.R.string.cancel));
        requestPermission(info);
    }

    @Override
    public void onGetAllPermission() {
        super.onGetAllPermission();
        showActivity(CameraActivity.class);
    }

    /**
     * Unlike the firmware and battery callbacks, this one calls initStatue directly without
     * posting to the UI thread.
     */
    @Override
    public void onConnState(AlmeVanConnState connState) {
        initStatue();
    }

    @Override
    public void callAlarmclock(List<AlarmClockBean> list) {

    }

    @Override
    public void callDeviceContro(DeviceContro deviceContro) {

    }

    @Override
    public void callUserUpdate() {

    }

    @Override
    public void callSettingSuccess(SettingSuccess success, boolean isAgain) {

    }

    /**
     * Redraws from SettingIssuedUtils.FRIMWARE_REVISION through initStatue, posted to the UI
     * thread.
     */
    @Override
    public void frimareRevision(String revision) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initStatue();
            }
        });
    }

    @Override
    public void battery(int level) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initStatue();
            }
        });
    }

    /**
     * Posts tempSet to the UI thread so the temperature row follows Constans.isHasTemp once device
     * functions are reported.
     */
    @Override
    public void function(FunctionBean bean) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tempSet();
            }
        });

    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_device;
    }

    @Override
    public void settingInfo(int state) {

    }
}
