package com.mitario.walkfit.net.params;

import com.selviro.net.param.base.BaseParam;

/**
 * Binds a WeChat account (its sign-in code) to the logged-in user. Sent as JSON; nothing is encrypted, so getAES returns null.
 */
public class BindleWechatParams extends BaseParam {
    private String code;

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public String getAES() {
        return null;
    }
}
