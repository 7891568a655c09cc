/*
 * BLE service and characteristic UUIDs as interface constants, which are implicitly public static
 * final and are read unqualified by classes that implement the interface.
 */
package com.mitario.walkfit.ble;

import java.util.UUID;

public interface BleSomeCfg {

    UUID dataServiceUUID = UUID.fromString("6E400001-B5A3-F393-E0A9-E50E24DCCA9F");
    UUID dataWriteUUID = UUID.fromString("6E400002-B5A3-F393-E0A9-E50E24DCCA9F");
    UUID dataNotifyUUID = UUID.fromString("6E400003-B5A3-F393-E0A9-E50E24DCCA9F");

    /**
     * These differ from the data UUIDs in the last hex digit (9E rather than 9F).
     */
    UUID otaServiceUUID = UUID.fromString("6E40FF01-B5A3-F393-E0A9-E50E24DCCA9E");
    UUID otaWriteUUID = UUID.fromString("6E40FF02-B5A3-F393-E0A9-E50E24DCCA9E");

    /**
     * These use the Bluetooth base UUID form, where a 16-bit assigned number sits in the first
     * group.
     */
    UUID SERVICE_BATTERY_UUID = UUID.fromString("0000180F-0000-1000-8000-00805F9B34FB");
    UUID CHA_BATTERY_NOTIFY = UUID.fromString("00002A19-0000-1000-8000-00805F9B34FB");

    UUID SERVICE_VESION_UUID = UUID.fromString("0000180A-0000-1000-8000-00805F9B34FB");
    UUID CHA_VISION_READ = UUID.fromString("00002A27-0000-1000-8000-00805F9B34FB");

    UUID CHA_FIRMWARE_VISION_READ = UUID.fromString("00002A26-0000-1000-8000-00805F9B34FB");

    UUID CHA_FUNCTION_READ = UUID.fromString("00002A28-0000-1000-8000-00805F9B34FB");

}
