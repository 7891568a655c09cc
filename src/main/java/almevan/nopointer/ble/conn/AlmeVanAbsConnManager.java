/*
 * Drives the GATT link to one band and runs every read, write and notification switch on a private
 * handler thread. Public entry points post their work to bleHandler, and each GATT callback
 * reposts its event there, so queue, current, gatt, closing and pendingFinish are only touched on
 * that thread. A queued request leaves the slot only when its completion callback calls done(), or
 * at once when its start returns false. State changes and received bytes are posted on to the main
 * thread. Connection and discovery events from a BluetoothGatt that is no longer the current gatt
 * are dropped.
 */
package almevan.nopointer.ble.conn;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArraySet;

import almevan.nopointer.exception.AlmeVanUUIDNullException;
import almevan.nopointer.log.AlmeVanLog;

/**
 * Connection to one band over android.bluetooth: connect by MAC, discover the services, then
 * {@link #onBleDeviceConnected()} and {@link #loadCfg()}. Reads, writes and notification switches
 * go through one queue, one GATT operation at a time. State changes reach the registered callbacks
 * and everything the band sends reaches {@link #onDataReceive} on the main thread. A link lost
 * without {@link #disConnectDevice()} calls {@link #onConnException()}; Bluetooth turning on calls
 * {@link #onBleOpen()}.
 */
@SuppressLint("MissingPermission")
public abstract class AlmeVanAbsConnManager {
    /**
     * Standard Client Characteristic Configuration descriptor; writing ENABLE_NOTIFICATION_VALUE
     * to it makes the band send notifications for that characteristic.
     */
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805F9B34FB");

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Looper of the AlmeVanBle thread; queue and gatt work runs here one message at a time, which
     * is why those fields have no locks.
     */
    private final Handler bleHandler;
    /**
     * Copy-on-write so the loop in setState can run on the main thread while callbacks are added
     * or removed from another thread.
     */
    private final Set<AlmeVanConnCallback> callbacks = new CopyOnWriteArraySet<>();
    /**
     * Characteristic UUIDs whose notifications reach onDataReceive; filled on the caller's thread
     * and read on bleHandler, hence the synchronized blocks.
     */
    private final Set<UUID> notifyCallbacks = new HashSet<>();
    private final LinkedList<Request> queue = new LinkedList<>();
    /**
     * Request whose start returned true and whose GATT callback has not arrived yet; null means
     * the next request may start.
     */
    private Request current;
    /**
     * Volatile because connDevice writes it on the caller's thread, bleHandler writes it
     * elsewhere, and getBleConnState reads it from any thread.
     */
    private volatile AlmeVanConnState state = AlmeVanConnState.DISCONNECTED;
    private BluetoothGatt gatt;
    /**
     * Set by disConnectDevice and cleared by connDevice, so a later STATE_DISCONNECTED can tell a
     * requested close from a lost link.
     */
    private boolean closing;
    /** onFinishTaskAfterConn is due when the queue next empties. */
    private boolean pendingFinish;

