/*
 * Full-screen callback for the interstitial ad that keeps a fresh ad coming into AdState. On
 * dismissal it clears the ad, marks the cooldown as not over, requests a new ad with
 * BaseApplication's interstitial id, and schedules DelayedAdReset for 25 seconds later. On a
 * failed show it only clears the ad and reloads. The reload result reaches AdState through
 * InterstitialLoadListener.
 */
package app.ads;

import android.content.Context;
import android.os.Handler;

import com.ralleren.statusdownload.BaseApplication;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import kotlin.jvm.internal.Intrinsics;

/**
 * Full-screen content callback for the interstitial ad.
 * Clears the current ad and loads a new one; after the first callback the cooldown
 * flag is reset and set again 25 seconds later.
 */
public final class InterstitialLoader extends FullScreenContentCallback {

    public final Context context;

    public InterstitialLoader(Context context) {
        this.context = context;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdState.interstitialAd = null;
        // Reset before the reload, so the flag reads false for the whole 25000 ms window, even if
        // a new ad loads sooner.
        AdState.isCooldownOver = false;
        Context context = this.context;
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest request = builder.build();
        String id = BaseApplication.interstitialId;
        if (id == null) {
            Intrinsics.throwUninitializedPropertyAccessException("interstitialId");
            throw null;
        }
        InterstitialAd.load(context, id, request, new InterstitialLoadListener());

        // The no-argument Handler binds to the calling thread's looper, so the reset runs on that
        // thread.
        new Handler().postDelayed(DelayedAdReset.instance, 25000L);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        AdState.interstitialAd = null;
        Context context = this.context;
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest request = builder.build();
        String id = BaseApplication.interstitialId;
        if (id == null) {
            Intrinsics.throwUninitializedPropertyAccessException("interstitialId");
            throw null;
        }
        InterstitialAd.load(context, id, request, new InterstitialLoadListener());
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }
}
