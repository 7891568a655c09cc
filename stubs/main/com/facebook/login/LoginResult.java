// Stand-in for the Facebook SDK (a sign-in service, not rebuilt here): the Facebook login screen
// answers with an intent that carries the user ("id", "name").
package com.facebook.login;

import com.facebook.AccessToken;

public class LoginResult {
    private final AccessToken accessToken;

    public LoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }
}
