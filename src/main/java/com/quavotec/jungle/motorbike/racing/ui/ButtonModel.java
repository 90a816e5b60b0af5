package com.quavotec.jungle.motorbike.racing.ui;

/**
 * What ButtonTouchListener drives: press on touch down, and release when that touch lifts, over
 * the same actor or elsewhere.
 */
public interface ButtonModel {
    String getLabel();

    void press();

    void release();
}
