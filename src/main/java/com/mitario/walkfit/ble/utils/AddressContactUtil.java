/*
 * Packs a list of contacts into one byte array to be written to the device. Each contact becomes a
 * name-length byte, the UTF-8 name bytes, an underscore byte, a number-length byte and the UTF-8
 * number bytes. The records are concatenated in list order, and the result is logged as hex. Any
 * exception, including a null list, makes the method return null.
 */
package com.mitario.walkfit.ble.utils;

import android.text.TextUtils;

import com.ys.module.log.LogUtils;
import com.selviro.blue.utils.BleUtils;
import com.mitario.walkfit.ble.bean.AddressContact;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc：联系人名称和号码发送格式
 */
public class AddressContactUtil {
    public static byte[] contactTrans(List<AddressContact> contacts) {
        try {
            List<byte[]> lAll = new ArrayList<>();
            int allLength = 0;
            for (AddressContact itemContact : contacts) {
                String name = itemContact.getName();
                String number = itemContact.getAddress();
                // An empty or null name or number gets no bytes and a length byte of 0, so the
                // record still keeps its three fixed bytes.
                byte[] nameByte = TextUtils.isEmpty(name) ? null : name.getBytes("UTF-8");
                byte[] numberByte = TextUtils.isEmpty(number) ? null : number.getBytes("UTF-8");

                // Example: name "Al" and number "12" give 3 + 2 + 2 = 7 bytes: 2, 'A', 'l', '_',
                // 2, '1', '2'.
                byte[] contactByte = new byte[3 + (nameByte == null ? 0 : nameByte.length) + (numberByte == null ? 0 : numberByte.length)];
                int posi = 0;
                contactByte[posi++] = (byte) (nameByte == null ? 0 : nameByte.length);
                if (nameByte != null) {
                    System.arraycopy(nameByte, 0, contactByte, posi, nameByte.length);
                }
                // Advance past the name even when none was copied, so the separator always lands
                // right after the name bytes.
                posi += nameByte == null ? 0 : nameByte.length;
                contactByte[posi++] = '_';
                contactByte[posi++] = (byte) (numberByte == null ? 0 : numberByte.length);
                if (numberByte != null) {
                    System.arraycopy(numberByte, 0, contactByte, posi, numberByte.length);
                }
                allLength += contactByte.length;
                lAll.add(contactByte);
            }
            // Second pass: copy every record into one array sized from the running total.
            int pos = 0;
            byte[] allAatByte = new byte[allLength];
            for (byte[] item : lAll) {
                System.arraycopy(item, 0, allAatByte, pos, item.length);
                pos += item.length;
            }
            LogUtils.e("下发数据：" + BleUtils.toHexString(allAatByte));
            return allAatByte;
        } catch (Exception e) {
            return null;
        }
    }
}
