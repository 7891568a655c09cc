package com.mitario.walkfit.function.dial.bean;

/**
 * A preset dial: its picture.
 */
public class PresuppositionDialBean {
    private final int img;

    public PresuppositionDialBean(int img) {
        this.img = img;
    }

    /** The drawable resource of the dial's picture. */
    public int getImg() {
        return img;
    }
}
