package app.adapter;

import android.app.Activity;
import android.view.View;

import com.ralleren.statusdownload.fragments.ViewStatusFragment;
import com.ralleren.statusdownload.models.StatusModel;

import d.c.b.a.a.a0.a;
import e.h.b.e_2;

/**
 * Shows the interstitial ad first when one is loaded (pausing a playing video),
 * otherwise shares the status right away.
 */
public final class StatusShareClickListener implements View.OnClickListener {

    public final StatusModel statusObject;
    public final StatusViewer.StatusFragment2 statusFragment;
    public final Activity activity;

    public StatusShareClickListener(StatusModel statusObject,
                                    StatusViewer.StatusFragment2 statusFragment,
                                    Activity activity) {
        this.statusObject = statusObject;
        this.statusFragment = statusFragment;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        StatusModel statusObject = this.statusObject;
        StatusViewer.StatusFragment2 statusFragment = this.statusFragment;
        Activity activity = this.activity;
        e_2.e(statusObject, "$statusObject");
        e_2.e(statusFragment, "this$0");
        e_2.e(activity, "$activity");
        a interstitialAd = ViewStatusFragment.interstitialAd;
        if (interstitialAd != null) {
            // The callback is attached before the ad is shown, so it is in place for every event
            // of that showing.
            interstitialAd.b(new SaveStatusCallback(statusObject, statusFragment, activity));
            String uri = statusObject.uri.toString();
            e_2.d(uri, "statusObject.uri.toString()");
            // Only a URI that s() matches against ".mp4" pauses the video view.
            if (d.c.b.b.a.s(uri, ".mp4", false, 2)) {
                statusFragment.binding.videoView.pause();
            }
            // The static field is read again and null-checked before d(activity) is called.
            a currentAd = ViewStatusFragment.interstitialAd;
            if (currentAd != null) {
                currentAd.d(activity);
            }
        } else {
            // Without a loaded ad, shareStatus runs at once, with no ad shown and no video pause.
            statusFragment.shareStatus(activity, statusObject);
        }
    }
}
