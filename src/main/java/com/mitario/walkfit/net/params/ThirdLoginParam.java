package com.mitario.walkfit.net.params;

import com.selviro.net.param.base.BaseParam;

/**
 * Facebook or Google sign-in; source is "facebook" or "google". Sent as JSON; nothing is encrypted, so getAES returns null.
 */
public class ThirdLoginParam extends BaseParam {
    private String openId;
    private String nickName;
    private String deviceId;
    private String deviceInfo;
    private String source;

    public ThirdLoginParam(String openId, String nickName, String deviceId, String deviceInfo, String source) {
        this.openId = openId;
        this.nickName = nickName;
        this.deviceId = deviceId;
        this.deviceInfo = deviceInfo;
        this.source = source;
    }

    @Override
    public String getAES() {
        return null;
    }
}
