/*
 * Screen for editing the automatic temperature-measurement schedule on a BLE device: an on/off
 * switch, a start hour, an end hour and a repeat interval in minutes, all held in one
 * HeartAutoTestBean. init() takes the bean from BleDataUtils.tempBean and draws it. When
 * connected, it shows a progress dialog and asks the device for settings of type 0x0B;
 * settingInfo() reloads the bean and closes the dialog when that answer arrives. Row clicks open
 * single-choice dialogs that post the picked index back to the handler, which writes it into the
 * bean and redraws. On destroy the bean is written back to the device.
 */
package com.mitario.walkfit.function.setting;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mitario.walkfit.R;
import com.mitario.walkfit.base.activity.BaseActivity;
import com.mitario.walkfit.base.title.TitleBar;
import com.mitario.walkfit.ble.SettingIssuedUtils;
import com.mitario.walkfit.ble.SettingReadUtils;
import com.mitario.walkfit.ble.bean.AlarmClockBean;
import com.mitario.walkfit.ble.bean.HeartAutoTestBean;
import com.mitario.walkfit.ble.callback.BleInfoCallback;
import com.mitario.walkfit.ble.enums.DeviceContro;
import com.mitario.walkfit.ble.enums.SettingSuccess;
import com.mitario.walkfit.ble.infoutils.BleDataUtils;
import com.mitario.walkfit.ble.utils.DateShowUtils;
import com.mitario.walkfit.ble.utils.NotifyOrWriteUtils;
import com.mitario.walkfit.utils.ChooserUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description :体温心率
 */
public class TempRateTestActivity extends BaseActivity implements BleInfoCallback {
    @BindView(R.id.tb_title)
    TitleBar tb_title;



    //心率检测
    @BindView(R.id.cb_heart_test)
    CheckBox cb_heart_test;
    @BindView(R.id.tv_hearttest_start_time)
    TextView tv_hearttest_start_time;
    @BindView(R.id.tv_hearttest_end_time)
    TextView tv_hearttest_end_time;
    @BindView(R.id.tv_hearttest_repeat_cyc)
    TextView tv_hearttest_repeat_cyc;

    /**
     * Container for the start, end and interval rows; it is shown only while the bean's switch
     * value is 1.
     */
    @BindView(R.id.ll_value)
    LinearLayout ll_value;


    /**
     * Message codes handed to the chooser dialog and returned as msg.what, so the handler knows
     * which bean field the picked index belongs to.
     */
    private static final int SELECT_HEARTRATE_START_TIME_CODE = 1003;

    private static final int SELECT_HEARTRATE_END_TIME_CODE = 1004;

    private static final int SELECT_HEARTRATE_REPATE_CYC_CODE = 1005;
    /**
     * Options list shared by all three choosers: each click rebuilds it, and the handler indexes
     * into it when a choice comes back, so it must still hold the entries the open dialog showed.
     */
    private List<String> itemHeartRateDatas = new ArrayList<>();


    /**
     * Working copy of the schedule; it is replaced by BleDataUtils.tempBean in init() and on each
     * matching settingInfo(), edited by the UI, and sent in config().
     */
    HeartAutoTestBean autoBean = new HeartAutoTestBean();





    @Override
    protected int setLayoutId() {
        return R.layout.activity_setting_temp_rate_test;
    }

    @Override
    protected void init() {
        tb_title.setTitle(R.string.temp_auto_title);
        initClick();
        // Registered before the read request below so the device's reply reaches settingInfo(); it
        // is removed again in onDestroy().
        BleDataUtils.addCallBack(this);
        autoBean = BleDataUtils.tempBean;
        initShow();
        // Only when isConnectForNull() is true are the dialog shown and the 0x0B settings read
        // sent; the dialog is closed in settingInfo() when a reply of type 0x0B or 0 arrives.
        if (isConnectForNull()) {
            dialog.show("");
            NotifyOrWriteUtils.writeData(null, SettingReadUtils.requsetSettingInfo((byte) 0x0B));
        }
    }

    /**
     * Hides the value rows unless the switch is on; it is called after every redraw and every
     * checkbox change.
     */
    private void setShowValue() {
        ll_value.setVisibility(autoBean.getPowerSwitch() == 1 ? View.VISIBLE : View.GONE);
    }

    private void initClick() {
        cb_heart_test.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the bean changes here; the device receives the new value when config() runs
                // on destroy.
                autoBean.setPowerSwitch(isChecked ? 1 : 0);
                setShowValue();
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        BleDataUtils.removeCallBack(this);
        // Sends the edited bean as the screen closes; the callback is already removed by then, so
        // no reply is handled here.
        config();
    }

    private void config() {
        if (isConnectForNull()) {
            NotifyOrWriteUtils.writeData(null, SettingIssuedUtils.tempAutoSet(autoBean));
        }
    }


