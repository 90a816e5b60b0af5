package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK's listener: the callbacks AdManager overrides.
 */
public class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
