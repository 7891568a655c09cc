// Stand-in for the AMap location SDK (a device; the SDK is not run here): it hands on the positions
// of Android's LocationManager (GPS).
package com.amap.api.location;

public class AMapLocationQualityReport {
    private final int satellites;

    AMapLocationQualityReport(int satellites) {
        this.satellites = satellites;
    }

    public int getGPSSatellites() {
        return satellites;
    }
}
