/*
 * Holds app-wide values: the SharedPreferences file name and keys, plus flags taken from
 * BuildConfig so that the channel and debug switches follow the build.
 */
package com.mitario.walkfit;

/**
 * 常量类
 */
public class Constans {
    public static String RootPath = "";
    public static final String SHAREDPREFERENCES_FILENAME = "selviro_small_shar";
    public static final String SPHELPER_APP_PRIVACY_POLICY = "SPHELPER_APP_PRIVACY_POLICY_TEMP";
    public static final String SPHELPER_FUNCTION = "YYKJ_SPHELPER_FUNCTION";

    public static final String WX_APP_ID = "YOUR_WX_APP_ID";


    //渠道
    public static final boolean isGooglePlay = BuildConfig.google;
    /**
     * This flag is mutable and starts false, unlike the final flags around it.
     */
    public static boolean isHasTemp = false;

    /**
     * isDebug and isNet both copy BuildConfig.DEBUG, so they are both false in this release build.
     */
    public static final boolean isDebug = BuildConfig.DEBUG;
    public static final boolean isNet = BuildConfig.DEBUG;

}
