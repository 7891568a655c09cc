package com.mitario.walkfit.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.mitario.walkfit.Given;
import com.mitario.walkfit.Wait;
import com.mitario.walkfit.databaseMoudle.blood.BloodServiceImpl;
import com.mitario.walkfit.databaseMoudle.hr.HrServiceImpl;
import com.mitario.walkfit.databaseMoudle.sleep.SleepServiceImpl;
import com.mitario.walkfit.databaseMoudle.sport.SportServiceImpl;
import com.mitario.walkfit.databaseMoudle.step.StepServiceImpl;
import com.mitario.walkfit.databaseMoudle.temp.TempServiceImpl;
import com.mitario.walkfit.home.HomeActivity;
import com.mitario.walkfit.net.params.data.BpParamsPart;
import com.mitario.walkfit.net.params.data.HrParamsPart;
import com.mitario.walkfit.net.params.data.SleepParamsPart;
import com.mitario.walkfit.net.params.data.SportParams;
import com.mitario.walkfit.net.params.data.StepParamsPart;
import com.mitario.walkfit.net.params.data.TempParamsPart;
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
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;

import walkfit.standin.StandInBand;
import walkfit.standin.StandInServer;

/** Health rows go to the server on Home's resume and come back flagged as synced; the server's rows come back to a fresh install. */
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

    /** A row the server keeps, as the app's upload sends it. */
    private void onServer(String kind, Object row) {
        // Serializes the params object with Gson, so its field names (steps, bpH, count) become
        // the JSON keys the app reads back. The row is appended to the list kept under that kind,
        // and the list is created on first use.
        server.users.get(0).data.computeIfAbsent(kind, k -> new ArrayList<>()).add(new Gson().toJsonTree(row).getAsJsonObject());
    }

    @Test
    public void offlineRowsFromTheBandReachTheServerAndComeBackSynced() {
        // The user id is read after login and is the key for every local query below.
        String userId = UserUtils.getUserId();
        Calendar may1 = new GregorianCalendar(2024, Calendar.MAY, 1);
        // Two records on 1 May at 10:00 and 11:00, given as seconds into the day (10 * 3600 =
        // 36000). The assertions expect them as the two heart-rate rows, 77 first.
        Given.fromBand(StandInBand.frame(0x05, 0x04, StandInBand.records(may1, StandInBand.record(10 * 3600, 1, 0, 0, 77), StandInBand.record(11 * 3600, 1, 0, 0, 82))));
        // A single record whose 118 is later expected as the upper blood pressure.
        Given.fromBand(StandInBand.frame(0x05, 0x05, StandInBand.records(may1, StandInBand.record(10 * 3600, 0, 0, 118, 76))));
        // today's totals, before any 15-minute record of today
        StandInBand band = new StandInBand("C0:11:22:33:44:60", "W1");
        band.steps = 5000;
        Given.fromBand(band.totals());

        // setup() takes Home through create, start and resume, which is when the upload starts.
        Robolectric.buildActivity(HomeActivity.class).setup();
        // The three kinds arrive separately, so the test waits until all three are on the server
        // before asserting any.
        Wait.until(() -> server.users.get(0).data.containsKey("hr") && server.users.get(0).data.containsKey("bp")
                && server.users.get(0).data.containsKey("step"));
        assertEquals(5000, server.users.get(0).data.get("step").get(0).get("steps").getAsInt());
        assertEquals(2, server.users.get(0).data.get("hr").size());
        assertEquals(77, server.users.get(0).data.get("hr").get(0).get("count").getAsInt());
        assertEquals(118, server.users.get(0).data.get("bp").get(0).get("bpH").getAsInt());
        // Local rows are flagged as synced only after the server replies, so this is waited for
        // instead of asserted at once.
        Wait.until(() -> HrServiceImpl.getInstance().getNotSyncData(userId).isEmpty()
                && BloodServiceImpl.getInstance().getNotSyncData(userId).isEmpty());
    }

    @Test
    public void aFreshInstallOfTheSameUserGetsEveryKindBack() {
        String userId = UserUtils.getUserId();
        // what the server keeps of this user, sent by an earlier install
        StepParamsPart step = new StepParamsPart();
        step.date = "2024-04-20";
        step.steps = 4321;
        StepParamsPart.PartStringBean slot = new StepParamsPart.PartStringBean();
        // The offset counts 15-minute slots from midnight: 37 × 15 = 555 minutes, which comes back
        // below as 09:15.
        slot.timeOffset = 37;
        slot.steps = 400;
        step.partString = Collections.singletonList(slot);
        onServer("step", step);
        SleepParamsPart sleep = new SleepParamsPart();
        sleep.date = "2024-04-20";
        sleep.deep = 120;
        sleep.light = 240;
        sleep.itemCount = 8;
        sleep.partString = new ArrayList<>();
        onServer("sleep", sleep);
        HrParamsPart hr = new HrParamsPart();
        hr.date = "2024-04-20 08:30:00";
        hr.count = 66;
        onServer("hr", hr);
        BpParamsPart bp = new BpParamsPart();
        bp.date = "2024-04-20 09:00:00";
        bp.bpH = 125;
        bp.bpL = 81;
        onServer("bp", bp);
        TempParamsPart temp = new TempParamsPart();
        temp.date = "2024-04-20 09:30:00";
        temp.count = 36.7f;
        onServer("temp", temp);
        SportParams sport = new SportParams();
        sport.date = "2024-04-20 07:00:00";
        sport.distance = 2500;
        sport.duration = 900;
        onServer("sport", sport);

        Robolectric.buildActivity(HomeActivity.class).setup();
        Wait.until(() -> StepServiceImpl.getInstance().getDayData(userId, "2024-04-20") != null);
        // The local step row keeps its day total as a string, hence "4321".
        assertEquals("4321", StepServiceImpl.getInstance().getDayData(userId, "2024-04-20").getSteps());
        // the 15-minute rows come back under their day, as the band's are stored
        Wait.until(() -> StepServiceImpl.getInstance().queryDayMinuteDataListAsc(userId, "2024-04-20").size() == 1);
        // Slot 37 of 2024-04-20 must come back as 09:15:00 on that day.
        assertEquals("2024-04-20 09:15:00", StepServiceImpl.getInstance().queryDayMinuteDataListAsc(userId, "2024-04-20").get(0).getTime());
        Wait.until(() -> SleepServiceImpl.getInstance().getDaySleepData(userId, "2024-04-20") != null);
        assertEquals(120, SleepServiceImpl.getInstance().getDaySleepData(userId, "2024-04-20").getDeep());
        Wait.until(() -> !HrServiceImpl.getInstance().listHrListByDesc(userId, "2024-04-20").isEmpty());
        assertEquals(66, HrServiceImpl.getInstance().listHrListByDesc(userId, "2024-04-20").get(0).getCount());
        Wait.until(() -> !BloodServiceImpl.getInstance().listHrListByDesc(userId, "2024-04-20").isEmpty());
        assertEquals(81, BloodServiceImpl.getInstance().listHrListByDesc(userId, "2024-04-20").get(0).getBpL());
        Wait.until(() -> !TempServiceImpl.getInstance().listHrListByDesc(userId, "2024-04-20").isEmpty());
        // The temperature is a float and is compared within 0.01.
        assertEquals(36.7f, TempServiceImpl.getInstance().listHrListByDesc(userId, "2024-04-20").get(0).getCount(), 0.01f);
        Wait.until(() -> !SportServiceImpl.getInstance().getAllSportDataList(userId).isEmpty());
        assertEquals(2500f, SportServiceImpl.getInstance().getAllSportDataList(userId).get(0).getSportDistanceM(), 0.1f);
    }

    @Test
    public void aGuestSyncsNothing() throws InterruptedException {
        // Without the token the user counts as a guest, while the server account from the setup
        // remains.
        SPHelper.remove("sphelper_token");
        Robolectric.buildActivity(HomeActivity.class).setup();
        // Nothing should happen, so there is no event to wait for. A fixed pause followed by
        // draining the main looper gives any upload time to show up before the assertion.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        // The account exists from the registration, so only its data must be empty.
        assertTrue(server.users.get(0).data.isEmpty());
    }
}
