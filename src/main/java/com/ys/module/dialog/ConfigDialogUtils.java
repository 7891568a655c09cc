/*
 * Collects string and color resource ids through chained setters, and show builds an AlertDialog
 * from them. An id of 0 leaves its part out: title, message, either button, title background or
 * right button color. The left button only closes the dialog. The right button closes it and
 * passes the button id to the callback.
 */
package com.ys.module.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.widget.Button;
import android.widget.TextView;

/**
 * Confirm dialog: title, text, a left button that closes it and a right button that calls its
 * callback back with the button pressed ({@link DialogInterface#BUTTON_POSITIVE}).
 */
public class ConfigDialogUtils {

    public interface RightCallBack {
        void rightBtn(int which);
    }

    public interface LeftCallBack {
        void leftBtn(int which);
    }

    private final Context context;
    private boolean cancelable = true;
    /**
     * These are resource ids, and 0 means not set, since show tests each one against 0.
     */
    private int title, content, left, right;
    private int titleBgColor, rightColor;
    private RightCallBack rightCallBack;

    public ConfigDialogUtils(Context context) {
        this.context = context;
    }

    public ConfigDialogUtils builder() {
        return builder(true);
    }

    /**
     * With false, the back key and outside touches no longer close the dialog. builder() with no
     * argument sets it back to true.
     */
    public ConfigDialogUtils builder(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public ConfigDialogUtils setTitle(int title) {
        this.title = title;
        return this;
    }

    public ConfigDialogUtils setTitleBgColor(int color) {
        this.titleBgColor = color;
        return this;
    }

    public ConfigDialogUtils setContent(int content) {
        this.content = content;
        return this;
    }

    public ConfigDialogUtils setLeft(int left) {
        this.left = left;
        return this;
    }

    public ConfigDialogUtils setRight(int right) {
        this.right = right;
        return this;
    }

    public ConfigDialogUtils setRightColor(int color) {
        this.rightColor = color;
        return this;
    }

    public ConfigDialogUtils setRightBack(RightCallBack callBack) {
        this.rightCallBack = callBack;
        return this;
    }

    public AlertDialog show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setCancelable(cancelable);
        if (title != 0) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextSize(18);
            // 16 dp of padding converted to pixels. At density 2.0 that is 32 px, with 16 px at
            // the bottom.
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
            titleView.setPadding(pad, pad, pad, pad / 2);
            if (titleBgColor != 0) {
                // Resources.getColor(int) takes a color resource id, so titleBgColor must be an
                // id, not a color value.
                titleView.setBackground(new ColorDrawable(context.getResources().getColor(titleBgColor)));
            }
            builder.setCustomTitle(titleView);
        }
        if (content != 0) builder.setMessage(content);
        if (left != 0) builder.setNegativeButton(left, null);
        if (right != 0) builder.setPositiveButton(right, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The callback is read at click time. Without one, the button only closes the
                // dialog.
                if (rightCallBack != null) rightCallBack.rightBtn(which);
            }
        });
        AlertDialog dialog = builder.show();
        // The dialog's buttons are fetched after builder.show(), so the right button's color is
        // set on the shown dialog.
        Button positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (rightColor != 0 && positive != null) {
            positive.setTextColor(context.getResources().getColor(rightColor));
        }
        return dialog;
    }
}
