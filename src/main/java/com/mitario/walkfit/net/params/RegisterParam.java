package com.mitario.walkfit.net.params;

import com.selviro.net.param.base.BaseParam;

/**
 * Registration by phone or email with a verification code. Sent as JSON; nothing is encrypted, so getAES returns null.
 */
public class RegisterParam extends BaseParam {
    private String phone;
    private String email;
    private String code;
    private String password;
    private String deviceId;
    private String deviceInfo;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    @Override
    public String getAES() {
        return null;
    }
}