    private void initShow() {
        cb_heart_test.setChecked(autoBean.getPowerSwitch() == 1);
        tv_hearttest_start_time.setText(DateShowUtils.showTime(this, autoBean.getStartHour(), autoBean.getStartMinute()));

        // An end hour not later than the start hour is taken as the next day. Start 22:00 with end
        // 06:00 shows the next-day label before 06:00, and equal hours, such as 08 and 08, also
        // get the label.
        if (autoBean.getStartHour() >= autoBean.getEndHour()) {
            tv_hearttest_end_time.setText(getString(R.string.next_day_text) + DateShowUtils.showTime(this, autoBean.getEndHour(), autoBean.getEndMinute()));
        } else {
            tv_hearttest_end_time.setText(DateShowUtils.showTime(this, autoBean.getEndHour(), autoBean.getEndMinute()));
        }

        // The interval is shown as the number followed by the minute text, for example 30 followed
        // by the minute string.
        tv_hearttest_repeat_cyc.setText(autoBean.getCycle() + getString(R.string.minute_txt));
        setShowValue();
    }


    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.obj carries the picked position in itemHeartRateDatas, unboxed here to an int
            // index.
            int code = (int) msg.obj;
            switch (msg.what) {
                case SELECT_HEARTRATE_START_TIME_CODE:
                    // Time entries have the form HH:00, so picking index 7 gives "07:00", which
                    // splits into hour 7 and minute 0.
                    autoBean.setStartHour(Integer.valueOf(itemHeartRateDatas.get(code).split(":")[0]));
                    autoBean.setStartMinute(Integer.valueOf(itemHeartRateDatas.get(code).split(":")[1]));
                    initShow();
                    break;
                case SELECT_HEARTRATE_END_TIME_CODE:
                    autoBean.setEndHour(Integer.valueOf(itemHeartRateDatas.get(code).split(":")[0]));
                    autoBean.setEndMinute(Integer.valueOf(itemHeartRateDatas.get(code).split(":")[1]));
                    initShow();
                    break;
                case SELECT_HEARTRATE_REPATE_CYC_CODE:
                    // Interval entries are plain numbers; index 2 of 5, 10, 30, 60, 120 sets a
                    // cycle of 30.
                    autoBean.setCycle(Integer.valueOf(itemHeartRateDatas.get(code)));
                    initShow();
                    break;
                default:
                    break;
            }
        }
    };

    @OnClick({R.id.rl_heart_test, R.id.rl_hearttest_start_time, R.id.rl_hearttest_end_time, R.id.rl_hearttest_repeat_cyc})
    public void click(View view) {
        switch (view.getId()) {

            case R.id.rl_hearttest_start_time:
                itemHeartRateDatas.clear();
                for (int i = 0; i < 24; i++) {
                    // Builds 24 entries with a leading zero below 10: i=7 gives "07:00" and i=13
                    // gives "13:00", so only whole hours can be chosen.
                    itemHeartRateDatas.add((i > 9 ? i + "" : "0" + i) + ":00");
                }
                // The request code and handler let the dialog report the chosen index back to
                // handleMessage(), which applies it to the start time.
                ChooserUtils.showSingleDialog(TempRateTestActivity.this, getString(R.string.warn_star_time_txt), SELECT_HEARTRATE_START_TIME_CODE, handler, DateShowUtils.showTime(this, autoBean.getStartHour(), autoBean.getStartMinute()), itemHeartRateDatas);
                break;
            case R.id.rl_hearttest_end_time:
                itemHeartRateDatas.clear();
                for (int i = 0; i < 24; i++) {
                    itemHeartRateDatas.add((i > 9 ? i + "" : "0" + i) + ":00");
                }
                ChooserUtils.showSingleDialog(TempRateTestActivity.this, getString(R.string.warn_end_time_txt), SELECT_HEARTRATE_END_TIME_CODE, handler, DateShowUtils.showTime(this, autoBean.getEndHour(), autoBean.getEndMinute()), itemHeartRateDatas);
                break;
            case R.id.rl_hearttest_repeat_cyc:
                itemHeartRateDatas.clear();
                itemHeartRateDatas.add("5");
                itemHeartRateDatas.add("10");
                itemHeartRateDatas.add("30");
                itemHeartRateDatas.add("60");
                itemHeartRateDatas.add( "120");
                ChooserUtils.showSingleDialog(TempRateTestActivity.this, getString(R.string.heart_frequency), SELECT_HEARTRATE_REPATE_CYC_CODE, handler, autoBean.getCycle() + "", itemHeartRateDatas);
                break;
            default:
                break;
        }
    }

    @Override
    public void settingInfo(int type) {
        // Posted to the UI thread because the views and dialog below are updated from it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Type 0x0B matches the read sent in init(), and 0 is also accepted. In either
                // case the bean is re-read from BleDataUtils.tempBean, so edits made before the
                // reply arrives are replaced.
                if (type== 0x0B||type == 0) {
                    autoBean = BleDataUtils.tempBean;
                    initShow();
                    dialog.cancel();
                }
            }
        });
    }

    @Override
    public void callUserUpdate() {

    }

    @Override
    public void callSettingSuccess(SettingSuccess success, boolean isSuccess) {

    }

    @Override
    public void callDeviceContro(DeviceContro deviceContro) {

    }

    @Override
    public void callAlarmclock(List<AlarmClockBean> list) {

    }
}
