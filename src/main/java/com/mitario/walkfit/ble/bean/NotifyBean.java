/*
 * Holds the on/off state of eleven notification switches, from phone calls and SMS to several
 * messaging apps. Each switch is an int where 1 means on and 0 means off. Every field starts at 0,
 * so a new bean has all notifications off until its setters run. The getters and setters pass
 * values through as given, and toString prints all eleven in declaration order.
 */
package com.mitario.walkfit.ble.bean;

import java.io.Serializable;

public class NotifyBean implements Serializable {
    private int telNotify=0;//来电提醒开关 1:开启 0:禁用
    private int smsNotify=0;//短信提醒开关 1:开启 0:禁用
    private int wechatNotify=0;//微信提醒开关 1:开启 0:禁用
    private int qqNotify=0;//QQ提醒开关 1:开启 0:禁用
    private int facebookNotify=0;//facebook提醒开关 1:开启 0:禁用
    private int twitterNotify=0;//twitter提醒开关 1:开启 0:禁用
    private int skypeNotify=0;//skype提醒开关 1:开启 0:禁用
    private int lineNotify=0;//Line提醒开关 1:开启 0:禁用
    private int whatsappNotify=0;//whatsapp提醒开关 1:开启 0:禁用
    private int kakaoTalkNotify=0;//KakaoTalk提醒开关 1:开启 0:禁用
    /**
     * This is the only field name that starts with a capital letter. Its accessors are still named
     * getInstagramNotify and setInstagramNotify.
     */
    private int InstagramNotify=0;//Instagram提醒开关 1:开启 0:禁用

    public int getTelNotify() {
        return telNotify;
    }

    /**
     * Any int is stored, so a value other than 0 or 1 is kept as is and shows up in toString.
     */
    public void setTelNotify(int telNotify) {
        this.telNotify = telNotify;
    }

    public int getSmsNotify() {
        return smsNotify;
    }

    public void setSmsNotify(int smsNotify) {
        this.smsNotify = smsNotify;
    }

    public int getWechatNotify() {
        return wechatNotify;
    }

    public void setWechatNotify(int wechatNotify) {
        this.wechatNotify = wechatNotify;
    }

    public int getQqNotify() {
        return qqNotify;
    }

    public void setQqNotify(int qqNotify) {
        this.qqNotify = qqNotify;
    }

    public int getFacebookNotify() {
        return facebookNotify;
    }

    public void setFacebookNotify(int facebookNotify) {
        this.facebookNotify = facebookNotify;
    }

    public int getTwitterNotify() {
        return twitterNotify;
    }

    public void setTwitterNotify(int twitterNotify) {
        this.twitterNotify = twitterNotify;
    }

    public int getSkypeNotify() {
        return skypeNotify;
    }

    public void setSkypeNotify(int skypeNotify) {
        this.skypeNotify = skypeNotify;
    }

    public int getLineNotify() {
        return lineNotify;
    }

    public void setLineNotify(int lineNotify) {
        this.lineNotify = lineNotify;
    }

    public int getWhatsappNotify() {
        return whatsappNotify;
    }

    public void setWhatsappNotify(int whatsappNotify) {
        this.whatsappNotify = whatsappNotify;
    }

    public int getKakaoTalkNotify() {
        return kakaoTalkNotify;
    }

    public void setKakaoTalkNotify(int kakaoTalkNotify) {
        this.kakaoTalkNotify = kakaoTalkNotify;
    }

    public int getInstagramNotify() {
        return InstagramNotify;
    }

    /**
     * The parameter has the same name as the field, so this. is needed to assign the field rather
     * than the parameter.
     */
    public void setInstagramNotify(int InstagramNotify) {
        this.InstagramNotify = InstagramNotify;
    }

    @Override
    public String toString() {
        return "NotifyBean{" +
                "telNotify=" + telNotify +
                ", smsNotify=" + smsNotify +
                ", wechatNotify=" + wechatNotify +
                ", qqNotify=" + qqNotify +
                ", facebookNotify=" + facebookNotify +
                ", twitterNotify=" + twitterNotify +
                ", skypeNotify=" + skypeNotify +
                ", lineNotify=" + lineNotify +
                ", whatsappNotify=" + whatsappNotify +
                ", kakaoTalkNotify=" + kakaoTalkNotify +
                ", InstagramNotify=" + InstagramNotify +
                '}';
    }
}
