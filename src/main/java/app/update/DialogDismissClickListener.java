package app.update;

import android.view.View;

import app.databinding.MainLayoutBinding;

import com.ralleren.statusdownload.activities.MainActivity;

import d.c.b.b.i.d_2;
import e.h.b.e_2;

/**
 * Cancels the given dialog when clicked.
 */
public final class DialogDismissClickListener implements View.OnClickListener {

    public final d_2 dialog;

    public DialogDismissClickListener(d_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        d_2 dialog = this.dialog;
        MainLayoutBinding binding = MainActivity.binding;
        e_2.e(dialog, "$dialog");
        dialog.cancel();
    }
}
