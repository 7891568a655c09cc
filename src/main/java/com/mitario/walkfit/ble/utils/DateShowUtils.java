/*
 * Formats an hour and minute as HH:mm, zero-padding values below 10; for example, 7 and 5 give
 * "07:05".
 */
package com.mitario.walkfit.ble.utils;

import android.content.Context;

public class DateShowUtils {
    public static String showTime(Context context,int hour, int minute)
    {
        return (hour >= 10 ? hour + "" : "0" + hour) + ":" + (minute >= 10 ? minute + "" : "0" + minute);
    }
}
