/*
 * Click handler that cancels the bottom sheet dialog passed to its constructor; cancel also
 * triggers the dialog's cancel listener before dismissing it.
 */
package app.update;

import android.view.View;

import app.databinding.MainLayoutBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.ralleren.statusdownload.activities.MainActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Cancels the given dialog when clicked.
 */
public final class DialogDismissClickListener implements View.OnClickListener {

    public final BottomSheetDialog dialog;

    public DialogDismissClickListener(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        BottomSheetDialog dialog = this.dialog;
        MainLayoutBinding binding = MainActivity.binding;
        // Throws if the stored dialog is null, before cancel is reached.
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        dialog.cancel();
    }
}
