/*
 * Wraps the Facebook SDK login for a screen. The one shared instance keeps the CallbackManager
 * that initFaceBook creates and registers with the SDK's LoginManager. Results that reach
 * setOnActivityResult are fed to that manager, which then calls the registered callback, and the
 * callback forwards to the listener.
 */
package com.mitario.walkfit.user.facebook;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;

/**
 * Facebook sign-in: initFaceBook sets where the outcome goes, faceBookLogin opens the login, and
 * the screen hands its activity results to setOnActivityResult.
 */
public class FaceBookLoginManager {
    private static final FaceBookLoginManager instance = new FaceBookLoginManager();
    /**
     * Replaced on each initFaceBook call, so only the latest listener gets results. It is null
     * before the first call, and setOnActivityResult then drops results.
     */
    private CallbackManager callbackManager;

    public static FaceBookLoginManager getInstance() {
        return instance;
    }

    public void initFaceBook(Activity activity, final OnLoginSuccessListener listener) {
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                listener.OnSuccess(loginResult);
            }

            @Override
            public void onCancel() {
                listener.onCancel();
            }

            @Override
            public void onError(FacebookException error) {
                listener.onError(error);
            }
        });
    }

    /**
     * Asks only for the public_profile permission. If initFaceBook has not run, the outcome
     * reaches no listener.
     */
    public void faceBookLogin(Activity activity) {
        LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("public_profile"));
    }

    public void setOnActivityResult(int requestCode, int resultCode, Intent data) {
        if (callbackManager != null) callbackManager.onActivityResult(requestCode, resultCode, data);
    }
}
