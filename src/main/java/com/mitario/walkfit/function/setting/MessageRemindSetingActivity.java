/*
 * Shows one checkbox per app notification switch, backed by the shared BleDataUtils.notifyBean.
 * init fills the boxes from that bean and registers this activity for BLE info callbacks. When
 * connected, it also requests settings type 0x04 from the device behind a waiting dialog, and
 * settingInfo refreshes the boxes when the reply arrives. On destroy the boxes are written back
 * into the bean and sent to the device, so edits take effect only when the screen closes.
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
import com.mitario.walkfit.ble.bean.NotifyBean;
import com.mitario.walkfit.ble.callback.BleInfoCallback;
import com.mitario.walkfit.ble.enums.DeviceContro;
import com.mitario.walkfit.ble.enums.SettingSuccess;
import com.mitario.walkfit.ble.infoutils.BleDataUtils;
import com.mitario.walkfit.ble.utils.NotifyOrWriteUtils;

import java.util.List;

public class MessageRemindSetingActivity extends BaseActivity implements BleInfoCallback {

    @BindView(R.id.tb_title)
    TitleBar tb_title;
    @BindView(R.id.cb_tel)
    CheckBox cb_tel;
    @BindView(R.id.cb_sms)
    CheckBox cb_sms;
    @BindView(R.id.cb_wechat)
    CheckBox cb_wechat;
    @BindView(R.id.cb_qq)
    CheckBox cb_qq;
    @BindView(R.id.cb_facebook)
    CheckBox cb_facebook;
    @BindView(R.id.cb_twitter)
    CheckBox cb_twitter;
    @BindView(R.id.cb_skype)
    CheckBox cb_skype;
    @BindView(R.id.cb_line)
    CheckBox cb_line;
    @BindView(R.id.cb_whatspp)
    CheckBox cb_whatsapp;
    @BindView(R.id.cb_Instagram)
    CheckBox cb_Instagram;

    /**
     * Refers to the same object as BleDataUtils.notifyBean when assigned, not a copy.
     */
    NotifyBean bean;

    @Override
    protected int setLayoutId() {

        return R.layout.activity_setting_message;
    }

    @Override
    protected void init() {
        tb_title.setTitle(R.string.push_setting_txt);
        tb_title.setTitleBg(R.color.gary_title_color);
        view.setBackgroundColor(getResources().getColor(R.color.gary_title_color));
        bean = BleDataUtils.notifyBean;

        initShow();
        // Registered before the request is written so the reply's callback can reach this screen.
        BleDataUtils.addCallBack(this);

        if(isConnectForNull()){
            dialog.show("");
            NotifyOrWriteUtils.writeData(null,SettingReadUtils.requsetSettingInfo((byte)0x04));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Callbacks are removed before saving, so later replies no longer reach this screen.
        BleDataUtils.removeCallBack(this);
        confirm();
    }

    private void confirm(){

        // Checked maps to 1 and unchecked to 0. Since initShow only treats 1 as on, a stored 2
        // shows unchecked and is saved back as 0.
        bean.setTelNotify(cb_tel.isChecked() ? 1 : 0);
        bean.setSmsNotify(cb_sms.isChecked() ? 1 : 0);
        bean.setWechatNotify(cb_wechat.isChecked() ? 1 : 0);
        bean.setQqNotify(cb_qq.isChecked() ? 1 : 0);
        bean.setFacebookNotify(cb_facebook.isChecked() ? 1 : 0);
        bean.setTwitterNotify(cb_twitter.isChecked() ? 1 : 0);
        bean.setSkypeNotify(cb_skype.isChecked() ? 1 : 0);
        bean.setLineNotify(cb_line.isChecked() ? 1 : 0);
        bean.setWhatsappNotify(cb_whatsapp.isChecked() ? 1 : 0);
        bean.setInstagramNotify(cb_Instagram.isChecked() ? 1 : 0);

        BleDataUtils.notifyBean = bean;

        if(isConnect()){
            // Without a connection the change is kept only in notifyBean and is not sent.
            NotifyOrWriteUtils.writeData(null, SettingIssuedUtils.settingNotify(bean));
        }
    }

    private void initShow(){
        cb_tel.setChecked(bean.getTelNotify() == 1);
        cb_sms.setChecked(bean.getSmsNotify() == 1);
        cb_wechat.setChecked(bean.getWechatNotify() == 1);
        cb_qq.setChecked(bean.getQqNotify() == 1);
        cb_facebook.setChecked(bean.getFacebookNotify() == 1);
        cb_twitter.setChecked(bean.getTwitterNotify() == 1);
        cb_skype.setChecked(bean.getSkypeNotify() == 1);
        cb_line.setChecked(bean.getLineNotify() == 1);
        cb_whatsapp.setChecked(bean.getWhatsappNotify() == 1);
        cb_Instagram.setChecked(bean.getInstagramNotify() == 1);
    }

    @Override
    public void callUserUpdate() {
        // Checkbox changes must run on the UI thread, so the refresh is posted there; it reuses
        // the current bean without re-reading the shared field.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initShow();
            }
        });
    }

    /**
     * Ignored by this screen.
     */
    @Override
    public void callDeviceContro(DeviceContro deviceContro) {

    }

    @Override
    public void callSettingSuccess(SettingSuccess settingSuccess, boolean b) {

    }

    @Override
    public void settingInfo(final int type) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only type 0x04, the one requested in init, or 0x00 refreshes the boxes and
                // closes the dialog; other types leave the dialog up.
                if(type ==0x04 || type ==0x00){
                    // Re-reads the shared field so the screen shows whatever bean it now holds.
                    bean = BleDataUtils.notifyBean;
                    initShow();
                    dialog.cancel();
                }
            }
        });
    }

    @Override
    public void callAlarmclock(List<AlarmClockBean> list) {

    }
}
