/*
 * Debug helpers that convert fixed hex frames with BleUtil.hexStr2Byte and pass each to
 * HealthUtils.analusis, so the parser's handling of sleep packets can be watched. Each frame goes
 * through its own parse call, in the order listed, and the sequence ends with the frame marked as
 * the final packet. main does not use these helpers and only prints the result of a float
 * division.
 */
package com.mitario.walkfit.ble.datatest;

import com.mitario.walkfit.ble.HealthUtils;
import com.mitario.walkfit.utils.BleUtil;

public class BleDataSportTestUtils {

    public static void main(String[] args) {

        // Casting 1 to float before dividing makes this a floating-point division, so it prints
        // 0.001 instead of the integer result 0.
        float m = (float) 1/1000;

        System.out.println(m);
    }


    public static void debugStepData() {
    }

    /**
     * Feeds the sample frames to the parser one call at a time. Any state HealthUtils keeps
     * between calls would see them in exactly this order, so reordering or removing lines could
     * change what it reports.
     */
    public static void debugSleepData() {
        //深睡
        String deepSleep1 = "AB000D050103000826F60001018E0002";
        HealthUtils.analusis(BleUtil.hexStr2Byte(deepSleep1));

        String deepSleep2 = "AB000D050103000826F6000101AC0001";
        HealthUtils.analusis(BleUtil.hexStr2Byte(deepSleep2));

        String deepSleep3 = "AB000D050103000826F6000101AD0002";
        HealthUtils.analusis(BleUtil.hexStr2Byte(deepSleep3));

        String deepSleep4 = "AB000D050103000826F6000101BC0001";
        HealthUtils.analusis(BleUtil.hexStr2Byte(deepSleep4));

        String deepSleep5 = "AB000D050103000826F6000101CE0002";
        HealthUtils.analusis(BleUtil.hexStr2Byte(deepSleep5));

        String deepSleep6 = "AB000D050103000826F6000101D50003";
        HealthUtils.analusis(BleUtil.hexStr2Byte(deepSleep6));

        String other = "AB000D050103000826F50001059C0002";
        HealthUtils.analusis(BleUtil.hexStr2Byte(other));

        String other1 = "AB0029050103002426F60008004D0002005D0001006900020075000100770002008500010086000200BD0001";
        HealthUtils.analusis(BleUtil.hexStr2Byte(other1));

        String other2 = "AB0029050103002426F6000800C3000200CD000100D9000200E2000300E6000200EE000100FF000201160001";
        HealthUtils.analusis(BleUtil.hexStr2Byte(other2));

        String other3 = "AB001D050103001826F60005011D000201360001013E0002014E000101560002";
        HealthUtils.analusis(BleUtil.hexStr2Byte(other3));

        String other4 = "AB000D050103000826F6000101670003";
        HealthUtils.analusis(BleUtil.hexStr2Byte(other4));

        String other5 = "AB000D050103000826F6000101690002";
        HealthUtils.analusis(BleUtil.hexStr2Byte(other5));

        String other6 = "AB000D050103000826F6000101780003";
        HealthUtils.analusis(BleUtil.hexStr2Byte(other6));

        String other7 = "AB000D050103000826F60001017C0002";
        HealthUtils.analusis(BleUtil.hexStr2Byte(other7));

        String other8 = "AB000D050103000826F60001018C0001";
        HealthUtils.analusis(BleUtil.hexStr2Byte(other8));

        // Sent after all the data frames, so the parser gets the packet marked as final only once
        // every earlier frame has been handled.
        String important = "AB00050501100000";//最终包
        HealthUtils.analusis(BleUtil.hexStr2Byte(important));
    }
}
