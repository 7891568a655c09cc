/*
 * Before each test a user with its own id and token is stored and band frames are fed in: steps,
 * last night's sleep, heart rate, blood pressure and temperature for today. Each test opens Home
 * or a history screen, switches between its day, week and month pages through the tab strip and
 * reads chart entries or text views. page finds the visible fragment's view after each tap, and y
 * looks up a chart entry by its exact x value. The test that changes the default locale restores
 * it in a finally block.
 */
package com.mitario.walkfit.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.mitario.walkfit.Given;
import com.mitario.walkfit.MyApp;
import com.mitario.walkfit.R;
import com.mitario.walkfit.databaseMoudle.sleep.DaySleepEntity;
import com.mitario.walkfit.databaseMoudle.sleep.SleepServiceImpl;
import com.mitario.walkfit.function.user.StepTargetActivity;
import com.mitario.walkfit.home.history.blood.BloodHistoryActivity;
import com.mitario.walkfit.home.history.hr.HrHistoryActivity;
import com.mitario.walkfit.home.history.sleep.SleepHistoryActivity;
import com.mitario.walkfit.home.history.step.StepHistoryActivity;
import com.mitario.walkfit.home.history.temp.TempHistoryActivity;
import com.mitario.walkfit.sharedpreferences.SharePreferenceUnit;
import com.mitario.walkfit.sharedpreferences.bean.UnitBean;
import com.mitario.walkfit.utils.SPHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import walkfit.standin.StandInBand;

/**
 * Home's cards and the history screens show the rows the band's records became. Every test saves
 * the same records (a save replaces the row with the same key), as the database outlives a test.
 */
@RunWith(RobolectricTestRunner.class)
public class HealthScreensTest {

    @Before
    public void userWithTodaysRecords() {
        // a user of its own (no server: the sync on Home's resume fails), as other tests keep
        // today's records of the guest
        Given.guest();
        // Id 4711 separates these records from the guest's; the sleep test later saves a row under
        // the same user id as the string 4711.
        com.mitario.walkfit.user.dto.Info me = new com.mitario.walkfit.user.dto.Info();
        me.setId(4711L);
        SPHelper.put("sphelper_info", me);
        SPHelper.put("sphelper_token", "t4711");
        // Marks the login as not first, so opening Home goes straight to its cards.
        SPHelper.put("sphelper_first_login", false);
        Calendar now = Calendar.getInstance();
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        // steps at 09:00 (100) and 09:15 (50)
        Given.fromBand(StandInBand.frame(0x05, 0x02, StandInBand.stepSlots(now, new int[]{36, 100, 5, 70, 4}, new int[]{37, 50, 3, 35, 2})));
        // last night: eight segments from 22:00 of yesterday
        int[][] segs = {{1320, 2}, {1350, 1}, {1400, 2}, {1420, 1}, {1430, 3}, {1435, 2}, {1437, 1}, {1439, 3}};
        // Offsets are minutes after midnight of the given day, so 1320 is 22:00 of yesterday.
        Given.fromBand(StandInBand.frame(0x05, 0x03, StandInBand.sleepSegments(yesterday, segs)));
        Given.fromBand(StandInBand.frame(0x05, 0x10, new byte[0]));
        // heart rate 64 at 08:00 and 88 at 09:30, blood pressure 121/79 at 10:00, 36.5 °C at 10:00
        Given.fromBand(StandInBand.frame(0x05, 0x04, StandInBand.records(now, StandInBand.record(8 * 3600, 1, 0, 0, 64), StandInBand.record(9 * 3600 + 1800, 1, 0, 0, 88))));
        Given.fromBand(StandInBand.frame(0x05, 0x05, StandInBand.records(now, StandInBand.record(10 * 3600, 0, 0, 121, 79))));
        // The temperature travels as whole and tenth parts, 36 and 5, giving 36.5 °C.
        Given.fromBand(StandInBand.frame(0x05, 0x0A, StandInBand.records(now, StandInBand.record(10 * 3600, 0, 36, 5, 0))));
    }

