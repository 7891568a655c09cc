// Stand-in for Google Play services location (a device; Play services are not available here): it
// hands on the positions of Android's LocationManager (GPS).
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
