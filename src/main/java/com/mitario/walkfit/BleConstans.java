package com.mitario.walkfit;

/**
 * Band state shared by the screens.
 */
public class BleConstans {
    /** Battery level of the band in percent, as last read. */
    public static int battery;
    /** Whether the scanner should look for the band again after a disconnect. */
    public static boolean isOpenReconnectScanner;
}
