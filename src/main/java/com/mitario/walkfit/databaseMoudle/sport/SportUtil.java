/*
 * Static helpers for workout figures: clock-style time and pace strings, the hour and minute parts
 * of a duration, the straight-line distance between two coordinates, and a calorie estimate. The
 * two distance overloads take Google Maps and AMap LatLng types and use different formulas and
 * constants, so the same points can give slightly different results. getCalorie alone reads stored
 * state, the user info saved through SPHelper.
 */
package com.mitario.walkfit.databaseMoudle.sport;

import android.util.Log;

import com.google.android.gms.maps.model.LatLng;
import com.mitario.walkfit.user.dto.Info;
import com.mitario.walkfit.utils.SPHelper;

public class SportUtil {
    /**
     * 距离单位 km
     */
    private static double EARTH_RADIUS = 6378.137;

    /**
     * 以小时:分钟:秒
     */
    public static String getTimeFormatHourMinuteSecond(int time) {
        // Seconds are split by remainders, e.g. 3725 gives 01:02:05; the hour is also reduced
        // modulo 60.
        int second = time % 60;
        int minute = (time / 60) % 60;
        int hour = (time / 60 / 60) % 60;
        return String.format("%02d:%02d:%02d", hour, minute, second);
    }
    public static String getPeiSpeed(double distance, int sportTime) {
        // Distance is in meters and time in seconds, giving seconds per kilometer; e.g. 2500 m in
        // 900 s is 360 s/km, printed as 6'00". A zero distance gives an infinite pace, which the
        // casts turn into Integer.MAX_VALUE minutes and 0 seconds.
        double speed = sportTime / (Double.valueOf(distance) / 1000);
        int minutes = (int) (speed / 60);
        int seconds = (int) (speed % 60);
        return minutes + "\'" + String.format("%02d", seconds) + "\"";
    }

    /**
     * Whole hours with no modulo, unlike the formatter above; 3725 s gives 1.
     */
    public static int getHour(int sportTime) {
        return (sportTime / 60 / 60);
    }

    public static int getMinute(int sportTime) {
        return ((sportTime / 60) % 60);
    }

    /**
     * 计算两点之间的直线距离
     *
     * @param latLng1
     * @param latLng2
     * @return 米
     */

    public static double calculateLineDistance(LatLng latLng1, LatLng latLng2) {
        if (latLng1 == null || latLng2 == null) {
            throw new IllegalArgumentException("非法坐标值，不能为null");
        }
        double result;
        double lat1 = latLng1.latitude * (Math.PI / 180.0);
        double lat2 = latLng2.latitude * (Math.PI / 180.0);
        double lon1 = latLng1.longitude * (Math.PI / 180.0);
        double lon2 = latLng2.longitude * (Math.PI / 180.0);
        // Applies the spherical law of cosines to the radian values with a 6371.393 km radius,
        // then multiplies by 1000 to get meters.
        result = Math.acos(Math.sin(lat1) * Math.sin(lat2) + Math.cos(lat1) * Math.cos(lat2) * Math.cos(lon2 - lon1)) * 6371.393 * 1000;
        // Rounding can push the acos argument just past 1, for example with identical or nearly
        // identical points, which yields NaN; that case is reported as 0.
        if (Double.isNaN(result)) {
            Log.e("distance NaN", result + "");
            result = 0;
        }
        Log.e("distance", result + "");
        return result;
    }

    public static double calculateLineDistance(com.amap.api.maps.model.LatLng latLng1, com.amap.api.maps.model.LatLng latLng2) {
        if (latLng1 == null || latLng2 == null) {
            throw new IllegalArgumentException("非法坐标值，不能为null");
        }

        // This overload has no NaN guard. It turns each point into a unit vector, then scales the
        // arcsine of half the chord between them by the final constant to get meters.
        double lon1 = latLng1.longitude;
        double lat1 = latLng1.latitude;
        double lon2 = latLng2.longitude;
        double lat2 = latLng2.latitude;

        lon1 = lon1 * 0.01745329251994329;
        lat1 = lat1 * 0.01745329251994329;
        lon2 = lon2 * 0.01745329251994329;
        lat2 = lat2 * 0.01745329251994329;
        double sinLon1 = Math.sin(lon1);
        double sinLat1 = Math.sin(lat1);
        double cosLon1 = Math.cos(lon1);
        double cosLat1 = Math.cos(lat1);
        double sinLon2 = Math.sin(lon2);
        double sinLat2 = Math.sin(lat2);
        double cosLon2 = Math.cos(lon2);
        double cosLat2 = Math.cos(lat2);
        //单位球上的直角坐标
        double[] point1 = new double[3];
        double[] point2 = new double[3];
        point1[0] = cosLon1 * cosLat1;
        point1[1] = cosLat1 * sinLon1;
        point1[2] = sinLat1;
        point2[0] = cosLon2 * cosLat2;
        point2[1] = cosLat2 * sinLon2;
        point2[2] = sinLat2;
        //弦长换算为球面距离（米）
        return Math.asin(Math.sqrt((point1[0] - point2[0]) * (point1[0] - point2[0]) + (point1[1] - point2[1]) * (point1[1] - point2[1])
                + (point1[2] - point2[2]) * (point1[2] - point2[2])) / 2.0) * 1.27420015798544E07;
    }

    /**
     * 获取卡路里
     *
     * @param distance
     * @param gender
     * @return
     */
    public static double getCalorie(double distance, int gender) {
        Info userInfo = SPHelper.getBean("sphelper_info", Info.class);
        double weight = 64;
        // Weight falls back to 64 when no info is stored or the stored weight is 0; intValue drops
        // any fraction, so 70.9 counts as 70.
        if (null != userInfo && userInfo.getWeight().intValue() != 0) {
            weight = userInfo.getWeight().intValue();
        }
        double bmi = 0.8214;
        // Gender 1 and 2 select their own factors; any other value keeps 0.8214.
        if (gender == 1) {   // Male / 男
            bmi = 1.036;
        } else if (gender == 2) {  // Female / 女
            bmi = 1.129;
        }
        // A NaN distance counts as 0; e.g. weight 70, gender 1 and distance 5 give 70 × 1.036 × 5
        // = 362.6.
        return weight * bmi * (Double.isNaN(distance) ? 0 : distance);
    }


    private static double rad(double d) {
        return d * Math.PI / 180.0;
    }
}
