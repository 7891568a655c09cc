package com.ys.module.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 60-second countdown on a "get code" button: the button shows the seconds left and is disabled
 * until the time is up, then shows its first text again.
 */
public class MyCountTimer extends CountDownTimer {
    private final TextView button;
    private final CharSequence text;

    public MyCountTimer(TextView button) {
        super(60000, 1000);
        this.button = button;
        this.text = button.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        button.setText((millisUntilFinished / 1000) + "s");
    }

    @Override
    public void onFinish() {
        button.setEnabled(true);
        button.setText(text);
    }
}
