package com.mitario.walkfit.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;

import com.mitario.walkfit.Given;
import com.mitario.walkfit.MyApp;
import com.mitario.walkfit.R;
import com.mitario.walkfit.Wait;
import com.mitario.walkfit.databaseMoudle.hr.HrServiceImpl;
import com.mitario.walkfit.ble.utils.NotifyOrWriteUtils;
import com.mitario.walkfit.function.connect.BleScannerActivity;
import com.mitario.walkfit.home.HomeActivity;
import com.mitario.walkfit.sharedpreferences.DeviceBean;
import com.mitario.walkfit.sharedpreferences.SharePreferenceDevice;
import com.mitario.walkfit.utils.BleUtil;
import com.mitario.walkfit.view.MyCircleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import almevan.nopointer.ble.conn.AlmeVanConnState;
import walkfit.standin.StandInBand;

/**
 * The saved band is connected through the Bluetooth SDK; the handshake binds it, and the app's
 * commands reach it as frames.
 */
@RunWith(RobolectricTestRunner.class)
public class BandConnectionTest {

    @org.junit.After
    public void dropLink() {
        Wait.disconnected();
    }

    /** The app's commands the band received, as "cmd/key" in hex, in order. */
    private static List<String> commands(StandInBand band) {
        List<String> out = new ArrayList<>();
        for (byte[] f : band.received) if (f[0] == (byte) 0xAB) out.add(String.format("%02X/%02X", f[3], f[5]));
        return out;
    }

    /** The band received these commands in this order (others may come between). */
    private static void inOrder(StandInBand band, String... expected) {
        List<String> got = commands(band);
        int at = 0;
        for (String command : expected) {
            int found = got.subList(at, got.size()).indexOf(command);
            assertTrue(command + " not in order in " + got, found >= 0);
            at += found + 1;
        }
    }

    private static void confirm() {
        Wait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void homeReconnectsTheSavedBandRunsTheSyncChainAndKeepsItsRecords() {
        Given.guest();
        StandInBand band = new StandInBand("C0:11:22:33:44:55", "W1");
        // its revision zero-padded, as a fixed-length field
        band.revision = "V1.2\0";
        band.install();
        band.steps = 4321;
        Calendar today = Calendar.getInstance();
        // a heart rate kept from an earlier day (today's rows belong to the health screens' tests)
        band.history.add(StandInBand.frame(0x05, 0x04, StandInBand.records(new java.util.GregorianCalendar(2024, Calendar.MARCH, 21),
                StandInBand.record(23 * 3600, 1, 0, 0, 97))));
        SharePreferenceDevice.saveShareDevice(MyApp.getApplication(), new DeviceBean(band.mac, band.name));

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Wait.synced(band);
        assertTrue(band.bound);
        assertEquals(12, IssuedUtil.PROTOCOL_VERSION);
        // read chain, then from each ack the next: bind, time, profile, step target, language, 24-hour, real-time steps
        inOrder(band, "03/00", "02/01", "02/04", "02/03", "02/15", "02/1A", "05/06");
        // the time as the band reads it: year-2000, month and day in the first 17 bits
        byte[] time = band.settings.get(0x01);
        assertEquals(today.get(Calendar.YEAR) - 2000, (time[0] & 0xff) >> 2);
        assertEquals(today.get(Calendar.MONTH) + 1, (time[0] & 3) << 2 | (time[1] & 0xff) >> 6);
        assertEquals(today.get(Calendar.DAY_OF_MONTH), (time[1] & 0x3e) >> 1);
        // every frame of the band is acked: today's totals among them
        boolean totalsAcked = false;
        for (byte[] f : band.received) totalsAcked |= f[0] == (byte) 0xBA && f[3] == 0x05 && f[4] == 0x0C;
        assertTrue(totalsAcked);

        MyCircleBar ring = home.findViewById(R.id.show_progress);
        Wait.until(() -> ring.getProgress() == 4321);
        Wait.until(() -> !HrServiceImpl.getInstance().listHrListByDesc("-1", "2024-03-21").isEmpty());
        assertEquals(97, HrServiceImpl.getInstance().listHrListByDesc("-1", "2024-03-21").get(0).getCount());
    }

    @Test
    public void aQueuedCommandWaitsForTheAckAndALongFrameGoesInPieces() {
        Given.guest();
        StandInBand band = Given.paired("C0:11:22:33:44:58");
        band.settings.clear();
        band.received.clear();
        // two commands at once: the second goes out once the band has acked the first
        NotifyOrWriteUtils.writeData(null, SettingIssuedUtils.setSportTarget(12000));
        NotifyOrWriteUtils.writeData(null, SettingIssuedUtils.switchHeart(true));
        NotifyOrWriteUtils.writeData(null, SettingIssuedUtils.messagePush(3, "Ann:see you at the station at six"));
        Wait.until(() -> band.settings.containsKey(0x12));
        assertEquals("00002EE0", BleUtil.byte2HexStr(band.settings.get(0x03)));
        assertEquals("01", BleUtil.byte2HexStr(band.settings.get(0x0D)));
        inOrder(band, "02/03", "02/0D", "02/12");
        byte[] message = band.settings.get(0x12);
        assertEquals("Ann:see you at the station at six", new String(message, 3, message.length - 3, StandardCharsets.UTF_8));
        assertEquals(20, band.longestWrite);
    }

    @Test
    public void theDeviceTabFindsResetsAndUnbindsTheBand() {
        Given.guest();
        StandInBand band = Given.paired("C0:11:22:33:44:59");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        while (shadowOf(home).getNextStartedActivity() != null) ;

        home.findViewById(R.id.rl_device_find).performClick();
        Wait.until(() -> band.settings.containsKey(0x0B));
        assertEquals(1, band.settings.get(0x0B)[0]);

        home.findViewById(R.id.rl_device_reset).performClick();
        confirm();
        // after the reset's ack the app asks the band's current steps again
        Wait.until(() -> commands(band).contains("0D/00"));
        Wait.until(() -> commands(band).lastIndexOf("05/0D") > commands(band).indexOf("0D/00"));

        home.findViewById(R.id.rl_unband_device).performClick();
        confirm();
        Wait.until(() -> AlmeVanManager.getInstance().getBleConnState() == AlmeVanConnState.DISCONNECTED);
        assertTrue(commands(band).contains("04/00"));
        assertFalse(band.bound);
        assertNull(SharePreferenceDevice.readShareDevice(MyApp.getApplication()));
        assertEquals(BleScannerActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
