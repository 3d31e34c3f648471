/*
 * Click handler for the delete button. It builds a Yes/No confirmation dialog whose two buttons
 * both go to one DeleteConfirmListener, stores the dialog on the view holder, and shows it. The
 * holder's dialog field is shared state: DialogShowColorListener and DeleteConfirmListener read it
 * back later, so it must be set before show() runs.
 */
package app.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ralleren.statusdownload.models.StatusModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows a Yes/No confirmation dialog before deleting the status.
 */
public final class DeleteButtonClickListener implements View.OnClickListener {

    public final Activity activity;
    /**
     * View holder whose dialog, binding and mediaUri fields the dialog listeners later read and
     * write.
     */
    public final StatusAdapter2.StatusViewHolder statusFragment;
    public final StatusModel statusObject;
    public final Fragment fragment;

    public DeleteButtonClickListener(Activity activity,
                                     StatusAdapter2.StatusViewHolder statusFragment,
                                     StatusModel statusObject,
                                     Fragment fragment) {
        this.activity = activity;
        this.statusFragment = statusFragment;
        this.statusObject = statusObject;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        StatusAdapter2.StatusViewHolder statusFragment = this.statusFragment;
        StatusModel statusObject = this.statusObject;
        Fragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(statusFragment, "this$0");
        Intrinsics.checkNotNullParameter(statusObject, "$statusObject");
        Intrinsics.checkNotNullParameter(fragment, "$fragment");
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("Are you sure you want to delete ?");
        // One listener serves both buttons and tells Yes from No by the button code it receives.
        DeleteConfirmListener listener = new DeleteConfirmListener(statusObject, activity, statusFragment, fragment);
        builder.setPositiveButton("Yes", listener);
        builder.setNegativeButton("No", listener);
        AlertDialog dialog = builder.create();
        Intrinsics.checkNotNullExpressionValue(dialog, "builder.create()");
        // Stored before the show listener is attached and before show(), because onShow reads the
        // dialog back from the holder rather than from its argument.
        statusFragment.dialog = dialog;
        dialog.setOnShowListener(new DialogShowColorListener(statusFragment, activity));
        AlertDialog d = statusFragment.dialog;
        if (d != null) {
            d.show();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
    }
}
