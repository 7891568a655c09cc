/*
 * Decodes step packets from the device into per-slot and per-day step records. getSportBy15Minute
 * reads the date and the 8-byte records and builds one DayMinuteStepEntity per record, plus a copy
 * under user "-1" when logged in. It then calls StepDataHelper, saves the records through
 * StepServiceImpl and asks StepServiceImpl for day totals for the current user and, when logged
 * in, for "-1". getTotalStepData decodes a single totals packet and stamps it with the phone's
 * current date instead of a device date.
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

public class StepUtils {
    /**
     * Gson Type for List<DayMinuteStepEntity>, needed because the generic element type is erased
     * at runtime.
     */
    public static Type type = new TypeToken<List<DayMinuteStepEntity>>() {
    }.getType();

    /**
     * Packet layout: bytes 0-1 are the date, byte 3 is the record count and record i sits at bytes
     * 4 + 8i to 11 + 8i, so record 2 is at bytes 20-27. The array must hold 4 + 8 × itemCount
     * bytes, or System.arraycopy throws.
     */
    public static StepBean getSportBy15Minute(byte[] data) {
        LogUtils.e("计步历史数据==>" + BleUtil.byte2HexStr(data));
        StepBean stepBean = new StepBean();
        DevDateBean devDateBean = DevBaseDataUtils.getDateBean(new byte[]{data[0], data[1]});
        stepBean.setTime(devDateBean.getFormatDate());
        List<DayMinuteStepEntity> dayMinuteStepEntities = new ArrayList<>();

        // Byte 2 is skipped. Only byte 3 decides how many records are read.
        int itemCount = BleUtil.byte2IntLR(data[3]);
        LogUtils.e("计步itemCount==>" + itemCount);
        for (int i = 0; i < itemCount; i++) {
            DayMinuteStepEntity dayMinuteStepEntity = new DayMinuteStepEntity();
            byte[] bytes = new byte[8];
            System.arraycopy(data, i * bytes.length + 4, bytes, 0, bytes.length);
            int stepsAndDuration = BleUtil.byte2IntLR(bytes[0], bytes[1]);
            // The upper 12 bits are steps and the low 4 bits are duration. For example, 0x0123
            // gives 18 steps and duration 3.
            dayMinuteStepEntity.setSteps((0xfff0 & stepsAndDuration) >> 4);
            dayMinuteStepEntity.setUserId(UserUtils.getUserId());
            dayMinuteStepEntity.setDuration(0xf & stepsAndDuration);
            // Record bytes 2-3 are the distance. Bytes 4-7 are decoded together below.
            dayMinuteStepEntity.setDistance(BleUtil.byte2IntLR(bytes[2], bytes[3]));
            int packed = BleUtil.byte2IntLR(bytes[4], bytes[5], bytes[6], bytes[7]);

            // packed holds three fields: bits 21 and up are the time offset, bits 19-20 the mode
            // (0..3), and bits 0-18 the calorie. For example, (5 << 21) | (1 << 19) | 100 gives
            // offset 5, mode 1 and calorie 100.
            int timeOffset = (~0x1fffff & packed) >> 21; //时间偏移
            dayMinuteStepEntity.setTimeOffset(timeOffset);
            int mode = (0x180000 & packed) >> 19; //运动方式0x18 0000
            dayMinuteStepEntity.setMode(mode);
            // The slot string comes from the offset, and the entity's time becomes "<device date>
            // <slot>".
            String timeByOffset15Minute = DevBaseDataUtils.getTimeByOffset15Minute(timeOffset);
            dayMinuteStepEntity.setTime(devDateBean.getFormatDate() + " " + timeByOffset15Minute);
            // The key is "<time>_<userId>", so each slot has one key per user.
            dayMinuteStepEntity.setDataId(dayMinuteStepEntity.getTime() + "_" + dayMinuteStepEntity.getUserId());
            int calorie = 0x7ffff & packed;//卡路里
            dayMinuteStepEntity.setCalorie(calorie);
            dayMinuteStepEntities.add(dayMinuteStepEntity);
            // The guest copy repeats every value but carries user "-1" and its own dataId. The
            // list therefore holds two entries per record when logged in.
            if (UserUtils.isLogin()) {
                //如果登录需要添加游客模式数据
                DayMinuteStepEntity dayMinuteStepEntityHx = new DayMinuteStepEntity();
                dayMinuteStepEntityHx.setUserId("-1");
                dayMinuteStepEntityHx.setSteps(dayMinuteStepEntity.getSteps());
                dayMinuteStepEntityHx.setDuration(dayMinuteStepEntity.getDuration());
                dayMinuteStepEntityHx.setDistance(dayMinuteStepEntity.getDistance());
                dayMinuteStepEntityHx.setTimeOffset(dayMinuteStepEntity.getTimeOffset());
                dayMinuteStepEntityHx.setMode(dayMinuteStepEntity.getMode());
                dayMinuteStepEntityHx.setTime(dayMinuteStepEntity.getTime());
                dayMinuteStepEntityHx.setDataId(dayMinuteStepEntityHx.getTime() + "_" + dayMinuteStepEntityHx.getUserId());
                dayMinuteStepEntityHx.setCalorie(dayMinuteStepEntity.getCalorie());
                dayMinuteStepEntities.add(dayMinuteStepEntityHx);
            }

        }
        StepDataHelper.getInstance().notify15MinuteData();
        // Saved first, so the day totals below include this packet's records.
        StepServiceImpl.getInstance().saveDayMinuteStep(dayMinuteStepEntities);
        List<DayStepEntity> dayStepEntityList = new ArrayList<>();
        // The totals are built from the minute rows already stored for this user and day. The code
        // then fills in identity, goal and an unsynced flag.
        DayStepEntity dayStepEntity = StepServiceImpl.getInstance().totalDataByMinuteData(UserUtils.getUserId(), devDateBean.getFormatDate());
        dayStepEntity.setUserId(UserUtils.getUserId());
        dayStepEntity.setDateStr(devDateBean.getFormatDate());
        dayStepEntity.setDataId(dayStepEntity.getDateStr() + "_" + dayStepEntity.getUserId());
        dayStepEntity.setAim(UserUtils.getAim());
        dayStepEntity.setSync(false);
        LogUtils.e("天统计数据:" + new Gson().toJson(dayStepEntity));
        dayStepEntityList.add(dayStepEntity);

        if (UserUtils.isLogin()) {
            //如果登录需要添加游客模式数据
            DayStepEntity hxDayStepEntity = StepServiceImpl.getInstance().totalDataByMinuteData("-1", devDateBean.getFormatDate());
            hxDayStepEntity.setUserId("-1");
            hxDayStepEntity.setDateStr(devDateBean.getFormatDate());
            hxDayStepEntity.setDataId(hxDayStepEntity.getDateStr() + "_" + hxDayStepEntity.getUserId());
            hxDayStepEntity.setAim(UserUtils.getAim());
            hxDayStepEntity.setSync(false);
            LogUtils.e("天统计数据:" + new Gson().toJson(hxDayStepEntity));
            dayStepEntityList.add(hxDayStepEntity);
        }
        // The day list is returned but not saved here. The minute list has already been saved.
        stepBean.setDayStepEntityList(dayStepEntityList);
        stepBean.setDayMinuteStepEntityList(dayMinuteStepEntities);

        return stepBean;
    }

    /**
     * 解析总步数数据
     *
     * @param data
     * @return
     */
    public static DayStepEntity getTotalStepData(byte[] data) {
        DayStepEntity dayStepEntity = new DayStepEntity();
        String format = DateUtils.yyyyMMddSmp.format(new Date());
        dayStepEntity.setDateStr(format);
        dayStepEntity.setSteps("" + BleUtil.byte2IntLR(data[2], data[3], data[4], data[5]));
        dayStepEntity.setDistance("" + BleUtil.byte2IntLR(data[6], data[7], data[8], data[9]));
        dayStepEntity.setCalorie("" + BleUtil.byte2IntLR(data[10], data[11]));
        return dayStepEntity;
    }
}
