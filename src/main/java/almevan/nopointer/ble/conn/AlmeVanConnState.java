package almevan.nopointer.ble.conn;

/**
 * Link state of the band.
 */
public enum AlmeVanConnState {
    DISCONNECTED,
    CONNECTING,
    CONNECTED
}
