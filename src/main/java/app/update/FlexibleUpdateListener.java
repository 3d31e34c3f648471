/*
 * Success callback for the app update info query. When an update is reported available and the
 * immediate type is allowed, it starts the immediate update flow on the main activity through that
 * activity's appUpdateManager, with request code 123.
 */
package app.update;

import android.content.IntentSender;

import app.databinding.MainLayoutBinding;

import com.ralleren.statusdownload.activities.MainActivity;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnSuccessListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * Success listener for the update info: starts the update flow (type 1, request code 123)
 * when an update is available and that update type is allowed.
 */
public final class FlexibleUpdateListener implements OnSuccessListener<AppUpdateInfo> {

    public final MainActivity activity;

    public FlexibleUpdateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(AppUpdateInfo info) {
        MainActivity activity = this.activity;
        MainLayoutBinding binding = MainActivity.binding;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Both checks must pass: an update must be available, and IMMEDIATE updates allowed.
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            if (info.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))) {
                // appUpdateManager is read from the activity when the callback runs, so it must be
                // set before this query succeeds, or the uninitialized-property error is thrown.
                AppUpdateManager appUpdateManager = activity.appUpdateManager;
                if (appUpdateManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                    throw null;
                }
                try {
                    // The outcome of the update screen comes back to the activity's
                    // onActivityResult under request code 123.
                    appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, activity, 123);
                } catch (IntentSender.SendIntentException e) {
                    // A SendIntentException is wrapped in an unchecked RuntimeException and
                    // propagates out of the callback.
                    throw new RuntimeException(e);
                }
            }
        }
    }
}
