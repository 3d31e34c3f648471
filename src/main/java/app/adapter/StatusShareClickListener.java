/*
 * Click handler for the share button of the status viewer, following the same ad-first flow as the
 * save and repost listeners. If ViewStatusFragment has an interstitial ad loaded, a
 * StatusShareAdCallback for this status becomes its full-screen callback, the video is paused for
 * .mp4 URIs, and the ad is shown. With no ad, the holder's shareStatus runs at once.
 */
package app.adapter;

import android.app.Activity;
import android.view.View;

import com.ralleren.statusdownload.fragments.ViewStatusFragment;
import com.ralleren.statusdownload.models.StatusModel;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Shows the interstitial ad first when one is loaded (pausing a playing video),
 * otherwise shares the status right away.
 */
public final class StatusShareClickListener implements View.OnClickListener {

    public final StatusModel statusObject;
    public final StatusAdapter2.StatusViewHolder statusFragment;
    public final Activity activity;

    public StatusShareClickListener(StatusModel statusObject,
                                    StatusAdapter2.StatusViewHolder statusFragment,
                                    Activity activity) {
        this.statusObject = statusObject;
        this.statusFragment = statusFragment;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        StatusModel statusObject = this.statusObject;
        StatusAdapter2.StatusViewHolder statusFragment = this.statusFragment;
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(statusObject, "$statusObject");
        Intrinsics.checkNotNullParameter(statusFragment, "this$0");
        Intrinsics.checkNotNullParameter(activity, "$activity");
        // Null here means no ad is loaded, and only then does sharing happen directly in this
        // method.
        InterstitialAd interstitialAd = ViewStatusFragment.interstitialAd;
        if (interstitialAd != null) {
            interstitialAd.setFullScreenContentCallback(new StatusShareAdCallback(statusObject, statusFragment, activity));
            String uri = statusObject.uri.toString();
            Intrinsics.checkNotNullExpressionValue(uri, "statusObject.uri.toString()");
            // Only the URI string's suffix marks a video: an image URI skips the pause, and the
            // check is case-sensitive.
            if (StringsKt.endsWith(uri, ".mp4", false)) {
                statusFragment.binding.videoView.pause();
            }
            InterstitialAd currentAd = ViewStatusFragment.interstitialAd;
            if (currentAd != null) {
                currentAd.show(activity);
            }
        } else {
            statusFragment.shareStatus(activity, statusObject);
        }
    }
}
