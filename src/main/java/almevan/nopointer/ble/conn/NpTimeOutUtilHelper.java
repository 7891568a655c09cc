package almevan.nopointer.ble.conn;

/**
 * Time-out helper of the SDK; the app only keeps a field of this type.
 */
public class NpTimeOutUtilHelper {
}
