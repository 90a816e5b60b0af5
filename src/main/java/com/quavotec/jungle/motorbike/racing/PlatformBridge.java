package com.quavotec.jungle.motorbike.racing;

/**
 * What the game asks of the platform it runs on: interstitial ads and the three promo buttons,
 * whose images are files the platform finds by id.
 */
public interface PlatformBridge {
    void showAds();

    void hideAds();

    void showAd1();

    void showAd2();

    void showAd3();

    String getAd1ImagePath();

    String getAd2ImagePath();

    String getAd3ImagePath();

    String resolvePath(String imageId);
}
