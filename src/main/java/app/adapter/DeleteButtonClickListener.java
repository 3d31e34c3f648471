package app.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import com.ralleren.statusdownload.models.StatusModel;

import e.h.b.e_2;

/**
 * Shows a Yes/No confirmation dialog before deleting the status.
 */
public final class DeleteButtonClickListener implements View.OnClickListener {

    public final Activity activity;
    public final StatusViewer.StatusFragment2 statusFragment;
    public final StatusModel statusObject;
    public final c.n.b.m fragment;

    public DeleteButtonClickListener(Activity activity,
                                     StatusViewer.StatusFragment2 statusFragment,
                                     StatusModel statusObject,
                                     c.n.b.m fragment) {
        this.activity = activity;
        this.statusFragment = statusFragment;
        this.statusObject = statusObject;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        StatusViewer.StatusFragment2 statusFragment = this.statusFragment;
        StatusModel statusObject = this.statusObject;
        c.n.b.m fragment = this.fragment;
        e_2.e(activity, "$activity");
        e_2.e(statusFragment, "this$0");
        e_2.e(statusObject, "$statusObject");
        e_2.e(fragment, "$fragment");
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("Are you sure you want to delete ?");
        // One listener serves both buttons and tells Yes from No by the button value it receives.
        DeleteConfirmListener listener = new DeleteConfirmListener(statusObject, activity, statusFragment, fragment);
        builder.setPositiveButton("Yes", listener);
        builder.setNegativeButton("No", listener);
        AlertDialog dialog = builder.create();
        e_2.d(dialog, "builder.create()");
        // Stored before show because DeleteConfirmListener and DialogShowColorListener read the
        // dialog back from the fragment.
        statusFragment.dialog = dialog;
        // Set before show() so the button colors are applied on the first showing.
        dialog.setOnShowListener(new DialogShowColorListener(statusFragment, activity));
        // Any earlier dialog on the fragment has been replaced, so later reads see only this one.
        AlertDialog d = statusFragment.dialog;
        if (d != null) {
            d.show();
        } else {
            e_2.j("dialog");
            throw null;
        }
    }
}
