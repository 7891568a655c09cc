/*
 * Wraps a ProgressDialog that the back key cannot close. show sets the message and shows the
 * dialog, and cancel dismisses it. The same dialog can be shown again.
 */
package com.ys.module.dialog;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Modal "please wait" dialog with a message.
 */
public class LoadingDialog {
    private final ProgressDialog dialog;

    public LoadingDialog(Context context) {
        dialog = new ProgressDialog(context);
        dialog.setCancelable(false);
    }

    public void show(String msg) {
        dialog.setMessage(msg);
        dialog.show();
    }

    public void cancel() {
        dialog.dismiss();
    }
}
