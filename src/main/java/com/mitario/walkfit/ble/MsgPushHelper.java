/*
 * Receives phone events through MsgCallback and forwards them to the device as push commands via
 * NotifyOrWriteUtils. App notifications are mapped from the sender's package name to a device type
 * code, each gated by its own toggle in the stored NotifyBean. SMS uses the SMS toggle, while
 * calls are forwarded without checking any toggle. Each handler sends nothing while
 * NotifyOrWriteUtils.dataType is not GENERAL, as HealthUtils sets it during a sport sync.
 */
package com.mitario.walkfit.ble;

import android.text.TextUtils;

import com.ys.module.log.LogUtils;
import com.mitario.walkfit.MyApp;
import com.mitario.walkfit.R;
import com.mitario.walkfit.ble.bean.NotifyBean;
import com.mitario.walkfit.ble.enums.DataType;
import com.mitario.walkfit.ble.infoutils.BleDataUtils;
import com.mitario.walkfit.ble.utils.NotifyOrWriteUtils;

import cyreVan.nopointer.core.callback.MsgCallback;

public class MsgPushHelper extends MsgCallback {
    /**
     * Type codes passed to messagePush. Codes 2 and 3 are used by name below, and further codes
     * are written as type_resp_ plus an offset or as literals.
     */
    public static final int type_calling_ = 1;
    public static final int type_close_ = 3;
    public static final int type_not_resp_ = 2;
    public static final int type_resp_ = 4;

    private MsgPushHelper(){

    }

    private static MsgPushHelper msgPushHelper;
    /**
     * Locks on Void.class, the same lock AlmeVanManager.getInstance uses.
     */
    public static MsgPushHelper getMsgPushHelper(){
        // Any thread's first call creates the instance inside the lock, and every later call
        // returns that same object.
        synchronized (Void.class){
            if (msgPushHelper == null){
                synchronized (Void.class){
                    msgPushHelper = new MsgPushHelper();
                }
            }
        }
        return msgPushHelper;
    }

    @Override
    public void onAppMsgReceive(String pakName, String from, String content) {
        // A single leading colon is removed. Null or empty content passes through unchanged.
        if (!TextUtils.isEmpty(content) && content.startsWith(":")){
            content = content.substring(1);
        }
        LogUtils.e("有新的消息推送进来：pakName:"+pakName + ";from:"+from + ";content:"+content);

        int type = -1;//通知类型



        // With no settings loaded, a fresh NotifyBean with its default toggles is used, and it is
        // not stored back.
        NotifyBean notifyBean = BleDataUtils.notifyBean == null ? new NotifyBean() : BleDataUtils.notifyBean;

        int notifyType = -1;
        // Maps the package name to an index from 0 to 10, and unknown packages keep -1. A null
        // pakName would make this String switch throw NullPointerException.
        switch (pakName){
            case "com.tencent.mobileqq":
                notifyType = 0;
                break;
            case "com.tencent.tim":
                notifyType = 1;
                break;
            case "com.tencent.mm":
                notifyType = 2;
                break;
            case "com.facebook.katana":
                notifyType = 3;
                break;
            case "com.twitter.android":
                notifyType = 4;
                break;
            case "com.skype.raider":
                notifyType = 5;
                break;
            case "com.skype.rover":
                notifyType = 6;
                break;
            case "jp.naver.line.android":
                notifyType = 7;
                break;
            case "com.whatsapp":
                notifyType = 8;
                break;
            case "com.kakao.talk":
                notifyType = 9;
                break;
            case "com.instagram.android":
                notifyType = 10;
                break;

        }

        switch (notifyType){
            // Index 0 has no break and falls into index 1, so both are gated by getQqNotify and
            // send code 2.
            case 0://qq

            case 1:
                if (notifyBean.getQqNotify() == 1){
                    type = type_not_resp_;
                }
                break;

            case 2://微信
                if (notifyBean.getWechatNotify() == 1){
                    type = type_close_;
                }
                break;

            case 3://fb
                if (notifyBean.getFacebookNotify() == 1){
                    type = type_resp_;
                }
                break;
            // Index 4 sends 5, index 7 sends 7, index 8 sends 8 and index 10 sends 16. Indices 5,
            // 6 and 9 have no case, so type stays -1 and nothing is sent.
            case 4://twitter
                if (notifyBean.getTwitterNotify() == 1){
                    type = type_resp_+1;
                }
                break;

            case 7://line

                if (notifyBean.getLineNotify() == 1){
                    type = type_resp_+3;
                }
                break;
            case 8://whatsapp
                if (notifyBean.getWhatsappNotify() == 1){
                    type = type_resp_+4;
                }
                break;
            case 10://Instagram
                if (notifyBean.getInstagramNotify() == 1){
                    type = 16;
                }
        }


        LogUtils.e("消息推送type:" + type);
        // Checked after the mapping, so the type is still logged when the push is dropped.
        if (NotifyOrWriteUtils.dataType != DataType.GENERAL){
            //不能发送
            return;
        }
        if (type == -1){
            //do nothing

        }else {
            // Only code 2 with both sender and text empty sends the localized placeholder string.
            // Every other case sends "from:content", where a null part appears as "null".
            if (type == type_not_resp_ && TextUtils.isEmpty(from) && TextUtils.isEmpty(content)){
                NotifyOrWriteUtils.writeData(null, SettingIssuedUtils.messagePush(type,MyApp.getApplication().getResources().getString(R.string.you_had_a_new_message)));

            } else {
                NotifyOrWriteUtils.writeData(null, SettingIssuedUtils.messagePush(type,from+":"+content));
            }

        }


    }

    @Override
    public void onPhoneInComing(String phone, String number, int state) {
        LogUtils.e("debug=onPhoneInComing===>"+phone);
        if (NotifyOrWriteUtils.dataType != DataType.GENERAL){
            //不能发送
            return;
        }
        // Call states 0, 1 and 2 become androidCall codes 1, 2 and 0, and any other state sends
        // nothing.
        if (state == 0) {
            NotifyOrWriteUtils.writeData(null, SettingIssuedUtils.androidCall(1,number));
        } else if (state == 1) {
            NotifyOrWriteUtils.writeData(null, SettingIssuedUtils.androidCall(2,number));

        } else if (state == 2) {

            NotifyOrWriteUtils.writeData(null, SettingIssuedUtils.androidCall(0,number));

        }
    }

    @Override
    public void onMessageReceive(String from, String phone, String content) {
        if (NotifyOrWriteUtils.dataType != DataType.GENERAL){
            //不能发送
            return;
        }
        // The SMS goes out as code 1 with "phone:content", and only when the SMS toggle equals 1.
        NotifyBean notifyBean = BleDataUtils.notifyBean == null ? new NotifyBean() : BleDataUtils.notifyBean;
        if (notifyBean.getSmsNotify() == 1){
            NotifyOrWriteUtils.writeData(null, SettingIssuedUtils.messagePush(1, phone + ":" + content));
        }
    }
}
