package com.mitario.walkfit.function.dial.bean;

/**
 * A place on the dial where the time is drawn (0 to 4).
 */
public class DialPositionBean {
    private final int position;

    public DialPositionBean(int position) {
        this.position = position;
    }
}
