/*
 * Turns sleep packets from the band into stored per-day sleep records. receiveSleepData decodes
 * each detail packet with getSleepMinuteData into offset/mode entries and buffers them in
 * stringListHashMap under one of two date keys, skipping packets it has already seen.
 * handAllSleepData must run after the packets have arrived. For each buffered date it merges the
 * stored and new entries, drops repeated offsets, orders them with sortList, totals the minutes
 * with totalDayMinuteSleepData and saves the record, adding a "-1" copy when the user is logged
 * in, and then empties both buffers. receiveTotalSleepData takes a separate path, saving
 * ready-made totals from a single packet that has no detail list.
 */
package com.mitario.walkfit.databaseMoudle.sleep;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ys.module.log.LogUtils;
import com.mitario.walkfit.ble.bean.DevBaseDataUtils;
import com.mitario.walkfit.ble.bean.DevDateBean;
import com.mitario.walkfit.observerModule.DataSyncHelper;
import com.mitario.walkfit.utils.BleUtil;
import com.mitario.walkfit.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import npLog.nopointer.core.NpLog;

public class SleepUtils {
    private SleepUtils() {
    }

    public static Map<String, List<DayMinuteSleepEntity>> sleepMap = new HashMap<>();

    /**
     * Shared Gson used for the log lines and for the jsonDetails string stored on each day record.
     */
    private static Gson gson = new Gson();

    //当前接收数据的那个日期  的hex集合
    private static HashSet<String> bleHexStringSet = new HashSet<>();

    //当前日期和昨天的日期，生成昨天和今天俩条日期
    public static HashMap<String, List<DayMinuteSleepEntity>> stringListHashMap = new HashMap<>();

    /**
     * 接收每天的睡眠数据
     *
     * @param retData
     */
    public static void receiveSleepData(byte[] retData) {
        // The whole packet in hex is the duplicate key, so an identical packet is ignored until
        // clearBuffer empties the set.
        String str = BleUtil.byte2HexStr(retData);

        if (bleHexStringSet.contains(str)) {
            LogUtils.e("该段数据已经解析过了，不处理");
            return;
        }
        bleHexStringSet.add(str);


        LogUtils.e(str);
        // Bytes 0 and 1 carry the date, and both day keys come from it: key from getFormatDate()
        // and lastKey from getFormatDate(-1).
        DevDateBean devDateBean = DevBaseDataUtils.getDateBean(new byte[]{retData[0], retData[1]});
        //存昨天的睡眠  昨天的 睡眠数据
        String lastKey = devDateBean.getFormatDate(-1);
        //存今天的重要的数据   今天的睡眠的数据
        String key = devDateBean.getFormatDate();

        List<DayMinuteSleepEntity> sleepData = getSleepMinuteData(retData);
        LogUtils.e("debug==睡眠数据，分段分钟==>key:" + lastKey + "::" + gson.toJson(sleepData));

        NpLog.logAndSave("debug==睡眠数据，分段分钟==>key:" + lastKey + "::" + gson.toJson(sleepData));

        // New entries are appended to whatever is already buffered for each date, so several
        // packets for the same days accumulate until handAllSleepData runs.
        List<DayMinuteSleepEntity> val = stringListHashMap.get(lastKey);
        List<DayMinuteSleepEntity> nowKey = stringListHashMap.get(key);

        if (val == null) {
            val = new ArrayList<>();
        }
        if (nowKey == null) {
            nowKey = new ArrayList<>();
        }
        for (DayMinuteSleepEntity dayMinuteSleepEntity : sleepData) {
            // Offsets up to 720 minutes are filed under lastKey and larger ones under key; for
            // example, an entry at 60 goes to lastKey and one at 1380 goes to key.
            if (dayMinuteSleepEntity.getTimeOffset() <= 12 * 60) {
                val.add(dayMinuteSleepEntity);
            } else {
                nowKey.add(dayMinuteSleepEntity);
            }
        }
        // An empty list is never put, so handAllSleepData only sees dates that hold at least one
        // entry.
        if (val.size() > 0) {
            stringListHashMap.put(lastKey, val);
        }
        if (nowKey.size() > 0) {
            stringListHashMap.put(key, nowKey);
        }
    }

