package com.mitario.walkfit.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import androidx.recyclerview.widget.RecyclerView;

import com.mitario.walkfit.Given;
import com.mitario.walkfit.MyApp;
import com.mitario.walkfit.R;
import com.mitario.walkfit.Wait;
import com.mitario.walkfit.function.connect.BleScannerActivity;
import com.mitario.walkfit.function.connect.Connect2Activity;
import com.mitario.walkfit.home.HomeActivity;
import com.mitario.walkfit.sharedpreferences.SharePreferenceDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import almevan.nopointer.ble.conn.AlmeVanConnState;
import walkfit.standin.StandInBand;

/** The scanner lists the band and no other device; a tap saves it, connects and opens Home. */
@RunWith(RobolectricTestRunner.class)
public class ScanConnectTest {

    @org.junit.After
    public void dropLink() {
        // Drops the link after each test, so a connection from the first test does not carry into
        // the next.
        Wait.disconnected();
    }

    @Test
    public void scanTapConnectOpensHome() {
        Given.guest();
        // Clears the saved device, so the MAC checked later can only come from the tap.
        SharePreferenceDevice.clearAll(MyApp.getApplication());
        StandInBand band = new StandInBand("C0:11:22:33:44:77", "W1").install();
        BleScannerActivity scanner = Robolectric.buildActivity(BleScannerActivity.class).setup().get();
        // Lets the scanner start and register its scan callbacks before the band advertises.
        ShadowLooper.idleMainLooper();
        // Advertises with an RSSI of -60.
        band.advertise(-60);
        // another device nearby, whose advertisement carries neither 59 33 nor 59 32
        android.bluetooth.BluetoothAdapter adapter = android.bluetooth.BluetoothAdapter.getDefaultAdapter();
        // Calls every registered scan callback directly, as the adapter would for a device it
        // found.
        for (android.bluetooth.BluetoothAdapter.LeScanCallback callback : shadowOf(adapter).getLeScanCallbacks()) {
            callback.onLeScan(adapter.getRemoteDevice("C0:11:22:33:44:78"), -50, new byte[]{2, 1, 6, 5, (byte) 0xFF, 0x59, 0x31, 0x01, 0x02});
        }
        ShadowLooper.idleMainLooper();
        RecyclerView list = scanner.findViewById(R.id.rlc_blue_device);
        // A single row means the foreign device was filtered out and only the band is listed.
        assertEquals(1, list.getAdapter().getItemCount());

        // Builds and binds row 0 by hand to get a clickable item view.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, 0);
        row.itemView.performClick();
        // The tap saves the band's MAC before the connect screen starts.
        assertEquals(band.mac, SharePreferenceDevice.readShareDevice(MyApp.getApplication()).getmMac());
        Intent connect = shadowOf(scanner).getNextStartedActivity();
        assertEquals(Connect2Activity.class.getName(), connect.getComponent().getClassName());

        Connect2Activity connecting = Robolectric.buildActivity(Connect2Activity.class, connect).setup().get();
        // Connection first, then Home: Connect2Activity starts Home only after the link is up.
        Wait.until(() -> AlmeVanManager.getInstance().getBleConnState() == AlmeVanConnState.CONNECTED);
        Wait.until(() -> shadowOf(connecting).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(connecting).getNextStartedActivity().getComponent().getClassName());
    }

    /** Skip goes back to the Home underneath (a single task), whose init would open the scanner again. */
    @Test
    public void skipReturnsToTheRunningHome() throws Exception {
        Given.guest();
        BleScannerActivity scanner = Robolectric.buildActivity(BleScannerActivity.class).setup().get();
        ((android.view.ViewGroup) scanner.findViewById(R.id.tb_title)).getChildAt(2).performClick();
        Intent home = shadowOf(scanner).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Home's singleTask launch mode makes the intent return to the running Home instead of
        // stacking a new one.
        assertEquals(android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK,
                scanner.getPackageManager().getActivityInfo(home.getComponent(), 0).launchMode);
    }

    /** With GPS off the scanner opens the location settings; back from them with GPS still off, it stays. */
    @Test
    public void withGpsOffTheLocationSettingsOpenOnce() {
        Given.guest();
        LocationManager gps = (LocationManager) MyApp.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // With the GPS provider off, the scanner sends the user to the location settings.
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        ActivityController<BleScannerActivity> scanner = Robolectric.buildActivity(BleScannerActivity.class).setup();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(scanner.get()).getNextStartedActivity().getAction());
        // A pause and resume stands in for coming back from the settings.
        scanner.pause().resume();
        // Nothing starts a second time, so the settings screen is not opened in a loop.
        assertNull(shadowOf(scanner.get()).getNextStartedActivity());
    }
}
