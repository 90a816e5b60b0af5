/*
 * Top-level libGDX game that starts on the splash screen and hands every ad request and ad-image
 * path lookup to the PlatformBridge given at construction. The constructor stores itself in the
 * static instance and initialises TextureManager. As a result, widgets can use
 * MotorbikeGame.instance and TextureManager.getInstance() before create() sets the first screen.
 */
package com.quavotec.jungle.motorbike.racing;

import com.badlogic.gdx.Game;
import com.quavotec.jungle.motorbike.racing.game.SplashScreen;

public final class MotorbikeGame extends Game
{

    public static MotorbikeGame instance = null;
    private PlatformBridge platform;
    public MotorbikeGame(PlatformBridge bridge)
    {
        instance = this;
        platform = bridge;
        TextureManager.init();
    }

    public final void create()
    {
        setScreen(new SplashScreen());
    }

    public final void showAds() {
        platform.showAds();
    }

    public final void hideAds() {
        platform.hideAds();
    }

    public final void showAd1() {
        platform.showAd1();
    }

    public final void showAd2() {
        platform.showAd2();
    }

    public final void showAd3() {
        platform.showAd3();
    }

    public final String getAd1ImagePath() {
        return platform.getAd1ImagePath();
    }
    public final String getAd2ImagePath() {
        return platform.getAd2ImagePath();
    }
    public final String getAd3ImagePath() {
        return platform.getAd3ImagePath();
    }

    public final String resolvePath(String imageId) {
        return platform.resolvePath(imageId);
    }
}
