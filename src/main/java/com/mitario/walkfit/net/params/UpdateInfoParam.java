/*
 * Every field uses a boxed or reference type, so an unset number stays null instead of defaulting
 * to 0, and a real zero can be told apart from no change. Callers set only the fields they mean to
 * change before passing the object to OkHttp.updateInfo.
 */
package com.mitario.walkfit.net.params;

import com.selviro.net.param.base.BaseParam;

/**
 * Profile change; a field left null is unchanged. Sent as JSON; nothing is encrypted, so getAES returns null.
 */
public class UpdateInfoParam extends BaseParam {
    private String avatar;
    private String nickname;
    /**
     * Integer rather than int, so gender can stay null instead of becoming 0.
     */
    private Integer gender;
    private Float weight;
    private Float height;
    /**
     * Kept as a String; this class applies no date format or check to it.
     */
    private String birthday;
    private Float stepLength;
    /**
     * Integer, like gender, so an unset step goal stays null rather than 0.
     */
    private Integer stepAim;
    private String facebook;
    private String google;

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public void setWeight(Float weight) {
        this.weight = weight;
    }

    public void setHeight(Float height) {
        this.height = height;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setStepLength(Float stepLength) {
        this.stepLength = stepLength;
    }

    public void setStepAim(Integer stepAim) {
        this.stepAim = stepAim;
    }

    public void setFacebook(String facebook) {
        this.facebook = facebook;
    }

    public void setGoogle(String google) {
        this.google = google;
    }

    @Override
    public String getAES() {
        return null;
    }
}
