/*
 * Callbacks from a ButtonActor: press, then on release onTap followed by onRelease.
 */
package com.quavotec.jungle.motorbike.racing.ui;

public interface ButtonListener {
    void onTap(ButtonModel button);

    void onRelease(ButtonModel button);

    void onPress(ButtonModel button);
}
