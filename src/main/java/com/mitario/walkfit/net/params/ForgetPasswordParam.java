package com.mitario.walkfit.net.params;

import com.selviro.net.param.base.BaseParam;

/**
 * Resets a password with a verification code. Sent as JSON; nothing is encrypted, so getAES returns null.
 */
public class ForgetPasswordParam extends BaseParam {
    private String account;
    private String code;
    private String password;

    public void setAccount(String account) {
        this.account = account;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public String getAES() {
        return null;
    }
}
