// Stand-in for Google Maps (a renderer that needs Play services, not available here): it keeps what
// the app gives it (markers, circles, lines, camera) and draws nothing.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
