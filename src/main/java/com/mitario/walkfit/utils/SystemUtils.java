/*
 * Returns the phone maker as reported by Build.MANUFACTURER.
 */
package com.mitario.walkfit.utils;

import android.os.Build;

public class SystemUtils {
    /**
     * 获取当前手机品牌
     *
     * @return 手机品牌
     */
    public static String getDeviceBrand() {
        return Build.MANUFACTURER;
    }

}
