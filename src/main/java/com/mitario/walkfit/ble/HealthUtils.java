/*
 * Decodes one framed packet from the device and routes its payload, by the sub-command byte, to
 * step, sleep, heart-rate, blood-pressure or temperature handling. Each branch parses with its own
 * utility, saves through its service and notifies listeners. The frame layout matches
 * IssuedUtil.getSendByte: a length field at indices 1–2, the sub-command at index 5 and the
 * payload from index 8. Sub-commands 0x07, 0x08 and 0x10 also switch the shared
 * NotifyOrWriteUtils.dataType between SYNCHRONOUS_SPORT and GENERAL, which MsgPushHelper checks
 * before forwarding phone events, and 0x10 requests settings one second later.
 */
package com.mitario.walkfit.ble;

import android.os.Handler;

import com.google.gson.Gson;
import com.ys.module.log.LogUtils;
import com.mitario.walkfit.ble.bean.DevBaseDataUtils;
import com.mitario.walkfit.ble.enums.DataType;
import com.mitario.walkfit.ble.utils.NotifyOrWriteUtils;
import com.mitario.walkfit.databaseMoudle.blood.BloodMeasureDataHelper;
import com.mitario.walkfit.databaseMoudle.blood.BloodServiceImpl;
import com.mitario.walkfit.databaseMoudle.blood.DayBloodEntity;
import com.mitario.walkfit.databaseMoudle.hr.DayHrEntity;
import com.mitario.walkfit.databaseMoudle.hr.HrMeasureDataHelper;
import com.mitario.walkfit.databaseMoudle.hr.HrServiceImpl;
import com.mitario.walkfit.databaseMoudle.hr.HrUtils;
import com.mitario.walkfit.databaseMoudle.sleep.SleepUtils;
import com.mitario.walkfit.databaseMoudle.step.DayStepEntity;
import com.mitario.walkfit.databaseMoudle.step.StepBean;
import com.mitario.walkfit.databaseMoudle.step.StepDataHelper;
import com.mitario.walkfit.databaseMoudle.step.StepServiceImpl;
import com.mitario.walkfit.databaseMoudle.step.StepUtils;
import com.mitario.walkfit.databaseMoudle.temp.DayTempEntity;
import com.mitario.walkfit.databaseMoudle.temp.TempMeasureDataHelper;
import com.mitario.walkfit.databaseMoudle.temp.TempServiceImpl;
import com.mitario.walkfit.databaseMoudle.temp.TempUtils;
import com.mitario.walkfit.observerModule.DataSyncHelper;
import com.mitario.walkfit.utils.BleUtil;
import com.mitario.walkfit.utils.UserUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import npLog.nopointer.core.NpLog;

public class HealthUtils {

    /**
     * Listener hub that receives the live daily totals from case 0x0C.
     */
    private static StepDataHelper sportDataHelper = StepDataHelper.getInstance();


