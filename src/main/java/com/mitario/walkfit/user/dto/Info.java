/*
 * Carries a user's profile between a server reply and the app: name, picture, body measures, step
 * goal and the ids of linked accounts. Fields start with defaults, so a newly built profile can be
 * shown before any login. A deserialiser that builds the object through its no-argument
 * constructor keeps those defaults for keys missing from the reply. Because it is Serializable, a
 * whole Info can be put into an Intent or Bundle.
 */
package com.mitario.walkfit.user.dto;

import java.io.Serializable;

/**
 * The user profile. A new Info (a guest) has usable defaults; id -1 marks the guest.
 */
public class Info implements Serializable {

    /**
     * The fields are boxed, so a reply holding an explicit null overwrites the default, and
     * unboxing getId, getHeight and the others then throws NullPointerException.
     */
    private Long id = -1L;
    private String nickname;
    private String avatar;
    private Integer gender = 0;
    private String birthday;
    /**
     * These are defaults for a profile with no saved measures. The setters or a deserialised reply
     * replace them.
     */
    private Float height = 170f;
    private Float weight = 60f;
    private Float stepLength = 70f;
    /**
     * This default matches MyCircleBar's default maxProgress of 10000.
     */
    private Integer stepAim = 10000;
    private String phone;
    private String email;
    private String openId;
    private String facebook;
    private String google;
    /**
     * Has no default, so getHasPassword returns null unless a reply has set it.
     */
    private Integer hasPassword;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public Float getHeight() {
        return height;
    }

    public void setHeight(Float height) {
        this.height = height;
    }

    public Float getWeight() {
        return weight;
    }

    public void setWeight(Float weight) {
        this.weight = weight;
    }

    public Float getStepLength() {
        return stepLength;
    }

    public void setStepLength(Float stepLength) {
        this.stepLength = stepLength;
    }

    public Integer getStepAim() {
        return stepAim;
    }

    public void setStepAim(Integer stepAim) {
        this.stepAim = stepAim;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getFacebook() {
        return facebook;
    }

    public void setFacebook(String facebook) {
        this.facebook = facebook;
    }

    public String getGoogle() {
        return google;
    }

    public void setGoogle(String google) {
        this.google = google;
    }

    public Integer getHasPassword() {
        return hasPassword;
    }

    @Override
    public String toString() {
        // Lists every field, phone and email included, so logging an Info writes them to the log.
        return "Info{" +
                "id='" + id + '\'' +
                ", nickname='" + nickname + '\'' +
                ", avatar='" + avatar + '\'' +
                ", gender='" + gender + '\'' +
                ", birthday='" + birthday + '\'' +
                ", height='" + height + '\'' +
                ", weight='" + weight + '\'' +
                ", stepLength='" + stepLength + '\'' +
                ", stepAim='" + stepAim + '\'' +
                ", phone='" + phone + '\'' +
                ", email='" + email + '\'' +
                ", openId='" + openId + '\'' +
                ", facebook='" + facebook + '\'' +
                ", google='" + google + '\'' +
                ", hasPassword='" + hasPassword + '\'' +
                '}';
    }

}