    /**
     * Keeps the application context so the manager does not hold a screen. The receiver fires on
     * each adapter state change and calls onBleOpen only for STATE_ON; a missing extra reads as -1
     * and never matches.
     */
    protected AlmeVanAbsConnManager(Context context) {
        this.context = context.getApplicationContext();
        HandlerThread thread = new HandlerThread("AlmeVanBle");
        thread.start();
        bleHandler = new Handler(thread.getLooper());
        this.context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                if (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1) == BluetoothAdapter.STATE_ON) {
                    onBleOpen();
                }
            }
        }, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
    }

    /** Turns on the notifications and reads the band needs once connected. */
    protected abstract void loadCfg();

    /**
     * Called on the caller's thread before the write is queued, so it sees each frame even if the
     * write later fails.
     */
    protected void onBeforeWriteData(UUID uuid, byte[] data) {
    }

    /** The queue emptied for the first time after connecting. */
    protected void onFinishTaskAfterConn() {
    }

    /** A notification (of a characteristic given to setNotificationCallback) or a read result. */
    protected void onDataReceive(byte[] value, UUID uuid) {
    }

    /**
     * Called on bleHandler; serviceUUID is the UUID of the written characteristic's service, or
     * null when the characteristic has no service.
     */
    protected void onDataWriteSuccess(UUID serviceUUID, byte[] value) {
    }

    /**
     * errorCode is the status onCharacteristicWrite received, any value other than GATT_SUCCESS.
     */
    protected void onDataWriteFail(UUID serviceUUID, byte[] value, int errorCode) {
    }

    /** Bluetooth was turned on. */
    public void onBleOpen() {
    }

    /** The link was lost without disConnectDevice. */
    protected void onConnException() {
    }

    /** Services are discovered; loadCfg follows. */
    protected void onBleDeviceConnected() {
    }

    protected Context getContext() {
        return context;
    }

    public AlmeVanConnState getBleConnState() {
        return state;
    }

    public boolean isConnected() {
        return state == AlmeVanConnState.CONNECTED;
    }

    public void registerConnCallback(AlmeVanConnCallback callback) {
        callbacks.add(callback);
    }

    public void unRegisterConnCallback(AlmeVanConnCallback callback) {
        callbacks.remove(callback);
    }

    /**
     * Returns with no state change when the adapter is missing or off or mac is null. Otherwise
     * CONNECTING is published at once, and the connect runs later on bleHandler after any earlier
     * GATT is closed and its pending requests dropped.
     */
    public void connDevice(final String mac) {
        final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled() || mac == null) return;
        setState(AlmeVanConnState.CONNECTING);
        bleHandler.post(new Runnable() {
            @Override
            public void run() {
                closeGatt();
                // Clears the flag an earlier disConnectDevice left set, so a drop of this new link
                // is reported through onConnException.
                closing = false;
                BluetoothDevice device = adapter.getRemoteDevice(mac);
                AlmeVanLog.log("connect " + mac);
                // autoConnect is false, so this is a direct connect attempt; its outcome arrives
                // in gattCallback.
                gatt = device.connectGatt(context, false, gattCallback);
            }
        });
    }

    /**
     * Runs after any work already posted to bleHandler. Setting closing before closeGatt marks the
     * drop as asked for, so onConnException is not called for it.
     */
    public void disConnectDevice() {
        bleHandler.post(new Runnable() {
            @Override
            public void run() {
                closing = true;
                closeGatt();
                setState(AlmeVanConnState.DISCONNECTED);
            }
        });
    }

    /**
     * Empties the queue and current before releasing the GATT, so next() finds nothing to start on
     * a closed handle. When gatt is already null only the queue is cleared.
     */
    private void closeGatt() {
        queue.clear();
        current = null;
        if (gatt != null) {
            gatt.disconnect();
            gatt.close();
            gatt = null;
        }
    }

    /**
     * Repeats are skipped, so callbacks hear each change once. state changes at once, while the
     * callbacks run later on the main thread with newState as captured here.
     */
    private void setState(final AlmeVanConnState newState) {
        if (state == newState) return;
        state = newState;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (AlmeVanConnCallback callback : callbacks) callback.onConnState(newState);
            }
        });
    }

    /**
     * Looks the characteristic up in the services found by the last discovery. A null gatt, a null
     * UUID, or a service or characteristic the band lacks all end in AlmeVanUUIDNullException,
     * thrown before anything is queued.
     */
    private BluetoothGattCharacteristic find(UUID service, UUID characteristic) throws AlmeVanUUIDNullException {
        BluetoothGatt g = gatt;
        BluetoothGattService s = g == null || service == null ? null : g.getService(service);
        BluetoothGattCharacteristic c = s == null || characteristic == null ? null : s.getCharacteristic(characteristic);
        if (c == null) throw new AlmeVanUUIDNullException("no characteristic " + characteristic + " in " + service);
        return c;
    }

    protected void enableNotifications(UUID service, UUID characteristic) throws AlmeVanUUIDNullException {
        final BluetoothGattCharacteristic c = find(service, characteristic);
        // The local switch and the CCCD write happen in one request, so the descriptor write's
        // callback is what frees the queue. With no CCCD, start returns false and the queue moves
        // on.
        enqueue(new Request() {
            @Override
            boolean start(BluetoothGatt g) {
                g.setCharacteristicNotification(c, true);
                BluetoothGattDescriptor d = c.getDescriptor(CCCD);
                if (d == null) return false;
                d.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                return g.writeDescriptor(d);
            }
        });
    }

    protected void setNotificationCallback(UUID service, UUID characteristic) throws AlmeVanUUIDNullException {
        // Only registers the UUID for delivery and queues nothing, so enableNotifications is still
        // needed for the band to send; find runs here just to throw when the characteristic is
        // absent.
        find(service, characteristic);
        synchronized (notifyCallbacks) {
            notifyCallbacks.add(characteristic);
        }
    }

    protected void readCharacteristic(UUID service, UUID characteristic) throws AlmeVanUUIDNullException {
        final BluetoothGattCharacteristic c = find(service, characteristic);
        // The value comes back in onCharacteristicRead and reaches onDataReceive only on
        // GATT_SUCCESS with a non-null value.
        enqueue(new Request() {
            @Override
            boolean start(BluetoothGatt g) {
                return g.readCharacteristic(c);
            }
        });
    }

    protected void writeCharacteristic(UUID service, UUID characteristic, final byte[] data) throws AlmeVanUUIDNullException {
        final BluetoothGattCharacteristic c = find(service, characteristic);
        onBeforeWriteData(characteristic, data);
        enqueue(new Request() {
            @Override
            boolean start(BluetoothGatt g) {
                // setValue waits for start because queued writes to one characteristic share the
                // same object; setting it at enqueue time would let a later frame overwrite an
                // earlier one before that one is sent.
                c.setValue(data);
                return g.writeCharacteristic(c);
            }
        });
    }

    /** Clears the phone's cache of the band's services, in turn with the other operations. */
    public Request refreshDeviceCache() {
        // The request is returned, not queued; the caller calls enqueue() on it. refresh is found
        // and called by reflection, a failure is only logged, and start returns false, so the next
        // request starts right after either way.
        return new Request() {
            @Override
            boolean start(BluetoothGatt g) {
                try {
                    Method refresh = g.getClass().getMethod("refresh");
                    refresh.invoke(g);
                } catch (ReflectiveOperationException e) {
                    AlmeVanLog.log("refresh failed " + e);
                }
                return false;
            }
        };
    }

    /** One GATT operation; enqueue() puts it in the queue. */
    public abstract class Request {
        /** Starts the operation; false when it completes at once (no callback will follow). */
        abstract boolean start(BluetoothGatt g);

        /**
         * Hands this request to the manager's queue on bleHandler, where it starts at once when
         * nothing else is running.
         */
        public void enqueue() {
            AlmeVanAbsConnManager.this.enqueue(this);
        }
    }

    /**
     * Posting keeps every queue change on bleHandler even when the caller is on the main thread.
     */
    private void enqueue(final Request request) {
        bleHandler.post(new Runnable() {
            @Override
            public void run() {
                queue.add(request);
                next();
            }
        });
    }

    /**
     * Starts queued requests until one waits for its callback; a start returning false counts as
     * finished. For example, a notification switch with no CCCD followed by a read: the first
     * returns false, current goes back to null and the read starts in the same pass. With no gatt
     * the whole queue is dropped. When nothing runs and the queue is empty, a pending finish calls
     * onFinishTaskAfterConn on bleHandler.
     */
    private void next() {
        while (current == null && !queue.isEmpty()) {
            if (gatt == null) {
                queue.clear();
                return;
            }
            Request request = queue.poll();
            current = request;
            if (!request.start(gatt)) current = null;
        }
        if (current == null && queue.isEmpty() && pendingFinish) {
            pendingFinish = false;
            onFinishTaskAfterConn();
        }
    }

    /** Hands what the band sent to onDataReceive on the main thread, where the screens it updates live. */
    private void deliver(final byte[] value, final UUID uuid) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                onDataReceive(value, uuid);
            }
        });
    }

    /**
     * Called by each completion callback to free the slot and start the next request.
     */
    private void done() {
        current = null;
        next();
    }

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(final BluetoothGatt g, int status, final int newState) {
            bleHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Events from a GATT that a later connDevice replaced, or that
                    // disConnectDevice closed, are ignored because gatt no longer points to it.
                    if (g != gatt) return;
                    if (newState == BluetoothProfile.STATE_CONNECTED) {
                        // CONNECTED is published only after discovery, so callbacks do not see the
                        // link as connected before services are known.
                        g.discoverServices();
                    } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                        // Pending work is cleared before the state change; closing is false unless
                        // disConnectDevice ran, so a drop nobody asked for calls onConnException.
                        closeGatt();
                        setState(AlmeVanConnState.DISCONNECTED);
                        if (!closing) onConnException();
                    }
                }
            });
        }

        @Override
        public void onServicesDiscovered(final BluetoothGatt g, int status) {
            bleHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (g != gatt) return;
                    // onBleDeviceConnected and loadCfg run here on bleHandler, so the enqueue
                    // runnables loadCfg posts line up behind this runnable.
                    setState(AlmeVanConnState.CONNECTED);
                    onBleDeviceConnected();
                    loadCfg();
                    // Posted after loadCfg, so it runs after the enqueue runnables loadCfg posted.
                    // pendingFinish is set only then, and onFinishTaskAfterConn fires when those
                    // requests finish, or at once if loadCfg queued none.
                    bleHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Checked again because a disconnect or new connect may have run
                            // between the two posts.
                            if (g != gatt) return;
                            pendingFinish = true;
                            next();
                        }
                    });
                }
            });
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            bleHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Frees the queue whatever the status; a failed descriptor write is not
                    // reported anywhere.
                    done();
                }
            });
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, final BluetoothGattCharacteristic c, final int status) {
            final byte[] value = c.getValue();
            bleHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (status == BluetoothGatt.GATT_SUCCESS && value != null) deliver(value, c.getUuid());
                    done();
                }
            });
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, final BluetoothGattCharacteristic c, final int status) {
            final byte[] value = c.getValue();
            bleHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Write results carry the service UUID, not the characteristic UUID that
                    // onBeforeWriteData received.
                    UUID service = c.getService() == null ? null : c.getService().getUuid();
                    if (status == BluetoothGatt.GATT_SUCCESS) onDataWriteSuccess(service, value);
                    else onDataWriteFail(service, value, status);
                    done();
                }
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c) {
            // The older callback form forwards to the form that carries the value, so both reach
            // one path.
            onCharacteristicChanged(g, c, c.getValue());
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, final BluetoothGattCharacteristic c, byte[] value) {
            // Cloned before reposting, so later changes to the passed array cannot reach
            // onDataReceive.
            final byte[] data = value.clone();
            bleHandler.post(new Runnable() {
                @Override
                public void run() {
                    boolean wanted;
                    synchronized (notifyCallbacks) {
                        wanted = notifyCallbacks.contains(c.getUuid());
                    }
                    // Notifications of characteristics never given to setNotificationCallback are
                    // dropped here.
                    if (wanted) deliver(data, c.getUuid());
                }
            });
        }
    };
}
