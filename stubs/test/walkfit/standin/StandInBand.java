// Stand-in for the wrist band (a device): it plays the band under the host, beneath Android's
// Bluetooth classes (Robolectric's Bluetooth shadows). It advertises, offers the band's GATT
// services, answers reads (battery, protocol version, firmware, function flags), reassembles the
// frames the app writes in 20-byte pieces, acks each one and answers what it asks (current steps,
// alarms, settings), keeps what it is told, and pushes frames of its own in 20-byte notifications.
package walkfit.standin;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;

import org.robolectric.shadows.ShadowBluetoothAdapter;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class StandInBand {
    public static final UUID DATA_SERVICE = UUID.fromString("6E400001-B5A3-F393-E0A9-E50E24DCCA9F");
    public static final UUID DATA_WRITE = UUID.fromString("6E400002-B5A3-F393-E0A9-E50E24DCCA9F");
    public static final UUID DATA_NOTIFY = UUID.fromString("6E400003-B5A3-F393-E0A9-E50E24DCCA9F");
    private static final UUID BATTERY_SERVICE = UUID.fromString("0000180F-0000-1000-8000-00805F9B34FB");
    private static final UUID BATTERY = UUID.fromString("00002A19-0000-1000-8000-00805F9B34FB");
    private static final UUID INFO_SERVICE = UUID.fromString("0000180A-0000-1000-8000-00805F9B34FB");
    private static final UUID PROTOCOL = UUID.fromString("00002A27-0000-1000-8000-00805F9B34FB");
    private static final UUID FIRMWARE = UUID.fromString("00002A26-0000-1000-8000-00805F9B34FB");
    private static final UUID FUNCTIONS = UUID.fromString("00002A28-0000-1000-8000-00805F9B34FB");
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805F9B34FB");

    public final String mac;
    public final String name;
    /** Complete frames the app wrote (0xAB commands and 0xBA acks), in order. */
    public final List<byte[]> received = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** The payload of the last setting (cmd 02) of each key. */
    public final Map<Integer, byte[]> settings = new java.util.concurrent.ConcurrentHashMap<>();
    /** Records kept for the next sync (cmd 05 frames), sent after today's totals and then cleared. */
    public final List<byte[]> history = new java.util.concurrent.CopyOnWriteArrayList<>();
    public int battery = 80;
    public int steps, distance, calorie;
    public boolean bound;
    /** The longest single write the app made to the data characteristic. */
    public int longestWrite;
    /** Function flags, '1'/'0' per position (OTA, battery, heart, blood pressure, ...). */
    public String functions = "011111111111111";
    /** The hardware revision the band reports (2A27). */
    public String revision = "V1.2";
    private BluetoothDevice device;
    private BluetoothGatt gatt;
    private BluetoothGattCallback app;
    private BluetoothGattCharacteristic notify;
    private byte[] pending;
    private int filled;

    public StandInBand(String mac, String name) {
        this.mac = mac;
        this.name = name;
    }

    /** Turns the phone's Bluetooth on and makes the band reachable at its address. */
    public StandInBand install() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        ShadowBluetoothAdapter shadowAdapter = shadowOf(adapter);
        shadowAdapter.setEnabled(true);
        shadowAdapter.setState(BluetoothAdapter.STATE_ON);
        device = adapter.getRemoteDevice(mac);
        shadowOf(device).setName(name);
        shadowOf(device).setGattConnectionInterceptor(this::onConnect);
        return this;
    }

    /** Answers a running scan with the band's advertisement (which carries "Y3"). */
    @SuppressWarnings("deprecation")
    public void advertise(int rssi) {
        byte[] record = {2, 1, 6, 5, (byte) 0xFF, 0x59, 0x33, 0x01, 0x02};
        for (BluetoothAdapter.LeScanCallback callback : shadowOf(BluetoothAdapter.getDefaultAdapter()).getLeScanCallbacks()) {
            callback.onLeScan(device, rssi, record);
        }
    }

    private BluetoothGattCharacteristic characteristic(BluetoothGattService service, UUID uuid, int properties, byte[] value) {
        BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(uuid, properties, BluetoothGattCharacteristic.PERMISSION_READ
                | BluetoothGattCharacteristic.PERMISSION_WRITE);
        if ((properties & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
            c.addDescriptor(new BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE | BluetoothGattDescriptor.PERMISSION_READ));
        }
        if (value != null) c.setValue(value);
        service.addCharacteristic(c);
        return c;
    }

    private void onConnect(BluetoothGatt newGatt) {
        gatt = newGatt;
        BluetoothGattService data = new BluetoothGattService(DATA_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        characteristic(data, DATA_WRITE, BluetoothGattCharacteristic.PROPERTY_WRITE, null);
        notify = characteristic(data, DATA_NOTIFY, BluetoothGattCharacteristic.PROPERTY_NOTIFY, null);
        BluetoothGattService power = new BluetoothGattService(BATTERY_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        characteristic(power, BATTERY, BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_NOTIFY, new byte[]{(byte) battery});
        BluetoothGattService info = new BluetoothGattService(INFO_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        characteristic(info, PROTOCOL, BluetoothGattCharacteristic.PROPERTY_READ, revision.getBytes(StandardCharsets.US_ASCII));
        characteristic(info, FIRMWARE, BluetoothGattCharacteristic.PROPERTY_READ, "2.0.1".getBytes(StandardCharsets.US_ASCII));
        characteristic(info, FUNCTIONS, BluetoothGattCharacteristic.PROPERTY_READ, functions.getBytes(StandardCharsets.US_ASCII));
        for (BluetoothGattService s : Arrays.asList(data, power, info)) shadowOf(gatt).addDiscoverableService(s);
        app = shadowOf(gatt).getGattCallback();
        shadowOf(gatt).setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                app.onCharacteristicWrite(g, c, status);
                if (DATA_WRITE.equals(c.getUuid())) onPiece(c.getValue());
            }

            @Override
            public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, byte[] value, int status) {
                app.onCharacteristicRead(g, c, value, status);
            }

            @Override
            @SuppressWarnings("deprecation")
            public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                app.onCharacteristicRead(g, c, status);
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
                app.onDescriptorWrite(g, d, status);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                app.onServicesDiscovered(g, status);
            }

            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                app.onConnectionStateChange(g, status, newState);
            }
        });
        app.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
    }

    private void onPiece(byte[] piece) {
        longestWrite = Math.max(longestWrite, piece.length);
        if (pending == null) {
            if (piece.length < 3) return;
            int total = piece[0] == (byte) 0xBA ? 8 : (((piece[1] & 0xff) << 8) | (piece[2] & 0xff)) + 3;
            pending = new byte[total];
            filled = 0;
        }
        System.arraycopy(piece, 0, pending, filled, Math.min(piece.length, pending.length - filled));
        filled += piece.length;
        if (filled >= pending.length) {
            byte[] frame = pending;
            pending = null;
            received.add(frame);
            if (frame[0] == (byte) 0xAB) answer(frame);
        }
    }

    /** Acks an app frame, then does what it asks. */
    private void answer(byte[] frame) {
        int cmd = frame[3] & 0xff, key = frame[5] & 0xff;
        byte[] payload = Arrays.copyOfRange(frame, 8, frame.length);
        send(new byte[]{(byte) 0xBA, 0, 5, frame[3], frame[5], (byte) (frame.length >> 8), (byte) frame.length, 1});
        switch (cmd) {
            case 0x02:
                settings.put(key, payload);
                break;
            case 0x03:
                bound = true;
                break;
            case 0x04:
                bound = false;
                break;
            case 0x05:
                if (key == 0x0D || key == 0x06) send(totals());
                if (key == 0x06) {
                    // the sync: the records kept, then "end of sync"
                    for (byte[] f : history) send(f);
                    history.clear();
                    send(frame(0x05, 0x10, new byte[0]));
                }
                break;
            case 0x08:
                byte[] alarms = settings.getOrDefault(0x02, new byte[0]);
                send(frame(0x08, 0x00, alarms));
                break;
            case 0x0A:
                send(frame(0x0A, key, current(key)));
                break;
            case 0x0D:
                settings.clear();
                steps = distance = calorie = 0;
                break;
            default:
                break;
        }
    }

    /**
     * The band's own settings until the app changes them, as the app writes them (cmd 02 key):
     * bright screen 08:00-22:00, do-not-disturb 22:00-07:00, heart-rate test hourly 00:00-23:00,
     * temperature test off, calls and SMS forwarded, sedentary reminder hourly 09-18, vibration and
     * sleep on.
     */
    private static final Map<Integer, byte[]> FACTORY = new HashMap<>();

    static {
        FACTORY.put(0x09, new byte[]{1, 0x01, (byte) 0xE0, 0x05, 0x28});
        FACTORY.put(0x14, new byte[]{1, 0x05, 0x28, 0x01, (byte) 0xA4});
        FACTORY.put(0x16, new byte[]{1, 0, 0, 60, 0, 0, 0x05, 0x64});
        FACTORY.put(0x1C, new byte[]{0, 0, 0, 30, 0x01, (byte) 0xE0, 0x04, (byte) 0xB0});
        FACTORY.put(0x07, new byte[]{1, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0});
        FACTORY.put(0x05, new byte[]{0, 1, 0, (byte) 0x96, 4, 9, 18, 0x7F});
        FACTORY.put(0x08, new byte[]{1, 0, 1, 0, 0, 0, 0, 0, 0, 0});
    }

    /** The answer to a settings read (cmd 0A): the setting the read key names, in its reply layout. */
    private byte[] current(int readKey) {
        int[][] readToWrite = {{0x07, 0x09}, {0x09, 0x14}, {0x08, 0x16}, {0x0B, 0x1C}, {0x04, 0x07}, {0x03, 0x05}, {0x06, 0x08}};
        for (int[] pair : readToWrite) {
            if (pair[0] != readKey) continue;
            byte[] value = settings.getOrDefault(pair[1], FACTORY.get(pair[1]));
            // hand, sleep, language, vibration (worn on the left hand, English)
            if (readKey == 0x06) return new byte[]{0, value[2], 1, value[0]};
            return value;
        }
        return new byte[16];
    }

    /** Today's totals (cmd 05 key 0C): date, steps, distance, calories. */
    public byte[] totals() {
        byte[] date = date(java.util.Calendar.getInstance());
        return frame(0x05, 0x0C, new byte[]{date[0], date[1],
                (byte) (steps >> 24), (byte) (steps >> 16), (byte) (steps >> 8), (byte) steps,
                (byte) (distance >> 24), (byte) (distance >> 16), (byte) (distance >> 8), (byte) distance,
                (byte) (calorie >> 8), (byte) calorie});
    }

    /** A day as the band writes it: year-2000 << 9 | month << 5 | day, in two bytes. */
    public static byte[] date(java.util.Calendar day) {
        int d = (day.get(java.util.Calendar.YEAR) - 2000) << 9 | (day.get(java.util.Calendar.MONTH) + 1) << 5 | day.get(java.util.Calendar.DAY_OF_MONTH);
        return new byte[]{(byte) (d >> 8), (byte) d};
    }

    /** A health record: the second of the day, then its four value bytes. */
    public static byte[] record(int seconds, int b4, int b5, int b6, int b7) {
        return new byte[]{(byte) (seconds >> 24), (byte) (seconds >> 16), (byte) (seconds >> 8), (byte) seconds,
                (byte) b4, (byte) b5, (byte) b6, (byte) b7};
    }

    /** The payload of a record frame (cmd 05): the day, the count, the records. */
    public static byte[] records(java.util.Calendar day, byte[]... recs) {
        byte[] payload = new byte[4 + 8 * recs.length];
        System.arraycopy(date(day), 0, payload, 0, 2);
        payload[3] = (byte) recs.length;
        for (int i = 0; i < recs.length; i++) System.arraycopy(recs[i], 0, payload, 4 + 8 * i, 8);
        return payload;
    }

    /**
     * The payload of a 15-minute step frame (cmd 05 key 02): per slot {slot of the day, steps,
     * duration, metres, kcal}.
     */
    public static byte[] stepSlots(java.util.Calendar day, int[]... slots) {
        byte[][] recs = new byte[slots.length][];
        for (int i = 0; i < slots.length; i++) {
            int[] s = slots[i];
            int a = s[1] << 4 | s[2], c = s[0] << 21 | s[4];
            recs[i] = new byte[]{(byte) (a >> 8), (byte) a, (byte) (s[3] >> 8), (byte) s[3], (byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c};
        }
        return records(day, recs);
    }

    /** The payload of a sleep frame (cmd 05 key 03): per segment {minute of the day, stage}. */
    public static byte[] sleepSegments(java.util.Calendar day, int[]... segs) {
        byte[] payload = new byte[4 + 4 * segs.length];
        System.arraycopy(date(day), 0, payload, 0, 2);
        payload[3] = (byte) segs.length;
        for (int i = 0; i < segs.length; i++) {
            payload[4 + 4 * i] = (byte) (segs[i][0] >> 8);
            payload[5 + 4 * i] = (byte) segs[i][0];
            payload[7 + 4 * i] = (byte) segs[i][1];
        }
        return payload;
    }

    /** A band frame: AB, length, cmd, version 1, key, payload length, payload. */
    public static byte[] frame(int cmd, int key, byte[] payload) {
        byte[] f = new byte[payload.length + 8];
        f[0] = (byte) 0xAB;
        f[1] = (byte) ((f.length - 3) >> 8);
        f[2] = (byte) (f.length - 3);
        f[3] = (byte) cmd;
        f[4] = 1;
        f[5] = (byte) key;
        f[6] = (byte) (payload.length >> 8);
        f[7] = (byte) payload.length;
        System.arraycopy(payload, 0, f, 8, payload.length);
        return f;
    }

    /** The battery level changes and the band tells the app (2A19 notification). */
    public void notifyBattery(int level) {
        battery = level;
        BluetoothGattCharacteristic c = gatt.getService(BATTERY_SERVICE).getCharacteristic(BATTERY);
        c.setValue(new byte[]{(byte) level});
        app.onCharacteristicChanged(gatt, c, new byte[]{(byte) level});
    }

    /** Sends a frame to the app in 20-byte notifications. */
    public void send(byte[] frame) {
        if (gatt == null) return;
        for (int at = 0; at < frame.length; at += 20) {
            byte[] piece = Arrays.copyOfRange(frame, at, Math.min(frame.length, at + 20));
            notify.setValue(piece);
            app.onCharacteristicChanged(gatt, notify, piece);
        }
    }

    /** The frames the app sent with this command byte (acks left out). */
    public List<byte[]> commands(int cmd) {
        List<byte[]> out = new ArrayList<>();
        for (byte[] f : received) if (f[0] == (byte) 0xAB && (f[3] & 0xff) == cmd) out.add(f);
        return out;
    }
}
