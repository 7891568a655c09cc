// Stand-in for Google sign-in (a sign-in service, not rebuilt here): the sign-in screen answers
// with an intent that carries the account ("id", "displayName", "photoUrl").
package com.google.android.gms.common.api;

public final class Api<O> {
    private final String name;

    public Api(String name) {
        this.name = name;
    }
}
