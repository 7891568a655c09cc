// Stand-in for the AMap 3D map SDK (a renderer with Android-only native code that cannot run here):
// it keeps what the app gives it (markers, lines, camera) and draws nothing.
package com.amap.api.maps;

public class UiSettings {
    private boolean myLocationButtonEnabled = true;

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }
}
