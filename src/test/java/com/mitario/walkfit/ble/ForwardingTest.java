/*
 * Tests the path from phone events to a paired StandInBand: notifications posted to
 * NpNotificationListenerService, SMS and phone-state broadcasts, and the reverse path of the
 * band's find-phone key and battery report. Forwarding depends on the per-app switches in the
 * static BleDataUtils.notifyBean and on NotifyOrWriteUtils.dataType. band.settings holds the
 * latest payload the band got under each setting key, so a later message under the same key
 * replaces the earlier one. After each test the link is waited down so the next test starts
 * unconnected.
 */
package com.mitario.walkfit.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.telephony.TelephonyManager;

import com.mitario.walkfit.Given;
import com.mitario.walkfit.MyApp;
import com.mitario.walkfit.R;
import com.mitario.walkfit.home.HomeActivity;
import com.mitario.walkfit.Wait;
import com.mitario.walkfit.ble.bean.NotifyBean;
import com.mitario.walkfit.ble.enums.DataType;
import com.mitario.walkfit.ble.infoutils.BleDataUtils;
import com.mitario.walkfit.ble.utils.NotifyOrWriteUtils;
import com.mitario.walkfit.ble.utils.SoundPlayUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import cyreVan.nopointer.core.NpNotificationListenerService;
import walkfit.standin.StandInBand;

/** Phone notifications and calls reach the band, each only when its switch is on and the first sync has ended. */
@RunWith(RobolectricTestRunner.class)
public class ForwardingTest {

    private static void post(NpNotificationListenerService service, String pkg, String title, String text) {
        // Notification.Builder on API 26 and up needs a channel id. The "c" channel is only a name
        // here.
        Notification n = new Notification.Builder(MyApp.getApplication(), "c").setContentTitle(title).setContentText(text).build();
        // The package doubles as the op package. The post uses id 1, no tag, and this process's
        // uid and user, so the service sees it as an ordinary posted notification.
        service.onNotificationPosted(new StatusBarNotification(pkg, pkg, 1, null, Process.myUid(), 0, 0, n, Process.myUserHandle(), 0));
    }

    private static String text(byte[] payload) {
        // Skips the 3-byte header of a message payload and decodes the rest as UTF-8. The
        // forwarded text reads "title:text", such as "Ann:lunch?".
        return new String(Arrays.copyOfRange(payload, 3, payload.length), StandardCharsets.UTF_8);
    }

    /** The player of the find-phone alarm. */
    private static MediaPlayer alarm() {
        try {
            // The alarm's MediaPlayer sits in a private field of the find-phone singleton, so it
            // is read by reflection.
            java.lang.reflect.Field player = SoundPlayUtil.class.getDeclaredField("player");
            player.setAccessible(true);
            return (MediaPlayer) player.get(SoundPlayUtil.getLostPlayUtil());
        } catch (ReflectiveOperationException e) {
            // Turns a missing or unreadable field into a test failure rather than a checked
            // exception.
            throw new AssertionError(e);
        }
    }

    @org.junit.After
    public void dropLink() {
        // Without this the band would stay connected, and the next test would start with a link
        // already up.
        Wait.disconnected();
    }

