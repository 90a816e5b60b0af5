/*
 * Runs MainActivity under Robolectric with the "setting" preferences written first. It checks
 * which ad events get logged and which address a promo button opens. Each test writes the flags
 * and the order as semicolon lists, launches the activity, then calls the game.
 */
package com.quavotec.jungle.motorbike.racing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.badlogic.gdx.Gdx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as Android does, from its launcher intent, with the "setting" preferences given.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * commit writes synchronously, so the preferences are in place before setup runs onCreate,
     * which builds the AdManager.
     */
    private static MainActivity launch(String enabled, String order) {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("setting", 0).edit()
                .putString("showInterAd173", enabled).putString("showInterAdSeq173", order)
                .putString("ad1Url", "https://example.com/promo").commit();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Fails if the launcher intent doesn't resolve to MainActivity.
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /**
     * MainActivity.trackEvent logs each event under its TAG "MainActivity", so the log items for
     * that tag give the events in order.
     */
    private static List<String> trackedEvents() {
        List<String> events = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MainActivity")) {
            events.add(item.msg);
        }
        return events;
    }

    @Test
    public void launcherStartsTheGameAndItsAdsShowTheFirstEnabledProvider() {
        // Slot 0 is switched off, so with order 0;1;2;3;4 the first enabled entry is 1.
        MainActivity activity = launch("false;true;true;true;true", "0;1;2;3;4");
        // AndroidApplication.initialize makes the activity Gdx.app.
        assertSame(activity, Gdx.app);

        MotorbikeGame.instance.showAds();

        assertEquals(List.of("showAdTotal", "showFacebookOkay"), trackedEvents());
    }

    @Test
    public void showAdsPassesOverTheNoAdSlotAndDisabledProvidersInTheConfiguredOrder() {
        // Following order 3;2;4: 3 is the no-ad slot and 2 is switched off, so 4 is the first to
        // show.
        launch("true;true;false;true;true", "3;2;4;0;1");

        MotorbikeGame.instance.showAds();
        MotorbikeGame.instance.showAds();

        // Both calls log the same pair, so each call walks the order from its start.
        assertEquals(List.of("showAdTotal", "showStartAppOkay", "showAdTotal", "showStartAppOkay"), trackedEvents());
    }

    @Test
    public void settingsThatAreNotBooleansOrNumbersFallBackAndTheRestStillApply() {
        // AdMob off; the bad order entry falls back to 0 (AdMob), then NoAd, then StartApp, which
        // the bad flag leaves on.
        launch("false;true;true;true;maybe", "x;3;4;1;2");

        MotorbikeGame.instance.showAds();

        assertEquals(List.of("showAdTotal", "showStartAppOkay"), trackedEvents());
    }

    @Test
    public void promoButtonOpensItsAddressAndDoesNothingWhileUnset() {
        MainActivity activity = launch("true;true;true;true;true", "0;1;2;3;4");

        MotorbikeGame.instance.showAd1();
        MotorbikeGame.instance.showAd2();

        // Only showAd1's address is stored. showAd2 finds ad2Url unset, so nothing else is
        // started.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse("https://example.com/promo"), opened.getData());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