    /** Lets a debounced click re-enable itself, and drops what the records asked of a band that is not there. */
    @After
    public void idle() {
        // The records ask things of the band after being stored; waiting for the disconnect drops
        // those requests before the next test starts.
        com.mitario.walkfit.Wait.disconnected();
    }

    /** The history page on show after tapping tab 0 (day), 1 (week) or 2 (month). */
    private static View page(FragmentActivity history, int tab) {
        ((ViewGroup) history.findViewById(R.id.tabSegment)).getChildAt(tab).performClick();
        ShadowLooper.idleMainLooper();
        return shown(history);
    }

    private static View shown(FragmentActivity history) {
        // Returns the first fragment that is added and not hidden, since the history screens keep
        // their pages in the fragment manager and hide the others.
        for (Fragment f : history.getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden()) return f.getView();
        }
        throw new AssertionError("no page shown");
    }

    /** A tap, then the idle that lets the next tap through. */
    private static void click(View page, int id) {
        page.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static float y(List<? extends Entry> entries, float x) {
        // Entries match only on an exact x, so x values must be whole hours or days as the charts
        // store them.
        for (Entry e : entries) if (e.getX() == x) return e.getY();
        throw new AssertionError("no entry at " + x);
    }

    @Test
    public void homeCardsShowTodaysRecords() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        com.mitario.walkfit.view.MyCircleBar ring = home.findViewById(R.id.show_progress);
        // The ring fills asynchronously, so the test polls until it reaches 150, the 100 and 50
        // steps saved in setup.
        com.mitario.walkfit.Wait.until(() -> ring.getProgress() == 150);
        assertEquals("01" + home.getString(R.string.hours_txt) + "54" + home.getString(R.string.minute_txt),
                ((TextView) home.findViewById(R.id.last_sleep_tv)).getText().toString());
        // The latest reading is shown: 88 at 09:30, not the earlier 64.
        assertEquals("88BPM", ((TextView) home.findViewById(R.id.last_hr_tv)).getText().toString());
        assertEquals("121/79mmHg", ((TextView) home.findViewById(R.id.last_bp_tv)).getText().toString());
        assertEquals("36.5" + home.getString(R.string.temp_c), ((TextView) home.findViewById(R.id.last_temp_tv)).getText().toString());
    }

    @Test
    public void stepHistoryShowsTheDayByHourTheWeekAndTheMonthByDay() {
        StepHistoryActivity history = Robolectric.buildActivity(StepHistoryActivity.class).setup().get();
        View day = page(history, 0);
        BarChart chart = day.findViewById(R.id.barChart);
        // Both step slots fall in hour 9, so the day chart's bar at x = 9 holds 100 + 50 = 150.
        assertEquals(150f, y(chart.getData().getDataSets().get(0).getValues(), 9), 0.01f);
        assertEquals("9", chart.getXAxis().getFormattedLabel(9));
        assertEquals("150", text(day, R.id.step_data_tv));

        // the month's bar of today's day number holds today's steps
        View month = page(history, 2);
        BarChart monthChart = month.findViewById(R.id.barChart);
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        // The month chart's x values are day numbers, so today's bar sits at today's day of the
        // month.
        assertEquals(150f, y(monthChart.getData().getDataSets().get(0).getValues(), today), 0.01f);

        // two days ago: four quarters of 400 steps in one hour, and the axis holds their sum
        Calendar twoDaysAgo = Calendar.getInstance();
        twoDaysAgo.add(Calendar.DAY_OF_MONTH, -2);
        // Slots 40 to 43 cover 10:00 to 10:45, four quarters of 400 steps each, all in hour 10.
        Given.fromBand(StandInBand.frame(0x05, 0x02, StandInBand.stepSlots(twoDaysAgo, new int[]{40, 400, 5, 280, 20},
                new int[]{41, 400, 5, 280, 20}, new int[]{42, 400, 5, 280, 20}, new int[]{43, 400, 5, 280, 20})));
        View earlier = page(history, 0);
        // Two taps back reach two days ago; the click helper idles between taps so the second tap
        // is not swallowed.
        click(earlier, R.id.pre_date_iv);
        click(earlier, R.id.pre_date_iv);
        // The chart reference from the first day page is reused, which assumes the day page keeps
        // the same chart view; 4 × 400 = 1600 at x = 10.
        assertEquals(1600f, y(chart.getData().getDataSets().get(0).getValues(), 10), 0.01f);
        // The left axis must reach the bar's height, or the 1600 bar would be cut off.
        assertTrue(chart.getAxis(YAxis.AxisDependency.LEFT).getAxisMaximum(0) >= 1600f);

        // a week with no steps shows 0
        View week = page(history, 1);
        week.findViewById(R.id.pre_date_iv).performClick();
        // The previous week has no steps, so the total reads 0 rather than staying empty.
        assertEquals("0", text(week, R.id.step_data_tv));

        page(history, 0).findViewById(R.id.set_target_btn).performClick();
        assertEquals(StepTargetActivity.class.getName(), shadowOf(history).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sleepHistoryOpensOnLastNightAndRatesALongDeepNightBest() {
        SleepHistoryActivity history = Robolectric.buildActivity(SleepHistoryActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        View day = page(history, 0);
        // Deep sleep text is split into an hour part and a minute part, each padded to two digits.
        assertEquals("01" + history.getString(R.string.hours_txt), text(day, R.id.deep_sleep_dtime));
        assertEquals("02" + history.getString(R.string.minute_txt), text(day, R.id.deep_sleep_ttime));

        // a night of over eight hours with 2.5 hours of deep sleep three days ago is rated best
        DaySleepEntity night = new DaySleepEntity();
        night.setUserId("4711");
        // Dated three days back as yyyy-MM-dd, which three taps on previous date reach.
        night.setDate(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() - 3 * 24 * 3600_000L)));
        // Deep 150, light 330 and awake 20 add up to 500 minutes, over eight hours, with 2.5 hours
        // of deep sleep.
        night.setDeep(150);
        night.setLight(330);
        night.setAwake(20);
        night.setItemCount(8);
        night.setJsonDetails("[{timeOffset:1320,mode:1},{timeOffset:1400,mode:2},{timeOffset:1439,mode:1},{timeOffset:60,mode:2},"
                + "{timeOffset:200,mode:1},{timeOffset:300,mode:2},{timeOffset:400,mode:3},{timeOffset:420,mode:3}]");
        SleepServiceImpl.getInstance().saveDaySleepData(night);
        for (int i = 0; i < 3; i++) click(day, R.id.pre_date_iv);
        assertEquals(history.getString(R.string.history_sleep_quality) + history.getString(R.string.excellent_txt), text(day, R.id.sleep_qk_txt));
    }

    @Test
    public void heartRateHistoryDrawsTheDayByHourAndTheWeekByDay() {
        HrHistoryActivity history = Robolectric.buildActivity(HrHistoryActivity.class).setup().get();
        View day = page(history, 0);
        LineChart chart = day.findViewById(R.id.chart);
        assertEquals(88f, y(chart.getLineData().getDataSets().get(0).getValues(), 9), 0.01f);
        assertEquals("88", text(day, R.id.hr_max_tv));
        // an empty day, then today again: the hours are labelled again
        click(day, R.id.pre_date_iv);
        // The previous day has no readings, so no hour labels are produced.
        assertEquals(0, chart.getXAxis().labelValues(0, 23).length);
        click(day, R.id.next_date_iv);
        // Coming back to today restores all 24 hour labels, 0 to 23.
        assertEquals(24, chart.getXAxis().labelValues(0, 23).length);

        // the week runs Monday to Sunday; today's point is the day's average
        View week = page(history, 1);
        LineChart weekChart = week.findViewById(R.id.chart);
        // Maps Calendar's Sunday = 1 … Saturday = 7 to Monday = 0 … Sunday = 6: Monday (2) gives 7
        // % 7 = 0 and Sunday (1) gives 6.
        int weekday = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7;
        // Today's point is the average of 64 and 88, which is 76.
        assertEquals(76f, y(weekChart.getLineData().getDataSets().get(0).getValues(), weekday), 0.01f);
        assertEquals(history.getResources().getStringArray(R.array.week_array)[weekday], weekChart.getXAxis().getFormattedLabel(weekday));
    }

    @Test
    public void bloodPressureHistoryShowsHighAndLowAndNothingOnAnEmptyDay() {
        BloodHistoryActivity history = Robolectric.buildActivity(BloodHistoryActivity.class).setup().get();
        View day = page(history, 0);
        LineChart chart = day.findViewById(R.id.chart);
        // Data set 0 is the high value and data set 1 the low, both at hour 10.
        assertEquals(121f, y(chart.getLineData().getDataSets().get(0).getValues(), 10), 0.01f);
        assertEquals(79f, y(chart.getLineData().getDataSets().get(1).getValues(), 10), 0.01f);
        assertEquals("121/79", text(day, R.id.bp_max_tv));
        day.findViewById(R.id.pre_date_iv).performClick();
        assertEquals("--/--", text(day, R.id.bp_max_tv));
        // An empty day shows the placeholder and leaves the chart with no line data at all.
        assertNull(chart.getLineData());
    }

    @Test
    public void temperatureHistoryInFahrenheitKeepsTheDecimalsInADecimalCommaLocale() {
        UnitBean fahrenheit = new UnitBean();
        fahrenheit.setTempC(false);
        // Stores Fahrenheit as the temperature unit before the screen opens.
        SharePreferenceUnit.saveShareDevice(MyApp.getApplication(), fahrenheit);
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            TempHistoryActivity history = Robolectric.buildActivity(TempHistoryActivity.class).setup().get();
            View day = page(history, 0);
            LineChart chart = day.findViewById(R.id.chart);
            // 36.5 °C is 97.7 °F
            assertEquals(97.7f, y(chart.getLineData().getDataSets().get(0).getValues(), 10), 0.01f);
            // The text is formatted with the German locale, so it shows a decimal comma and two
            // decimals.
            assertEquals("97,70", text(day, R.id.temp_max_tv));
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void aRecreatedHistoryScreenShowsThePeriodItShowedBefore() {
        for (Class<? extends FragmentActivity> screen : List.of(StepHistoryActivity.class, SleepHistoryActivity.class,
                HrHistoryActivity.class, BloodHistoryActivity.class, TempHistoryActivity.class)) {
            ActivityController<? extends FragmentActivity> history = Robolectric.buildActivity(screen).setup();
            // The month page's title is read before recreation and compared after it, for each of
            // the five screens.
            String month = text(page(history.get(), 2), R.id.date_title_tv);
            history.recreate();
            // Idling lets the recreated activity restore its fragments before the visible page is
            // looked up.
            ShadowLooper.idleMainLooper();
            // The screen's name is the assertion message, so a failure says which screen lost its
            // period.
            assertEquals(screen.getSimpleName(), month, text(shown(history.get()), R.id.date_title_tv));
        }
    }

    @Test
    public void theShareButtonSendsAPictureOfTheScreen() {
        Activity history = Robolectric.buildActivity(BloodHistoryActivity.class).setup().get();
        ((ViewGroup) history.findViewById(R.id.tb_title)).getChildAt(2).performClick();
        Intent chooser = shadowOf(history).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent, which carries an image type.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
    }
}
