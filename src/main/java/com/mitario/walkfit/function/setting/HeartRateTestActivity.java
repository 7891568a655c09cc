/*
 * Edits the device's automatic heart-rate test settings: an on/off switch, sleep monitoring, start
 * and end hours and a test interval. On open it registers as a BLE callback and shows the shared
 * settings from BleDataUtils. When connected, it also asks the device for its current values and
 * redraws when settingInfo reports them. The check boxes, and the chooser dialogs whose picks
 * return through the handler, change autoBean in place. The settings are written to the device
 * only in onDestroy, so leaving the screen is what applies them.
 */
package com.mitario.walkfit.function.setting;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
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
 * 心率自动检测
 */
public class HeartRateTestActivity extends BaseActivity implements BleInfoCallback {

    /**
     * Message codes handed to ChooserUtils; the handler uses msg.what to tell which chooser a pick
     * came from.
     */
    private final static int SELECT_HEARTRATE_START_TIME_CODE = 1003;//开始时间
    private final static int SELECT_HEARTRATE_END_TIME_CODE = 1004;//结束时间
    private final static int SELECT_HEARTRATE_REPATE_CYC_CODE = 1005;//测试频率

    @BindView(R.id.tb_title)
    TitleBar tb_title;
    @BindView(R.id.iv_anim)
    ImageView iv_anim;
    @BindView(R.id.cb_heart_test)
    CheckBox cb_heart_test; //自动心率检测开关
    @BindView(R.id.cb_heart_sleep)
    CheckBox cb_heart_sleep;//睡眠监测开关
    @BindView(R.id.tv_hearttest_start_time)
    TextView tv_hearttest_start_time;//开始时间
    @BindView(R.id.tv_hearttest_end_time)
    TextView tv_hearttest_end_time;//结束时间
    @BindView(R.id.tv_hearttest_repeat_cyc)
    TextView tv_hearttest_repeat_cyc;//检测频率
    @BindView(R.id.ll_value)
    LinearLayout ll_value;
    /**
     * Items of the chooser that is currently open. The handler reads the picked index from this
     * list, so it must still hold that chooser's items when the pick arrives.
     */
    private List<String> itemHeartRateDatas = new ArrayList<>();
    HeartAutoTestBean autoBean = new HeartAutoTestBean();
    private AnimationDrawable animationDrawable;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_setting_heart_rate_test;
    }

    @Override
    protected void init() {
        tb_title.setTitle(R.string.heart_auto_title);

        initClick();
        BleDataUtils.addCallBack(this);
        // Plain reference assignment, so this screen and BleDataUtils share one object. Edits here
        // also change BleDataUtils.autoBean until either reference is replaced.
        autoBean = BleDataUtils.autoBean;
        initShow();

        initAnim();

        if (isConnectForNull()) {
            dialog.show("");
            // Requests type 0x08 settings. The dialog stays up until settingInfo reports type 0x08
            // or 0.
            NotifyOrWriteUtils.writeData(null, SettingReadUtils.requsetSettingInfo((byte) 0x08));
        }
    }

    private void initAnim() {
        // 通过ImageView对象拿到背景显示的AnimationDrawable
        animationDrawable = (AnimationDrawable) iv_anim.getBackground();
        // The cast needs iv_anim's background to be an AnimationDrawable. The reference is kept so
        // onDestroy can stop the animation.
        animationDrawable.start();
    }

    private void setShowValue() {
        // The time and interval rows are hidden whenever powerSwitch is anything other than 1.
        ll_value.setVisibility(autoBean.getPowerSwitch() == 1 ? View.VISIBLE : View.GONE);
    }

    private void initClick() {
        cb_heart_test.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Booleans are stored as 1 or 0. When initShow changes a box's checked state,
                // these listeners fire and write the same value back.
                autoBean.setPowerSwitch(b ? 1 : 0);
                setShowValue();
            }
        });
        cb_heart_sleep.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                autoBean.setHeartSleep(b ? 1 : 0);
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 退出页面时要停止播放
        animationDrawable.stop();
        BleDataUtils.removeCallBack(this);
        // Sending here gives the device every change from this screen in one write as the page
        // closes. Without a connection, the changes stay only in autoBean.
        config();
    }

    /**
     * 下发
     */
    private void config() {
        if (isConnectForNull()) {
            NotifyOrWriteUtils.writeData(null, SettingIssuedUtils.setHeartAuto(autoBean));
        }
    }

    private void initShow() {
        cb_heart_test.setChecked(autoBean.getPowerSwitch() == 1);
        cb_heart_sleep.setChecked(autoBean.getHeartSleep() == 1);

        tv_hearttest_start_time.setText(DateShowUtils.showTime(this,
                autoBean.getStartHour(), autoBean.getStartMinute()));
        // An end hour not later than the start hour is shown as next day. For example, start 22:00
        // and end 06:00 reads as next-day 06:00, and equal hours such as 08:00 to 08:00 also count
        // as next day.
        if (autoBean.getStartHour() >= autoBean.getEndHour()) {
            tv_hearttest_end_time.setText(getString(R.string.next_day_text) + DateShowUtils.showTime(this, autoBean.getEndHour(), autoBean.getEndMinute()));
        } else {
            tv_hearttest_end_time.setText(DateShowUtils.showTime(this, autoBean.getEndHour(), autoBean.getEndMinute()));
        }

        // Shows the interval as the minute count followed by the localized minute label.
        tv_hearttest_repeat_cyc.setText(autoBean.getCycle() + getString(R.string.minute_txt));
        setShowValue();
    }

    @OnClick({R.id.rl_heart_test, R.id.rl_hearttest_start_time, R.id.rl_hearttest_end_time, R.id.rl_hearttest_repeat_cyc,})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.rl_hearttest_repeat_cyc:
                // Interval choices are fixed at 60, 90 and 120 minutes. The current cycle is
                // passed as the preselected text.
                itemHeartRateDatas.clear();
                itemHeartRateDatas.add("60");
                itemHeartRateDatas.add("90");
                itemHeartRateDatas.add("120");
                //选择测量时间间隔
                ChooserUtils.showSingleDialog(this, getString(R.string.heart_frequency), SELECT_HEARTRATE_REPATE_CYC_CODE, handler, autoBean.getCycle() + "", itemHeartRateDatas);
                break;
            case R.id.rl_hearttest_start_time:
                //开始时间
                itemHeartRateDatas.clear();
                for (int i = 0; i < 24; i++) {
                    // Builds 24 whole-hour labels with a zero-padded hour, so 5 gives "05:00" and
                    // 14 gives "14:00"; minutes picked here are therefore always zero.
                    itemHeartRateDatas.add((i > 9 ? (i + "") : ("0" + i)) + ":00");
                }
                ChooserUtils.showSingleDialog(this, getString(R.string.warn_star_time_txt), SELECT_HEARTRATE_START_TIME_CODE, handler, DateShowUtils.showTime(this, autoBean.getStartHour(), autoBean.getStartMinute()), itemHeartRateDatas);
                break;
            case R.id.rl_hearttest_end_time:
                //结束时间
                itemHeartRateDatas.clear();
                for (int i = 0; i < 24; i++) {
                    itemHeartRateDatas.add((i > 9 ? (i + "") : ("0" + i)) + ":00");
                }
                ChooserUtils.showSingleDialog(this, getString(R.string.warn_end_time_txt), SELECT_HEARTRATE_END_TIME_CODE, handler, DateShowUtils.showTime(this, autoBean.getEndHour(), autoBean.getEndMinute()), itemHeartRateDatas);
                break;
        }
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.obj carries the picked index into itemHeartRateDatas. For example, index 9 of
            // the hour list is "09:00", and splitting on the colon sets hour 9 and minute 0.
            int key = (int) msg.obj;
            switch (msg.what) {
                case SELECT_HEARTRATE_START_TIME_CODE:
                    autoBean.setStartHour(Integer.valueOf(itemHeartRateDatas.get(key).split(":")[0]));
                    autoBean.setStartMinute(Integer.valueOf(itemHeartRateDatas.get(key).split(":")[1]));
                    initShow();
                    break;
                case SELECT_HEARTRATE_END_TIME_CODE:
                    autoBean.setEndHour(Integer.valueOf(itemHeartRateDatas.get(key).split(":")[0]));
                    autoBean.setEndMinute(Integer.valueOf(itemHeartRateDatas.get(key).split(":")[1]));
                    initShow();
                    break;
                case SELECT_HEARTRATE_REPATE_CYC_CODE:
                    // Interval items are plain numbers, so index 1 gives a cycle of 90.
                    autoBean.setCycle(Integer.valueOf(itemHeartRateDatas.get(key)));
                    initShow();
                    break;
            }
        }
    };

    @Override
    public void settingInfo(int type) {
        // runOnUiThread moves the redraw onto the main thread, whichever thread delivers the
        // callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Type 0 is accepted alongside 0x08. Both re-read the reference from BleDataUtils
                // before redrawing, then close the dialog opened in init.
                if (type == 0x08 || type == 0) {
                    autoBean = BleDataUtils.autoBean;
                    initShow();
                    dialog.cancel();
                }
            }
        });
    }

    /**
     * The remaining callback methods are empty; this screen reacts only to settingInfo.
     */
    @Override
    public void callUserUpdate() {

    }

    @Override
    public void callSettingSuccess(SettingSuccess success, boolean get) {

    }

    @Override
    public void callAlarmclock(List<AlarmClockBean> list) {

    }

    @Override
    public void callDeviceContro(DeviceContro deviceContro) {

    }
}
