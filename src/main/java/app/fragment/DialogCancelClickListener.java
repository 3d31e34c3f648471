/*
 * Click handler that cancels the one BottomSheetDialog passed to its constructor. Each dialog
 * needs its own listener instance.
 */
package app.fragment;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ralleren.statusdownload.fragments.SettingsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DialogCancelClickListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;

    public DialogCancelClickListener(BottomSheetDialog bottomSheetDialog) {
        this.dialog = bottomSheetDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BottomSheetDialog bottomSheetDialog = this.dialog;
        int position = SettingsFragment.startPosition;
        Intrinsics.checkNotNullParameter(bottomSheetDialog, "$dialog");
        // cancel() runs any cancel listener set on the dialog and then dismisses it.
        bottomSheetDialog.cancel();
    }
}
