// Stand-in for the AMap 3D map SDK (a renderer with Android-only native code that cannot run here):
// it keeps what the app gives it (markers, lines, camera) and draws nothing.
package com.amap.api.maps;

import android.location.Location;

import com.amap.api.maps.model.LatLng;

public final class AMapUtils {
    /** The distance in metres between two positions along the earth's surface. */
    public static float calculateLineDistance(LatLng a, LatLng b) {
        float[] result = new float[1];
        Location.distanceBetween(a.latitude, a.longitude, b.latitude, b.longitude, result);
        return result[0];
    }
}