    /**
     * 清空缓存数据
     */
    public static void clearBuffer() {

        // Both buffers are reset together, so the next sync treats every packet as new and starts
        // from an empty date map.
        if (bleHexStringSet != null && bleHexStringSet.size() > 0) {
            bleHexStringSet.clear();
        }
        if (stringListHashMap != null) {
            stringListHashMap.clear();
        }
    }


    /**
     * 转换的数据为明细的数据  分段分钟
     *
     * @param retData
     * @return
     */
    public static List<DayMinuteSleepEntity> getSleepMinuteData(byte[] retData) {


        List<DayMinuteSleepEntity> byte2dayMinuteSleep = new ArrayList<>();
        // Byte 3 holds the record count, and the records start at byte 4 with four bytes each.
        int count = BleUtil.byte2IntLR(retData[3]);
        for (int i = 0; i < count; i++) {
            //4个字节表示一个 :    分钟时间点(2byte)+空(1byte)+状态模式(1byte，低4位：01：深睡  02：浅睡  03：醒)

            byte[] pack = new byte[4];
            int start = i * pack.length + 4;
            // A record that would run past the end of the array is skipped rather than read, so
            // the result can be shorter than count: a 12-byte packet claiming 3 records has starts
            // 4, 8 and 12, and only the first two fit.
            if (start <= retData.length - pack.length) {
                System.arraycopy(retData, start, pack, 0, pack.length);

                DayMinuteSleepEntity minuteSleepEntity = new DayMinuteSleepEntity();
                int timeOffset = BleUtil.byte2IntLR(pack[0], pack[1]);
                // Only the low four bits of the fourth byte are kept as the mode, and byte 2 is
                // never read.
                int mode = BleUtil.byte2IntLR(pack[3]) & 0x00f;
                minuteSleepEntity.setTimeOffset(timeOffset);
                minuteSleepEntity.setMode(mode);
                byte2dayMinuteSleep.add(minuteSleepEntity);
            }
        }
        return byte2dayMinuteSleep;
    }

    /**
     * 睡眠数据明细，按分钟的数据统计睡眠
     *
     * @param retData
     * @return
     */
    private static DaySleepEntity totalDayMinuteSleepData(List<DayMinuteSleepEntity> retData) {

        // Each entry's mode is counted from its own offset up to the next entry's offset, so the
        // last entry adds nothing and a list with fewer than two entries gives all-zero totals.
        DaySleepEntity totalSleep = new DaySleepEntity();
        if (retData == null || retData.size() < 2) {
            totalSleep.setDeep(0);
            totalSleep.setLight(0);
            totalSleep.setAwake(0);
        } else {
            int deep = 0;//深睡分钟
            int light = 0;//浅睡分钟
            int awake = 0;//清醒分钟
            for (int i = 0, len = retData.size() - 1; i < len; i++) {
                int minute = 0;

                DayMinuteSleepEntity pre = retData.get(i);
                DayMinuteSleepEntity next = retData.get(i + 1);
                // A gap that is not positive is taken as crossing midnight, and 1440 is added:
                // going from 1380 to 30 counts 30 + 1440 - 1380 = 90 minutes.
                if (next.getTimeOffset() - pre.getTimeOffset() > 0) {
                    minute = next.getTimeOffset() - pre.getTimeOffset();
                } else {
                    minute = next.getTimeOffset() + 1440 - pre.getTimeOffset();
                }
                // A mode other than 1, 2 or 3 adds its minutes to no total.
                switch (pre.getMode()) {
                    case 1:
                        //深度睡眠
                        deep += minute;
                        break;
                    case 2:
                        //浅睡时长
                        light += minute;
                        break;
                    case 3:
                        //清醒计时
                        awake += minute;
                        break;
                }
            }
            totalSleep.setDeep(deep);
            totalSleep.setLight(light);
            totalSleep.setAwake(awake);
            totalSleep.setUserId(UserUtils.getUserId());
        }
        return totalSleep;
    }

