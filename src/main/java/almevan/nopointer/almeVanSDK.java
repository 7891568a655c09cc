/*
 * Static entry points that pass the Android context to BleScanner.init and set BleScanner's static
 * scan-log flag.
 */
package almevan.nopointer;

import android.content.Context;

import almevan.nopointer.ble.scan.BleScanner;

public class almeVanSDK {

    public static void initSDK(Context context) {
        BleScanner.init(context);
    }

    public static void setScanLog(boolean isShow) {
        BleScanner.isShowScanLog = isShow;
    }

}
