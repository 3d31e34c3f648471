package app.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.ralleren.statusdownload.activities.MainActivity;

import e.h.b.e_2;

/**
 * Result callback of the MediaStore delete request: on success updates the views
 * and navigates back.
 */
public final class DeleteResultListener implements c.a.e.b_2 {

    public final Activity activity;
    public final StatusViewer.StatusFragment2 statusFragment;
    public final c.n.b.m fragment;

    public DeleteResultListener(Activity activity,
                                StatusViewer.StatusFragment2 statusFragment,
                                c.n.b.m fragment) {
        this.activity = activity;
        this.statusFragment = statusFragment;
        this.fragment = fragment;
    }

    @Override
    public final void a(Object result) {
        Activity activity = this.activity;
        StatusViewer.StatusFragment2 statusFragment = this.statusFragment;
        c.n.b.m fragment = this.fragment;
        c.a.e.a activityResult = (c.a.e.a) result;
        e_2.e(activity, "$activity");
        e_2.e(statusFragment, "this$0");
        e_2.e(fragment, "$fragment");
        // Only -1 counts as success. Any other value leaves the views and navigation untouched,
        // with no message.
        if (activityResult.f == -1) {
            Toast.makeText(activity, "File deleted successfully", Toast.LENGTH_SHORT).show();
            statusFragment.binding.emptyView.setVisibility(View.VISIBLE);
            statusFragment.binding.contentView.setVisibility(View.GONE);
            // Views are switched before navigating, so they stay updated even when navigation
            // throws and is swallowed.
            try {
                e_2.f(fragment, "$this$findNavController");
                NavController controller = NavHostFragment.A0(fragment);
                e_2.b(controller, "NavHostFragment.findNavController(this)");
                controller.h();
                MainActivity.getBinding().bottomNavigation.setVisibility(View.VISIBLE);
                MainActivity.getBinding().toolbar.setVisibility(View.VISIBLE);
            } catch (Exception unused) {
            }
        }
    }

}
