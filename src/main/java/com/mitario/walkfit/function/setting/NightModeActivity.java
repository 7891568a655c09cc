/*
 * Lets the user edit a do-not-disturb window (on/off switch, start hour, end hour) and sends it to
 * the BLE device when the screen closes. init takes the shared PowerLowerBean from
 * BleDataUtils.DisturbModeBean and shows it. If connected, init also requests setting 9, and
 * settingInfo reloads and redisplays the bean when the reply arrives. Chooser results come back
 * through the main-thread handler, which edits bean and redisplays it. onDestroy stores bean and
 * writes it to the device.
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

/**
 * 勿扰模式
 */
public class NightModeActivity extends BaseActivity implements BleInfoCallback {

    @BindView(R.id.tb_title)
    TitleBar tb_title;

    @BindView(R.id.item_tv_sedentary_start_time)
    TextView item_tv_sedentary_start_time;
    @BindView(R.id.item_tv_sedentary_end_time)
    TextView item_tv_sedentary_end_time;

    /**
     * Passed to the chooser and returned as msg.what, so the handler can tell a start pick from an
     * end pick; the two values must differ.
     */
    private final static int SELECT_SEDENTARY_START_TIME_CODE = 1003;
    private final static int SELECT_SEDENTARY_END_TIME_CODE = 1004;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_setting_night_mode;
    }

    @BindView(R.id.ll_value)
    LinearLayout ll_value;

    /**
     * Rebuilt before each chooser opens, so the index returned to the handler refers to these same
     * 24 entries.
     */
    private List<String> itemSedentaryDatas = new ArrayList<>();

    @Override
    protected void init() {
        initClick();
        BleDataUtils.addCallBack(this);
        tb_title.setTitle(R.string.night_mode_title);
        bean = BleDataUtils.DisturbModeBean;
        initShow();
        // The progress dialog shown here is dismissed only in settingInfo, which needs the
        // callback registered above to receive the reply.
        if (isConnectForNull()) {
            dialog.show("");
            NotifyOrWriteUtils.writeData(null, SettingReadUtils.requsetSettingInfo((byte) 9));
        }

    }

    @OnClick({R.id.rl_sedentary_start_time, R.id.rl_sedentary_end_time})
    public void click(View view) {
        switch (view.getId()) {

            case R.id.rl_sedentary_start_time: {
                itemSedentaryDatas.clear();
                // Builds "00:00" to "23:00", with a leading zero for hours 0 to 9; for example,
                // i=7 gives "07:00". Only whole hours can be picked.
                for (int i = 0; i < 24; i++) {
                    itemSedentaryDatas.add((i > 9 ? i + "" : "0" + i) + ":00");
                }
                ChooserUtils.showSingleDialog(this, getString(R.string.warn_star_time_txt),
                        SELECT_SEDENTARY_START_TIME_CODE, handler,
                        DateShowUtils.showTime(this, bean.getStartHour(), bean.getStartMinute()), itemSedentaryDatas);
            }
            break;
            case R.id.rl_sedentary_end_time: {
                itemSedentaryDatas.clear();
                for (int i = 0; i < 24; i++) {
                    itemSedentaryDatas.add((i > 9 ? i + "" : "0" + i) + ":00");
                }
                ChooserUtils.showSingleDialog(this, getString(R.string.warn_end_time_txt),
                        SELECT_SEDENTARY_END_TIME_CODE, handler,
                        DateShowUtils.showTime(this, bean.getEndHour(), bean.getEndMinute()), itemSedentaryDatas);
            }
            break;
        }
    }

    /**
     * Replaced in init by the object in BleDataUtils.DisturbModeBean, so later edits change that
     * shared object directly.
     */
    PowerLowerBean bean=new PowerLowerBean();

    private void initClick(){


        cb_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                bean.setPowerSwitch(isChecked ? 1 : 0);
                setShowValue();
            }
        });
    }


    /**
     * Runs on the main looper so it can update views. msg.obj must be a boxed Integer index into
     * itemSedentaryDatas.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int position = (int) msg.obj;
            switch (msg.what) {
                case SELECT_SEDENTARY_START_TIME_CODE:
                    // Parses the picked label back into numbers; for example, "07:00" gives hour 7
                    // and minute 0.
                    bean.setStartHour(Integer.valueOf(itemSedentaryDatas.get(position).split(":")[0]));
                    bean.setStartMinute(Integer.valueOf(itemSedentaryDatas.get(position).split(":")[1]));

                    initShow();
                    break;
                case SELECT_SEDENTARY_END_TIME_CODE:
                    bean.setEndHour(Integer.valueOf(itemSedentaryDatas.get(position).split(":")[0]));
                    bean.setEndMinute(Integer.valueOf(itemSedentaryDatas.get(position).split(":")[1]));

                    initShow();
                    break;
            }
        }
    };

    /**
     * Unregisters before committing, so no late settingInfo reaches this closing screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        BleDataUtils.removeCallBack(this);
        config();
    }

    /**
     * The bean is stored as the shared setting even when offline, but the write command is sent
     * only when isConnect returns true.
     */
    private void config() {
        BleDataUtils.DisturbModeBean = bean;
        if (isConnect())
            NotifyOrWriteUtils.writeData(null, SettingIssuedUtils.settingDisturbMode(bean));
    }

    @BindView(R.id.cb_sedentary_switch)
    CheckBox cb_switch;

    private void initShow() {

        cb_switch.setChecked(bean.getPowerSwitch() == 1);

        item_tv_sedentary_start_time.setText(DateShowUtils.showTime(this, bean.getStartHour(), bean.getStartMinute()));
        // An end hour not after the start hour gets the next-day prefix. For example, start 22 and
        // end 7 gives 22 >= 7. Equal hours also get the prefix, and minutes are not compared.
        if(bean.getStartHour()>=bean.getEndHour()){
            item_tv_sedentary_end_time.setText(getString(R.string.next_day_text)+DateShowUtils.showTime(this, bean.getEndHour(), bean.getEndMinute()));
        }else{
            item_tv_sedentary_end_time.setText(DateShowUtils.showTime(this, bean.getEndHour(), bean.getEndMinute()));

        }

        setShowValue();
    }

    private void setShowValue(){
    }

    @Override
    public void callUserUpdate() {

    }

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
                // Reacts to type 9 (the type requested in init) or type 0, and reloads bean
                // because the shared object may have been replaced.
                if (type == 9 || type == 0) {
                    bean = BleDataUtils.DisturbModeBean;
                    initShow();
                    dialog.cancel();
                }
            }
        });

    }
}
