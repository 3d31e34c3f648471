/*
 * Robolectric tests of the app's ads. They cover ad start-up and the banner, the status screen's
 * interstitial cooldown, the viewer's save, share and repost buttons going through an
 * interstitial, and the app-open ad when the app comes back to the front. Checks use log lines
 * counted by logged, the shared ad fields of AdState, ViewStatusFragment and AppOpenManager, and
 * the activities the app starts. Tests that need a loaded ad call MobileAds.setFillForTests(true)
 * before the app starts.
 */
package com.ralleren.statusdownload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ralleren.statusdownload.activities.MainActivity;
import com.ralleren.statusdownload.fragments.StatusFragment;
import com.ralleren.statusdownload.fragments.ViewStatusFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.concurrent.TimeUnit;

import app.adapter.StatusAdapter2;
import app.ads.AdState;

@RunWith(RobolectricTestRunner.class)
public class AdsTest extends AppTest {

    @Test
    public void adInitialisationLogsTheAdapterStatusesAndLoadsTheBanner() throws Exception {
        AppHost.launch();

        assertEquals(1, logged("MyApp",
                "Adapter name: com.google.android.gms.ads.MobileAds, Description: stand-in, serves no ads, Latency: 0"));
        // Exactly one banner failure line is expected from this start.
        assertEquals(1, logged("Ads", "banner ad failed to load"));
    }

    @Test
    public void theStatusScreenShowsALoadedInterstitialOnlyAfterItsCooldown() throws Exception {
        MobileAds.setFillForTests(true);
        AppHost.launch();
        InterstitialAd loaded = AdState.interstitialAd;
        assertNotNull(loaded);

        // Leaving the Status tab and coming back before the cooldown ends must neither show nor
        // replace the loaded interstitial.
        MainActivity.binding.bottomNavigation.setSelectedItemId(R.id.savedFragment);
        MainActivity.binding.bottomNavigation.setSelectedItemId(R.id.statusFragment);
        AppHost.settle();
        assertSame(loaded, AdState.interstitialAd);
        assertEquals(0, logged("Ads", "interstitial ad shown"));

        // After 25 seconds of main-looper time the cooldown is over. The next tab change then
        // shows the ad once, restarts the cooldown and loads a different interstitial.
        shadowOf(Looper.getMainLooper()).idleFor(25, TimeUnit.SECONDS);
        assertTrue(AdState.isCooldownOver);
        MainActivity.binding.bottomNavigation.setSelectedItemId(R.id.savedFragment);
        AppHost.settle();
        assertEquals(1, logged("Ads", "interstitial ad shown"));
        assertFalse(AdState.isCooldownOver);
        assertNotSame(loaded, AdState.interstitialAd);
    }

    @Test
    public void inTheViewerSaveShareAndRepostShowALoadedAdAndActWhenItIsDismissed() throws Exception {
        MobileAds.setFillForTests(true);
        Activity main = startWithStatuses();
        StatusAdapter2.StatusViewHolder page = ViewerTest.open(StatusFragment.binding.recyclerView, 1);

        InterstitialAd ad = ViewStatusFragment.interstitialAd;
        page.binding.btSave.performClick();
        // The file is checked before settle, so the save must be done by the time performClick
        // returns.
        assertTrue(new File(media, "Pictures/Status Saver/b.jpg").exists());
        AppHost.settle();
        assertNotSame(ad, ViewStatusFragment.interstitialAd);

        page.binding.btShare.performClick();
        AppHost.settle();
        // Share and repost each start an activity whose EXTRA_INTENT holds the real intent:
        // ACTION_SEND for share, the com.whatsapp package for repost.
        assertEquals(Intent.ACTION_SEND, shadowOf(main).getNextStartedActivity()
                .<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getAction());
        page.binding.btRepost.performClick();
        AppHost.settle();
        assertEquals("com.whatsapp", shadowOf(main).getNextStartedActivity()
                .<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getPackage());
        // There were three button presses, so three interstitials are shown.
        assertEquals(3, logged("Ads", "interstitial ad shown"));
    }

    @Test
    public void theAppOpenAdShowsWhenTheAppComesToTheFrontUnlessOneIsShowing() throws Exception {
        MobileAds.setFillForTests(true);
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        AppHost.settle();
        // No app-open ad is shown on the first start.
        assertEquals(0, logged("Ads", "app open ad shown"));

        // Stopping the only activity and starting it again brings the app back to the front. The
        // app-open ad shows once, and adShowing is false again afterwards.
        app.pause().stop();
        app.restart().start().resume();
        AppHost.settle();
        assertEquals(1, logged("Ads", "app open ad shown"));
        assertFalse(AppOpenManager.adShowing);

        app.pause().stop();
        // With adShowing set by hand, the same return shows nothing more, so the count stays at 1.
        AppOpenManager.adShowing = true;
        app.restart().start().resume();
        AppHost.settle();
        assertEquals(1, logged("Ads", "app open ad shown"));
    }
}
