package com.mitario.walkfit.sharedpreferences;

import java.io.Serializable;

/**
 * The account and password last used to log in, to fill the login form again.
 */
public class LoginInfo implements Serializable {
    private final String loginName;
    private final String loginPswd;

    public LoginInfo(String loginName, String loginPswd) {
        this.loginName = loginName;
        this.loginPswd = loginPswd;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getLoginPswd() {
        return loginPswd;
    }
}
