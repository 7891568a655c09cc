package almevan.nopointer.util;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

/**
 * Hex text of frames, and the phone's handle on a band by its MAC.
 */
public class BleUtil {

    /** "0AFF01": upper-case hex, no separators. */
    public static String byte2HexStr(byte[] bytes) {
        if (bytes == null) return "";
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) sb.append(String.format("%02X", b & 0xff));
        return sb.toString();
    }

    /** The remote device with this MAC, or null when the phone has no Bluetooth. */
    public static BluetoothDevice getBluetoothDevice(String mac) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter == null ? null : adapter.getRemoteDevice(mac);
    }
}
