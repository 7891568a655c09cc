/*
 * Sorts a location fix into one of two signal levels by its reported accuracy.
 */
package com.mitario.walkfit.home.sport.overseas;

import android.location.Location;

import com.ys.module.log.LogUtils;

public class GpsUtils {
    
    /**
     * 定义GPS信号级别最好，取值为1
     */
    public static final int GPS_LEVEL_BEST = 1;
    
    
    /**
     * 定义GPS信号级别最差，取值为0
     */
    public static final int GPS_LEVEL_BAD = 0;
    
    /**
     * getAccuracy is a radius in metres, and a fix with no accuracy reports 0.0, so such a fix
     * counts as the best level.
     */
    public static int getGpsLevel(Location location){
        LogUtils.e("getAccuracy====>"+location.getAccuracy());
        // accuracy below 30 m counts as the best level
        if (location.getAccuracy() < 30) {
            return GpsUtils.GPS_LEVEL_BEST;
        }
        return GpsUtils.GPS_LEVEL_BAD;
    }
}
