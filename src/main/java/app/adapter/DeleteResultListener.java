/*
 * Receives the outcome of the MediaStore delete confirmation that DeleteConfirmListener launches.
 * Only RESULT_OK counts as a deletion: it shows a toast, swaps the holder's Delete button back to
 * Save, then navigates up and restores the bottom navigation and toolbar. Any other result changes
 * nothing.
 */
package app.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.ralleren.statusdownload.activities.MainActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Result callback of the MediaStore delete request: on success updates the views
 * and navigates back.
 */
public final class DeleteResultListener implements ActivityResultCallback<ActivityResult> {

    public final Activity activity;
    public final StatusAdapter2.StatusViewHolder statusFragment;
    public final Fragment fragment;

    public DeleteResultListener(Activity activity,
                                StatusAdapter2.StatusViewHolder statusFragment,
                                Fragment fragment) {
        this.activity = activity;
        this.statusFragment = statusFragment;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(ActivityResult activityResult) {
        Activity activity = this.activity;
        StatusAdapter2.StatusViewHolder statusFragment = this.statusFragment;
        Fragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(statusFragment, "this$0");
        Intrinsics.checkNotNullParameter(fragment, "$fragment");
        // RESULT_OK is -1; RESULT_CANCELED (0), returned when the user declines the system prompt,
        // falls through with no feedback.
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            Toast.makeText(activity, "File deleted successfully", Toast.LENGTH_SHORT).show();
            statusFragment.binding.btSave.setVisibility(View.VISIBLE);
            statusFragment.binding.btDelete.setVisibility(View.GONE);
            // Only navigation and the static binding are inside the try, so on success the toast
            // and button swap always happen, even if navigating up then fails.
            try {
                Intrinsics.checkNotNullParameter(fragment, "$this$findNavController");
                NavController controller = NavHostFragment.findNavController(fragment);
                Intrinsics.checkNotNullExpressionValue(controller, "NavHostFragment.findNavController(this)");
                controller.navigateUp();
                MainActivity.getBinding().bottomNavigation.setVisibility(View.VISIBLE);
                MainActivity.getBinding().toolbar.setVisibility(View.VISIBLE);
            } catch (Exception unused) {
            }
        }
    }

}
