/*
 * Builds command frames for the device: an 8-byte header followed by an optional payload, at most
 * 400 bytes in total.
 */
package com.mitario.walkfit.ble;

public class IssuedUtil {
    public final static byte ACK_HEADER = -85;//默认的0xAB判断是否需要应答
    public final static byte ACK_RESPONSE_HEADER = -70;//0xBA发出去了，不需要应答的包

    /**
     * Not final, so a changed value is written at index 4 of every frame built afterwards.
     */
    public static byte PROTOCOL_VERSION = 0x01;//默认为1

    public static final byte[] getSendByte(byte cmdType, byte subCmdType, byte[] content) {
        // Bytes 1–2 hold the total length minus 3, big-endian, and bytes 6–7 the payload length
        // capped at 392. For example, 10 payload bytes give an 18-byte frame with length 15 and
        // payload length 10, while 500 bytes give a 400-byte frame with length 397, of which only
        // the first 392 payload bytes are copied.
        byte[] sendByte = new byte[content.length + 8 <= 400 ? content.length + 8 : 400];

        sendByte[0] = ACK_HEADER;
        sendByte[1] = (byte) ((sendByte.length - 3) >> 8);
        sendByte[2] = (byte) ((sendByte.length - 3) & 0xff);
        sendByte[3] = cmdType;
        sendByte[4] = PROTOCOL_VERSION;
        sendByte[5] = subCmdType;
        sendByte[6] = (byte) ((content.length > 392 ? 392 : content.length) >> 8);
        sendByte[7] = (byte) ((content.length > 392 ? 392 : content.length) & 0xff);

        for (int i = 0; i < content.length && i < 392; i++) {
            sendByte[i + 8] = content[i];
        }

        return sendByte;
    }


    public static final byte[] getSendByte(byte cmdType, byte subCmdType) {
        // Header-only frame with a length field of 5 and a payload length of 0.
        byte[] sendByte = new byte[8];

        sendByte[0] = ACK_HEADER;
        sendByte[1] = (byte) ((sendByte.length - 3) >> 8);
        sendByte[2] = (byte) ((sendByte.length - 3) & 0xff);
        sendByte[3] = cmdType;
        sendByte[4] = PROTOCOL_VERSION;
        sendByte[5] = subCmdType;
        sendByte[6] = 0;
        sendByte[7] = 0;
        return sendByte;
    }
}
