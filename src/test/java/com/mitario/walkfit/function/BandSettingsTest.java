/*
 * Robolectric tests of screens that send commands to a band connected in @Before: the alarm
 * editor, the camera remote, the heart-rate, temperature and blood-pressure measure screens, and
 * the contact picker. Each test drives the screen, waits for the command under its setting key in
 * band.settings, then has the band answer with frames and checks how the UI reacts. PhoneBook is a
 * small contacts provider that answers the picker's query.
 */
package com.mitario.walkfit.function;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.mitario.walkfit.Given;
import com.mitario.walkfit.MyApp;
import com.mitario.walkfit.Wait;
import com.mitario.walkfit.base.activity.CameraActivity;
import com.mitario.walkfit.function.setting.AlarmActivity;
import com.mitario.walkfit.home.fragment.measure.BloodMeasureActivity;
import com.mitario.walkfit.home.fragment.measure.HrMeasureActivity;
import com.mitario.walkfit.home.fragment.measure.TempMeasureActivity;
import com.mitario.walkfit.home.history.blood.BloodHistoryActivity;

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
    /**
     * Paired again before each test, so every test starts with a connected band.
     */
    private StandInBand band;

    @org.junit.After
    public void dropLink() {
        Wait.disconnected();
    }

    @Before
    public void connected() {
        Given.guest();
        band = Given.paired("C0:11:22:33:44:88");
    }

    @Test
    public void anAlarmIsAddedListedEditedAndDeletedOnTheBand() {
        AlarmActivity alarms = Robolectric.buildActivity(AlarmActivity.class).setup().get();
        // Opening the screen sends a 0x08 command to the band. The test waits for it before adding
        // anything.
        Wait.until(() -> !band.commands(0x08).isEmpty());
        // the title bar's right button adds an alarm: 07:30 on Mondays
        ((android.view.ViewGroup) alarms.findViewById(com.mitario.walkfit.R.id.tb_title)).getChildAt(2).performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Sets 07:30 on the time picker.
        time.updateTime(7, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog days = ShadowAlertDialog.getLatestAlertDialog();
        // Item 0 of the day list is Monday.
        shadowOf(days).clickOnItem(0);
        days.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Wait.until(() -> band.settings.containsKey(0x02));
        byte[] alarm = band.settings.get(0x02);
        // The alarm payload is 5 bytes long, and byte 4 is 1 for this alarm.
        assertEquals(5, alarm.length);
        assertEquals(1, alarm[4]);
        // hour and minute packed as the clock is: hour in bits 4..0 of byte 1 (high) and byte 2
        int hour = ((alarm[1] & 0x01) << 4) | ((alarm[2] & 0xF0) >> 4);
        assertEquals(7, hour);

        // opened again, the screen lists what the band holds; a tap edits it to 08:45
        AlarmActivity again = Robolectric.buildActivity(AlarmActivity.class).setup().get();
        androidx.recyclerview.widget.RecyclerView list = again.findViewById(com.mitario.walkfit.R.id.rlv_alarm);
        Wait.until(() -> list.getAdapter().getItemCount() == 1);
        row(list).itemView.performClick();
        TimePickerDialog edit = (TimePickerDialog) ShadowDialog.getLatestDialog();
        edit.updateTime(8, 45);
        edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Confirms the day dialog that follows the time picker, as when the alarm was added.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // 8 = 0b01000, so the test waits until bit 0 of byte 1 is 0 and the high nibble of byte 2
        // is 1000.
        Wait.until(() -> ((band.settings.get(0x02)[1] & 0x01) << 4 | (band.settings.get(0x02)[2] & 0xF0) >> 4) == 8);
        byte[] edited = band.settings.get(0x02);
        // minute 45: bits 3..0 of byte 2, then bits 7..6 of byte 3
        assertEquals(45, ((edited[2] & 0x0F) << 2) | ((edited[3] & 0xC0) >> 6));
        // Still one row: the edit replaced the alarm instead of adding a second one.
        assertEquals(1, list.getAdapter().getItemCount());

        // its delete button leaves the band no alarm
        row(list).itemView.findViewById(com.mitario.walkfit.R.id.alarm_del_btn).performClick();
        // An empty 0x02 payload means the band holds no alarm.
        Wait.until(() -> band.settings.get(0x02).length == 0);
    }

    /**
     * Creates and binds a holder for position 0, which gives a clickable row without laying out
     * the list.
     */
    private static androidx.recyclerview.widget.RecyclerView.ViewHolder row(androidx.recyclerview.widget.RecyclerView list) {
        androidx.recyclerview.widget.RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, 0);
        return holder;
    }

    @Test
    public void theBandsCameraKeysOpenShootAndCloseTheCameraScreen() {
        // the app is in front
        Robolectric.buildActivity(com.mitario.walkfit.function.setting.AboutUsActivity.class).setup();
        // Key 0x03 in device-control group 0x0C asks the app to open the camera screen.
        band.send(StandInBand.frame(0x0C, 0x03, new byte[0]));
        // The band's request starts the screen from the application context, so the application's
        // started activities are checked.
        Wait.until(() -> shadowOf(MyApp.getApplication()).peekNextStartedActivity() != null);
        Intent open = shadowOf(MyApp.getApplication()).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), open.getComponent().getClassName());
        ActivityController<CameraActivity> camera = Robolectric.buildActivity(CameraActivity.class, open).setup();
        // Byte 0 of the 0x0C setting is 1 while the camera screen is open and goes back to 0 once
        // it is destroyed.
        Wait.until(() -> band.settings.containsKey(0x0C));
        assertEquals(1, band.settings.get(0x0C)[0]);

        java.io.File pictures = camera.get().getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES);
        // Key 0x02 is the band's shutter press.
        band.send(StandInBand.frame(0x0C, 0x02, new byte[0]));
        // (the application of an earlier test in this JVM still listens, and shoots too)
        Wait.until(() -> pictures.list() != null && pictures.list().length >= 1);
        // a second later (photos are named by the time), the shutter takes the next one
        int shots = pictures.list().length;
        // Moves the main looper clock on one second, so the next photo's time-based name differs
        // from the last one.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        camera.get().findViewById(com.mitario.walkfit.R.id.btn_take_photo).performClick();
        // The on-screen shutter adds exactly one file.
        assertEquals(shots + 1, pictures.list().length);

        // Key 0x04 asks the camera screen to close.
        band.send(StandInBand.frame(0x0C, 0x04, new byte[0]));
        Wait.until(() -> camera.get().isFinishing());
        // Destroying the screen is what reports the camera closed to the band.
        camera.destroy();
        Wait.until(() -> band.settings.get(0x0C)[0] == 0);
    }

    @Test
    public void heartRateMeasureStartsOnTheBandAndShowsItsResult() {
        HrMeasureActivity measure = Robolectric.buildActivity(HrMeasureActivity.class).setup().get();
        android.widget.Button test = measure.findViewById(com.mitario.walkfit.R.id.test_hb_btn);
        test.performClick();
        // Byte 0 = 1 under key 0x0D starts the heart-rate test on the band.
        Wait.until(() -> band.settings.containsKey(0x0D));
        assertEquals(1, band.settings.get(0x0D)[0]);
        assertEquals(measure.getString(com.mitario.walkfit.R.string.stop_test_hb), test.getText().toString());

        // the band's reading: today, 10:00:00, 83 bpm
        band.send(StandInBand.frame(0x05, 0x04, StandInBand.records(java.util.Calendar.getInstance(), StandInBand.record(10 * 3600, 0, 0, 0, 83))));
        // The reading ends the test, and the button goes back to its start label.
        Wait.until(() -> measure.getString(com.mitario.walkfit.R.string.start_test_hb).equals(test.getText().toString()));
        com.mitario.walkfit.view.MyHeartView dial = measure.findViewById(com.mitario.walkfit.R.id.heartView);
        Wait.until(() -> dial.getProgress() == 83f);

        // a test the band ends itself (device control 5) puts the button back
        test.performClick();
        // Waits for the second start to reach the band before the band ends the test itself.
        Wait.until(() -> band.settings.get(0x0D)[0] == 1);
        band.send(StandInBand.frame(0x0C, 0x05, new byte[0]));
        Wait.until(() -> measure.getString(com.mitario.walkfit.R.string.start_test_hb).equals(test.getText().toString()));
    }

    /** The phone's address book, as the contacts provider answers a query for phone numbers. */
    public static class PhoneBook extends android.content.ContentProvider {
        /**
         * Stays live in every state: creation always succeeds, and nothing it needs is set up
         * here.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            // MatrixCursor rejects a row whose length differs from the column count. The query
            // must therefore ask for exactly two columns, read as name then number.
            android.database.MatrixCursor rows = new android.database.MatrixCursor(projection);
            rows.addRow(new Object[]{"Al", "12"});
            rows.addRow(new Object[]{"Bo", "345"});
            return rows;
        }

        @Override
        public String getType(android.net.Uri uri) {
            // Writes and type lookups do nothing, since the picker only reads.
            return null;
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void pickedContactsAreSentToTheBand() {
        // Registering under the contacts authority sends the screen's contact queries to
        // PhoneBook.
        Robolectric.setupContentProvider(PhoneBook.class, android.provider.ContactsContract.AUTHORITY);
        com.mitario.walkfit.function.setting.AddressContactActivity screen =
                Robolectric.buildActivity(com.mitario.walkfit.function.setting.AddressContactActivity.class).setup().get();
        android.widget.ListView list = screen.findViewById(com.mitario.walkfit.R.id.lv_contact);
        assertEquals(2, list.getCount());
        // Row 1 is "Bo" with the number "345".
        list.setItemChecked(1, true);
        ((android.view.ViewGroup) screen.findViewById(com.mitario.walkfit.R.id.tb_title)).getChildAt(2).performClick();
        Wait.until(() -> band.settings.containsKey(0x20));
        // name length, name, '_', number length, number
        org.junit.Assert.assertArrayEquals(new byte[]{2, 'B', 'o', '_', 3, '3', '4', '5'}, band.settings.get(0x20));
    }

    @Test
    public void temperatureMeasureStartsOnTheBandAndShowsItsResult() {
        TempMeasureActivity measure = Robolectric.buildActivity(TempMeasureActivity.class).setup().get();
        android.widget.Button test = measure.findViewById(com.mitario.walkfit.R.id.test_hb_btn);
        test.performClick();
        // Key 0x1B with byte 0 = 1 starts the temperature test on the band.
        Wait.until(() -> band.settings.containsKey(0x1B));
        assertEquals(1, band.settings.get(0x1B)[0]);
        // 36.8 °C at 11:00
        band.send(StandInBand.frame(0x05, 0x0A, StandInBand.records(java.util.Calendar.getInstance(), StandInBand.record(11 * 3600, 0, 36, 8, 0))));
        Wait.until(() -> measure.getString(com.mitario.walkfit.R.string.start_test_hb).equals(test.getText().toString()));
        com.mitario.walkfit.view.MyHeartView dial = measure.findViewById(com.mitario.walkfit.R.id.heartView);
        // The dial value is a float, so it is compared within 0.01.
        Wait.until(() -> Math.abs(dial.getProgress() - 36.8f) < 0.01f);
    }

    @Test
    public void bloodPressureMeasureStartsOnTheBandAndShowsItsResult() {
        BloodMeasureActivity measure = Robolectric.buildActivity(BloodMeasureActivity.class).setup().get();
        android.widget.Button test = measure.findViewById(com.mitario.walkfit.R.id.test_hb_btn);
        test.performClick();
        // Key 0x0E with byte 0 = 1 starts the blood-pressure test.
        Wait.until(() -> band.settings.containsKey(0x0E));
        assertEquals(1, band.settings.get(0x0E)[0]);
        // 118/76 at 11:00
        band.send(StandInBand.frame(0x05, 0x05, StandInBand.records(java.util.Calendar.getInstance(), StandInBand.record(11 * 3600, 0, 0, 118, 76))));
        Wait.until(() -> measure.getString(com.mitario.walkfit.R.string.start_test_hb).equals(test.getText().toString()));
        com.mitario.walkfit.view.MyHeartView dial = measure.findViewById(com.mitario.walkfit.R.id.heartView);
        // The dial shows the high (systolic) value.
        assertEquals(118f, dial.getProgress(), 0.01f);
        // The history row opens the blood-pressure history screen.
        measure.findViewById(com.mitario.walkfit.R.id.blood_history_layout).performClick();
        assertEquals(BloodHistoryActivity.class.getName(), shadowOf(measure).getNextStartedActivity().getComponent().getClassName());
    }
}
