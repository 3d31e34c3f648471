/*
 * Dismisses the dialog it was built with whenever the clicked view is tapped.
 */
package app.fragment;

import android.app.Dialog;
import android.view.View;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ralleren.statusdownload.fragments.ViewStatusFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DialogCloseClickListener implements View.OnClickListener {
    public final Dialog dialog;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        InterstitialAd ad = ViewStatusFragment.interstitialAd;
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        // The check above throws if the stored dialog is null, so the listener must be given a
        // non-null dialog before any click.
        dialog.dismiss();
    }

    public DialogCloseClickListener(Dialog dialog) {
        this.dialog = dialog;
    }
}
