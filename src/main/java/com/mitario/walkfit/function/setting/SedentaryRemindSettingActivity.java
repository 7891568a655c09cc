/*
 * Shows and edits the sedentary reminder settings held in BleDataUtils.remindBean, and sends them
 * to the band over BLE. init points bean at that shared object and fills the views from it. It
 * then registers this activity as a BleInfoCallback and, when isConnectForNull() is true, shows
 * the dialog and writes a read request with type 3; settingInfo later reloads bean and refreshes
 * the views. Row clicks open ChooserUtils pickers, and their choices come back through handler
 * keyed by the three request codes. On destroy the callback is removed, and confirm stores bean
 * back and writes it to the device if connected.
 */
package com.mitario.walkfit.function.setting;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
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
import com.mitario.walkfit.ble.bean.SedentaryRemindBean;
import com.mitario.walkfit.ble.callback.BleInfoCallback;
import com.mitario.walkfit.ble.enums.DeviceContro;
import com.mitario.walkfit.ble.enums.SettingSuccess;
import com.mitario.walkfit.ble.infoutils.BleDataUtils;
import com.mitario.walkfit.ble.utils.NotifyOrWriteUtils;
import com.mitario.walkfit.utils.ChooserUtils;

import java.util.ArrayList;
import java.util.List;

public class SedentaryRemindSettingActivity extends BaseActivity  implements BleInfoCallback {
    /**
     * Request codes passed to ChooserUtils and matched against msg.what in handler; each must
     * differ so a result updates the right field.
     */
    private static final int SELECT_SEDENTARY_TIME_CODE = 1002;
    private static final int SELECT_SEDENTARY_START_TIME_CODE = 1003;
    private static final int SELECT_SEDENTARY_END_TIME_CODE = 1004;
    @BindView(R.id.tb_title)
    TitleBar tb_title;
    @BindView(R.id.cb_no_disturbing)
    CheckBox cb_no_disturbing;
    @BindView(R.id.cb_sedentary_switch)
    CheckBox cb_sedentary_switch;
    @BindView(R.id.item_tv_sedentary_time)
    TextView item_tv_sedentary_time;
    @BindView(R.id.item_tv_sedentary_start_time)
    TextView item_tv_sedentary_start_time;
    @BindView(R.id.item_tv_sedentary_end_time)
    TextView item_tv_sedentary_end_time;
    @BindView(R.id.ll_value)
    LinearLayout ll_value;

