package com.mitario.walkfit.imgtheme.util;

/**
 * The headers of a BMP file that holds RGB565 pixels.
 */
public class Rgb565Util {

    private static void putInt(byte[] b, int at, int value) {
        b[at] = (byte) value;
        b[at + 1] = (byte) (value >> 8);
        b[at + 2] = (byte) (value >> 16);
        b[at + 3] = (byte) (value >> 24);
    }

    /** The 14-byte file header: "BM", the file size, and the pixels at offset 54. */
    public static byte[] addBMPImageHeader(int fileSize) {
        byte[] b = new byte[14];
        b[0] = 'B';
        b[1] = 'M';
        putInt(b, 2, fileSize);
        putInt(b, 10, 54);
        return b;
    }

    /** The 40-byte info header of a w×h, 16-bit image of imageSize bytes. */
    public static byte[] addBMPImageInfosHeader(int w, int h, int imageSize) {
        byte[] b = new byte[40];
        putInt(b, 0, 40);
        putInt(b, 4, w);
        putInt(b, 8, h);
        b[12] = 1;
        b[14] = 16;
        putInt(b, 20, imageSize);
        return b;
    }
}
