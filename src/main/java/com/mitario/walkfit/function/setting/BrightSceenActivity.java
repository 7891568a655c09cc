/*
 * Lets the user switch a `PowerLowerBean` setting on or off and pick its start and end hours, then
 * sends the bean to the connected device when the screen closes. `init` takes the bean from
 * `BleDataUtils.handBrightBean` and shows it. If a device is connected, it also writes a read
 * request with code 7 and shows a wait dialog until `settingInfo` reports type 7 or 0. Picker
 * choices come back through the main-thread handler, which edits the bean and redraws through
 * `initShow`. `onDestroy` stores the bean back in `BleDataUtils` and, if connected, writes it with
 * `settingDeviceBasisHandBriht`.
 */
package com.mitario.walkfit.function.setting;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Looper;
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

public class BrightSceenActivity extends BaseActivity implements BleInfoCallback {

    @BindView(R.id.tb_title)
    TitleBar tb_title;
    @BindView(R.id.iv_anim)
    ImageView iv_anim;
    @BindView(R.id.cb_sedentary_switch)
    CheckBox cb_switch;
    @BindView(R.id.item_tv_sedentary_start_time)
    TextView item_tv_sedentary_start_time;
    @BindView(R.id.item_tv_sedentary_end_time)
    TextView item_tv_sedentary_end_time;
    @BindView(R.id.ll_value)
    LinearLayout ll_value;
    /**
     * Hour labels "00:00" to "23:00", rebuilt each time a picker opens. The handler reads the
     * picked position as an index into this list, so the list must still match what the picker
     * showed.
     */
    private List<String> itemSedentaryDatas = new ArrayList<>();
    /**
     * These two codes tell the handler whether a picked index sets the start or the end of the
     * range.
     */
    private final static int SELECT_SEDENTARY_START_TIME_CODE = 1003;
    private final static int SELECT_SEDENTARY_END_TIME_CODE = 1004;
    /**
     * Replaced in `init` by the object held in `BleDataUtils.handBrightBean`, so every edit here
     * changes that shared object itself.
     */
    PowerLowerBean bean = new PowerLowerBean();
    private AnimationDrawable animationDrawable;

    @Override
    protected void init() {
        // The listener is set before `initShow`, so the `setChecked` call in `initShow` also
        // passes through it.
        initClick();
        BleDataUtils.addCallBack(this);
        tb_title.setTitle(R.string.bright_screen_title_two);
        bean = BleDataUtils.handBrightBean;
        initShow();
        initAnim();
        // Only when connected: code 7 asks the device for this setting, and the base activity's
        // dialog stays up until `settingInfo` cancels it.
        if (isConnectForNull()) {
            NotifyOrWriteUtils.writeData(null, SettingReadUtils.requsetSettingInfo((byte) 7));
            dialog.show("");
        }
    }

    private void initAnim() {
        // The cast needs the layout to give `iv_anim` an `AnimationDrawable` background; any other
        // drawable throws `ClassCastException` here.
        animationDrawable = (AnimationDrawable)iv_anim.getBackground();
        animationDrawable.start();
    }

    private void setShowValue() {
        // The time panel shows only when the switch value is exactly 1; any other value hides it.
        ll_value.setVisibility(bean.getPowerSwitch() == 1 ? View.VISIBLE : View.GONE);
    }

    private void initClick() {
        cb_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checked stores 1 and unchecked stores 0. Nothing goes to the device until
                // `onDestroy`.
                bean.setPowerSwitch(b ? 1 : 0);
                setShowValue();
            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_setting_bright_screen;
    }


    @OnClick({R.id.rl_sedentary_start_time, R.id.rl_sedentary_end_time})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.rl_sedentary_start_time:
                // Both cases build the same 24 labels, zero-padding hours below 10, so hour 7
                // becomes "07:00". The bean's current time is passed to the picker as its
                // preselected text.
                itemSedentaryDatas.clear();
                for (int i = 0; i < 24; i++) {
                    itemSedentaryDatas.add(String.valueOf(i > 9 ? i + "" : "0" + i) + ":00");
                }
                ChooserUtils.showSingleDialog(BrightSceenActivity.this, getString(R.string.warn_star_time_txt), SELECT_SEDENTARY_START_TIME_CODE, handler, DateShowUtils.showTime(BrightSceenActivity.this, bean.getStartHour(), bean.getStartMinute()), itemSedentaryDatas);
                break;
            case R.id.rl_sedentary_end_time:
                itemSedentaryDatas.clear();
                for (int i = 0; i < 24; i++) {
                    itemSedentaryDatas.add(String.valueOf(i > 9 ? i + "" : "0" + i) + ":00");
                }
                ChooserUtils.showSingleDialog(BrightSceenActivity.this, getString(R.string.warn_end_time_txt), SELECT_SEDENTARY_END_TIME_CODE, handler, DateShowUtils.showTime(BrightSceenActivity.this, bean.getEndHour(), bean.getEndMinute()), itemSedentaryDatas);
                break;
        }
    }

    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // `msg.obj` must be an `Integer` position in `itemSedentaryDatas`; it is unboxed here.
            int index = (int) msg.obj;
            switch (msg.what) {
                case SELECT_SEDENTARY_START_TIME_CODE:
                    // The label is split on ':'. For example, index 7 gives "07:00", which yields
                    // hour 7 and minute 0. Minutes picked from this list are always 0.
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
        // Unregistering stops BLE replies from reaching this finished activity; `config` then
        // saves and sends the final bean.
        animationDrawable.stop();
        BleDataUtils.removeCallBack(this);
        config();
    }

    private void config() {
        // The bean is written back even without a connection, so the edits stay in the shared
        // state.
        BleDataUtils.handBrightBean = bean;
        if (isConnect()) {
            NotifyOrWriteUtils.writeData(null, SettingIssuedUtils.settingDeviceBasisHandBriht(bean));
        }
    }

    private void initShow() {
        cb_switch.setChecked(bean.getPowerSwitch() == 1);
        item_tv_sedentary_start_time.setText(DateShowUtils.showTime(BrightSceenActivity.this, bean.getStartHour(), bean.getStartMinute()));
        // Only hours are compared. Start 22 and end 6 shows the end with the next-day prefix.
        // Start 8 and end 8 is prefixed too, since equal counts. Start 8 and end 20 shows plain.
        if (bean.getStartHour() >= bean.getEndHour()) {
            item_tv_sedentary_end_time.setText(getString(R.string.next_day_text) + DateShowUtils.showTime(BrightSceenActivity.this, bean.getEndHour(), bean.getEndMinute()));
        } else {
            item_tv_sedentary_end_time.setText(DateShowUtils.showTime(BrightSceenActivity.this, bean.getEndHour(), bean.getEndMinute()));
        }
        setShowValue();
    }

    /**
     * 获取/保存成功回调
     */
    @Override
    public void settingInfo(int type) {
        // `runOnUiThread` lets the view updates in `initShow` work on whatever thread the callback
        // arrives.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Type 7 matches the request code sent in `init`, and 0 is also accepted. Any
                // other type leaves the dialog open and the screen unchanged.
                if (type == 7 || type == 0) {
                    dialog.cancel();
                    // The bean is re-read from the shared field, so the screen shows what that
                    // field holds after the reply.
                    bean = BleDataUtils.handBrightBean;
                    initShow();
                }
            }
        });


    }

    /**
     * The other `BleInfoCallback` methods do nothing on this screen.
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
