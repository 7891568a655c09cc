/*
 * Holds four integer device settings: vibration, screen, sleep and heart test. Each starts at 1,
 * so a new bean has all four set until a setter changes them. There is no other logic and no range
 * check.
 */
package com.mitario.walkfit.ble.bean;

import java.io.Serializable;

public class DeviceBasisBean  implements Serializable {

    private int vibration=1;
    private int screen=1;
    private int sleep=1;
    private int heartTest=1;

    public int getVibration() {
        return vibration;
    }

    public void setVibration(int vibration) {
        this.vibration = vibration;
    }

    public int getScreen() {
        return screen;
    }

    public void setScreen(int screen) {
        this.screen = screen;
    }

    public int getSleep() {
        return sleep;
    }

    public void setSleep(int sleep) {
        this.sleep = sleep;
    }

    public int getHeartTest() {
        return heartTest;
    }

    public void setHeartTest(int heartTest) {
        this.heartTest = heartTest;
    }
}
