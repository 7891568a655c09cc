/*
 * Decodes a temperature history packet into DayTempEntity rows. The packet follows the step
 * layout: date in bytes 0-1, count at byte 3 and 8-byte records from byte 4. Each record holds the
 * seconds of the day in bytes 0-3 and the temperature in bytes 5 and 6. When logged in, a guest
 * "-1" copy is added before each user reading.
 */
package com.mitario.walkfit.databaseMoudle.temp;

import com.mitario.walkfit.ble.bean.DevBaseDataUtils;
import com.mitario.walkfit.ble.bean.DevDateBean;
import com.mitario.walkfit.utils.BleUtil;
import com.mitario.walkfit.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

public class TempUtils {
    private TempUtils(){}

    public static List<DayTempEntity> getTempDataList(byte[] data1) {
        List<DayTempEntity> dayTempEntityList = new ArrayList<>();
        DevDateBean devDateBean = DevBaseDataUtils.getDateBean(new byte[]{data1[0],data1[1]});
        String formatDate = devDateBean.getFormatDate();
        int itemCount = BleUtil.byte2IntLR(data1[3]);
        for (int i = 0; i < itemCount; i++) {
            DayTempEntity dayTempEntity = new DayTempEntity();

            byte[] bytes = new byte[8];
            int start = i * bytes.length + 4;
            // Records that would run past the array are skipped, so an overstated count yields
            // fewer rows instead of an exception. For a 20-byte packet with count 3, starts 4 and
            // 12 fit (12 ≤ 20 − 8), and start 20 is skipped.
            if (start > data1.length - bytes.length) {
                continue;
            }

            System.arraycopy(data1, start, bytes, 0, bytes.length);
            int secondOfDay = BleUtil.byte2IntLR(bytes[0], bytes[1], bytes[2], bytes[3]);
            // For example, 45296 seconds gives 45296 / 3600 = 12 hours, 754 % 60 = 34 minutes and
            // 56 seconds, which is "12:34:56".
            int hours = secondOfDay / 3600;
            int munites=secondOfDay/60%60;
            int second = secondOfDay % 60;

            StringBuilder sb = new StringBuilder(formatDate);
            sb.append(" " + String.format("%02d", hours));
            sb.append(":" + String.format("%02d", munites));
            sb.append(":" + String.format("%02d", second));
            dayTempEntity.setDateStr(formatDate);

            dayTempEntity.setTime(sb.toString());

            dayTempEntity.setUserId(UserUtils.getUserId());

            // The text "<byte5>.<byte6>" is parsed, so 36 and 7 give 36.7. dateStr keeps only the
            // date, while time holds the full timestamp.
            dayTempEntity.setCount( Float.valueOf(BleUtil.byte2IntLR(bytes[5])+"."+ BleUtil.byte2IntLR(bytes[6])));//摄氏度
            dayTempEntity.setDataId(dayTempEntity.getTime()+"_"+UserUtils.getUserId());

            if (UserUtils.isLogin()) {
                //如果登录需要添加游客模式数据
                DayTempEntity dayTempEntityHx = new DayTempEntity();
                dayTempEntityHx.setUserId("-1");
                dayTempEntityHx.setDateStr(dayTempEntity.getDateStr());
                dayTempEntityHx.setTime(dayTempEntity.getTime());
                dayTempEntityHx.setCount(dayTempEntity.getCount());
                dayTempEntityHx.setDataId(dayTempEntityHx.getTime()+"_"+dayTempEntityHx.getUserId());
                dayTempEntityList.add(dayTempEntityHx);
            }

            dayTempEntityList.add(dayTempEntity);

        }
        return dayTempEntityList;
    }
}
