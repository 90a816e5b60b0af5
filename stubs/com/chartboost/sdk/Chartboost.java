package com.chartboost.sdk;

import android.content.Context;

import com.chartboost.sdk.Libraries.CBLogging;
import com.chartboost.sdk.Model.CBError;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the Chartboost SDK, with no network: caching a location makes an interstitial
 * ready there; showing it uses it up and reports the dismissal to the delegate; showing an empty
 * location reports a failure.
 */
public final class Chartboost {
    private static final Set<String> cached = new HashSet<String>();
    private static ChartboostDelegate delegate;

    private Chartboost() {
    }

    public static void startWithAppId(Context context, String appId, String appSignature) {
    }

    public static void setLoggingLevel(CBLogging.Level level) {
    }

    public static void setDelegate(ChartboostDelegate chartboostDelegate) {
        delegate = chartboostDelegate;
    }

    public static void onCreate(Context context) {
    }

    public static void cacheInterstitial(String location) {
        cached.add(location);
    }

    public static boolean hasInterstitial(String location) {
        return cached.contains(location);
    }

    public static void showInterstitial(String location) {
        if (!cached.remove(location)) {
            if (delegate != null) {
                delegate.didFailToLoadInterstitial(location, CBError.CBImpressionError.NO_AD_FOUND);
            }
            return;
        }
        if (delegate != null) {
            delegate.didDismissInterstitial(location);
        }
    }
}
