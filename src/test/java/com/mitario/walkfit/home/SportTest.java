package com.mitario.walkfit.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import androidx.fragment.app.FragmentActivity;

import com.baoyz.actionsheet.ActionSheet;
import com.mitario.walkfit.MyApp;
import com.mitario.walkfit.R;
import com.mitario.walkfit.Wait;
import com.mitario.walkfit.databaseMoudle.sport.SportDataEntity;
import com.mitario.walkfit.databaseMoudle.sport.SportServiceImpl;
import com.mitario.walkfit.home.sport.china.SportingActivity;
import com.mitario.walkfit.home.sport.stepCount.StepService;
import com.mitario.walkfit.utils.SPHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

import java.util.List;

/** A sport session counts steps, turns them into distance and is saved when stopped. */
@RunWith(RobolectricTestRunner.class)
public class SportTest {

    @Test
    public void aRunIsCountedAndSavedWhileATooShortOneIsRefused() {
        SPHelper.clear();
        Application app = (Application) MyApp.getApplication();
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        shadowOf(sensors).addSensor(counter);
        StepService service = Robolectric.buildService(StepService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, StepService.class), service.onBind(null));

        SportingActivity run = Robolectric.buildActivity(SportingActivity.class,
                new Intent(app, SportingActivity.class).putExtra("sportType", 1)).setup().get();
        Wait.until(() -> true);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(counter).setValues(new float[]{5000}).build());
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(counter).setValues(new float[]{5400}).build());
        Wait.until(() -> !"00.00".equals(((android.widget.TextView) run.findViewById(R.id.sport_distance_tv)).getText().toString()));

        run.findViewById(R.id.sport_stop_btn).performClick();
        Wait.until(() -> ((FragmentActivity) run).getSupportFragmentManager().findFragmentByTag("actionSheet") != null);
        ActionSheet sheet = (ActionSheet) run.getSupportFragmentManager().findFragmentByTag("actionSheet");
        android.widget.ListView items = ((androidx.appcompat.app.AlertDialog) sheet.getDialog()).getListView();
        items.performItemClick(items.getAdapter().getView(1, null, items), 1, 1);
        String userId = com.mitario.walkfit.utils.UserUtils.getUserId();
        Wait.until(() -> !SportServiceImpl.getInstance().getAllSportDataList(userId).isEmpty());
        List<SportDataEntity> saved = SportServiceImpl.getInstance().getAllSportDataList(userId);
        assertEquals(1, saved.get(0).getSportType());
        assertTrue(saved.get(0).getSportDistanceM() > 100);
        assertTrue(run.isFinishing());

        // a session with no distance is not saved: the screen asks to go on or to stop
        SportingActivity tooShort = Robolectric.buildActivity(SportingActivity.class,
                new Intent(app, SportingActivity.class).putExtra("sportType", 0)).setup().get();
        Wait.until(() -> true);
        tooShort.findViewById(R.id.sport_stop_btn).performClick();
        Wait.until(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.qmuiteam.qmui.widget.dialog.QMUIDialog
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, SportServiceImpl.getInstance().getAllSportDataList(userId).size());
    }
}
