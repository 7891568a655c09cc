/*
 * Decodes step packets from the band. getSportBy15Minute turns one packet into 24 per-slot
 * records, saves them and calls StepDataHelper.notify15MinuteData, then builds the day's totals
 * from the stored minute data and saves them. getTotalStepData only decodes a day-total packet and
 * saves nothing. Both methods rely on the StepServiceImpl instance fetched once when the class
 * loads.
 */
package com.mitario.walkfit.databaseMoudle.step;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ys.module.log.LogUtils;
import com.mitario.walkfit.ble.bean.DevBaseDataUtils;
import com.mitario.walkfit.ble.bean.DevDateBean;
import com.mitario.walkfit.databaseMoudle.util.DateUtils;
import com.mitario.walkfit.utils.BleUtil;
import com.mitario.walkfit.utils.UserUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class StepUtilsBak {
    private static StepServiceImpl stepService = StepServiceImpl.getInstance();
    /**
     * Gson type for deserializing a JSON list of DayMinuteStepEntity.
     */
    public static Type type = new TypeToken<List<DayMinuteStepEntity>>() {
    }.getType();

    /**
     * 解析15分钟计步
     *
     * @param data
     * @return
     */
    public static StepBean getSportBy15Minute(byte[] data) {
        StepBean stepBean = new StepBean();
        //换算成日期
        byte[] byteDate = new byte[]{data[0], data[1]};
        DevDateBean dateBean = DevBaseDataUtils.getDateBean(byteDate);
        stepBean.setTime(dateBean.getFormatDate());
        byte[] bytes;
        //计步数据
        List<DayMinuteStepEntity> dayMinuteStepEntityList = new ArrayList<>();
        DayMinuteStepEntity dayMinuteStepEntity;
        BleUtil.byte2IntLR(data[3]);
        int len = 24;
        // 24 records of 8 bytes each start at offset 3, so data must hold at least 195 bytes.
        for (int i = 0; i < len; i++) {
            dayMinuteStepEntity = new DayMinuteStepEntity();
            bytes = new byte[8];
            // Record i occupies bytes 3+8i through 10+8i, so the last record ends at byte 194.
            System.arraycopy(data, i * bytes.length + 3, bytes, 0, bytes.length);
            //步数 有12bit长度，多的数据存放到第二个字节的高4位
            int step = ((BleUtil.byte2IntRL(bytes[0]) << 4) | ((BleUtil.byte2IntRL(bytes[1]) & 0xF0) >> 4));
            dayMinuteStepEntity.setSteps(step);
            dayMinuteStepEntity.setUserId(UserUtils.getUserId());
            dayMinuteStepEntity.setDuration(BleUtil.byte2IntLR(bytes[1]) & 0x0F);
            dayMinuteStepEntity.setDistance(BleUtil.byte2IntLR(bytes[2], bytes[3]));
            // The 11-bit slot offset is byte 4 followed by the top 3 bits of byte 5; it is turned
            // into a clock time and appended to the packet date.
            int time = ((BleUtil.byte2IntLR(bytes[4]) << 3) | ((BleUtil.byte2IntLR(bytes[5]) & 0xE0) >> 5));
            dayMinuteStepEntity.setTimeOffset(time);
            String timeOffset = DevBaseDataUtils.getTimeByOffset15Minute(time);
            dayMinuteStepEntity.setTime(dateBean.getFormatDate() + " " + timeOffset);
            dayMinuteStepEntity.setMode(((BleUtil.byte2IntLR(bytes[5]) & 0x18)) >> 3);
            // Byte 5 is shared: bits 3-4 hold the mode, and bits 0-2 are the top of a 19-bit
            // calorie value completed by bytes 6 and 7.
            dayMinuteStepEntity.setCalorie(((BleUtil.byte2IntLR(bytes[5]) & 0x07) << 11) | BleUtil.byte2IntLR(bytes[6], bytes[7]));
            dayMinuteStepEntityList.add(dayMinuteStepEntity);
        }
        // The minute records are saved before the day total is built from the user id and date, so
        // this packet is already stored when the total is computed.
        stepService.saveDayMinuteStep(dayMinuteStepEntityList);
        StepDataHelper.getInstance().notify15MinuteData();
        //更新天统计数据
        DayStepEntity dayStepEntity = stepService.totalDataByMinuteData(UserUtils.getUserId(), dateBean.getFormatDate());
        dayStepEntity.setUserId(UserUtils.getUserId());
        dayStepEntity.setDateStr(dateBean.getFormatDate());
        dayStepEntity.setAim(UserUtils.getAim());
        // Every new packet clears the day record's sync flag.
        dayStepEntity.setSync(false);
        LogUtils.e("天统计数据:" + new Gson().toJson(dayStepEntity));
        stepService.saveDayStep(dayStepEntity);

        stepBean.setDayStepEntity(dayStepEntity);
        stepBean.setDayMinuteStepEntityList(dayMinuteStepEntityList);
        return stepBean;
    }

    /**
     * 解析当天总计步数据
     *
     * @param data
     */
    public static DayStepEntity getTotalStepData(byte[] data) {
        DayStepEntity dayStepEntity = new DayStepEntity();
        // The date is the phone's current date and is not read from the packet; bytes 0 and 1 are
        // skipped.
        dayStepEntity.setDateStr(DateUtils.yyyyMMddSmp.format(new Date()));
        dayStepEntity.setSteps("" + BleUtil.byte2IntLR(data[2], data[3], data[4], data[5]));
        dayStepEntity.setDistance("" + BleUtil.byte2IntLR(data[6], data[7], data[8], data[9]));
        // Calorie comes from two bytes multiplied by 1000, e.g. 12 becomes "12000"; every value
        // here is stored as a string.
        dayStepEntity.setCalorie("" + BleUtil.byte2IntLR(data[10], data[11]) * 1000);
        return dayStepEntity;
    }

}
