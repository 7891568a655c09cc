/*
 * Runs a single app-wide LE scan with the adapter's startLeScan and stopLeScan. Each advertisement
 * is wrapped in a BleDevice with its address, name, RSSI and raw record and handed to the one
 * registered listener; registering replaces the previous listener.
 */
package almevan.nopointer.ble.scan;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.util.Log;

import almevan.nopointer.device.BleDevice;

/**
 * Bluetooth LE scan; each device seen goes to the registered listener.
 */
@SuppressLint("MissingPermission")
public class BleScanner {
    /** The scan could not start: Bluetooth is off or missing. */
    public static final int SCAN_FAILED_BLUETOOTH_OFF = 1;
    /**
     * When true, each result's address and RSSI go to logcat.
     */
    public static boolean isShowScanLog = false;
    private static final BleScanner instance = new BleScanner();
    private static Context context;
    private ScanListener<BleDevice> listener;
    private boolean scanning;

    /**
     * Called for every advertisement received, so one device can arrive many times. listener is
     * read once into l so an unregister on another thread cannot null it between the check and the
     * call.
     */
    private final BluetoothAdapter.LeScanCallback callback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            if (isShowScanLog) Log.d("BleScanner", device.getAddress() + " " + rssi);
            ScanListener<BleDevice> l = listener;
            if (l != null) l.onScan(new BleDevice(device.getAddress(), device.getName(), rssi, scanRecord));
        }
    };

    public static void init(Context context) {
        BleScanner.context = context.getApplicationContext();
    }

    public static BleScanner getInstance() {
        return instance;
    }

    public void registerScanListener(ScanListener<BleDevice> listener) {
        this.listener = listener;
    }

    public void unRegisterScanListener(ScanListener<BleDevice> listener) {
        // Clears only when that same listener is registered, so an older screen unregistering
        // cannot remove a newer one.
        if (this.listener == listener) this.listener = null;
    }

    public void startScan() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // A scan the adapter refuses is reported with the same code as Bluetooth being off.
        if (adapter == null || !adapter.isEnabled() || !adapter.startLeScan(callback)) {
            if (listener != null) listener.onFailure(SCAN_FAILED_BLUETOOTH_OFF);
            return;
        }
        scanning = true;
    }

    public void stopScan() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // stopLeScan is called only for a scan this class started.
        if (scanning && adapter != null) adapter.stopLeScan(callback);
        scanning = false;
    }
}
