// Stand-in for the Facebook SDK (a sign-in service, not rebuilt here): the Facebook login screen
// answers with an intent that carries the user ("id", "name", "token").
package com.facebook;

public final class AccessToken {
    private final String token;
    private final String userId;

    public AccessToken(String token, String userId) {
        this.token = token;
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }
}
