// Stand-in for the AMap 3D map SDK (a renderer with Android-only native code that cannot run here):
// it keeps what the app gives it (markers, lines, camera) and draws nothing.
package com.amap.api.maps.model;

public class MyLocationStyle {
    private long interval;
    private int strokeColor, radiusFillColor, type;
    private boolean show;

    public MyLocationStyle interval(long millis) {
        interval = millis;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        radiusFillColor = color;
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        this.type = type;
        return this;
    }

    public MyLocationStyle showMyLocation(boolean show) {
        this.show = show;
        return this;
    }
}
