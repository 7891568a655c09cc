/*
 * Each test writes setting bytes into a paired band before a screen opens, waits until the screen
 * shows them, toggles one control, closes the screen and waits for the band to hold the changed
 * bytes. Setup makes a guest and pairs a band by address; teardown waits for the link to drop so
 * that the next test starts unconnected. In the time-window settings, times are minutes after
 * midnight held in two bytes, high byte first; the comments above each case restate them as clock
 * times.
 */
package com.mitario.walkfit.function;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.TextView;

import com.mitario.walkfit.Given;
import com.mitario.walkfit.MyApp;
import com.mitario.walkfit.R;
import com.mitario.walkfit.Wait;
import com.mitario.walkfit.ble.utils.DateShowUtils;
import com.mitario.walkfit.function.setting.BrightSceenActivity;
import com.mitario.walkfit.function.setting.DisturbSwitchActivity;
import com.mitario.walkfit.function.setting.HeartRateTestActivity;
import com.mitario.walkfit.function.setting.MessageRemindSetingActivity;
import com.mitario.walkfit.function.setting.NightModeActivity;
import com.mitario.walkfit.function.setting.OtherFunctionActivity;
import com.mitario.walkfit.function.setting.SedentaryRemindSettingActivity;
import com.mitario.walkfit.function.setting.TempRateTestActivity;
import com.mitario.walkfit.function.setting.UnitSettingActivity;
import com.mitario.walkfit.sharedpreferences.SharePreferenceUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.Consumer;
import java.util.function.Predicate;

import walkfit.standin.StandInBand;

