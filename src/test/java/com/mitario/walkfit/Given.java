package com.mitario.walkfit;

import com.mitario.walkfit.ble.AlmeVanManager;
import com.mitario.walkfit.ble.utils.NotifyOrWriteUtils;
import com.mitario.walkfit.sharedpreferences.DeviceBean;
import com.mitario.walkfit.sharedpreferences.SharePreferenceDevice;
import com.mitario.walkfit.user.dto.Info;
import com.mitario.walkfit.utils.SPHelper;

import java.util.Arrays;

import walkfit.standin.StandInBand;

/** What tests start from: no account, a paired band, a frame from the band. */
public final class Given {
    /** Nothing stored but the guest profile, as the guest login stores it. */
    public static void guest() {
        SPHelper.clear();
        Info guest = new Info();
        guest.setId(-1L);
        SPHelper.put("sphelper_info", guest);
    }

    /** The band paired as the scanner stores it, connected and through its first sync. */
    public static StandInBand paired(String mac) {
        StandInBand band = new StandInBand(mac, "W1").install();
        SharePreferenceDevice.saveShareDevice(MyApp.getApplication(), new DeviceBean(band.mac, band.name));
        AlmeVanManager.getInstance().connDevice(band.mac);
        Wait.synced(band);
        return band;
    }

    /** A frame of the band, handed to the app in 20-byte notifications as the connection hands them on. */
    public static void fromBand(byte[] frame) {
        for (int at = 0; at < frame.length; at += 20) {
            NotifyOrWriteUtils.notify(null, Arrays.copyOfRange(frame, at, Math.min(frame.length, at + 20)));
        }
    }
}
