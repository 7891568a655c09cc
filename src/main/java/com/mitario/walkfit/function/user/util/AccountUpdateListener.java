/*
 * Receives account changes and logouts that AccountUpdateHelper sends to every registered
 * listener.
 */
package com.mitario.walkfit.function.user.util;

/**
 * 账号变更全局监听
 */
public interface AccountUpdateListener {
    int WECHAT = 1, FACEBOOK = 2,GOOGLE = 3, PHONE = 4, EMAIL = 5;


    public void update(int type,String account);

    public void userLogout();
}
