// Stand-in for the AMap location SDK (a device; the SDK is not run here): it hands on the positions
// of Android's LocationManager (GPS).
package com.amap.api.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

public class AMapLocationClient {
    private final LocationManager manager;
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private final LocationListener gps = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (listener != null) listener.onLocationChanged(new AMapLocation(location));
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public AMapLocationClient(Context context) {
        manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    @SuppressLint("MissingPermission")
    public void startLocation() {
        manager.removeUpdates(gps);
        // Only GPS fixes are requested and the option's location mode is ignored, unlike the AMap
        // SDK, whose high-accuracy mode also uses network positioning.
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, option.getInterval(), 0, gps, Looper.getMainLooper());
    }

    public void stopLocation() {
        manager.removeUpdates(gps);
    }
}
