// Stand-in for the Facebook SDK (a sign-in service, not rebuilt here): the Facebook login screen
// answers with an intent that carries the user ("id", "name").
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    /** True when the result was the Facebook login's. */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    final class Factory {
        public static CallbackManager create() {
            return new com.facebook.login.LoginManager.Callbacks();
        }
    }
}
