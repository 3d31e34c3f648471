/*
 * On-show hook for the delete confirmation dialog that tints its negative and positive buttons
 * with the teal_200 color resource. It reads the dialog from the view holder instead of its
 * argument, so the dialog must be stored on the holder before it is shown.
 */
package app.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.ralleren.statusdownload.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Colors both dialog buttons once the dialog is shown.
 */
public final class DialogShowColorListener implements DialogInterface.OnShowListener {

    public final StatusAdapter2.StatusViewHolder statusFragment;
    public final Activity activity;

    public DialogShowColorListener(StatusAdapter2.StatusViewHolder statusFragment, Activity activity) {
        this.statusFragment = statusFragment;
        this.activity = activity;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        StatusAdapter2.StatusViewHolder statusFragment = this.statusFragment;
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(statusFragment, "this$0");
        Intrinsics.checkNotNullParameter(activity, "$activity");
        AlertDialog d = statusFragment.dialog;
        if (d == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
        // getButton returns null until the dialog is shown, which is why tinting waits for onShow;
        // -2 is the negative (No) button and -1 the positive (Yes).
        d.getButton(-2).setTextColor(activity.getResources().getColor(R.color.teal_200));
        AlertDialog d2 = statusFragment.dialog;
        if (d2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
        d2.getButton(-1).setTextColor(activity.getResources().getColor(R.color.teal_200));
    }
}
