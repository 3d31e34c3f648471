/*
 * Failure callback for the update info query that logs the exception as an error under the
 * MainActivity tag, with no retry or user message.
 */
package app.update;

import android.util.Log;

import app.databinding.MainLayoutBinding;

import com.ralleren.statusdownload.activities.MainActivity;

import com.google.android.play.core.tasks.OnFailureListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * Logs a failed check for an app update.
 */
public final class UpdateFailureListener implements OnFailureListener {

    public static final UpdateFailureListener instance = new UpdateFailureListener();

    @Override
    public final void onFailure(Exception exception) {
        MainLayoutBinding binding = MainActivity.binding;
        // stringPlus appends the exception's string form, its class name and message, to the
        // prefix.
        Log.e("MainActivity", Intrinsics.stringPlus("Failed to check for update: ", exception));
    }
}
