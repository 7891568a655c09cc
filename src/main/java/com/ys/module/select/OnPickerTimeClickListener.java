/*
 * Callback given the date picked and the picker's view.
 */
package com.ys.module.select;

import android.view.View;

import java.util.Date;

public interface OnPickerTimeClickListener {
    void onSelect(Date date, View v);
}
