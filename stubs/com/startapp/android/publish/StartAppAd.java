package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the StartApp SDK's interstitial, with no network: loading makes an ad ready, and
 * showing it uses it up.
 */
public class StartAppAd {
    private boolean ready;

    public StartAppAd(Context context) {
    }

    public void loadAd() {
        ready = true;
    }

    public boolean isReady() {
        return ready;
    }

    public boolean showAd() {
        if (!ready) {
            Log.w("StartAppAd", "showAd: no ad ready");
            return false;
        }
        ready = false;
        return true;
    }
}
