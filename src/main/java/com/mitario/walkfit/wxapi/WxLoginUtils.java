package com.mitario.walkfit.wxapi;

/**
 * Hands the outcome of a WeChat sign-in (from WXEntryActivity) to the screen that started it.
 */
public class WxLoginUtils {

    public interface WxLogin {
        void loginSuccess(String code);

        void loginFail();
    }

    private static final WxLoginUtils instance = new WxLoginUtils();
    private WxLogin wxLogin;

    public static WxLoginUtils getInstance() {
        return instance;
    }

    public void setWxLogin(WxLogin wxLogin) {
        this.wxLogin = wxLogin;
    }

    WxLogin getWxLogin() {
        return wxLogin;
    }
}
