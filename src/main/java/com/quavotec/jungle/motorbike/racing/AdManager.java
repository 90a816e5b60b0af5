/*
 * Picks and shows an interstitial ad from five providers on behalf of MainActivity. The
 * constructor reads an enabled flag and a try order from the "setting" shared preferences. It then
 * builds one AdProvider per slot and calls load() on each, so every SDK is started and its first
 * ad requested up front. showAds() walks the configured order and stops at the first enabled
 * provider whose show() reports that an ad was displayed. Most providers request their next ad
 * after showing or failing to show, so a later call can succeed.
 */
package com.quavotec.jungle.motorbike.racing;

import android.content.SharedPreferences;
import android.util.Log;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Libraries.CBLogging;
import com.chartboost.sdk.Model.CBError;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public final class AdManager
{
    /**
     * Common base for the provider slots: load() prepares the ad and does nothing by default.
     * show() must return true only when it actually displayed an ad, since showAds() stops at the
     * first true.
     */
    abstract class AdProvider
    {
        public void load()
        {
        }

        public abstract boolean show();
    }

    final class AdMobAd extends AdProvider
    {

        private com.google.android.gms.ads.InterstitialAd adMobInterstitial;

        /**
         * Requests a fresh AdMob interstitial; it runs both on load and after every show attempt,
         * so the next call has one pending.
         */
        private void requestAd()
        {
            AdRequest adrequest = (new AdRequest.Builder()).addTestDevice("YOUR_TEST_DEVICE_ID").build();
            adMobInterstitial.loadAd(adrequest);
        }

        public final void load()
        {
            super.load();
            // The interstitial is built here rather than in the constructor, so the activity is
            // first used when AdManager calls load().
            adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(activity);
            adMobInterstitial.setAdUnitId("YOUR_ADMOB_AD_UNIT_ID");
            adMobInterstitial.setAdListener(new AdListener() {
                public void onAdClosed()
                {
                }

                public void onAdFailedToLoad(int i)
                {
                    super.onAdFailedToLoad(i);
                }
            });
            requestAd();
        }

        public final boolean show()
        {
            Log.e(TAG, "Loading AdMob");
            // Loaded state is read before requestAd() runs, so the return value says whether this
            // call displayed an ad. A new request is issued whether or not one was shown.
            boolean loaded = adMobInterstitial.isLoaded();
            if (loaded)
            {
                adMobInterstitial.show();
                activity.trackEvent("showAdmobOkay");
            }
            requestAd();
            return loaded;
        }
    }

    final class ChartboostAd extends AdProvider
    {
        private ChartboostDelegate chartboostDelegate;

        /**
         * The delegate built in the constructor is installed here; the constructor always runs
         * first, so the delegate is set by then. Exceptions from caching are swallowed, so a
         * failed cache does not stop AdManager's constructor from loading the remaining providers.
         */
        public final void load()
        {
            Chartboost.startWithAppId(activity, "YOUR_CHARTBOOST_APP_ID", "YOUR_CHARTBOOST_APP_SIGNATURE");
            Chartboost.setLoggingLevel(CBLogging.Level.ALL);
            Chartboost.setDelegate(chartboostDelegate);
            Chartboost.onCreate(activity);
            try {
                Chartboost.cacheInterstitial("Default");
            } catch (Exception e) {

            }
        }

        public final boolean show()
        {
            Log.e(TAG, "Loading Chartboost");
            // Only a cached "Default" interstitial is shown. Otherwise a cache request is made so
            // a later showAds() call may find one, and false lets the next provider in the order
            // try.
            if (Chartboost.hasInterstitial("Default"))
            {
                Chartboost.showInterstitial("Default");
                activity.trackEvent("showChartboostOkay");
                return true;
            } else {
                try {
                    Chartboost.cacheInterstitial("Default");
                } catch (Exception e) {

                }
            }
            return false;
        }

        ChartboostAd()
        {
            // The delegate re-caches the dismissed location after each interstitial closes, so
            // another ad can be ready for the next call.
            chartboostDelegate = new ChartboostDelegate() {
                public final void didFailToLoadInterstitial(String s, CBError.CBImpressionError error)
                {
                    super.didFailToLoadInterstitial(s, error);
                    Log.e(TAG, "didFailToLoadInterstitial:" + error.name());
                }

                public final void didFailToLoadRewardedVideo(String s, CBError.CBImpressionError error)
                {
                    super.didFailToLoadInterstitial(s, error);
                    Log.e(TAG, "didFailToLoadRewardedVideo:" + error.name());
                }

                public final void didDismissInterstitial(String adPointId) {
                    try {
                        Chartboost.cacheInterstitial(adPointId);
                    } catch (Exception e) {

                    }

                }
            };
        }
    }

    final class FacebookAd extends AdProvider
    {

        private InterstitialAd facebookAd;
        private InterstitialAdListener listener;

        /**
         * The listener comes from the constructor and reads the facebookAd field at callback time,
         * so on dismissal it reloads whichever ad this method created last.
         */
        public final void load()
        {
            facebookAd = new InterstitialAd(activity, "YOUR_FACEBOOK_PLACEMENT_ID");
            facebookAd.setAdListener(listener);
            facebookAd.loadAd();
        }

        public final boolean show()
        {
            Log.e(TAG, "Loading FacebookAd");
            boolean shown = false;
            // Any exception from the SDK is swallowed and leaves shown false, so showAds() moves
            // on to the next provider.
            try {
                if (facebookAd.isAdLoaded()) {
                    facebookAd.show();
                    shown = true;
                    activity.trackEvent("showFacebookOkay");
                } else {
                    facebookAd.loadAd();
                }
            } catch (Exception e) {
            }
            return shown;
        }

        FacebookAd()
        {
            listener = new InterstitialAdListener() {
                public final void onAdClicked(Ad ad) {
                }

                public final void onAdLoaded(Ad ad) {
                    Log.e(TAG, "onAdLoaded FackbookAd" + ad.toString());
                }

                public final void onError(Ad ad, AdError adError) {
                    Log.e(TAG, "onError FackbookAd" + adError.getErrorMessage());
                }

                public final void onInterstitialDismissed(Ad ad) {
                    facebookAd.loadAd();
                }

                public final void onInterstitialDisplayed(Ad ad) {
                }
            };
        }
    }

    /**
     * A slot that never loads or shows anything: show() always returns false, so reaching index 3
     * in the order just moves on to the next index.
     */
    final class NoAd extends AdProvider
    {

        public final void load()
        {
        }

        public final boolean show()
        {
            return false;
        }
    }

    final class StartAppAdapter extends AdProvider
    {

        private StartAppAd startAppAd;

        public final void load()
        {
            super.load();
            StartAppSDK.init(activity, "YOUR_STARTAPP_DEVELOPER_ID", "YOUR_STARTAPP_APP_ID", false);
            startAppAd = new StartAppAd(activity);
            startAppAd.loadAd();
        }

        /**
         * Lets the activity reach the StartAppAd through AdManager.getStartAppAd(); the field is
         * null until load() has run.
         */
        public final StartAppAd getStartAppAd()
        {
            return startAppAd;
        }

        public final boolean show()
        {
            Log.e(TAG, "Loading StartApp");
            // As with AdMob, readiness is captured first and a new ad is loaded after every
            // attempt, shown or not.
            boolean ready = startAppAd.isReady();
            if (ready)
            {
                startAppAd.showAd();
                activity.trackEvent("showStartAppOkay");
            }
            startAppAd.loadAd();
            return ready;
        }
    }


    private MainActivity activity;
    /**
     * Filled by the constructor with the same objects as allAds; showAds() indexes it through
     * order.
     */
    private AdProvider ads[];
    private AdProvider allAds[];
    /**
     * Per-provider switch indexed by slot number: 0 AdMob, 1 Facebook, 2 Chartboost, 3 no ad, 4
     * StartApp.
     */
    private boolean enabled[] = {
            true, true, true, true, true, true
    };
    /**
     * Try sequence of slot indices. Every entry must lie in 0 to 4, since showAds() uses it to
     * index both enabled and ads, and a value outside that range throws there.
     */
    private int order[] = {
            0, 1, 2, 3, 4
    };
    /**
     * Static, so the re-entry guard in showAds() is shared by every AdManager instance.
     */
    private static boolean showing = false;
    private String TAG;

    public AdManager(MainActivity activity)
    {
        int providerCount = 5;
        TAG = "AdsController";
        this.activity = activity;
        ads = new AdProvider[providerCount];
        allAds = new AdProvider[providerCount];
        // Both settings are semicolon-separated lists; the defaults enable all five providers and
        // try them in index order.
        SharedPreferences sharedpreferences = activity.getSharedPreferences("setting", 0);
        String enabledSetting = sharedpreferences.getString("showInterAd173", "true;true;true;true;true");
        String orderSetting = sharedpreferences.getString("showInterAdSeq173", "0;1;2;3;4");
        Log.e(TAG, "showInterAd173:" + enabledSetting + " showInterAdSeq:" + orderSetting);
        String enabledParts[] = TextUtil.split(enabledSetting, ";");
        String orderParts[] = TextUtil.split(orderSetting, ";");
        int i;
        // Parsing walks the length of the enabled list and reads the order list at the same index.
        // Any exception stops the loop; entries already written stay and the rest keep their
        // initial values. Example: enabled "true;false;true" with order "2;0;1" leaves enabled as
        // true, false, true, true… and order as 2, 0, 1, 3, 4.
        if (enabledParts != null)
        {
            try
            {
                for (i = 0; i < enabledParts.length; i++)
                {
                    enabled[i] = TextUtil.parseBoolean(enabledParts[i], true);
                    order[i] = TextUtil.parseInt(orderParts[i], 0);
                }
            }
            catch (Exception exception) { }
        }
        // The stored order and enabled lists refer to these slot numbers, and getStartAppAd()
        // relies on slot 4 holding StartAppAdapter.
        allAds[0] = new AdMobAd();
        allAds[1] = new FacebookAd();
        allAds[2] = new ChartboostAd();
        allAds[3] = new NoAd();
        allAds[4] = new StartAppAdapter();
        // Every provider's load() runs here in index order, so all SDKs start while the manager is
        // being constructed and need a usable activity at that point.
        for (i = 0; i < ads.length; i++)
        {
            allAds[i].load();
            ads[i] = allAds[i];
        }

    }

    public final void showAds()
    {
        int i;
        // The flag blocks a nested or repeated call while a pass is in progress and is cleared
        // only after the loop finishes. "showAdTotal" is counted only for calls that get past it.
        if (!showing)
        {
            activity.trackEvent("showAdTotal");
            showing = true;
        } else
        {
            return;
        }
        // Try the enabled providers in the configured order until one shows an ad.
        for (i = 0; i < 5; i++)
        {
            // enabled is checked first, so a disabled provider's show() is never called. Example:
            // with order 4, 0, 1, 2, 3, StartApp not ready and AdMob loaded, StartApp returns
            // false, then AdMob shows and the loop stops.
            if (enabled[order[i]] && ads[order[i]].show())
            {
                break;
            }
        }

        showing = false;
    }

    /**
     * The cast depends on the constructor having put StartAppAdapter in slot 4.
     */
    public final StartAppAd getStartAppAd() {
        return ((StartAppAdapter)allAds[4]).getStartAppAd();
    }
}
