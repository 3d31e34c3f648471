/*
 * Interstitial-ad listener for saving a single status. It keeps the status, the StatusAdapter2
 * holder and the activity until the ad closes. On dismissal it starts the holder's video view
 * again, runs the save, then empties the shared ad slot and asks ViewStatusFragment to load
 * another interstitial.
 */
package app.adapter;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.ralleren.statusdownload.fragments.ViewStatusFragment;
import com.ralleren.statusdownload.models.StatusModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Once the ad is dismissed, passes the status to the holder's saveStatus. Dismissal and a failed
 * showing both clear the shared ViewStatusFragment.interstitialAd.
 */
public final class StatusSaveAdCallback extends FullScreenContentCallback {
    public final StatusModel statusModel;
    public final StatusAdapter2.StatusViewHolder listener;
    public final Activity activity;

    @Override
    public void onAdDismissedFullScreenContent() {
        // The suffix check is case-sensitive, so "a.mp4" restarts the video and "a.MP4" does not.
        String uriString = this.statusModel.uri.toString();
        Intrinsics.checkNotNullExpressionValue(uriString, "statusObject.uri.toString()");
        // resume the video once the ad is closed
        if (StringsKt.endsWith(uriString, ".mp4", false)) {
           this.listener.binding.videoView.start();
        }

        // The save happens before the slot is emptied and a new ad is requested.
        this.listener.saveStatus(this.activity, this.statusModel);
        ViewStatusFragment.interstitialAd = null;
        ViewStatusFragment.loadInterstitial(this.activity);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Only the slot is emptied; the save and the reload happen on dismissal alone.
        ViewStatusFragment.interstitialAd = null;
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }

    public StatusSaveAdCallback(StatusModel statusModel, StatusAdapter2.StatusViewHolder listener, Activity activity) {
        super();
        this.statusModel = statusModel;
        this.listener = listener;
        this.activity = activity;
    }
}
