/*
 * Keeps the shared static interstitial ad slot on ViewStatusFragment in step with the latest load:
 * a loaded ad is stored there, and a failed load sets it to null.
 */
package app.fragment;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.ralleren.statusdownload.fragments.ViewStatusFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ViewStatusAdLoadCallback extends InterstitialAdLoadCallback {
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "adError");
        // Clearing the slot on failure means readers find null rather than an ad from an earlier
        // load.
        ViewStatusFragment.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
        // Each successful load replaces any ad stored before.
        ViewStatusFragment.interstitialAd = interstitialAd;
    }
}
