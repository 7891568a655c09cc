/*
 * Routes away from the welcome screen by the stored privacy-policy flag, which defaults to false
 * when never saved: true opens HomeActivity, otherwise PrivacyPolicyActivity, and the welcome
 * activity is finished either way.
 */
package com.mitario.walkfit;

import com.mitario.walkfit.home.HomeActivity;
import com.mitario.walkfit.utils.SPHelper;

class DelayedStartRunnable implements Runnable {
    final WelcomeActivity welcomeActivity;

    DelayedStartRunnable(WelcomeActivity welcomeActivity) {
        this.welcomeActivity = welcomeActivity;
    }

    @Override
    public void run() {
        if (SPHelper.get("SPHELPER_APP_PRIVACY_POLICY_TEMP", false)) {
            welcomeActivity.showActivity(HomeActivity.class);
        } else {
            welcomeActivity.showActivity(PrivacyPolicyActivity.class);
        }
        welcomeActivity.finish();
    }
}
