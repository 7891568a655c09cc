package com.mitario.walkfit.net.params;

import com.selviro.net.param.base.BaseParam;

/**
 * Asks for a verification code for an account; type is "register", "verify" or "bind". Sent as JSON; nothing is encrypted, so getAES returns null.
 */
public class VerifyCodeParam extends BaseParam {
    private String account;
    private String type;

    public void setAccount(String account) {
        this.account = account;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String getAES() {
        return null;
    }
}
