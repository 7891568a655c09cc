// Stand-in for Google sign-in (a sign-in service, not rebuilt here): the sign-in screen answers
// with an intent that carries the account ("id", "displayName", "photoUrl").
package com.google.android.gms.auth.api.signin;

import android.content.Intent;
import android.net.Uri;

public class GoogleSignInResult {
    private final GoogleSignInAccount account;

    GoogleSignInResult(GoogleSignInAccount account) {
        this.account = account;
    }

    /** The account in the sign-in screen's answer, or a failed result when it has none. */
    public static GoogleSignInResult fromIntent(Intent data) {
        if (data == null || data.getStringExtra("id") == null) return new GoogleSignInResult(null);
        String photo = data.getStringExtra("photoUrl");
        return new GoogleSignInResult(new GoogleSignInAccount(data.getStringExtra("id"),
                data.getStringExtra("displayName"), photo == null ? null : Uri.parse(photo)));
    }

    public boolean isSuccess() {
        return account != null;
    }

    public GoogleSignInAccount getSignInAccount() {
        return account;
    }
}