    public static void analusis(byte[] value) {
        LogUtils.e("debug==运动数据==>" + BleUtil.byte2HexStr(value));
        // Anything shorter than the 8-byte header is rejected before any index is read.
        if (value == null || value.length < 8) {
            NpLog.logAndSave("接收到错误的运动数据：" + BleUtil.byte2HexStr(value));
            return;
        }
        // The length field counts the bytes from index 3 to the end, so the payload length is the
        // field minus 5. For example, a field of 15 gives 10 payload bytes at indices 8–17, so
        // value needs at least 18 bytes. A field below 5, or a payload that would run past the
        // array, is rejected.
        int dataLength = BleUtil.byte2IntLR(value[1], value[2]) - 5;
        if (dataLength < 0 || dataLength > value.length - 8) {
            NpLog.logAndSave("接收到错误的运动数据：" + BleUtil.byte2HexStr(value));
            return;
        }
        byte[] data = new byte[dataLength];
        System.arraycopy(value, 8, data, 0, data.length);
        // & 0xff keeps the sub-command in the range 0–255, so codes at 0x80 or above would still
        // match their cases.
        switch (value[5] & 0xff) {
            case 0x0C://一天的总步数数据
                // Totals need at least 12 payload bytes. Shorter packets are logged and skipped
                // without touching the database.
                if (data.length < 12) {
                    NpLog.logAndSave("接收到错误的计步数据：" + BleUtil.byte2HexStr(data));
                    break;
                }
                // Today's date in yyyy-MM-dd form is the key used to load and save the day record.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String today = sdf.format(new Date());
                DayStepEntity dayStepEntity = StepServiceImpl.getInstance().getDayData(UserUtils.getUserId(), today);
                DayStepEntity totals = StepUtils.getTotalStepData(data);
                // With no stored record, the parsed totals are used as they are. Otherwise the
                // stored record is updated in place from totals, so it keeps its own identity when
                // saved back.
                if (dayStepEntity == null) {
                    dayStepEntity = totals;
                } else {
                    dayStepEntity.setCalorie(totals.getCalorie());

                    dayStepEntity.setDataId(totals.getDistance());
                    dayStepEntity.setSteps(totals.getSteps());
                    dayStepEntity.setDistance(totals.getDistance());
                }
                // User id and goal are stamped whichever branch produced the record, before
                // saving.
                dayStepEntity.setUserId(UserUtils.getUserId());
                dayStepEntity.setAim(UserUtils.getAim());
                LogUtils.e("debug==一天的总步数数据，不需要保存，只显示用" + dayStepEntity.toString());
                NpLog.logAndSave("debug==一天的总步数数据" + dayStepEntity.toString());
                StepServiceImpl.getInstance().saveDayStep(dayStepEntity);//每次更新计步数据，也存一份到用户账号下面


                // When logged in, the same totals are also saved under user id "-1". A missing
                // "-1" record is parsed afresh from data rather than sharing the dayStepEntity
                // object.
                if (UserUtils.isLogin()){
                    //离线数据
                    DayStepEntity dayStepEntity2 = StepServiceImpl.getInstance().getDayData("-1", today);
                    if (dayStepEntity2 == null) {
                        dayStepEntity2 = StepUtils.getTotalStepData(data);
                    } else {
                        dayStepEntity2.setCalorie(totals.getCalorie());

                        dayStepEntity2.setDataId(totals.getDistance());
                        dayStepEntity2.setSteps(totals.getSteps());
                        dayStepEntity2.setDistance(totals.getDistance());
                    }
                    dayStepEntity2.setUserId("-1");
                    dayStepEntity2.setAim(UserUtils.getAim());
                    LogUtils.e("debug==一天的总步数数据，不需要保存，只显示用" + dayStepEntity2.toString());
                    NpLog.logAndSave("debug==一天的总步数数据" + dayStepEntity2.toString());
                    StepServiceImpl.getInstance().saveDayStep(dayStepEntity2);//每次更新计步数据，也存一份到离线账号下面
                }


                // Listeners get the current user's record, not the "-1" copy.
                sportDataHelper.notifyCurrentTotalData(dayStepEntity);
                break;

            case 0x02://15分钟的数据，需要实时保存到数据库
                // Each 15-minute packet yields both a day-level list and a minute-level list. Both
                // are saved before the step sync notice goes out.
                StepBean stepBean = StepUtils.getSportBy15Minute(data);
                //此处保存数据库

                StepServiceImpl.getInstance().saveDayStep(stepBean.getDayStepEntityList());

                StepServiceImpl.getInstance().saveDayMinuteStep(stepBean.getDayMinuteStepEntityList());
                //计步保存完成,发送同步成功通知
                DataSyncHelper.getInstance().notifySyncSuccess(DataSyncHelper.TYPE_STEP);
                LogUtils.e("debug==15分钟的数据:" + new Gson().toJson(stepBean));
                NpLog.logAndSave("debug==15分钟的数据:" + new Gson().toJson(stepBean));
                break;

            case 0x03://睡眠数据
                LogUtils.e("debug==睡眠数据==>" + BleUtil.byte2HexStr(data));
                NpLog.logAndSave("debug==睡眠原始数据==>" + BleUtil.byte2HexStr(value));
                // SleepUtils gets this chunk now, but SleepUtils.handAllSleepData is only called
                // on sub-commands 0x08 and 0x10.
                SleepUtils.receiveSleepData(data);
                break;




            case 0x04://心率数据
                List<DayHrEntity> hrEntities = HrUtils.getHrDataList(data);
                // A null or empty result skips saving and notices. The JSON is still logged, and
                // Gson writes a null list as "null".
                if (hrEntities != null && hrEntities.size() > 0) {
                    LogUtils.e("debug==心率数据" + new Gson().toJson(hrEntities));
                }

                NpLog.logAndSave("debug==心率数据" + new Gson().toJson(hrEntities));
                if (hrEntities != null && hrEntities.size() > 0) {
                    // Every entry is saved, but only the first one is pushed to
                    // HrMeasureDataHelper listeners.
                    DayHrEntity dayHrEntity = hrEntities.get(0);
                    HrServiceImpl.getInstance().saveOrUpdate(hrEntities);
                    DataSyncHelper.getInstance().notifySyncSuccess(DataSyncHelper.TYPE_HR);
                    HrMeasureDataHelper.getInstance().notify(dayHrEntity);
                }


                break;


            case 0x05://血压数据

                List<DayBloodEntity> bloodBeans = DevBaseDataUtils.getBloodBean(data);
                // Same as heart rate: save all entries, send the blood sync notice, and notify
                // listeners with the first entry only.
                if (bloodBeans != null && bloodBeans.size() > 0){
                    DayBloodEntity dayBloodEntity = bloodBeans.get(0);
                    BloodServiceImpl.getInstance().saveOrUpdate(bloodBeans);
                    DataSyncHelper.getInstance().notifySyncSuccess(DataSyncHelper.TYPE_BLOOD);
                    BloodMeasureDataHelper.getInstance().notify(dayBloodEntity);

                }


                LogUtils.e("debug==血压数据" + new Gson().toJson(bloodBeans));

                NpLog.logAndSave("debug==血压数据" + new Gson().toJson(bloodBeans));

                break;

            case 0x07:
                // Marks a sport sync as running. Until dataType returns to GENERAL, MsgPushHelper
                // drops app, call and SMS pushes.
                NotifyOrWriteUtils.dataType = DataType.SYNCHRONOUS_SPORT;
                break;
            case 0x08://上一次睡眠全量数据同步完成
                // dataType is reset to GENERAL before the sleep data is handled, so pushes are
                // allowed again.
                NotifyOrWriteUtils.dataType = DataType.GENERAL;
                SleepUtils.handAllSleepData();
                break;
            case 0x09://睡眠全量数据
                // Full sleep data arrives chunk by chunk and is only handled as a whole on 0x08 or
                // 0x10.
                SleepUtils.receiveTotalSleepData(data);
                break;

            case 0x0A://体温数据
                List<DayTempEntity> tempEntities = TempUtils.getTempDataList(data);
                if (tempEntities != null && tempEntities.size() > 0){
                    LogUtils.e("debug==体温数据" + new Gson().toJson(tempEntities));

                }


                NpLog.logAndSave("debug==体温数据" + new Gson().toJson(tempEntities));
                // Same pattern as heart rate, with sync notice TYPE_TEMP.
                if (tempEntities != null && tempEntities.size() > 0){
                    DayTempEntity dayTempEntity = tempEntities.get(0);
                    TempServiceImpl.getInstance().saveOrUpdate(tempEntities);

                    DataSyncHelper.getInstance().notifySyncSuccess(DataSyncHelper.TYPE_TEMP);
                    TempMeasureDataHelper.getInstance().notify(dayTempEntity);
                }
                break;




            case 0x10://睡眠数据同步流程结束
                // Ends the sleep sync and, after 1000 ms, writes a settings request with code
                // 0x04. new Handler() binds to the calling thread's Looper, so this branch must
                // run on a thread that has one.
                SleepUtils.handAllSleepData();
                NotifyOrWriteUtils.dataType = DataType.GENERAL;
                //上一次数据发送完成后，请求当前数据
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        NotifyOrWriteUtils.writeData(null, SettingReadUtils.requsetSettingInfo((byte) 0x04));
                    }
                }, 1000);
                break;
            // Other sub-commands are dropped without logging.
            default:
                break;
        }
    }
}
