/*
 * Edits the do-not-disturb `PowerLowerBean`, which holds an on/off switch and a start and end
 * hour, and sends it to the device when the screen closes. `init` loads the bean from
 * `BleDataUtils.DisturbModeBean` and displays it. If connected, it shows a wait dialog and writes
 * a read request with code 9; `settingInfo` then reloads and closes the dialog on type 9 or 0.
 * Hour picks return through the main-thread handler, which updates the bean and calls `initShow`.
 * `onDestroy` saves the bean to `BleDataUtils` and writes it with `settingDisturbMode` when
 * connected.
 */
package com.mitario.walkfit.function.setting;

import android.os.Handler;
import android.os.Looper;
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
import com.mitario.walkfit.ble.bean.PowerLowerBean;
import com.mitario.walkfit.ble.callback.BleInfoCallback;
import com.mitario.walkfit.ble.enums.DeviceContro;
import com.mitario.walkfit.ble.enums.SettingSuccess;
import com.mitario.walkfit.ble.infoutils.BleDataUtils;
import com.mitario.walkfit.ble.utils.DateShowUtils;
import com.mitario.walkfit.ble.utils.NotifyOrWriteUtils;
import com.mitario.walkfit.utils.ChooserUtils;

import java.util.ArrayList;
import java.util.List;

public class DisturbSwitchActivity extends BaseActivity implements BleInfoCallback {

    @BindView(R.id.tb_title)
    TitleBar tb_title;
    @BindView(R.id.cb_sedentary_switch)
    CheckBox cb_switch;
    @BindView(R.id.item_tv_sedentary_start_time)
    TextView item_tv_sedentary_start_time;
    @BindView(R.id.item_tv_sedentary_end_time)
    TextView item_tv_sedentary_end_time;
    @BindView(R.id.ll_value)
    LinearLayout ll_value;
    /**
     * Holds the 24 hour labels the current picker shows. The handler reads picked indexes from it,
     * so it is rebuilt before each picker opens.
     */
    private List<String> itemSedentaryDatas = new ArrayList<>();
    /**
     * These codes mark a picker result as the start or the end hour in `handleMessage`.
     */
    private final static int SELECT_SEDENTARY_START_TIME_CODE = 1003;
    private final static int SELECT_SEDENTARY_END_TIME_CODE = 1004;
    /**
     * After `init` this refers to the same object as `BleDataUtils.DisturbModeBean`, so edits
     * reach the shared field at once.
     */
    PowerLowerBean bean =new PowerLowerBean();

    @Override
    protected void init() {
        // The switch listener must exist before `initShow`, because `setChecked` there fires it
        // and writes the same value back.
        initClick();
        BleDataUtils.addCallBack(this);
        tb_title.setTitle(R.string.disturb_title);
        bean = BleDataUtils.DisturbModeBean;
        initShow();
        // The dialog is shown before the code 9 request goes out, and stays until a matching
        // `settingInfo` call cancels it.
        if (isConnectForNull()) {
            dialog.show("");
            NotifyOrWriteUtils.writeData(null, SettingReadUtils.requsetSettingInfo((byte) 9));
        }
    }

    private void setShowValue() {

    }

    private void initClick() {
        cb_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // A checked box stores 1 and an unchecked one stores 0. The device only gets the
                // value from `config`.
                bean.setPowerSwitch(b?1:0);
                setShowValue();
            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_setting_disturb_switch;
    }


