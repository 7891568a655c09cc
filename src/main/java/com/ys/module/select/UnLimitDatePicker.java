/*
 * Opens the system date dialog at a start date read from "yyyy-MM-dd" text. When that text is null
 * or does not parse, the dialog opens at today. On confirm, the listener gets a Date at midnight
 * of the chosen day in the default time zone.
 */
package com.ys.module.select;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date picker opened at a "yyyy-MM-dd" date (today when it has none); the listener gets the date picked.
 */
public class UnLimitDatePicker {
    private final Activity activity;
    private final Calendar start = Calendar.getInstance();
    private final OnPickerTimeClickListener listener;

    public UnLimitDatePicker(Activity activity, String date, OnPickerTimeClickListener listener) {
        this.activity = activity;
        this.listener = listener;
        if (date != null) {
            try {
                // DateFormat.parse reads the leading part that matches, so any trailing text is
                // ignored.
                start.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date));
            } catch (ParseException ignored) {
                // keeps today
            }
        }
    }

    public DatePickerDialog show() {
        DatePickerDialog dialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar picked = Calendar.getInstance();
                // clear zeroes the time fields, so the Date falls at midnight of the chosen day
                // instead of carrying the current time.
                picked.clear();
                // month is zero-based as DatePicker gives it, which matches Calendar.MONTH.
                picked.set(year, month, dayOfMonth);
                listener.onSelect(picked.getTime(), view);
            }
        }, start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
        dialog.show();
        return dialog;
    }
}
