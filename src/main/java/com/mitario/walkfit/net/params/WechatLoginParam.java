package com.mitario.walkfit.net.params;

import com.selviro.net.param.base.BaseParam;

/**
 * WeChat sign-in with the code WeChat gave. Sent as JSON; nothing is encrypted, so getAES returns null.
 */
public class WechatLoginParam extends BaseParam {
    private String code;
    private String deviceId;
    private String deviceInfo;

    public WechatLoginParam(String code, String deviceId, String deviceInfo) {
        this.code = code;
        this.deviceId = deviceId;
        this.deviceInfo = deviceInfo;
    }

    @Override
    public String getAES() {
        return null;
    }
}
