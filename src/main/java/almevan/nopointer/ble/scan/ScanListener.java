package almevan.nopointer.ble.scan;

/**
 * Told of each device a scan sees, and of a scan that could not start.
 */
public interface ScanListener<T> {
    void onScan(T device);

    void onFailure(int errorCode);
}
