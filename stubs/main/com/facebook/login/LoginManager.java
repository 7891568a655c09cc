// Stand-in for the Facebook SDK (a sign-in service, not rebuilt here): the Facebook login screen
// answers with an intent that carries the user ("id", "name").
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;

import java.util.ArrayList;
import java.util.Collection;

public class LoginManager {
    /** The request code of the Facebook login screen. */
    public static final int LOGIN_REQUEST_CODE = 64206;
    private static final LoginManager instance = new LoginManager();

    public static LoginManager getInstance() {
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        ((Callbacks) callbackManager).callback = callback;
    }

    /** Opens the Facebook login screen. */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        Intent intent = new Intent("com.facebook.LOGIN").setPackage("com.facebook.katana")
                .putStringArrayListExtra("permissions", new ArrayList<>(permissions));
        activity.startActivityForResult(intent, LOGIN_REQUEST_CODE);
    }

    /** Hands the login screen's answer to the registered callback. */
    public static final class Callbacks implements CallbackManager {
        private FacebookCallback<LoginResult> callback;

        @Override
        public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode != LOGIN_REQUEST_CODE) return false;
            if (callback == null) return true;
            if (resultCode != Activity.RESULT_OK || data == null) {
                callback.onCancel();
            } else if (data.getStringExtra("id") == null) {
                callback.onError(new FacebookException("no user in the login result"));
            } else {
                Profile.setCurrentProfile(new Profile(data.getStringExtra("id"), data.getStringExtra("name")));
                callback.onSuccess(new LoginResult(new AccessToken(data.getStringExtra("id"))));
            }
            return true;
        }
    }
}