    /**
     * 在接收到睡眠数据的地方，调用这个处理数据
     * 使用前提：每天的睡眠数据都已经存在了stringListHashMap这个成员变量中
     */
    public static synchronized void handAllSleepData() {
        // Each buffered date is handled on its own: the stored details for that date and user are
        // read back, so the new entries extend the day instead of replacing it.
        for (Map.Entry<String, List<DayMinuteSleepEntity>> entry : stringListHashMap.entrySet()) {
            //日期
            String recordKey = entry.getKey();
            // keySet is rebuilt for each date and removes repeated offsets within that date only.
            Set<String> keySet = new HashSet<>();
            //得到之前的数据，
            List<DayMinuteSleepEntity> hasRecordData = new ArrayList<>();
            DaySleepEntity daySleepData = SleepServiceImpl.getInstance().getDaySleepData(UserUtils.getUserId(), recordKey);
            //在数据库中找到  该条记录
            if (daySleepData != null && !TextUtils.isEmpty(daySleepData.getJsonDetails())) {
                List<DayMinuteSleepEntity> hasRecord = new Gson().fromJson(daySleepData.getJsonDetails(), new TypeToken<List<DayMinuteSleepEntity>>() {
                }.getType());
                hasRecordData.addAll(hasRecord);
            }
            // Stored entries are added before the new ones, so when both hold the same offset, the
            // stored entry is the one the loop below keeps.
            hasRecordData.addAll(entry.getValue());

            //存储在数据库中的最终实体
            List<DayMinuteSleepEntity> newHasRecordData = new ArrayList<>();
            for (DayMinuteSleepEntity dayMinuteSleepEntity : hasRecordData) {
                String onlyKey = recordKey + "_" + dayMinuteSleepEntity.getTimeOffset();
                LogUtils.e("===timeOffset==>"+onlyKey);
                // HashSet.add returns false for a repeated date_offset key, so only the first
                // entry for each offset is kept.
                if (keySet.add(onlyKey)) {
                    newHasRecordData.add(dayMinuteSleepEntity);
                }
            }
            //得到的数据
            List<DayMinuteSleepEntity> sleepMinuteItemDataList = newHasRecordData;

            //对数据进行存数据库，一天的数据
            //对排序后的list集合对象进行更新数据库操作
            List<DayMinuteSleepEntity> dayMinuteSleepEntities = sortList(sleepMinuteItemDataList);

            //这是综合了之前的总睡眠时间数据
            DaySleepEntity totalDaySleepData = totalDayMinuteSleepData(dayMinuteSleepEntities);
            // dataId takes the form date_userId, the same form receiveTotalSleepData uses, so a
            // detail save and a totals save for the same day and user share one dataId.
            totalDaySleepData.setUserId(UserUtils.getUserId());
            totalDaySleepData.setDate(recordKey);
            totalDaySleepData.setItemCount(dayMinuteSleepEntities.size());
            totalDaySleepData.setDataId(totalDaySleepData.getDate()+"_"+totalDaySleepData.getUserId());
            LogUtils.e("debug==key===>" + entry.getKey());
            LogUtils.e("debug==val===>" + gson.toJson(dayMinuteSleepEntities));
            NpLog.logAndSave("排序后的睡眠："+gson.toJson(dayMinuteSleepEntities));
            // The details are stored in sorted order, the same order totalDayMinuteSleepData used
            // when it paired neighbouring entries.
            totalDaySleepData.setJsonDetails(gson.toJson(dayMinuteSleepEntities));

            //当前用户睡眠数据
            SleepServiceImpl.getInstance().saveDaySleepData(totalDaySleepData);


            //存入游客的数据
            if (UserUtils.isLogin()) {
                //这是综合了之前的总睡眠时间数据
                DaySleepEntity totalDaySleepData1 = totalDayMinuteSleepData(dayMinuteSleepEntities);
                // When the user is logged in, a second record with user id "-1" and its own dataId
                // is built from the same sorted entries.
                totalDaySleepData1.setUserId("-1");
                totalDaySleepData1.setDate(recordKey);
                totalDaySleepData1.setItemCount(dayMinuteSleepEntities.size());
                totalDaySleepData1.setDataId(totalDaySleepData1.getDate()+"_"+totalDaySleepData1.getUserId());
                LogUtils.e("debug==key===>" + entry.getKey());
                LogUtils.e("debug==val===>" + gson.toJson(dayMinuteSleepEntities));
                NpLog.logAndSave("排序后的睡眠："+gson.toJson(dayMinuteSleepEntities));
                totalDaySleepData1.setJsonDetails(gson.toJson(dayMinuteSleepEntities));

                SleepServiceImpl.getInstance().saveDaySleepData(totalDaySleepData1);
            }

            // The sync notice fires once for each buffered date, not once for each call.
            DataSyncHelper.getInstance().notifySyncSuccess(DataSyncHelper.TYPE_SLEEP);

            NpLog.logAndSave("debug==睡眠数据，统计后==>" + gson.toJson(hasRecordData));
        }
        // Clearing here lets the next round accept packets whose hex matches packets seen in this
        // round.
        clearBuffer();
    }

