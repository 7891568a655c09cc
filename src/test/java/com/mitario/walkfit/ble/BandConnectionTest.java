package com.mitario.walkfit.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.mitario.walkfit.MyApp;
import com.mitario.walkfit.Wait;
import com.mitario.walkfit.ble.utils.NotifyOrWriteUtils;
import com.mitario.walkfit.sharedpreferences.DeviceBean;
import com.mitario.walkfit.sharedpreferences.SharePreferenceDevice;
import com.mitario.walkfit.utils.BleUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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

    @Test
    public void connectBindsTheBandAndCommandsReachItAsFrames() {
        com.mitario.walkfit.Given.guest();
        StandInBand band = new StandInBand("C0:11:22:33:44:55", "W1").install();
        SharePreferenceDevice.saveShareDevice(MyApp.getApplication(), new DeviceBean(band.mac, band.name));
        AlmeVanManager.getInstance().connDevice(band.mac);
        Wait.until(() -> AlmeVanManager.getInstance().getBleConnState() == AlmeVanConnState.CONNECTED);
        // the handshake reads the protocol version, then binds
        Wait.until(() -> band.bound);

        // the first sync ends with the band's "end of sync"
        Wait.synced(band);
        band.settings.clear();
        band.received.clear();
        // two commands at once: the second goes out once the band has acked the first
        NotifyOrWriteUtils.writeData(null, SettingIssuedUtils.setSportTarget(12000));
        NotifyOrWriteUtils.writeData(null, SettingIssuedUtils.switchHeart(true));
        Wait.until(() -> band.settings.containsKey(0x03) && band.settings.containsKey(0x0D));
        assertEquals("00002EE0", BleUtil.byte2HexStr(band.settings.get(0x03)));
        assertEquals("01", BleUtil.byte2HexStr(band.settings.get(0x0D)));
        int target = -1, heart = -1;
        for (int i = 0; i < band.received.size(); i++) {
            byte[] f = band.received.get(i);
            if (f[0] == (byte) 0xAB && f[3] == 2 && f[5] == 0x03) target = i;
            if (f[0] == (byte) 0xAB && f[3] == 2 && f[5] == 0x0D) heart = i;
        }
        assertTrue(target < heart);
    }
}
