/*
 * Converts raw workout numbers into display values and estimates. Seconds become clock text and
 * per-km pace, two great-circle formulas give metres between points of two map LatLng types, and
 * calories and step distance come from the user's stored profile, which is read through SPHelper.
 * All methods are static and share no state, and the profile is read again on every call, with
 * fixed defaults when it is missing.
 */
package com.mitario.walkfit.home.sport.utils;

import android.util.Log;

import com.google.android.gms.maps.model.LatLng;
import com.mitario.walkfit.user.dto.Info;
import com.mitario.walkfit.utils.SPHelper;

public class SportUtil {
    private static double EARTH_RADIUS = 6378.137;

    /**
     * Hour, minute and second come from integer division; for example 3725 seconds gives 62
     * minutes, so hour 1, minute 2 and second 5, shown as "01:02:05".
     */
    public static String getTimeFormatHourMinuteSecond(int second) {
        int minutes = second / 60;
        int hour = minutes / 60 % 60;
        int minute = minutes % 60;
        second = second % 60;
        return String.format("%02d:%02d:%02d", hour,minute, second);
    }

    /**
     * 秒转换为配速
     */
    public static String getPeiSpeed(double distance, int second) {
        // Seconds per km; distance/1000 treats distance as metres. Example: 5000 m and 1800 s give
        // 1800 / 5.0 = 360, shown as 6'00".
        double pSpeed = second / Double.valueOf(distance / 1000);

        // h holds the whole minutes of the per-km time and l the remaining whole seconds, and any
        // fraction of a second is dropped. A zero distance makes pSpeed infinite, or NaN if second
        // is also 0, and the int casts then give Integer.MAX_VALUE or 0.
        int h = (int) (pSpeed / 60);
        pSpeed = pSpeed % 60;

        int l = (int) (pSpeed );

        String peiSpeed = h + "\'";
        peiSpeed += String.format("%02d",l)+"\"";
        return peiSpeed;
    }

    /**
     * Gives total hours without wrapping, while getMinute gives only the minutes within the hour,
     * so 3725 seconds gives 1 here and 2 there.
     */
    public static int getHour(int second) {
        return second / 3600;

    }

    public static int getMinute(int second) {
        int minute = second / 60;
        return minute % 60;

    }


    /**
     * 计算两个经纬度之间的距离（米）
     *
     * @param start
     * @param end
     * @return
     */
    public static double calculateLineDistance(LatLng start, LatLng end) {
        if (null == start || null == end) {
            throw new IllegalArgumentException("非法坐标值，不能为null");
        }
        // Uses the spherical law of cosines: degrees become radians, acos gives the central angle,
        // and multiplying by 6371.393 km and then 1000 gives metres.
        double d1 = 0.017453292519943295D * start.latitude;
        double d2 = 0.017453292519943295D * end.latitude;
        double d3 = 0.017453292519943295D * start.longitude;
        double d4 = 0.017453292519943295D * end.longitude;
        double fdLambda = d4 - d3;

        double dist = Math.acos(Math.sin(d1) * Math.sin(d2) + Math.cos(d1) * Math.cos(d2) * Math.cos(fdLambda)) * 6371.393D * 1000;

        // For identical or very close points, rounding can push the acos argument just past 1,
        // which yields NaN, so such results are reported as 0 metres.
        if (Double.isNaN(dist)) {
            Log.e("distance NaN", "" + dist);
            dist = 0;
        }

        Log.e("distance", "" + dist);
        return dist;
    }


    /**
     * 计算两个经纬度之间的距离（米）
     *
     * @param start
     * @param end
     * @return
     */
    public static double calculateLineDistance(com.amap.api.maps.model.LatLng start, com.amap.api.maps.model.LatLng end) {
        if (null == start || null == end) {
            throw new IllegalArgumentException("非法坐标值，不能为null");
        }
        // Each point becomes a unit vector on the sphere; here d1 and d3 are longitudes, unlike in
        // the other overload.
        double d1 = 0.01745329251994329D * start.longitude;
        double d2 = 0.01745329251994329D * start.latitude;
        double d3 = 0.01745329251994329D * end.longitude;
        double d4 = 0.01745329251994329D * end.latitude;

        double sin_longitude_1 = Math.sin(d1);
        double sin_latitude_1 = Math.sin(d2);
        double cos_longitude_1 = Math.cos(d1);
        double cos_latitude_1 = Math.cos(d2);
        double sin_longitude_2 = Math.sin(d3);
        double sin_latitude_2 = Math.sin(d4);
        double cos_longitude_2 = Math.cos(d3);
        double cos_latitude_2 = Math.cos(d4);

        double[] position1 = new double[3];
        double[] position2 = new double[3];

        position1[0] = cos_longitude_1 * cos_latitude_1;
        position1[1] = sin_longitude_1 * cos_latitude_1;
        position1[2] = sin_latitude_1;
        position2[0] = cos_longitude_2 * cos_latitude_2;
        position2[1] = sin_longitude_2 * cos_latitude_2;
        position2[2] = sin_latitude_2;

        // The chord between the two vectors is halved and asin turns it into half the central
        // angle, so the constant acts as the sphere's diameter in metres and the product is the
        // arc length; identical points give a chord of 0 and so 0.
        double distance = Math.asin(Math.sqrt((position1[0] - position2[0]) * (position1[0] - position2[0])
                + (position1[1] - position2[1]) * (position1[1] - position2[1])
                + (position1[2] - position2[2]) * (position1[2] - position2[2])) / 2) * 12742001.5798544;
        return distance;
    }


    public static double getCalorie(double distance,int runType) {
        Info info = SPHelper.getBean("sphelper_info", Info.class);
        //体重
        double kg = 64;
        // Weight defaults to 64 when no profile is stored or its weight is 0.
        if (info != null && info.getWeight() != 0)
            kg = info.getWeight();
        double weightItem = 0.8214;
        // runType 0 and any unlisted value keep 0.8214, 1 uses 1.036 and 2 uses 1.129.
        switch (runType) {
            case 0:
                weightItem = 0.8214;
                break;
            case 1://健走
                weightItem = 1.036;
                break;
            case 2://跑步
                weightItem = 1.129;

                break;
        }


        // Example: 70 kg, runType 2 and distance 5 give 70 × 1.129 × 5 = 395.15, and a NaN
        // distance gives 0.
        double calories = (kg * weightItem) * (Double.isNaN(distance) ?  0 :distance);

        return calories;
    }

    public static float getDistanceByStep(int step) {
        Info info = SPHelper.getBean("sphelper_info", Info.class);

        //身高
        float height = 160;
        if (info != null && info.getHeight() != 0)
            height = info.getHeight();

        float distance = 0.7f;
        // Stride is 45% of height in metres, so the default of 160 gives 0.72 and 1000 steps give
        // 720; a stored negative height falls back to 0.7.
        if (height > 0) {
            distance =  height / 100 *  0.45f;
        }
        return step * distance;
    }


    private static double rad(double d) {
        return d * Math.PI / 180.0;
    }

}
