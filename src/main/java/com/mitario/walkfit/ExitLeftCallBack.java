/*
 * Handles the dialog's left button by closing the app: ActivityCollectorUtils.finishAll() closes
 * the collected activities, and then the welcome activity is finished too.
 */
package com.mitario.walkfit;

import com.ys.module.dialog.ConfigDialogUtils;
import com.ys.module.utils.ActivityCollectorUtils;

class ExitLeftCallBack implements ConfigDialogUtils.LeftCallBack {
    final WelcomeActivity welcomeActivity;

    ExitLeftCallBack(WelcomeActivity welcomeActivity) {
        this.welcomeActivity = welcomeActivity;
    }

    @Override
    public void leftBtn(int position) {
        ActivityCollectorUtils.finishAll();
        welcomeActivity.finish();
    }
}
