package com.mitario.walkfit.function;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.mitario.walkfit.MyApp;
import com.mitario.walkfit.Wait;
import com.mitario.walkfit.base.activity.CameraActivity;
import com.mitario.walkfit.ble.AlmeVanManager;
import com.mitario.walkfit.function.setting.AlarmActivity;
import com.mitario.walkfit.home.fragment.measure.BloodMeasureActivity;
import com.mitario.walkfit.home.fragment.measure.HrMeasureActivity;
import com.mitario.walkfit.home.fragment.measure.TempMeasureActivity;
import com.mitario.walkfit.home.history.blood.BloodHistoryActivity;
import com.mitario.walkfit.sharedpreferences.DeviceBean;
import com.mitario.walkfit.sharedpreferences.SharePreferenceDevice;
import com.mitario.walkfit.user.dto.Info;
import com.mitario.walkfit.utils.SPHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import walkfit.standin.StandInBand;

/** Screens that talk to the connected band: alarms, the camera remote and the measure screens. */
@RunWith(RobolectricTestRunner.class)
public class BandSettingsTest {
    private StandInBand band;

    @org.junit.After
    public void dropLink() {
        Wait.disconnected();
    }

    @Before
    public void connected() {
        SPHelper.clear();
        Info guest = new Info();
        guest.setId(-1L);
        SPHelper.put("sphelper_info", guest);
        band = new StandInBand("C0:11:22:33:44:88", "W1").install();
        SharePreferenceDevice.saveShareDevice(MyApp.getApplication(), new DeviceBean(band.mac, band.name));
        AlmeVanManager.getInstance().connDevice(band.mac);
        Wait.synced(band);
    }

