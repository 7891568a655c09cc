/*
 * Records which features the connected device reports, as fifteen boolean flags built from a byte
 * array by the static function parser. function reads one byte per flag in a fixed order and sets
 * the flag only when that byte is the ASCII character '1' (0x31). The field defaults, true for
 * battery, heart and blood, apply only to beans made with the constructor. function overwrites all
 * fifteen flags.
 */
package com.mitario.walkfit.ble.bean;

import java.io.Serializable;

public class FunctionBean implements Serializable {

    private boolean isOTA;
    private boolean isBattery=true;
    private boolean isHeart=true;
    private boolean isBoold=true;
    private boolean isO;
    private boolean isSleep;
    private boolean isAudio;
    private boolean isLength;
    private boolean isWechat;
    private boolean isVoice;
    private boolean isPhone;
    private boolean isContact;
    private boolean isTemp;
    private boolean isWeather;
    private boolean isDial;

    public boolean isOTA() {
        return isOTA;
    }

    public void setOTA(boolean OTA) {
        isOTA = OTA;
    }

    public boolean isBattery() {
        return isBattery;
    }

    public void setBattery(boolean battery) {
        isBattery = battery;
    }

    public boolean isHeart() {
        return isHeart;
    }

    public void setHeart(boolean heart) {
        isHeart = heart;
    }

    public boolean isBoold() {
        return isBoold;
    }

    public void setBoold(boolean boold) {
        isBoold = boold;
    }

    public boolean isO() {
        return isO;
    }

    public void setO(boolean o) {
        isO = o;
    }

    public boolean isSleep() {
        return isSleep;
    }

    public void setSleep(boolean sleep) {
        isSleep = sleep;
    }

    public boolean isAudio() {
        return isAudio;
    }

    public void setAudio(boolean audio) {
        isAudio = audio;
    }

    public boolean isLength() {
        return isLength;
    }

    public void setLength(boolean length) {
        isLength = length;
    }

    public boolean isWechat() {
        return isWechat;
    }

    public void setWechat(boolean wechat) {
        isWechat = wechat;
    }

    public boolean isVoice() {
        return isVoice;
    }

    public void setVoice(boolean voice) {
        isVoice = voice;
    }

    public boolean isPhone() {
        return isPhone;
    }

    public void setPhone(boolean phone) {
        isPhone = phone;
    }

    public boolean isContact() {
        return isContact;
    }

    public void setContact(boolean contact) {
        isContact = contact;
    }

    public boolean isTemp() {
        return isTemp;
    }

    public void setTemp(boolean temp) {
        isTemp = temp;
    }

    public boolean isWeather() {
        return isWeather;
    }

    public void setWeather(boolean weather) {
        isWeather = weather;
    }

    public boolean isDial() {
        return isDial;
    }

    public void setDial(boolean dial) {
        isDial = dial;
    }

    //每个字节为'1'(0x31)表示支持该功能
    public static FunctionBean function(byte[] data){
        FunctionBean bean=new FunctionBean();
        byte[] b=new byte[20];
        System.arraycopy(data, 0, b, 0, data.length > 20 ? 20 : data.length);
        // Masking with 0xff compares each byte as an unsigned value from 0 to 255, so only the
        // exact value 0x31 matches.
        bean.isOTA=(b[0] & 0xff) == (0x31 & 0xff);//OTA
        bean.isBattery=(b[1] & 0xff) == (0x31 & 0xff);//电量
        bean.isHeart=(b[2] & 0xff) == (0x31 & 0xff);//心率
        bean.isBoold=(b[3] & 0xff) == (0x31 & 0xff);//血压
        bean.isO=(b[4] & 0xff) == (0x31 & 0xff);//血氧
        bean.isSleep=(b[5] & 0xff) == (0x31 & 0xff);//睡眠记录
        bean.isAudio=(b[6] & 0xff) == (0x31 & 0xff);//语音播报
        bean.isLength=(b[7] & 0xff) == (0x31 & 0xff);
        bean.isWechat=(b[8] & 0xff) == (0x31 & 0xff);//微信
        bean.isVoice=(b[9] & 0xff) == (0x31 & 0xff);//语音
        bean.isPhone=(b[10] & 0xff) == (0x31 & 0xff);//电话
        bean.isContact=(b[11] & 0xff) == (0x31 & 0xff);//联系人
        bean.isTemp=(b[12] & 0xff) == (0x31 & 0xff);//测温
        bean.isWeather=(b[13] & 0xff) == (0x31 & 0xff);//天气
        bean.isDial=(b[14] & 0xff) == (0x31 & 0xff);
        return bean;
    }

    /**
     * Prints all fifteen flags in the same order as their bytes, which makes a parsed bean easy to
     * compare with the raw reply.
     */
    @Override
    public String toString() {
        return "FunctionBean{" +
                "isOTA=" + isOTA +
                ", isBattery=" + isBattery +
                ", isHeart=" + isHeart +
                ", isBoold=" + isBoold +
                ", isO=" + isO +
                ", isSleep=" + isSleep +
                ", isAudio=" + isAudio +
                ", isLength=" + isLength +
                ", isWechat=" + isWechat +
                ", isVoice=" + isVoice +
                ", isPhone=" + isPhone +
                ", isContact=" + isContact +
                ", isTemp=" + isTemp +
                ", isWeather=" + isWeather +
                ", isDial=" + isDial +
                '}';
    }
}
