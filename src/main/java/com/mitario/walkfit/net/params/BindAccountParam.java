package com.mitario.walkfit.net.params;

import com.selviro.net.param.base.BaseParam;

/**
 * Binds a phone or an email to the logged-in user. Sent as JSON; nothing is encrypted, so getAES returns null.
 */
public class BindAccountParam extends BaseParam {
    private String phone;
    private String email;
    private String code;
    private String password;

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

    @Override
    public String getAES() {
        return null;
    }
}
