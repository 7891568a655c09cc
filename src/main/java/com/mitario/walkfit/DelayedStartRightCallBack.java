/*
 * When the dialog's right button is pressed, this waits two seconds. It then opens HomeActivity if
 * the stored privacy-policy flag is true, or PrivacyPolicyActivity otherwise, and finishes the
 * welcome screen.
 */
package com.mitario.walkfit;

import android.os.Handler;

import com.ys.module.dialog.ConfigDialogUtils;
import com.mitario.walkfit.home.HomeActivity;
import com.mitario.walkfit.utils.SPHelper;

class DelayedStartRightCallBack implements ConfigDialogUtils.RightCallBack {
    final WelcomeActivity welcomeActivity;

    DelayedStartRightCallBack(WelcomeActivity welcomeActivity) {
        this.welcomeActivity = welcomeActivity;
    }

    @Override
    public void rightBtn(int position) {
        // A Handler built without a Looper argument uses the calling thread's looper, so run()
        // executes on the thread that invoked rightBtn.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (SPHelper.get("SPHELPER_APP_PRIVACY_POLICY_TEMP", false)) {
                    welcomeActivity.showActivity(HomeActivity.class);
                } else {
                    welcomeActivity.showActivity(PrivacyPolicyActivity.class);
                }
                welcomeActivity.finish();
            }
        }, 2000);
    }
}
