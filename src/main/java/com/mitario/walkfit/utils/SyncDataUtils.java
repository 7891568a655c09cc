/*
 * Moves health records between the local database and the server in both directions for the
 * logged-in user. getLocalNotSyncData reads the unsynced heart-rate, blood-pressure, temperature,
 * sleep and step rows into one UploadDataParams, and uploadLocalNotSyncData sends it. Only when
 * that succeeds does it upload sport rows in their own request and start the get*Data queries.
 * Each query callback turns the server's records into local entities, marks them synced, builds a
 * dataId from a time key plus "_" plus the user id, and saves the whole batch in one call after
 * its loop. All requests are made through OkHttp with RequestListener callbacks, and the user id
 * comes from UserUtils at the moment each row is built.
 */
package com.mitario.walkfit.utils;

import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ys.module.log.LogUtils;
import com.selviro.net.dto.base.DataMessageDTO;
import com.selviro.net.dto.base.ListMessageDTO;
import com.selviro.net.response.RequestListener;
import com.mitario.walkfit.MyApp;
import com.mitario.walkfit.ble.bean.DevBaseDataUtils;
import com.mitario.walkfit.databaseMoudle.blood.BloodServiceImpl;
import com.mitario.walkfit.databaseMoudle.blood.DayBloodEntity;
import com.mitario.walkfit.databaseMoudle.hr.DayHrEntity;
import com.mitario.walkfit.databaseMoudle.hr.HrServiceImpl;
import com.mitario.walkfit.databaseMoudle.sleep.DayMinuteSleepEntity;
import com.mitario.walkfit.databaseMoudle.sleep.DaySleepEntity;
import com.mitario.walkfit.databaseMoudle.sleep.SleepServiceImpl;
import com.mitario.walkfit.databaseMoudle.sport.SportDataEntity;
import com.mitario.walkfit.databaseMoudle.sport.SportServiceImpl;
import com.mitario.walkfit.databaseMoudle.step.DayMinuteStepEntity;
import com.mitario.walkfit.databaseMoudle.step.DayStepEntity;
import com.mitario.walkfit.databaseMoudle.step.StepServiceImpl;
import com.mitario.walkfit.databaseMoudle.temp.DayTempEntity;
import com.mitario.walkfit.databaseMoudle.temp.TempServiceImpl;
import com.mitario.walkfit.databaseMoudle.util.DateTimeUtils;
import com.mitario.walkfit.net.OkHttp;
import com.mitario.walkfit.net.params.QueryDateParams;
import com.mitario.walkfit.net.params.data.BpParamsPart;
import com.mitario.walkfit.net.params.data.HrParamsPart;
import com.mitario.walkfit.net.params.data.SleepParamsPart;
import com.mitario.walkfit.net.params.data.SportParams;
import com.mitario.walkfit.net.params.data.StepParamsPart;
import com.mitario.walkfit.net.params.data.TempParamsPart;
import com.mitario.walkfit.net.params.data.UploadDataParams;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SyncDataUtils {
    public static void uploadLocalNotSyncData() {
        // Returns at once when no token is stored. Every read and every dataId below uses
        // UserUtils.getUserId(), which gives "-1" when logged out.
        if (!UserUtils.isLogin()) return;
        // Local rows go up first; then sport, and the server's copies come back flagged as synced.
        OkHttp okHttp = new OkHttp(MyApp.getApplication());
        // getLocalNotSyncData runs on the calling thread and reads five tables before the request
        // is made. No local row is flagged synced here, so after a failed upload the same rows are
        // still unsynced on the next call.
        okHttp.uploadData(getLocalNotSyncData(), new RequestListener<DataMessageDTO>(false) {
            @Override
            public void onSuccess(DataMessageDTO dto) {
                // Sport rows go in their own request, and only after the main upload has
                // succeeded.
                uploadSportData();
                // One QueryDateParams, built with no fields set here, is shared by all six
                // queries.
                QueryDateParams params = new QueryDateParams();
                getHrData(params);
                getBpData(params);
                getTempData(params);
                getStepData(params);
                getSleepData(params);
                // uploadSportData also calls getSportData after its own upload succeeds, so sport
                // records can be requested twice in one sync.
                getSportData(params);
            }
        });
    }


    private static void getData() {
        new QueryDateParams();
    }

    /**
     * Downloads heart-rate records and stores each one as a synced DayHrEntity. A null dto, null
     * data or empty list returns before anything is logged or saved.
     */
    public static void getHrData(QueryDateParams params) {
        OkHttp okHttp = new OkHttp(MyApp.getApplication());
        okHttp.getHrData(params, new RequestListener<ListMessageDTO<HrParamsPart>>(false) {
            @Override
            public void onSuccess(ListMessageDTO<HrParamsPart> dto) {
                if (dto == null || dto.getData() == null || dto.getData().isEmpty()) return;
                // Logs only the first record as JSON, not the whole list.
                LogUtils.e("查询的心率数据是:" + new Gson().toJson(dto.getData().get(0)));
                List<HrParamsPart> hr = dto.getData();
                if (hr != null && hr.size() > 0) {
                    List<DayHrEntity> list = new ArrayList<>();
                    for (HrParamsPart hrParamsPart : hr) {
                        DayHrEntity dayHrEntity = new DayHrEntity();
                        dayHrEntity.setTime(hrParamsPart.date);
                        // The first ten characters become the day key, which is the yyyy-MM-dd
                        // prefix of a timestamp in that form. A date shorter than ten characters
                        // throws StringIndexOutOfBoundsException, and the save after the loop is
                        // then never reached.
                        dayHrEntity.setDateStr(hrParamsPart.date.substring(0, 10));
                        dayHrEntity.setUserId(UserUtils.getUserId());
                        dayHrEntity.setType(hrParamsPart.type);
                        dayHrEntity.setCount(hrParamsPart.count);
                        dayHrEntity.setSync(true);
                        // The dataId is the full time string plus the user id, so it identifies
                        // one reading per user rather than one day.
                        dayHrEntity.setDataId(dayHrEntity.getTime() + "_" + dayHrEntity.getUserId());
                        list.add(dayHrEntity);
                    }
                    // The whole batch is written in one call after every record has been
                    // converted.
                    HrServiceImpl.getInstance().saveOrUpdate(list);
                }
            }
        });
    }

    /**
     * Logs the first returned record and stores nothing.
     */
    public static void getBoData(QueryDateParams params) {
        OkHttp okHttp = new OkHttp(MyApp.getApplication());
        okHttp.getHrData(params, new RequestListener<ListMessageDTO<HrParamsPart>>(false) {
            @Override
            public void onSuccess(ListMessageDTO<HrParamsPart> dto) {
                if (dto == null || dto.getData() == null || dto.getData().isEmpty()) return;
                LogUtils.e("查询的血氧数据是:" + new Gson().toJson(dto.getData().get(0)));
            }
        });
    }

    /**
     * Blood-pressure rows keep only the full date string, with no separate day key. Their dataId
     * is that string plus "_" plus the user id.
     */
    public static void getBpData(QueryDateParams params) {
        OkHttp okHttp = new OkHttp(MyApp.getApplication());
        okHttp.getBpData(params, new RequestListener<ListMessageDTO<BpParamsPart>>(false) {
            @Override
            public void onSuccess(ListMessageDTO<BpParamsPart> dto) {
                if (dto == null || dto.getData() == null || dto.getData().isEmpty()) return;
                LogUtils.e("查询的血压数据是:" + new Gson().toJson(dto.getData().get(0)));
                List<BpParamsPart> list = dto.getData();
                if (list != null && list.size() > 0) {
                    List<DayBloodEntity> bloods = new ArrayList<>();
                    for (BpParamsPart bpParamsPart : list) {
                        DayBloodEntity dayBloodEntity = new DayBloodEntity();
                        dayBloodEntity.setDateTimeStr(bpParamsPart.date);
                        dayBloodEntity.setUserId(UserUtils.getUserId());
                        dayBloodEntity.setBpH(bpParamsPart.bpH);
                        dayBloodEntity.setBpL(bpParamsPart.bpL);
                        dayBloodEntity.setSync(true);
                        dayBloodEntity.setDataId(dayBloodEntity.getDateTimeStr() + "_" + dayBloodEntity.getUserId());
                        bloods.add(dayBloodEntity);
                    }
                    BloodServiceImpl.getInstance().saveOrUpdate(bloods);
                }
            }
        });
    }

    /**
     * Follows the same path as getHrData, but without a type field. The first ten characters of
     * date give the day key, and the full time forms the dataId.
     */
    public static void getTempData(QueryDateParams params) {
        OkHttp okHttp = new OkHttp(MyApp.getApplication());
        okHttp.getTempData(params, new RequestListener<ListMessageDTO<TempParamsPart>>(false) {
            @Override
            public void onSuccess(ListMessageDTO<TempParamsPart> dto) {
                if (dto == null || dto.getData() == null || dto.getData().isEmpty()) return;
                LogUtils.e("查询的体温数据是:" + new Gson().toJson(dto.getData().get(0)));
                List<TempParamsPart> temp = dto.getData();
                if (temp != null && temp.size() > 0) {
                    List<DayTempEntity> list = new ArrayList<>();
                    for (TempParamsPart tempParamsPart : temp) {
                        DayTempEntity dayTempEntity = new DayTempEntity();
                        dayTempEntity.setTime(tempParamsPart.date);
                        // A date shorter than ten characters throws here and cancels the save for
                        // the whole batch.
                        dayTempEntity.setDateStr(tempParamsPart.date.substring(0, 10));
                        dayTempEntity.setUserId(UserUtils.getUserId());
                        dayTempEntity.setCount(tempParamsPart.count);
                        dayTempEntity.setSync(true);
                        dayTempEntity.setDataId(dayTempEntity.getTime() + "_" + dayTempEntity.getUserId());
                        list.add(dayTempEntity);
                    }
                    TempServiceImpl.getInstance().saveOrUpdate(list);
                }
            }
        });
    }

    /**
     * Unlike the three queries above, this one returns only on a null dto, logs the whole list,
     * and then checks the list itself. Each record gives one day row, plus one minute row for each
     * part when partString is present. Both lists are saved after the loop.
     */
    public static void getStepData(QueryDateParams params) {
        OkHttp okHttp = new OkHttp(MyApp.getApplication());
        okHttp.getStepData(params, new RequestListener<ListMessageDTO<StepParamsPart>>(false) {
            @Override
            public void onSuccess(ListMessageDTO<StepParamsPart> dto) {
                if (dto == null) return;
                LogUtils.e("查询的计步数据是:" + new Gson().toJson(dto.getData()));
                List<StepParamsPart> list = dto.getData();
                if (list != null && list.size() > 0) {
                    List<DayStepEntity> sportDataEntities = new ArrayList<>();
                    List<DayMinuteStepEntity> dayMinuteSleepEntities = new ArrayList<>();
                    for (StepParamsPart stepParamsPart : list) {
                        DayStepEntity entity = new DayStepEntity();
                        entity.setDateStr(stepParamsPart.date.substring(0, 10));
                        entity.setUserId(UserUtils.getUserId());
                        // Steps, calorie, distance and duration are stored as strings by
                        // concatenation. getLocalNotSyncData turns them back into numbers with
                        // Integer.valueOf, so these fields must stay numeric strings.
                        entity.setCalorie(stepParamsPart.calorie + "");
                        entity.setDistance(stepParamsPart.distance + "");
                        entity.setSteps(stepParamsPart.steps + "");
                        entity.setDuration(stepParamsPart.duration + "");
                        entity.setSync(true);
                        // The day row's dataId is the day key plus the user id, which gives one
                        // day row per user and day.
                        entity.setDataId(entity.getDateStr() + "_" + entity.getUserId());
                        sportDataEntities.add(entity);
                        // A record with a null partString still produces its day row, but no
                        // minute rows.
                        if (stepParamsPart.partString != null) {
                            for (StepParamsPart.PartStringBean partStringBean : stepParamsPart.partString) {
                                DayMinuteStepEntity dayStepEntity = new DayMinuteStepEntity();
                                dayStepEntity.setUserId(UserUtils.getUserId());
                                dayStepEntity.setCalorie(partStringBean.calorie);
                                dayStepEntity.setDistance(partStringBean.distance);
                                dayStepEntity.setDuration(partStringBean.duration);
                                dayStepEntity.setMode(partStringBean.mode);
                                dayStepEntity.setSteps(partStringBean.steps);
                                dayStepEntity.setTimeOffset(partStringBean.timeOffset);
                                // The minute row's time is the day plus the time of its offset, as the
                                // band's path stores it, and that time forms its dataId.
                                dayStepEntity.setTime(entity.getDateStr() + " " + DevBaseDataUtils.getTimeByOffset15Minute(dayStepEntity.getTimeOffset()));
                                dayStepEntity.setSync(true);
                                // Minute rows take their dataId from the built time, so two parts
                                // with the same offset on the same day get the same dataId.
                                dayStepEntity.setDataId(dayStepEntity.getTime() + "_" + entity.getUserId());
                                dayMinuteSleepEntities.add(dayStepEntity);
                            }
                        }
                    }
                    // Day rows are saved before minute rows, each list in a single call.
                    StepServiceImpl.getInstance().saveDayStep(sportDataEntities);
                    StepServiceImpl.getInstance().saveDayMinuteStep(dayMinuteSleepEntities);
                }
            }
        });
    }

    //查询睡眠数据
    public static void getSleepData(QueryDateParams params) {
        // Each server record becomes one DaySleepEntity keyed by day. Its partString is stored as
        // a JSON string in jsonDetails, and getLocalNotSyncData later parses that string as a list
        // of DayMinuteSleepEntity. Gson matches fields by name, so the round trip keeps mode and
        // timeOffset only while both classes use those names.
        OkHttp okHttp = new OkHttp(MyApp.getApplication());
        okHttp.getSleepData(params, new RequestListener<ListMessageDTO<SleepParamsPart>>(false) {
            @Override
            public void onSuccess(ListMessageDTO<SleepParamsPart> dto) {
                // Only a null dto stops the callback; a null or empty data list is checked below,
                // after logging.
                if (dto == null) return;
                LogUtils.e("查询的睡眠数据是:" + new Gson().toJson(dto));
                List<SleepParamsPart> sleep = dto.getData();
                if (sleep != null && sleep.size() > 0) {
                    List<DaySleepEntity> sleepEntities = new ArrayList<>();
                    for (SleepParamsPart sleepParamsPart : sleep) {
                        DaySleepEntity sleepEntity = new DaySleepEntity();
                        // The date is cut to its first ten characters, so a shorter string throws
                        // before anything is saved.
                        sleepEntity.setDate(sleepParamsPart.date.substring(0, 10));
                        sleepEntity.setUserId(UserUtils.getUserId());
                        sleepEntity.setDeep(sleepParamsPart.deep);
                        sleepEntity.setLight(sleepParamsPart.light);
                        sleepEntity.setAwake(sleepParamsPart.awake);
                        sleepEntity.setItemCount(sleepParamsPart.itemCount);
                        sleepEntity.setStartTimeOffset(sleepParamsPart.startTimeOffset);
                        sleepEntity.setEndTimeOffset(sleepParamsPart.endTimeOffset);
                        sleepEntity.setJsonDetails(new Gson().toJson(sleepParamsPart.partString));
                        sleepEntity.setSync(true);
                        // One row per user and day, because the dataId is the day key plus the
                        // user id.
                        sleepEntity.setDataId(sleepEntity.getDate() + "_" + sleepEntity.getUserId());
                        sleepEntities.add(sleepEntity);
                    }
                    SleepServiceImpl.getInstance().saveSleepData(sleepEntities);
                }
            }
        });
    }

    //查询运动数据
    public static void getSportData(QueryDateParams params) {
        // Converts sport records into SportDataEntity rows whose startDate is in epoch seconds.
        // uploadSportData reverses this with the same pattern and a factor of 1000.
        OkHttp okHttp = new OkHttp(MyApp.getApplication());
        okHttp.getSportData(params, new RequestListener<ListMessageDTO<SportParams>>(false) {
            @Override
            public void onSuccess(ListMessageDTO<SportParams> dto) {
                if (dto == null) return;
                LogUtils.e("查询的运动数据是:" + new Gson().toJson(dto));
                List<SportParams> list = dto.getData();
                if (list != null && list.size() > 0) {
                    List<SportDataEntity> sportDataEntities = new ArrayList<>();
                    for (com.mitario.walkfit.net.params.data.SportParams sportParams : list) {
                        SportDataEntity sportDataEntity = new SportDataEntity();
                        // The date is parsed as yyyy-MM-dd HH:mm:ss and the milliseconds are
                        // divided by 1000. For example, 1,600,000,000,123 ms becomes 1,600,000,000
                        // s, because integer division drops the remainder.
                        sportDataEntity.setStartDate(DateTimeUtils.parserFromStr("yyyy-MM-dd HH:mm:ss", sportParams.date).getTime() / 1000);
                        sportDataEntity.setUserId(UserUtils.getUserId());
                        sportDataEntity.setCalorie(sportParams.calorie);
                        sportDataEntity.setTimeLengthBySecond(sportParams.duration);
                        sportDataEntity.setSportDistanceM(sportParams.distance);
                        sportDataEntity.setSportType(sportParams.mode);
                        // The route is stored as JSON. uploadSportData reads it back as a list of
                        // LatLng, which works only while the part fields are named latitude and
                        // longitude.
                        sportDataEntity.setCoordinateJsonStr(new Gson().toJson(sportParams.partString));
                        sportDataEntity.setSync(true);
                        // The dataId is the start time in seconds plus the user id, so two
                        // sessions that start in the same second share a dataId.
                        sportDataEntity.setDataId(sportDataEntity.getStartDate() + "_" + sportDataEntity.getUserId());
                        sportDataEntities.add(sportDataEntity);
                    }
                    SportServiceImpl.getInstance().save(sportDataEntities);
                }
            }
        });
    }

    //获取当前本地未同步到服务器的数据
    public static UploadDataParams getLocalNotSyncData() {
        // Builds one upload body from five tables. If a service returns null, that field of params
        // is left unset; if it returns an empty list, the field is set to an empty list.
        UploadDataParams params = new UploadDataParams();
        //Hr
        List<DayHrEntity> dayHr = HrServiceImpl.getInstance().getNotSyncData(UserUtils.getUserId());
        if (dayHr != null) {
            List<HrParamsPart> hr = new ArrayList<>();
            for (DayHrEntity dayHrEntity : dayHr) {
                HrParamsPart hrParamsPart = new HrParamsPart();
                hrParamsPart.date = dayHrEntity.getTime();
                hrParamsPart.count = dayHrEntity.getCount();
                hrParamsPart.type = dayHrEntity.getType();
                hr.add(hrParamsPart);
            }
            params.hr = hr;
        }
        //Blood
        List<DayBloodEntity> dayBlood = BloodServiceImpl.getInstance().getNotSyncData(UserUtils.getUserId());
        if (dayBlood != null) {
            List<BpParamsPart> blood = new ArrayList<>();
            for (DayBloodEntity dayBloodEntity : dayBlood) {
                BpParamsPart part = new BpParamsPart();
                part.date = dayBloodEntity.getDateTimeStr();
                part.bpH = dayBloodEntity.getBpH();
                part.bpL = dayBloodEntity.getBpL();
                blood.add(part);
            }
            params.bp = blood;
        }
        //Temp
        List<DayTempEntity> dayTemp = TempServiceImpl.getInstance().getNotSyncData(UserUtils.getUserId());
        if (dayTemp != null) {
            List<TempParamsPart> temp = new ArrayList<>();
            for (DayTempEntity dayTempEntity : dayTemp) {
                TempParamsPart part = new TempParamsPart();
                part.date = dayTempEntity.getTime();
                part.count = dayTempEntity.getCount();
                temp.add(part);
            }
            params.temp = temp;
        }
        //Sleep
        List<DaySleepEntity> daySleep = SleepServiceImpl.getInstance().getNotSyncData(UserUtils.getUserId());
        if (daySleep != null) {
            // The TypeToken holds the generic list type so that Gson can build
            // DayMinuteSleepEntity elements and not plain maps.
            Type type = new TypeToken<List<DayMinuteSleepEntity>>() {
            }.getType();
            List<SleepParamsPart> sleepParts = new ArrayList<>();
            for (DaySleepEntity daySleepEntity : daySleep) {
                SleepParamsPart part = new SleepParamsPart();
                part.date = daySleepEntity.getDate();
                part.awake = daySleepEntity.getAwake();
                part.deep = daySleepEntity.getDeep();
                part.light = daySleepEntity.getLight();
                part.endTimeOffset = daySleepEntity.getEndTimeOffset();
                part.itemCount = daySleepEntity.getItemCount();
                part.startTimeOffset = daySleepEntity.getStartTimeOffset();
                // Gson returns null for null JSON. A row without details then keeps its stored
                // itemCount and sends no partString.
                List<DayMinuteSleepEntity> minuteSleepEntities = new Gson().fromJson(daySleepEntity.getJsonDetails(), type);
                if (minuteSleepEntities != null) {
                    // itemCount is replaced by the number of parsed parts. For example, a row
                    // stored with 5 but holding 3 parts sends 3.
                    part.itemCount = minuteSleepEntities.size();
                    List<SleepParamsPart.PartStringBean> bean = new ArrayList<>();
                    for (DayMinuteSleepEntity dayMinuteSleepEntity : minuteSleepEntities) {
                        SleepParamsPart.PartStringBean str = new SleepParamsPart.PartStringBean();
                        str.mode = dayMinuteSleepEntity.getMode();
                        str.timeOffset = dayMinuteSleepEntity.getTimeOffset();
                        bean.add(str);
                    }
                    part.partString = bean;
                }
                sleepParts.add(part);
            }
            params.sleep = sleepParts;
        }
        //Step
        List<DayStepEntity> daySteps = StepServiceImpl.getInstance().getNotSyncData(UserUtils.getUserId());
        if (daySteps != null) {
            Type type = new TypeToken<List<DayMinuteSleepEntity>>() {
            }.getType();
            List<StepParamsPart> steps = new ArrayList<>();
            for (DayStepEntity daySleepEntity : daySteps) {
                StepParamsPart part = new StepParamsPart();
                part.date = daySleepEntity.getDateStr();
                // Integer.valueOf throws NumberFormatException for an empty or non-numeric string.
                // That exception ends the whole build, and with it the upload in
                // uploadLocalNotSyncData.
                part.steps = Integer.valueOf(daySleepEntity.getSteps());
                part.calorie = Integer.valueOf(daySleepEntity.getCalorie());
                part.distance = Integer.valueOf(daySleepEntity.getDistance());
                part.duration = Integer.valueOf(daySleepEntity.getDuration());
                // Minute parts come from the minute table for the same user and day key, not from
                // the day row.
                List<DayMinuteStepEntity> minuteStepEntities = StepServiceImpl.getInstance().queryDayMinuteDataListAsc(UserUtils.getUserId(), part.date);
                if (minuteStepEntities != null) {
                    List<StepParamsPart.PartStringBean> bean = new ArrayList<>();
                    for (DayMinuteStepEntity dayMinuteStepEntity : minuteStepEntities) {
                        StepParamsPart.PartStringBean str = new StepParamsPart.PartStringBean();
                        str.mode = dayMinuteStepEntity.getMode();
                        str.timeOffset = dayMinuteStepEntity.getTimeOffset();
                        str.calorie = dayMinuteStepEntity.getCalorie();
                        str.distance = dayMinuteStepEntity.getDistance();
                        str.duration = dayMinuteStepEntity.getDuration();
                        str.steps = dayMinuteStepEntity.getSteps();
                        bean.add(str);
                    }
                    part.partString = bean;
                }
                steps.add(part);
            }
            params.step = steps;
        }
        return params;
    }

    //    拼接运动数据
    public static void uploadSportData() {
        // Reads the current user's unsynced sport rows and uploads them in one request. When there
        // are none, nothing is sent and no sport query follows.
        List<SportDataEntity> sportDataEntities = SportServiceImpl.getInstance().getUserAllNotSyncData(UserUtils.getUserId());
        LogUtils.e("未同步的运动数据:" + new Gson().toJson(sportDataEntities));
        if (sportDataEntities != null && sportDataEntities.size() > 0) {
            List<SportParams> params = new ArrayList<>();
            for (SportDataEntity sportDataEntity : sportDataEntities) {
                SportParams sportParams = new SportParams();
                // startDate is in seconds; multiplying by the long 1000L gives milliseconds in
                // long arithmetic. For example, 1,600,000,000 becomes 1,600,000,000,000.
                // SimpleDateFormat then formats that value in the device's default time zone.
                sportParams.date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(sportDataEntity.getStartDate() * 1000L);
                sportParams.distance = sportDataEntity.getSportDistanceM();
                sportParams.duration = sportDataEntity.getTimeLengthBySecond();
                sportParams.calorie = sportDataEntity.getCalorie();
                sportParams.mode = sportDataEntity.getSportType();
                // An empty or null coordinate string skips the parse, and the record is sent with
                // no route points.
                if (!TextUtils.isEmpty(sportDataEntity.getCoordinateJsonStr())) {
                    Type type = new TypeToken<List<LatLng>>() {
                    }.getType();
                    List<LatLng> latLngList = new Gson().fromJson(sportDataEntity.getCoordinateJsonStr(), type);
                    if (latLngList != null && latLngList.size() > 0) {
                        List<SportParams.PartString> strings = new ArrayList<>();
                        for (LatLng latLng : latLngList) {
                            SportParams.PartString partString = new SportParams.PartString();
                            partString.latitude = latLng.latitude;
                            partString.longitude = latLng.longitude;
                            strings.add(partString);
                        }
                        // Points are appended to the list that SportParams already holds, so that
                        // list must be non-null on a new instance.
                        sportParams.partString.addAll(strings);
                    }
                }
                params.add(sportParams);
            }

            OkHttp okHttp = new OkHttp(MyApp.getApplication());
            okHttp.uploadSportData(params, new RequestListener<DataMessageDTO>(false) {
                @Override
                public void onSuccess(DataMessageDTO dto) {
                    // After a successful upload, the server's sport records are fetched and stored
                    // again as synced.
                    QueryDateParams params = new QueryDateParams();
                    getSportData(params);
                }
            });
        }
    }
}