    /**
     * Options of the picker most recently opened; handler indexes into it, so it must still hold
     * the list built by the click that opened that dialog.
     */
    private List<String> itemSedentaryDatas=new ArrayList<>();//久坐提醒条目
    @Override
    protected int setLayoutId() {
        return R.layout.activity_setting_sedentary_remind;
    }
    /**
     * Replaced in init by the BleDataUtils.remindBean reference, so edits made here change that
     * shared object directly.
     */
    SedentaryRemindBean bean =new SedentaryRemindBean();
    @Override
    protected void init() {
        tb_title.setTitle(R.string.long_sit);
        bean=BleDataUtils.remindBean;
        initShow();
        initClick();

        // Registered before the read request so the reply can reach settingInfo; removed again in
        // onDestroy.
        BleDataUtils.addCallBack(this);

        if(isConnectForNull()){
            dialog.show("");
            // Type 3 here matches the type settingInfo checks for, and the dialog shown above is
            // only cancelled there.
            NotifyOrWriteUtils.writeData(null,SettingReadUtils.requsetSettingInfo((byte) 3));
        }
    }
    private void setShowValue(){
        // The timing rows in ll_value are shown only while the reminder switch is on, that is
        // switchCtr equal to 1.
        ll_value.setVisibility(bean.getSwitchCtr()==1?View.VISIBLE:View.GONE);
    }
    private void initClick(){
        // Listeners write 1 or 0 into bean as soon as a box changes; setChecked in initShow also
        // fires them, which just writes the same values back.
        cb_no_disturbing.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                bean.setLunchBreak(isChecked?1:0);
            }
        });
        cb_sedentary_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                bean.setSwitchCtr(isChecked?1:0);
                setShowValue();
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        BleDataUtils.removeCallBack(this);
        // Within this class, leaving the screen is the only point where settings are saved and
        // written; confirm reads the checkboxes again rather than relying on earlier listener
        // calls.
        confirm();
    }

    private void initShow(){
        cb_no_disturbing.setChecked(bean.getLunchBreak()==1);
        cb_sedentary_switch.setChecked(bean.getSwitchCtr()==1);
        item_tv_sedentary_time.setText(bean.getTime()+getString(R.string.minute_txt));
        // Hours are whole numbers shown as HH:00 with a leading zero below 10, e.g. 7 gives 07:00
        // and 18 gives 18:00.
        item_tv_sedentary_start_time.setText((bean.getStartTime()>9?"":"0")+bean.getStartTime()+":00");
        item_tv_sedentary_end_time.setText((bean.getEndTime()>9?"":"0")+bean.getEndTime()+":00");
        setShowValue();
    }

    /**
     * 保存设置并在已连接时下发到设备
     */
    private void confirm(){
        bean.setLunchBreak(cb_no_disturbing.isChecked()?1:0);
        bean.setSwitchCtr(cb_sedentary_switch.isChecked()?1:0);
        // Threshold is set to the fixed value 150 on every save, whatever the device reported.
        bean.setThreshold(150);
        // Publishes the edited bean back to BleDataUtils before the write, so it is stored even
        // when no device is connected.
        BleDataUtils.remindBean=bean;

        if(isConnect())
            NotifyOrWriteUtils.writeData(null, SettingIssuedUtils.settingSedentaryRemind(bean));
    }

    @OnClick({R.id.rl_sedentary_time,R.id.rl_sedentary_start_time,R.id.rl_sedentary_end_time})
    public void click(View v){
        switch (v.getId()){
            case R.id.rl_sedentary_time://久坐时间
                // Durations offered in minutes; the current bean.getTime() text is passed as the
                // preselected entry.
                itemSedentaryDatas.clear();
                itemSedentaryDatas.add("45");
                itemSedentaryDatas.add("60");
                itemSedentaryDatas.add("75");
                itemSedentaryDatas.add("90");
                itemSedentaryDatas.add("105");
                itemSedentaryDatas.add("120");
                ChooserUtils.showSingleDialog(this, getString(R.string.long_sit_time_txt), SELECT_SEDENTARY_TIME_CODE, handler, bean.getTime()+"",itemSedentaryDatas);
                break;
            case R.id.rl_sedentary_start_time://久坐开始时间
                itemSedentaryDatas.clear();
                // Start hours run from 0 up to one below the end hour and are capped at 22, so
                // start stays before end; e.g. endTime 18 gives 00:00 to 17:00, and endTime 0
                // gives an empty list.
                for(int i=0;i<23 && i < bean.getEndTime();i++)
                    itemSedentaryDatas.add((i>9?i+"":"0"+i)+":00");
                ChooserUtils.showSingleDialog(this, getString(R.string.warn_star_time_txt), SELECT_SEDENTARY_START_TIME_CODE, handler, (bean.getStartTime()>9?"":"0")+bean.getStartTime()+":00",itemSedentaryDatas);
                break;
            case R.id.rl_sedentary_end_time://久坐结束时间
                itemSedentaryDatas.clear();
                // End hours begin one after the start hour and stop at 23, e.g. startTime 8 gives
                // 09:00 to 23:00.
                for(int i=bean.getStartTime()+1;i<24;i++)
                    itemSedentaryDatas.add((i>9?i+"":"0"+i)+":00");
                ChooserUtils.showSingleDialog(this, getString(R.string.warn_end_time_txt), SELECT_SEDENTARY_END_TIME_CODE, handler, (bean.getEndTime()>9?"":"0")+bean.getEndTime()+":00",itemSedentaryDatas);
                break;
        }
    }

    /**
     * Bound to the main looper so view updates from picker results run on the UI thread.
     */
    Handler handler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.obj is taken as the Integer index of the chosen entry in itemSedentaryDatas; the
            // range checks below drop negative or out-of-range indexes.
            int selctPosition = (int) msg.obj;
            switch (msg.what){
                case SELECT_SEDENTARY_TIME_CODE://久坐时间
                    if(selctPosition>=0 && selctPosition < itemSedentaryDatas.size()){
                        String data = itemSedentaryDatas.get(selctPosition);
                        bean.setTime(Integer.valueOf(data));
                        item_tv_sedentary_time.setText(data+getString(R.string.minute_txt));
                        Log.e("userinfo","类名===SedentaryRemindSettingActivity "+"方法名===handleMessage()"+data);
                    }
                    break;
                case SELECT_SEDENTARY_START_TIME_CODE://久坐开始时间
                    if(selctPosition>=0 && selctPosition < itemSedentaryDatas.size() &&
                            itemSedentaryDatas.get(selctPosition).contains(":")){
                        // The hour is the part before the colon, e.g. 07:00 gives 7; initShow then
                        // redraws every field, not just this one.
                        bean.setStartTime(Integer.valueOf(itemSedentaryDatas.get(selctPosition).split(":")[0]));
                        initShow();
                    }
                    break;
                case SELECT_SEDENTARY_END_TIME_CODE://久坐结束时间
                    if(selctPosition>=0 && selctPosition < itemSedentaryDatas.size() &&
                            itemSedentaryDatas.get(selctPosition).contains(":")){
                        bean.setEndTime(Integer.valueOf(itemSedentaryDatas.get(selctPosition).split(":")[0]));
                        initShow();
                    }
                    break;
            }
        }
    };

    @Override
    public void settingInfo(final int type) {
        // View work is posted with runOnUiThread so this callback can be invoked from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Handles type 3, the type requested in init, and type 0: bean is re-read from
                // BleDataUtils.remindBean, so the views show whatever object it now holds, and the
                // loading dialog is closed.
                if(type==3 || type==0) {//读取久坐
                    bean = BleDataUtils.remindBean;
                    initShow();
                    dialog.cancel();
                }
            }
        });
    }

    /**
     * The remaining BleInfoCallback methods take no action on this screen.
     */
    @Override
    public void callUserUpdate() {

    }

    @Override
    public void callDeviceContro(DeviceContro deviceContro) {

    }

    @Override
    public void callSettingSuccess(final SettingSuccess settingSuccess, final boolean isSuccess) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(settingSuccess==SettingSuccess.SUCCESS_KEY_SETTING_SEDENTARY_REMIND){//久坐提醒

                }
            }
        });
    }

    @Override
    public void callAlarmclock(List<AlarmClockBean> list) {

    }
}
