/*
 * Static network settings: the base URL, which is resolved once when the class loads, the action
 * string broadcast when a token is invalid, and the OkHttp timeouts.
 */
package com.selviro.net;

public class NetConfig {

    /**
     * HttpUtils puts this root in front of every relative request path.
     */
    public static String URL_ROOT;
    public static String URL_IMG_ROOT;

    public final static String TOKEN_VAILD = "com.mitario.bracelet.TOKEN_VAILD";

    /**
     * 1000 * 180 = 180000 ms, which is three minutes for each of the read, write and connect
     * timeouts.
     */
    public final static int READ_TIMEOUT = 1000 * 180;//超时时间
    public final static int WRITE_TIMEOUT = 1000 * 180;
    public final static int CONNECT_TIMEOUT = 1000 * 180;
    private static boolean isLocation = true;

    static {
        if (isLocation) {
            // The system property "walkfit.url.root" points the app at another server.
            URL_ROOT = System.getProperty("walkfit.url.root", "http://fitness-api.example:8090/walkfit/api/v2/");
        } else {
            URL_ROOT = "http://fitness-api.example:8090/walkfit/api/v2/";
        }
    }
}
