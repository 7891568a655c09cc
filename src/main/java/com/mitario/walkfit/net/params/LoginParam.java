/*
 * Only setters exist: the four fields are written here and read when OkHttp.login serializes the
 * object through getJson. A field that is never set stays null.
 */
package com.mitario.walkfit.net.params;

import com.selviro.net.param.base.BaseParam;

/**
 * Password login. Sent as JSON; nothing is encrypted, so getAES returns null.
 */
public class LoginParam extends BaseParam {
    private String account;
    private String password;
    private String deviceId;
    private String deviceInfo;

    public void setAccount(String account) {
        this.account = account;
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
