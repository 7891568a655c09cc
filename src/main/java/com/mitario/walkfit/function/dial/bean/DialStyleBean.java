package com.mitario.walkfit.function.dial.bean;

/**
 * A style of the time on a custom dial (0 to 5).
 */
public class DialStyleBean {
    private final int style;

    public DialStyleBean(int style) {
        this.style = style;
    }
}
