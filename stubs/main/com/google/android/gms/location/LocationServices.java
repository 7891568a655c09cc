// Stand-in for Google Play services location (a device; Play services are not available here): it
// hands on the positions of Android's LocationManager (GPS).
package com.google.android.gms.location;

import android.content.Context;

public final class LocationServices {
    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
