/*
 * Each method mirrors one FacebookCallback method and receives that method's argument unchanged.
 */
package com.mitario.walkfit.user.facebook;

import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

/**
 * Outcome of a Facebook sign-in.
 */
public interface OnLoginSuccessListener {
    void OnSuccess(LoginResult loginResult);

    void onError(FacebookException error);

    void onCancel();
}
