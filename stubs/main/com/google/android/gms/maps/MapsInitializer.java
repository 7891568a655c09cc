// Stand-in for Google Maps (a renderer that needs Play services, not available here): it keeps what
// the app gives it (markers, circles, lines, camera) and draws nothing.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    public static int initialize(Context context) {
        return 0;
    }
}
