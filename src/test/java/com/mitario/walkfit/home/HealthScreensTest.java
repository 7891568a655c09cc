package com.mitario.walkfit.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.mitario.walkfit.R;
import com.mitario.walkfit.databaseMoudle.hr.DayHrEntity;
import com.mitario.walkfit.databaseMoudle.hr.HrServiceImpl;
import com.mitario.walkfit.home.history.hr.HrHistoryActivity;
import com.mitario.walkfit.user.dto.Info;
import com.mitario.walkfit.utils.SPHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** Home's cards and the history screens show the rows of the database. */
@RunWith(RobolectricTestRunner.class)
public class HealthScreensTest {
    private final String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    @Before
    public void guest() {
        SPHelper.clear();
        Info guest = new Info();
        guest.setId(-1L);
        SPHelper.put("sphelper_info", guest);
        SPHelper.put("sphelper_first_login", false);
    }

    private void saveHr(String time, int count) {
        DayHrEntity hr = new DayHrEntity();
        hr.setUserId("-1");
        hr.setDateStr(today);
        hr.setTime(today + " " + time);
        hr.setCount(count);
        hr.setDataId(hr.getTime() + "_-1");
        List<DayHrEntity> list = new ArrayList<>();
        list.add(hr);
        HrServiceImpl.getInstance().saveOrUpdate(list);
    }

    @Test
    public void homeShowsTheLastHeartRateAndTheHistoryDrawsTheDay() {
        saveHr("08:00:00", 64);
        saveHr("09:30:00", 88);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("88BPM", ((TextView) home.findViewById(R.id.last_hr_tv)).getText().toString());

        HrHistoryActivity history = Robolectric.buildActivity(HrHistoryActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        LineChart chart = history.findViewById(R.id.chart);
        List<Entry> points = chart.getLineData().getDataSets().get(0).getValues();
        float at9 = -1;
        for (Entry e : points) if (e.getX() == 9) at9 = e.getY();
        assertEquals(88f, at9, 0.01f);
        assertEquals("9", chart.getXAxis().getFormattedLabel(9));
        assertEquals("88", ((TextView) history.findViewById(R.id.hr_max_tv)).getText().toString());
    }
}
