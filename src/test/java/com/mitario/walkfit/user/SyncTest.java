package com.mitario.walkfit.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.mitario.walkfit.Wait;
import com.mitario.walkfit.databaseMoudle.hr.DayHrEntity;
import com.mitario.walkfit.databaseMoudle.hr.HrServiceImpl;
import com.mitario.walkfit.databaseMoudle.step.StepServiceImpl;
import com.mitario.walkfit.home.HomeActivity;
import com.mitario.walkfit.utils.SPHelper;
import com.mitario.walkfit.utils.UserUtils;
import com.selviro.net.NetConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import walkfit.standin.StandInServer;

/** Health rows go to the server on Home's resume and come back flagged as synced. */
@RunWith(RobolectricTestRunner.class)
public class SyncTest {
    private StandInServer server;

    @Before
    public void loggedIn() throws Exception {
        server = new StandInServer();
        NetConfig.URL_ROOT = server.urlRoot();
        SPHelper.clear();
        Accounts.loggedIn(server, "13900000000");
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void offlineRowsReachTheServerAndTheServersRowsComeBack() {
        String userId = UserUtils.getUserId();
        DayHrEntity hr = new DayHrEntity();
        hr.setUserId(userId);
        hr.setDateStr("2024-05-01");
        hr.setTime("2024-05-01 10:00:00");
        hr.setCount(77);
        hr.setDataId(hr.getTime() + "_" + userId);
        List<DayHrEntity> rows = new ArrayList<>();
        rows.add(hr);
        HrServiceImpl.getInstance().saveOrUpdate(rows);
        // a day of steps the server already has, from another phone
        JsonObject day = new JsonObject();
        day.addProperty("date", "2024-04-30");
        day.addProperty("steps", 4321);
        day.addProperty("distance", 3000);
        day.addProperty("calorie", 120);
        day.addProperty("duration", 40);
        com.google.gson.JsonArray slots = new com.google.gson.JsonArray();
        JsonObject slot = new JsonObject();
        slot.addProperty("timeOffset", 37);
        slot.addProperty("steps", 400);
        slots.add(slot);
        day.add("partString", slots);
        server.users.get(0).data.computeIfAbsent("step", k -> new ArrayList<>()).add(day);

        Robolectric.buildActivity(HomeActivity.class).setup();
        Wait.until(() -> server.users.get(0).data.containsKey("hr"));
        assertEquals(77, server.users.get(0).data.get("hr").get(0).get("count").getAsInt());
        Wait.until(() -> HrServiceImpl.getInstance().getNotSyncData(userId).isEmpty());
        Wait.until(() -> StepServiceImpl.getInstance().getDayData(userId, "2024-04-30") != null);
        assertEquals("4321", StepServiceImpl.getInstance().getDayData(userId, "2024-04-30").getSteps());
        Wait.until(() -> StepServiceImpl.getInstance().queryDayMinuteDataListAsc(userId, "2024-04-30").size() == 1);
        assertEquals("2024-04-30 09:15:00", StepServiceImpl.getInstance().queryDayMinuteDataListAsc(userId, "2024-04-30").get(0).getTime());
    }

    @Test
    public void aGuestSyncsNothing() throws InterruptedException {
        SPHelper.remove("sphelper_token");
        Robolectric.buildActivity(HomeActivity.class).setup();
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertTrue(server.users.get(0).data.isEmpty());
    }
}
