// Stand-in for the Google Maps SDK's LatLng (the map SDK is a renderer with native or Play-services
// code that cannot run here): a plain position in degrees.
package com.google.android.gms.maps.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
