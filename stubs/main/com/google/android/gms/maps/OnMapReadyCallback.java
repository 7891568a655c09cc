// Stand-in for Google Maps (a renderer that needs Play services, not available here): it keeps what
// the app gives it (markers, circles, lines, camera) and draws nothing.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
