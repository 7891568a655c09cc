package com.selviro.blue.utils;

/**
 * Bytes as hex text.
 */
public class BleUtils {

    /** "0A" for 10. */
    public static String toHexString(byte b) {
        return String.format("%02X", b & 0xff);
    }

    /** "0A FF 01": each byte, space-separated. */
    public static String toHexString(byte[] bytes) {
        if (bytes == null) return "";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) sb.append(' ');
            sb.append(toHexString(bytes[i]));
        }
        return sb.toString();
    }
}
