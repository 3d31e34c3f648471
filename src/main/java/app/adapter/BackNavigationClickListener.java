/*
 * Click handler that pops the back stack of the navigation controller that owns the stored
 * fragment, then makes the bottom navigation and toolbar visible again through MainActivity's
 * static binding.
 */
package app.adapter;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.ralleren.statusdownload.activities.MainActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Navigates up from the given fragment and shows the main navigation views again.
 */
public final class BackNavigationClickListener implements View.OnClickListener {

    public final Fragment fragment;

    public BackNavigationClickListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "$fragment");
        // Any exception in this block is swallowed, so if finding the controller fails, the two
        // visibility changes are skipped as well.
        try {
            Intrinsics.checkNotNullParameter(fragment, "$this$findNavController");
            NavController controller = NavHostFragment.findNavController(fragment);
            Intrinsics.checkNotNullExpressionValue(controller, "NavHostFragment.findNavController(this)");
            controller.navigateUp();
            MainActivity.getBinding().bottomNavigation.setVisibility(0);
            MainActivity.getBinding().toolbar.setVisibility(0);
        } catch (Exception exception) {
            // Navigation failures are ignored.
        }
    }
}