    @Test
    public void switchedOnAppsAndCallsAreForwarded() {
        Given.guest();
        StandInBand band = Given.paired("C0:11:22:33:44:66");

        // Only WeChat and calls are switched on at first. Installing the bean in the static field
        // is what the forwarding code reads.
        NotifyBean switches = new NotifyBean();
        switches.setWechatNotify(1);
        switches.setTelNotify(1);
        BleDataUtils.notifyBean = switches;
        NpNotificationListenerService service = Robolectric.buildService(NpNotificationListenerService.class).create().get();

        // nothing goes out while the band syncs, nor from an app whose switch is off
        NotifyOrWriteUtils.dataType = DataType.SYNCHRONOUS;
        // In SYNCHRONOUS mode this WeChat message must be held back, even though its switch is on.
        post(service, "com.tencent.mm", "Early", "during the sync");
        NotifyOrWriteUtils.dataType = DataType.GENERAL;
        // QQ's switch is still off, so this one must be dropped as well.
        post(service, "com.tencent.mobileqq", "Bob", "hi");
        post(service, "com.tencent.mm", "Ann", "lunch?");
        Wait.until(() -> band.settings.containsKey(0x12));
        assertEquals("Ann:lunch?", text(band.settings.get(0x12)));
        // Byte 0 carries the kind of message: 3 for this WeChat one, and 1 for the SMS further
        // down.
        assertEquals(3, band.settings.get(0x12)[0]);
        // Exactly one 0x12 setting command went out, which proves that neither "Early" nor "Bob"
        // was sent.
        assertEquals(1, band.commands(0x02).stream().filter(f -> f[5] == 0x12).count());

        // every other forwarded app, each with its switch on
        switches.setQqNotify(1);
        switches.setFacebookNotify(1);
        switches.setTwitterNotify(1);
        switches.setLineNotify(1);
        switches.setWhatsappNotify(1);
        switches.setInstagramNotify(1);
        switches.setSmsNotify(1);
        // Seven packages under the six app switches set above, with TIM expected to be forwarded
        // alongside QQ.
        String[] apps = {"com.tencent.mobileqq", "com.tencent.tim", "com.facebook.katana", "com.twitter.android",
                "jp.naver.line.android", "com.whatsapp", "com.instagram.android"};
        for (String app : apps) {
            post(service, app, app, "msg");
            // Each app is waited for in turn, because every message replaces the last one under
            // key 0x12.
            Wait.until(() -> (app + ":msg").equals(text(band.settings.get(0x12))));
        }

        // an SMS from +15551234567 saying "hi" (a 3GPP deliver PDU)
        byte[] pdu = {0x00, 0x04, 0x0B, (byte) 0x91, 0x51, 0x55, 0x21, 0x43, 0x65, (byte) 0xF7, 0x00, 0x00,
                0x21, 0x10, 0x71, 0x11, 0x23, 0x45, 0x00, 0x02, (byte) 0xE8, 0x34};
        // Delivered as the platform's own SMS broadcast: raw PDUs in "pdus" and their encoding in
        // "format".
        Intent sms = new Intent(android.provider.Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
                .putExtra("pdus", new Object[]{pdu}).putExtra("format", "3gpp");
        MyApp.getApplication().sendBroadcast(sms);
        // Only the body is checked. The sender part before the colon is left unasserted.
        Wait.until(() -> text(band.settings.get(0x12)).endsWith(":hi"));
        assertEquals(1, band.settings.get(0x12)[0]);

        // the band's find-phone key shows the alert on the screen in front; confirming closes it
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(6000, 0));
        // Home must be in front for the find-phone alert to show over it.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Device-control group 0x0C with key 0x01 is the band's find-phone press.
        band.send(StandInBand.frame(0x0C, 0x01, new byte[0]));
        Wait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(home.getString(R.string.find_phone_text), shadowOf(alert).getMessage().toString());
        assertTrue(alarm().isPlaying());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the queued main-thread work so the dismissal and the alarm stop take effect before
        // the checks.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertFalse(alert.isShowing());
        assertFalse(alarm().isPlaying());

        // a low battery shows on the device tab
        band.notifyBattery(12);
        // The battery label ends in the level as ":12%".
        Wait.until(() -> ((android.widget.TextView) home.findViewById(R.id.ble_battery)).getText().toString().endsWith(":12%"));

        // A ringing phone-state broadcast with the caller's number, as the telephony stack sends
        // it.
        Intent ringing = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "5551234");
        MyApp.getApplication().sendBroadcast(ringing);
        Wait.until(() -> band.settings.containsKey(0x11));
        // Byte 0 = 1 marks an incoming call. The number starts at byte 2, after a 2-byte header
        // rather than the 3 bytes used for messages.
        assertEquals(1, band.settings.get(0x11)[0]);
        assertEquals("5551234", new String(Arrays.copyOfRange(band.settings.get(0x11), 2, band.settings.get(0x11).length), StandardCharsets.UTF_8));
    }
}
