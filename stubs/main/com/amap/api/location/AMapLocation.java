// Stand-in for the AMap location SDK (a device; the SDK is not run here): it hands on the positions
// of Android's LocationManager (GPS).
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    public AMapLocation(Location location) {
        super(location);
    }

    /** 0: a valid position. */
    public int getErrorCode() {
        return 0;
    }
}
