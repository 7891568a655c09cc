/*
 * Shows a single-choice picker and reports the chosen index back as a Handler message instead of a
 * direct callback.
 */
package com.mitario.walkfit.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.ys.module.select.OnPickerOptionsClickListener;
import com.ys.module.select.SingleOptionsPicker;

import java.util.List;

public class ChooserUtils {

    /**
     * 展示一组数据的默认样式的弹窗
     *
     * @param activity 上下文
     * @param title    弹出标题
     * @param what     handler的what
     * @param items    需要展示的数据
     */
    public static void showSingleDialog(final Activity activity, final String title, final int what, final Handler handler, String currentItem, final List<String> items) {

        // With no current item, the first entry is preselected, so items must not be empty in that
        // case.
        SingleOptionsPicker pvOptions = new SingleOptionsPicker<String>(activity, title, currentItem == null ? items.get(0) : currentItem, items, new OnPickerOptionsClickListener() {
            @Override
            public void onSelect(int position, View v) {
                Message msg = handler.obtainMessage();
                msg.what = what;
                // The chosen index, not its text, is sent as msg.obj, boxed as an Integer; what
                // lets one Handler tell several pickers apart.
                msg.obj = position;
                handler.sendMessage(msg);
            }
        });
        pvOptions.show();
    }
}
