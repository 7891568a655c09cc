package com.mitario.walkfit.utils;

/**
 * Bytes of the band's frames: unsigned big-endian numbers and hex text.
 */
public class BleUtil {

    /** The bytes as one unsigned big-endian number, the first byte most significant. */
    public static int byte2IntLR(byte... bytes) {
        int value = 0;
        for (byte b : bytes) value = (value << 8) | (b & 0xff);
        return value;
    }

    /** One byte, unsigned. */
    public static int byte2IntRL(byte b) {
        return b & 0xff;
    }

    /** "0AFF01": upper-case hex, no separators. */
    public static String byte2HexStr(byte[] bytes) {
        if (bytes == null) return "";
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) sb.append(String.format("%02X", b & 0xff));
        return sb.toString();
    }

    /** The bytes of a hex string such as "0AFF01" (spaces are ignored). */
    public static byte[] hexStr2Byte(String hex) {
        String s = hex.replace(" ", "");
        byte[] bytes = new byte[s.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
