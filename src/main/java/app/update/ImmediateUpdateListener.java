package app.update;

import android.content.IntentSender;

import app.databinding.MainLayoutBinding;

import com.ralleren.statusdownload.activities.MainActivity;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnSuccessListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * Success listener for the update info: starts the update flow (type 1, request code 123)
 * when the reported update availability is 3.
 */
public final class ImmediateUpdateListener implements OnSuccessListener<AppUpdateInfo> {

    public final MainActivity activity;

    public ImmediateUpdateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(AppUpdateInfo info) {
        MainActivity activity = this.activity;
        MainLayoutBinding binding = MainActivity.binding;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Only an update in progress is checked for; unlike FlexibleUpdateListener, there is no
        // isUpdateTypeAllowed check for IMMEDIATE.
        if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            AppUpdateManager appUpdateManager = activity.appUpdateManager;
            if (appUpdateManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                throw null;
            }
            // Uses the same type 1 and request code 123 as FlexibleUpdateListener.
            try {
                appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, activity, 123);
            } catch (IntentSender.SendIntentException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
