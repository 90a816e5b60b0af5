package com.quavotec.jungle.motorbike.racing;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

import java.io.File;

/**
 * Android entry point. It builds the AdManager, starts the game with itself as the platform
 * bridge, and answers the game's ad and promo calls from the "setting" preferences.
 */
public class MainActivity extends AndroidApplication implements PlatformBridge {
    private static final String TAG = "MainActivity";

    private AdManager adManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adManager = new AdManager(this);
        initialize(new MotorbikeGame(this), new AndroidApplicationConfiguration());
    }

    /**
     * Counts an ad event by logging its name.
     */
    public void trackEvent(String event) {
        Log.i(TAG, event);
    }

    @Override
    public void showAds() {
        // The game calls this from its render thread; the ad SDKs want the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adManager.showAds();
            }
        });
    }

    @Override
    public void hideAds() {
        // AdManager shows only interstitials, which close themselves, so there is nothing to hide.
    }

    @Override
    public void showAd1() {
        openSetting("ad1Url");
    }

    @Override
    public void showAd2() {
        openSetting("ad2Url");
    }

    @Override
    public void showAd3() {
        openSetting("ad3Url");
    }

    @Override
    public String getAd1ImagePath() {
        return setting("ad1Image");
    }

    @Override
    public String getAd2ImagePath() {
        return setting("ad2Image");
    }

    @Override
    public String getAd3ImagePath() {
        return setting("ad3Image");
    }

    @Override
    public String resolvePath(String imageId) {
        return new File(getFilesDir(), imageId).getAbsolutePath();
    }

    private String setting(String key) {
        return getSharedPreferences("setting", 0).getString(key, null);
    }

    /**
     * Opens the address stored under key; does nothing while it is unset.
     */
    private void openSetting(String key) {
        String url = setting(key);
        if (url != null) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }
}
