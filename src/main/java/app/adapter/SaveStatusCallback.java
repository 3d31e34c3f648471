package app.adapter;

import android.app.Activity;

import com.ralleren.statusdownload.fragments.ViewStatusFragment;
import com.ralleren.statusdownload.models.StatusModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Despite the class name, a() passes the status to the listener's shareStatus. Both a() and b()
 * clear the shared ViewStatusFragment.interstitialAd.
 */
public final class SaveStatusCallback extends d.c.b.a.a.k {
    public final StatusModel statusModel;
    public final StatusFragment2 listener;
    public final Activity activity;

    @Override
    public void a() {
        String uriString = this.statusModel.uri.toString();
        Intrinsics.checkNotNullExpressionValue(uriString, "statusObject.uri.toString()");
        // resume the video once the ad is closed
        if (d.c.b.b.a.s(uriString, ".mp4", false, 2)) {
            this.listener.binding.viewType.start();
        }

        // Sharing happens after any video restart and before the shared interstitial is cleared
        // and reloaded.
        this.listener.shareStatus(this.activity, this.statusModel);
        // Cleared first, then a new interstitial load starts for the same activity.
        ViewStatusFragment.interstitialAd = null;
        ViewStatusFragment.loadInterstitial(this.activity);
    }

    @Override
    public void b(d.c.b.a.a.a adError) {
        ViewStatusFragment.interstitialAd = null;
    }

    @Override
    public void c() {
    }

    public SaveStatusCallback(StatusModel statusModel,StatusFragment2 listener,Activity activity) {
        super();
        this.statusModel = statusModel;
        this.listener = listener;
        this.activity = activity;
    }
}
