package com.quavotec.jungle.motorbike.racing.ui;

/**
 * What ButtonTouchListener drives: press on touch down, and release on touch up over the same
 * actor.
 */
public interface ButtonModel {
    String getLabel();

    void press();

    void release();
}