    /**
     * 处理直接通知的睡眠统计数据
     *
     * @param retData
     */
    public static void receiveTotalSleepData(byte[] retData) {
        LogUtils.e("直接通知睡眠数据为：" + BleUtil.byte2HexStr(retData));
        // Packet layout as read here: bytes 0-1 date, 2-3 start offset, 4-5 light minutes, 6-7
        // deep minutes, 8-9 end offset and 10-11 awake minutes, with each two-byte field read
        // through byte2IntLR.
        DevDateBean devDateBean = DevBaseDataUtils.getDateBean(new byte[]{retData[0], retData[1]});
        //直接通知的睡眠的数据
        DaySleepEntity totalSleep = new DaySleepEntity();
        totalSleep.setUserId(UserUtils.getUserId());
        totalSleep.setDate(devDateBean.getFormatDate());
        totalSleep.setDataId(totalSleep.getDate()+"_"+totalSleep.getUserId());
        // This packet carries no detail list, so jsonDetails is the empty JSON array and itemCount
        // is never set.
        totalSleep.setJsonDetails("[]");
        totalSleep.setStartTimeOffset(BleUtil.byte2IntLR(retData[2], retData[3]));

        totalSleep.setLight(BleUtil.byte2IntLR(retData[4], retData[5]));

        // 65535, the largest two-byte value, is treated as no value and stored as 0.
        if (totalSleep.getLight() == 65535) {
            totalSleep.setLight(0);
        }
        totalSleep.setDeep(BleUtil.byte2IntLR(retData[6], retData[7]));
        if (totalSleep.getDeep() == 65535) {
            totalSleep.setDeep(0);
        }
        //结束时间偏移
        totalSleep.setEndTimeOffset(BleUtil.byte2IntLR(retData[8], retData[9]));

        int awake;
        // The awake bytes are read only when the end offset is 65535; otherwise awake is the sleep
        // span minus the deep and light minutes.
        if (totalSleep.getEndTimeOffset() == 65535) {
            //清醒时间，单位：分钟,清醒时间是小端放在俩个字节中
            awake = BleUtil.byte2IntLR(retData[10], retData[11]);
            if (awake == 65535) {
                awake = 0;
            }
        } else {
            // If the end is not after the start, the span crosses midnight: start 1380, end 420,
            // deep 120 and light 300 give 420 + 1440 - 1380 - 120 - 300 = 60 awake minutes.
            if (totalSleep.getEndTimeOffset() > totalSleep.getStartTimeOffset()) {
                //正常数据
                awake = totalSleep.getEndTimeOffset() - totalSleep.getStartTimeOffset() - totalSleep.getDeep() - totalSleep.getLight();
            } else {
                //跨天数据
                awake = totalSleep.getEndTimeOffset() + 24 * 60 - totalSleep.getStartTimeOffset() - totalSleep.getDeep() - totalSleep.getLight();
            }
        }
        totalSleep.setAwake(awake);

        //今日睡眠
        SleepServiceImpl.getInstance().saveDaySleepData(totalSleep);
        //存入游客的数据
        if (UserUtils.isLogin()) {
            // The "-1" copy reuses the totals already cleared of 65535 and reads only the start
            // offset from the packet again.
            DaySleepEntity totalSleep1= new DaySleepEntity();
            totalSleep1.setUserId("-1");
            totalSleep1.setDate(devDateBean.getFormatDate());
            totalSleep1.setDataId(totalSleep1.getDate()+"_"+totalSleep1.getUserId());
            totalSleep1.setJsonDetails("[]");
            totalSleep1.setStartTimeOffset(BleUtil.byte2IntLR(retData[2], retData[3]));
            totalSleep1.setDeep(totalSleep.getDeep());
            totalSleep1.setLight(totalSleep.getLight());
            totalSleep1.setEndTimeOffset(totalSleep.getEndTimeOffset());
            totalSleep1.setAwake(totalSleep.getAwake());
            SleepServiceImpl.getInstance().saveDaySleepData(totalSleep1);
        }

        DataSyncHelper.getInstance().notifySyncSuccess(DataSyncHelper.TYPE_SLEEP);

        NpLog.logAndSave("debug==睡眠数据，统计后==>" + gson.toJson(totalSleep));

    }

