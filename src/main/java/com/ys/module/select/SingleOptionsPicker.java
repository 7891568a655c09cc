/*
 * Shows the items as a single-choice list, each labelled with String.valueOf, with the current
 * item checked. Tapping any row closes the dialog and hands that row's index to the listener.
 */
package com.ys.module.select;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import java.util.List;

/**
 * Picks one item of a list; the listener gets the index picked.
 */
public class SingleOptionsPicker<T> {
    private final Activity activity;
    private final String title;
    private final List<T> items;
    private final int current;
    private final OnPickerOptionsClickListener listener;

    public SingleOptionsPicker(Activity activity, String title, T currentItem, List<T> items, OnPickerOptionsClickListener listener) {
        this.activity = activity;
        this.title = title;
        this.items = items;
        // indexOf gives -1 when currentItem is not in the list, so the first row is checked
        // instead. For example, items [5, 10, 15] with currentItem 7 check row 0.
        this.current = Math.max(items.indexOf(currentItem), 0);
        this.listener = listener;
    }

    public AlertDialog show() {
        CharSequence[] labels = new CharSequence[items.size()];
        for (int i = 0; i < labels.length; i++) labels[i] = String.valueOf(items.get(i));
        return new AlertDialog.Builder(activity).setTitle(title)
                .setSingleChoiceItems(labels, current, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The view argument is always null here.
                        listener.onSelect(which, null);
                    }
                }).show();
    }
}