/** Each settings screen shows what the band holds when it opens and sends the changed value when it closes. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
    /**
     * The paired band for this test; its settings map, keyed by setting number, is what screens
     * read on open and what the tests check after close.
     */
    private StandInBand band;

    @Before
    public void connected() {
        Given.guest();
        band = Given.paired("C0:11:22:33:44:AA");
    }

    @After
    public void dropLink() {
        Wait.disconnected();
    }

    /** The band holds value under key; the screen opens and shows it, the user changes it, the screen closes. */
    private <T extends Activity> void edit(Class<T> screen, int key, byte[] value, Predicate<T> showsIt, Consumer<T> change) {
        // The value must be in place before the screen opens, because the screen reads it from the
        // band while it starts.
        band.settings.put(key, value);
        ActivityController<T> controller = Robolectric.buildActivity(screen).setup();
        T activity = controller.get();
        // Reading from the band is asynchronous, so the test polls until the screen shows the
        // value instead of asserting at once.
        Wait.until(() -> showsIt.test(activity));
        change.accept(activity);
        // The changed value is sent as the screen closes, so the controller runs pause, stop and
        // destroy rather than leaving the activity open.
        controller.pause().stop().destroy();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static boolean checked(Activity a, int id) {
        return ((CheckBox) a.findViewById(id)).isChecked();
    }

    @Test
    public void timeWindowScreensBrightScreenDoNotDisturbAndNightMode() {
        // on, 06:00 to 21:00 -> switched off
        edit(BrightSceenActivity.class, 0x09, new byte[]{1, 0x01, 0x68, 0x04, (byte) 0xEC},
                a -> text(a, R.id.item_tv_sedentary_start_time).equals(DateShowUtils.showTime(a, 6, 0)),
                a -> a.findViewById(R.id.cb_sedentary_switch).performClick());
        // Byte 0 turning to 0 shows the switch-off reached the band.
        Wait.until(() -> band.settings.get(0x09)[0] == 0);

        // on, 23:00 to 06:00 -> switched off
        edit(DisturbSwitchActivity.class, 0x14, new byte[]{1, 0x05, 0x64, 0x01, 0x68},
                a -> text(a, R.id.item_tv_sedentary_start_time).equals(DateShowUtils.showTime(a, 23, 0)),
                a -> a.findViewById(R.id.cb_sedentary_switch).performClick());
        Wait.until(() -> band.settings.get(0x14)[0] == 0);

        // night mode is the same setting: off, 21:00 to 07:00 -> switched on
        edit(NightModeActivity.class, 0x14, new byte[]{0, 0x04, (byte) 0xEC, 0x01, (byte) 0xA4},
                a -> !checked(a, R.id.cb_sedentary_switch) && text(a, R.id.item_tv_sedentary_start_time).equals(DateShowUtils.showTime(a, 21, 0)),
                a -> a.findViewById(R.id.cb_sedentary_switch).performClick());
        // Night mode started off, so the click must turn byte 0 on.
        Wait.until(() -> band.settings.get(0x14)[0] == 1);
    }

    @Test
    public void automaticHeartRateAndTemperatureTests() {
        // on, every 90 minutes from 07:00 to 21:00 -> off
        edit(HeartRateTestActivity.class, 0x16, new byte[]{1, 0, 0, 90, 0x01, (byte) 0xA4, 0x04, (byte) 0xEC},
                a -> text(a, R.id.tv_hearttest_start_time).equals(DateShowUtils.showTime(a, 7, 0)),
                a -> a.findViewById(R.id.cb_heart_test).performClick());
        Wait.until(() -> band.settings.get(0x16)[0] == 0);

        // on, every 10 minutes from 09:00 to 17:00 -> off
        edit(TempRateTestActivity.class, 0x1C, new byte[]{1, 0, 0, 10, 0x02, 0x1C, 0x03, (byte) 0xFC},
                a -> text(a, R.id.tv_hearttest_start_time).equals(DateShowUtils.showTime(a, 9, 0)),
                a -> a.findViewById(R.id.cb_heart_test).performClick());
        Wait.until(() -> band.settings.get(0x1C)[0] == 0);
    }

    @Test
    public void switchScreensMessagesSedentaryAndOtherFunctions() {
        // SMS and WeChat forwarded, calls not -> QQ added
        edit(MessageRemindSetingActivity.class, 0x07, new byte[]{0, 1, 1, 0, 0, 0, 0, 0, 0, 0, 0},
                a -> !checked(a, R.id.cb_tel) && checked(a, R.id.cb_sms) && checked(a, R.id.cb_wechat),
                a -> a.findViewById(R.id.cb_qq).performClick());
        Wait.until(() -> band.settings.get(0x07)[3] == 1);
        // Adding QQ must leave the other switches as they were; calls stay off.
        assertEquals(0, band.settings.get(0x07)[0]);

        // on, every 90 minutes from 10 to 16 -> off
        edit(SedentaryRemindSettingActivity.class, 0x05, new byte[]{0, 1, 0, (byte) 0x96, 6, 10, 16, 0x7F},
                a -> text(a, R.id.item_tv_sedentary_time).startsWith("90") && text(a, R.id.item_tv_sedentary_start_time).equals("10:00"),
                a -> a.findViewById(R.id.cb_sedentary_switch).performClick());
        Wait.until(() -> band.settings.get(0x05)[1] == 0);

        // no vibration, sleep on -> vibration on
        edit(OtherFunctionActivity.class, 0x08, new byte[]{0, 0, 1, 0, 0, 0, 0, 0, 0, 0},
                a -> !checked(a, R.id.cb_zhengdong_switch) && checked(a, R.id.cb_sleep_switch),
                a -> a.findViewById(R.id.cb_zhengdong_switch).performClick());
        Wait.until(() -> band.settings.get(0x08)[0] == 1);
        // Turning vibration on must not clear the sleep switch held in byte 2.
        assertEquals(1, band.settings.get(0x08)[2]);
    }

    @Test
    public void unitsAreSavedAndSentToTheBand() {
        ActivityController<UnitSettingActivity> units = Robolectric.buildActivity(UnitSettingActivity.class).setup();
        // Chooses Fahrenheit, then idles so the click's work finishes before the next tap.
        units.get().findViewById(R.id.rl_f_unit).performClick();
        ShadowLooper.idleMainLooper();
        units.get().findViewById(R.id.rl_english_length_unit).performClick();
        units.pause().stop().destroy();
        // The choices are saved to local preferences as well as sent; the units stay saved after
        // the screen is destroyed.
        assertEquals(false, SharePreferenceUnit.readShareDevice(MyApp.getApplication()).isTempC());
        assertEquals(false, SharePreferenceUnit.readShareDevice(MyApp.getApplication()).isUnitCN());
        // distance, temperature, weight: 1 for the imperial unit
        Wait.until(() -> band.settings.containsKey(0x19));
        assertEquals(1, band.settings.get(0x19)[0]);
        assertEquals(1, band.settings.get(0x19)[1]);
        // Weight was not changed, so it stays 0, the non-imperial unit.
        assertEquals(0, band.settings.get(0x19)[2]);
    }
}