    @Test
    public void anAlarmAddedOnThePhoneIsSentToTheBand() {
        AlarmActivity alarms = Robolectric.buildActivity(AlarmActivity.class).setup().get();
        Wait.until(() -> !band.commands(0x08).isEmpty());
        // the title bar's right button adds an alarm: 07:30 on Mondays
        ((android.view.ViewGroup) alarms.findViewById(com.mitario.walkfit.R.id.tb_title)).getChildAt(2).performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(7, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog days = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(days).clickOnItem(0);
        days.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Wait.until(() -> band.settings.containsKey(0x02));
        byte[] alarm = band.settings.get(0x02);
        assertEquals(5, alarm.length);
        assertEquals(1, alarm[4]);
        // hour and minute packed as the clock is: hour in bits 4..0 of byte 1 (high) and byte 2
        int hour = ((alarm[1] & 0x01) << 4) | ((alarm[2] & 0xF0) >> 4);
        assertEquals(7, hour);
    }

    @Test
    public void theCameraScreenTellsTheBandItOpensAndClosesOnTheBandsExit() {
        ActivityController<CameraActivity> camera = Robolectric.buildActivity(CameraActivity.class).setup();
        Wait.until(() -> band.settings.containsKey(0x0C));
        assertEquals(1, band.settings.get(0x0C)[0]);
        MyApp.getApplication().sendBroadcast(new Intent(CameraActivity.ACTION_EXIT));
        ShadowLooper.idleMainLooper();
        assertEquals(true, camera.get().isFinishing());
        camera.destroy();
        Wait.until(() -> band.settings.get(0x0C)[0] == 0);
    }

    @Test
    public void heartRateMeasureStartsOnTheBandAndShowsItsResult() {
        HrMeasureActivity measure = Robolectric.buildActivity(HrMeasureActivity.class).setup().get();
        android.widget.Button test = measure.findViewById(com.mitario.walkfit.R.id.test_hb_btn);
        test.performClick();
        Wait.until(() -> band.settings.containsKey(0x0D));
        assertEquals(1, band.settings.get(0x0D)[0]);
        assertEquals(measure.getString(com.mitario.walkfit.R.string.stop_test_hb), test.getText().toString());

        // the band's reading: today, 10:00:00, 83 bpm
        java.util.Calendar now = java.util.Calendar.getInstance();
        int d = (now.get(java.util.Calendar.YEAR) - 2000) << 9 | (now.get(java.util.Calendar.MONTH) + 1) << 5 | now.get(java.util.Calendar.DAY_OF_MONTH);
        band.send(StandInBand.frame(0x05, 0x04, new byte[]{(byte) (d >> 8), (byte) d, 0, 1, 0, 0, (byte) 0x8C, (byte) 0xA0, 0, 0, 0, 83}));
        Wait.until(() -> measure.getString(com.mitario.walkfit.R.string.start_test_hb).equals(test.getText().toString()));
        com.mitario.walkfit.view.MyHeartView dial = measure.findViewById(com.mitario.walkfit.R.id.heartView);
        Wait.until(() -> dial.getProgress() == 83f);

        // a test the band ends itself (device control 5) puts the button back
        test.performClick();
        Wait.until(() -> band.settings.get(0x0D)[0] == 1);
        band.send(StandInBand.frame(0x0C, 0x05, new byte[0]));
        Wait.until(() -> measure.getString(com.mitario.walkfit.R.string.start_test_hb).equals(test.getText().toString()));
    }

    /** Today's date as the band writes it, then a record at the given second of the day. */
    private static byte[] today(int seconds, int b4, int b5, int b6, int b7) {
        java.util.Calendar now = java.util.Calendar.getInstance();
        int d = (now.get(java.util.Calendar.YEAR) - 2000) << 9 | (now.get(java.util.Calendar.MONTH) + 1) << 5 | now.get(java.util.Calendar.DAY_OF_MONTH);
        return new byte[]{(byte) (d >> 8), (byte) d, 0, 1, (byte) (seconds >> 24), (byte) (seconds >> 16), (byte) (seconds >> 8), (byte) seconds,
                (byte) b4, (byte) b5, (byte) b6, (byte) b7};
    }

    @Test
    public void temperatureMeasureStartsOnTheBandAndShowsItsResult() {
        TempMeasureActivity measure = Robolectric.buildActivity(TempMeasureActivity.class).setup().get();
        android.widget.Button test = measure.findViewById(com.mitario.walkfit.R.id.test_hb_btn);
        test.performClick();
        Wait.until(() -> band.settings.containsKey(0x1B));
        assertEquals(1, band.settings.get(0x1B)[0]);
        // 36.8 °C at 11:00
        band.send(StandInBand.frame(0x05, 0x0A, today(11 * 3600, 0, 36, 8, 0)));
        Wait.until(() -> measure.getString(com.mitario.walkfit.R.string.start_test_hb).equals(test.getText().toString()));
        com.mitario.walkfit.view.MyHeartView dial = measure.findViewById(com.mitario.walkfit.R.id.heartView);
        Wait.until(() -> Math.abs(dial.getProgress() - 36.8f) < 0.01f);
    }

    @Test
    public void bloodPressureMeasureStartsOnTheBandAndShowsItsResult() {
        BloodMeasureActivity measure = Robolectric.buildActivity(BloodMeasureActivity.class).setup().get();
        android.widget.Button test = measure.findViewById(com.mitario.walkfit.R.id.test_hb_btn);
        test.performClick();
        Wait.until(() -> band.settings.containsKey(0x0E));
        assertEquals(1, band.settings.get(0x0E)[0]);
        // 118/76 at 11:00
        band.send(StandInBand.frame(0x05, 0x05, today(11 * 3600, 0, 0, 118, 76)));
        Wait.until(() -> measure.getString(com.mitario.walkfit.R.string.start_test_hb).equals(test.getText().toString()));
        com.mitario.walkfit.view.MyHeartView dial = measure.findViewById(com.mitario.walkfit.R.id.heartView);
        assertEquals(118f, dial.getProgress(), 0.01f);
        measure.findViewById(com.mitario.walkfit.R.id.blood_history_layout).performClick();
        assertEquals(BloodHistoryActivity.class.getName(), shadowOf(measure).getNextStartedActivity().getComponent().getClassName());
    }
}
