/*
 * Android service that, on each start command, reloads the stored user info and then runs the
 * step, sleep, heart rate and sport methods in that order on the calling thread. The step, sleep
 * and heart rate methods look up the user's last saved day record and build today's date as
 * yyyy-MM-dd. The sport method reads the sport entries not yet synced and logs them as JSON, and
 * it goes on to downloadSportData only when there are none. Binding refreshes the user info and
 * returns null.
 */
package com.mitario.walkfit.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.ys.module.log.LogUtils;
import com.mitario.walkfit.databaseMoudle.hr.DayHrEntity;
import com.mitario.walkfit.databaseMoudle.hr.HrServiceImpl;
import com.mitario.walkfit.databaseMoudle.sleep.DaySleepEntity;
import com.mitario.walkfit.databaseMoudle.sleep.SleepServiceImpl;
import com.mitario.walkfit.databaseMoudle.sport.SportDataEntity;
import com.mitario.walkfit.databaseMoudle.sport.SportServiceImpl;
import com.mitario.walkfit.databaseMoudle.step.DayStepEntity;
import com.mitario.walkfit.databaseMoudle.step.StepServiceImpl;
import com.mitario.walkfit.user.dto.Info;
import com.mitario.walkfit.utils.SPHelper;
import com.mitario.walkfit.utils.UserUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SyncDataService extends Service {


    private ExecutorService cachedThreadPool = Executors.newFixedThreadPool(20);
    Info userInfoDTO = null;

    private StepServiceImpl stepService = StepServiceImpl.getInstance();
    private SleepServiceImpl sleepService = SleepServiceImpl.getInstance();
    private HrServiceImpl hrService = HrServiceImpl.getInstance();

    public SyncDataService() {
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        initOkHttp();
        return null;
    }

    private void initOkHttp() {
        // Reads the user info stored under sphelper_info when none is loaded yet or the loaded id
        // is nonzero, so the only record kept without rereading is a loaded one with id 0.
        if (userInfoDTO == null || userInfoDTO.getId() != 0L) {
            userInfoDTO = SPHelper.getBean("sphelper_info", Info.class);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initOkHttp();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // userInfoDTO must be non-null after this call, since each of the next three methods reads
        // its id.
        initOkHttp();

        downStepData();
        downSleepData();
        downHrData();
        uploadSportData();

        // Returns the default start mode that the base Service class gives.
        return super.onStartCommand(intent, flags, startId);
    }

    private void downStepData() {
        DayStepEntity step = stepService.getLastStep(userInfoDTO.getId() + "");
        if (step != null) {
            // Keeps the first ten characters, which matches the ten-character yyyy-MM-dd form of
            // newDate; the stored string must be at least that long.
            String lastDate = step.getDateStr().substring(0, 10);
        }
        // SimpleDateFormat uses the device's default time zone, so newDate is today's local date.
        String newDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    }

    private void downSleepData() {
        DaySleepEntity sleep = sleepService.getLastSleep("" + userInfoDTO.getId());
        if (sleep != null) {
            String lastDate = sleep.getDate().substring(0, 10);
        }
        String newDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    }

    private void downHrData() {
        DayHrEntity dayHrEntity = hrService.findLast("" + userInfoDTO.getId());
        if (dayHrEntity != null) {
            String lastDate = dayHrEntity.getDateStr().substring(0, 10);
        }
        String newDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    private void uploadSportData() {
        // The user id comes from UserUtils rather than userInfoDTO, so this step does not read the
        // loaded user info.
        List<SportDataEntity> allNotSyncSportDataList = SportServiceImpl.getInstance().getAllNotSyncSportDataList(UserUtils.getUserId());

        LogUtils.e("数据没有同步的运动数据:" + new Gson().toJson(allNotSyncSportDataList));
        // A null list and an empty list both count as nothing pending and lead to
        // downloadSportData; otherwise the loop reads each entry's data id.
        if (allNotSyncSportDataList != null && allNotSyncSportDataList.size() > 0) {
            for (SportDataEntity sportDataEntity : allNotSyncSportDataList) {
                sportDataEntity.getDataId();
            }
        } else {
            LogUtils.e("没有未同步的运动数据");
            downloadSportData();
        }
    }

    private void downloadSportData() {
    }

}
