/*
 * Callback given the index picked in an options list and a view, which may be null.
 */
package com.ys.module.select;

import android.view.View;

public interface OnPickerOptionsClickListener {
    void onSelect(int position, View v);
}
