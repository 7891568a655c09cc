package com.mitario.walkfit.ble.utils;

/**
 * @desc： 指令应答配置工具类
 */
public class AckPackageConfigUtils {
    /**
     * 应答格式
     *
     * @param instruction 指令
     * @param state       状态
     * @param length      长度
     */
    public static byte[] configAck(byte instruction, byte state, int length) {
        // Always 8 bytes: 186 header, 0, 5, the instruction, the state, a two-byte length, then a
        // closing 1.
        byte msg[] = new byte[8];
        msg[0] = (byte) 186;
        msg[1] = (byte) 0;
        msg[2] = (byte) 5;
        msg[3] = instruction;
        msg[4] = state;
        // The length is written big-endian into bytes 5 and 6. For example, 300 gives 0x01 then
        // 0x2C.
        msg[5] = (byte) (length / 256);
        msg[6] = (byte) (length & 0x0ff);
        msg[7] = (byte) 1;
        return msg;
    }
}
