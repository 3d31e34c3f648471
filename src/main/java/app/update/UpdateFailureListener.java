package app.update;

import android.util.Log;

import app.databinding.MainLayoutBinding;

import com.ralleren.statusdownload.activities.MainActivity;

import d.c.b.c.a.i.b_2;
import e.h.b.e_2;

/**
 * Logs a failed check for an app update.
 */
public final class UpdateFailureListener implements b_2 {

    public static final UpdateFailureListener instance = new UpdateFailureListener();

    @Override
    public final void b(Exception exception) {
        MainLayoutBinding binding = MainActivity.binding;
        Log.e("MainActivity", e_2.i("Failed to check for update: ", exception));
    }
}
