package com.mitario.walkfit.net.params;

import com.selviro.net.param.base.BaseParam;

/**
 * Changes the password of the logged-in user. Sent as JSON; nothing is encrypted, so getAES returns null.
 */
public class AlterPasswordParam extends BaseParam {
    private String oldPassword;
    private String newPassword;

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    @Override
    public String getAES() {
        return null;
    }
}
