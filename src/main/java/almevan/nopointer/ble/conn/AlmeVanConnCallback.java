package almevan.nopointer.ble.conn;

/**
 * Told of each change of the link state, on the main thread.
 */
public interface AlmeVanConnCallback {
    void onConnState(AlmeVanConnState state);
}