    /**
     * 选择排序，12*60分钟之后的时间段排在前面
     * 时间复杂度:O(n²)
     *
     * @param list
     */
    public static List<DayMinuteSleepEntity> sortList(List<DayMinuteSleepEntity> list) {

        //最小单位量
        DayMinuteSleepEntity min;
        // Sorts the list in place and returns the same list: offsets above 720 come first in
        // ascending order, then offsets up to 720, also ascending.
        int c = 0;

        // Worked pass: [30, 1380, 60, 800] becomes [800, 1380, 60, 30] after i = 0 and ends as
        // [800, 1380, 30, 60].
        for (int i = 0; i < list.size(); i++) {
            //初始最小单位量是第i个
            min = list.get(i);
            c = i;

            //历遍后面的分钟时间段，判断是否有最小值
            for (int j = i + 1; j < list.size(); j++) {

                // A larger candidate replaces min only when the candidate is above 720 and min is
                // not, which moves the above-720 group ahead of the rest.
                if(min.getTimeOffset() < list.get(j).getTimeOffset()){
                    if(list.get(j).getTimeOffset() > 12*60){
                        if (min.getTimeOffset() <= 12 * 60) {
                            min = list.get(j);
                            c = j;
                        }
                    }
                    continue;
                }

                // A smaller or equal candidate replaces min only when both are in the same group,
                // so min stays put across groups.
                if (min.getTimeOffset() > 12 * 60 && list.get(j).getTimeOffset() > 12 * 60) {
                    min = list.get(j);
                    c = j;
                } else if (min.getTimeOffset() <= 12 * 60 && list.get(j).getTimeOffset() <= 12 * 60) {
                    min = list.get(j);
                    c = j;
                }
            }
            //如果存在最小的分钟，则交换
            if (c != i) {
                min = list.get(i);
                list.set(i, list.get(c));
                list.set(c, min);
            }
        }
        return list;
    }
}
