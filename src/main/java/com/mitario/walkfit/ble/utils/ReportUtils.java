/*
 * Turns a 7-bit weekday mask into a localized label. Bit 0 is Monday through bit 6 for Sunday. 127
 * (every day) and 31 (Monday to Friday) each get a single label. Otherwise, the day names are
 * joined with "、"; for example, 5 gives Monday、Wednesday.
 */
package com.mitario.walkfit.ble.utils;

import android.content.Context;

import com.mitario.walkfit.R;

public class ReportUtils {
    public static String getReport(Context context,int report) {
        // Returns early, so the final substring never runs on an empty buffer for a zero mask.
        if (report == 0) {
            return "";
        }
        StringBuffer reportString = new StringBuffer();
        if (report == 127) {
            reportString.append(context.getString(R.string.everyday_txt)+"、");
        } else if (report == 31) {
            reportString.append(context.getString(R.string.tv_time_working)+"、");
        } else {
            if ((report & 1) != 0) {
                reportString.append(context.getString(R.string.mon_txt)+"、");
            }
            if ((report & 2) != 0) {
                reportString.append(context.getString(R.string.tue_txt)+"、");
            }
            if ((report & 4) != 0) {
                reportString.append(context.getString(R.string.wed_txt)+"、");
            }
            if ((report & 8) != 0) {
                reportString.append(context.getString(R.string.thu_txt)+"、");
            }
            if ((report & 16) != 0) {
                reportString.append(context.getString(R.string.fri_txt)+"、");
            }
            if ((report & 32) != 0) {
                reportString.append(context.getString(R.string.sat_txt)+"、");
            }
            if ((report & 64) != 0) {
                reportString.append(context.getString(R.string.sun_txt)+"、");
            }
        }
        // Drops the trailing "、" appended after the last name.
        return reportString.substring(0, reportString.length() - 1);
    }
}
