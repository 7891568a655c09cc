/*
 * Decodes one heart-rate packet from the device into DayHrEntity rows. Bytes 0 and 1 give the
 * date, byte 3 gives the record count, and eight-byte records follow from offset 4. Within a
 * record, bytes 0 to 3 are seconds since midnight, byte 4 is the type and byte 7 is the heart-rate
 * count. When a user is logged in, every record also yields a copy under user id -1, so the list
 * holds two entries per record.
 */
package com.mitario.walkfit.databaseMoudle.hr;

import com.mitario.walkfit.ble.bean.DevBaseDataUtils;
import com.mitario.walkfit.utils.BleUtil;
import com.mitario.walkfit.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

public class HrUtils {

    private HrUtils() {
    }




    public static List<DayHrEntity> getHrDataList(byte[] value) {

        List<DayHrEntity> list = new ArrayList<>();

        byte[] dateByte = new byte[2];
        // value must hold at least four bytes, or the read of index 3 below throws
        // ArrayIndexOutOfBoundsException.
        dateByte[0] = value[0];
        dateByte[1] = value[1];
        String dateStr = DevBaseDataUtils.getDateBean(dateByte).getFormatDate();
        int itemNum = BleUtil.byte2IntLR(value[3]);

        for (int i = 0; i < itemNum; i++) {
            byte[] bytes = new byte[8];
            int start = 4 + 8 * i;
            // Records that would run past the buffer are skipped. With 20 bytes and three records,
            // the starts are 4, 12 and 20; since 20 exceeds 20 minus 8, only two rows are built.
            if (start <= value.length - bytes.length) {
                System.arraycopy(value, start, bytes, 0, bytes.length);
            } else continue;

            int second = BleUtil.byte2IntLR(bytes[0], bytes[1], bytes[2], bytes[3]);
            StringBuilder sb = new StringBuilder(dateStr);

            // 获取时
            int h = second / 3600;
            // The seconds value is split into hours, minutes and seconds after the date and a
            // space, so 3725 gives 01:02:05.
            sb.append(" " + String.format("%02d", h));
            sb.append(":");

            // 获取分
            int m = second / 60 % 60;
            sb.append(String.format("%02d", m));
            sb.append(":");

            // 获取秒
            int s = second % 60;
            sb.append(String.format("%02d", s));


            DayHrEntity hrEntity = new DayHrEntity();
            hrEntity.setDateStr(dateStr);
            hrEntity.setTime(sb.toString());
            hrEntity.setUserId(UserUtils.getUserId());
            hrEntity.setType(BleUtil.byte2IntLR(bytes[4]));
            hrEntity.setCount(BleUtil.byte2IntLR(bytes[7]));
            // dataId is time_userId, so the -1 copy gets an id distinct from the user's own row.
            hrEntity.setDataId(hrEntity.getTime()+"_"+hrEntity.getUserId());
            list.add(hrEntity);


            if (UserUtils.isLogin()){
                DayHrEntity hrEntity2 = new DayHrEntity();
                hrEntity2.setDateStr(dateStr);
                hrEntity2.setTime(sb.toString());
                hrEntity2.setUserId("-1");
                hrEntity2.setType(BleUtil.byte2IntLR(bytes[4]));
                hrEntity2.setCount(BleUtil.byte2IntLR(bytes[7]));
                hrEntity2.setDataId(hrEntity2.getTime()+"_"+hrEntity2.getUserId());
                list.add(hrEntity2);
            }
        }


        return list;
    }
}
