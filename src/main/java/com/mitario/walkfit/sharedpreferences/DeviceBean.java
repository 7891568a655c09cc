/*
 * Holds one band's MAC address, display name and bound flag. SharePreferenceDevice stores it as
 * Gson JSON, which names each value after its field, so a renamed field reads back as null or
 * false from data saved earlier.
 */
package com.mitario.walkfit.sharedpreferences;

import java.io.Serializable;

/**
 * The band this phone is bound to.
 */
public class DeviceBean implements Serializable {

    private String mMac;
    private String mName;
    private boolean bandle;

    public String getmMac() {
        return mMac;
    }

    public void setmMac(String mMac) {
        this.mMac = mMac;
    }

    public String getmName() {
        return mName;
    }

    public boolean isBandle() {
        return bandle;
    }

    public void setBandle(boolean bandle) {
        this.bandle = bandle;
    }

    public DeviceBean() {
    }

    public DeviceBean(String mac, String name) {
        this.mMac = mac;
        this.mName = name;
    }

}