    @OnClick({R.id.rl_sedentary_start_time, R.id.rl_sedentary_end_time})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.rl_sedentary_start_time:
                // Builds "00:00" through "23:00". Hours under 10 get a leading zero, so 3 becomes
                // "03:00". The bean's current start time is passed as the preselected entry.
                itemSedentaryDatas.clear();
                for (int i = 0; i < 24; i++) {
                    itemSedentaryDatas.add(String.valueOf(i > 9 ? i + "" : "0" + i) + ":00");
                }
                ChooserUtils.showSingleDialog(DisturbSwitchActivity.this, getString(R.string.warn_star_time_txt), SELECT_SEDENTARY_START_TIME_CODE, handler, DateShowUtils.showTime(DisturbSwitchActivity.this, bean.getStartHour(), bean.getStartMinute()), itemSedentaryDatas);
                break;
            case R.id.rl_sedentary_end_time:
                itemSedentaryDatas.clear();
                for (int i = 0; i < 24; i++) {
                    itemSedentaryDatas.add(String.valueOf(i > 9 ? i + "" : "0" + i) + ":00");
                }
                ChooserUtils.showSingleDialog(DisturbSwitchActivity.this, getString(R.string.warn_end_time_txt), SELECT_SEDENTARY_END_TIME_CODE, handler, DateShowUtils.showTime(DisturbSwitchActivity.this, bean.getEndHour(), bean.getEndMinute()), itemSedentaryDatas);
                break;
        }
    }

    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // `msg.obj` carries the picked position as an `Integer`, which indexes
            // `itemSedentaryDatas`.
            int index = (int) msg.obj;
            switch (msg.what) {
                case SELECT_SEDENTARY_START_TIME_CODE:
                    // For index 23 the label "23:00" splits into "23" and "00", setting hour 23
                    // and minute 0.
                    bean.setStartHour(Integer.valueOf(itemSedentaryDatas.get(index).split(":")[0]));
                    bean.setStartMinute(Integer.valueOf(itemSedentaryDatas.get(index).split(":")[1]));
                    initShow();
                    break;
                case SELECT_SEDENTARY_END_TIME_CODE:
                    bean.setEndHour(Integer.valueOf(itemSedentaryDatas.get(index).split(":")[0]));
                    bean.setEndMinute(Integer.valueOf(itemSedentaryDatas.get(index).split(":")[1]));
                    initShow();
                    break;
            }

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The callback is removed first, so BLE replies stop reaching this activity before the
        // final bean is sent.
        BleDataUtils.removeCallBack(this);
        config();
    }

    private void config() {
        // Saved even when disconnected, so the next visit starts from these edits.
        BleDataUtils.DisturbModeBean =bean;
        if (isConnect()) {
            NotifyOrWriteUtils.writeData(null, SettingIssuedUtils.settingDisturbMode(bean));
        }
    }

    private void initShow() {
        cb_switch.setChecked(bean.getPowerSwitch() == 1);
        item_tv_sedentary_start_time.setText(DateShowUtils.showTime(DisturbSwitchActivity.this, bean.getStartHour(), bean.getStartMinute()));
        // Hours alone decide the prefix. Start 23 and end 7 shows "next day" before the end time,
        // and equal hours do too. Start 9 and end 17 shows no prefix.
        if (bean.getStartHour() >= bean.getEndHour()) {
            item_tv_sedentary_end_time.setText(getString(R.string.next_day_text) + DateShowUtils.showTime(DisturbSwitchActivity.this, bean.getEndHour(), bean.getEndMinute()));
        } else {
            item_tv_sedentary_end_time.setText(DateShowUtils.showTime(DisturbSwitchActivity.this, bean.getEndHour(), bean.getEndMinute()));
        }
        setShowValue();
    }

    @Override
    public void settingInfo(int type) {
        // Posting to the UI thread lets `initShow` touch views however the callback is delivered.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Type 9 matches the request sent in `init`, and 0 is also taken. For both, the
                // bean is re-read from the shared field before the dialog closes.
                if (type == 9 || type == 0) {
                    bean = BleDataUtils.DisturbModeBean;
                    initShow();
                    dialog.cancel();
                }
            }
        });
    }

    /**
     * The remaining `BleInfoCallback` methods have no effect on this screen.
     */
    @Override
    public void callAlarmclock(List<AlarmClockBean> alarmClockBeans) {

    }

    @Override
    public void callDeviceContro(DeviceContro deviceContro) {

    }

    @Override
    public void callUserUpdate() {

    }

    @Override
    public void callSettingSuccess(SettingSuccess success, boolean code) {

    }
}
