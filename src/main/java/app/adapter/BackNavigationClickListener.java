package app.adapter;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.ralleren.statusdownload.activities.MainActivity;

import e.h.b.e_2;

/**
 * Navigates up from the given fragment and shows the main navigation views again.
 */
public final class BackNavigationClickListener implements View.OnClickListener {

    public final c.n.b.m fragment;

    public BackNavigationClickListener(c.n.b.m fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        c.n.b.m fragment = this.fragment;
        e_2.e(fragment, "$fragment");
        // Any exception, including one from h(), skips the remaining steps and is swallowed, so
        // the bars can stay hidden.
        try {
            e_2.f(fragment, "$this$findNavController");
            NavController controller = NavHostFragment.A0(fragment);
            e_2.b(controller, "NavHostFragment.findNavController(this)");
            controller.h();
            // 0 is View.VISIBLE. Both bars are shown again only after h() returns.
            MainActivity.getBinding().bottomNavigation.setVisibility(0);
            MainActivity.getBinding().toolbar.setVisibility(0);
        } catch (Exception exception) {
            // Navigation failures are ignored.
        }
    }
}
