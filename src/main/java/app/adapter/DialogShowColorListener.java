package app.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.ralleren.statusdownload.R;

import e.h.b.e_2;

/**
 * Colors both dialog buttons once the dialog is shown.
 */
public final class DialogShowColorListener implements DialogInterface.OnShowListener {

    public final StatusViewer.StatusFragment2 statusFragment;
    public final Activity activity;

    public DialogShowColorListener(StatusViewer.StatusFragment2 statusFragment, Activity activity) {
        this.statusFragment = statusFragment;
        this.activity = activity;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        StatusViewer.StatusFragment2 statusFragment = this.statusFragment;
        Activity activity = this.activity;
        e_2.e(statusFragment, "this$0");
        e_2.e(activity, "$activity");
        // The dialog is read back from the fragment; null throws before any color is set.
        AlertDialog d = statusFragment.dialog;
        if (d == null) {
            e_2.j("dialog");
            throw null;
        }
        // -2 is the negative (No) button and -1 the positive (Yes) button; both get the same
        // color.
        d.getButton(-2).setTextColor(activity.getResources().getColor(R.color.teal_200));
        AlertDialog d2 = statusFragment.dialog;
        if (d2 == null) {
            e_2.j("dialog");
            throw null;
        }
        d2.getButton(-1).setTextColor(activity.getResources().getColor(R.color.teal_200));
    }
}
