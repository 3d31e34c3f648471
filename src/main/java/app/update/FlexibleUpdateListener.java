package app.update;

import app.databinding.MainLayoutBinding;

import com.ralleren.statusdownload.activities.MainActivity;

import d.c.b.c.a.a.a;
import d.c.b.c.a.a.b_2;
import d.c.b.c.a.i.c_2;
import e.h.b.e_2;

/**
 * Success listener for the update info: starts the update flow (type 1, request code 123)
 * when an update is available and that update type is allowed.
 */
public final class FlexibleUpdateListener implements c_2 {

    public final MainActivity activity;

    public FlexibleUpdateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object result) {
        MainActivity activity = this.activity;
        a info = (a) result;
        MainLayoutBinding binding = MainActivity.binding;
        e_2.e(activity, "this$0");
        // Both checks must pass: o() must return 2, and j() must return non-null for type 1.
        if (info.o() == 2) {
            if (info.j(d.c.b.c.a.a.c_2.c(1)) != null) {
                b_2 appUpdateManager = activity.appUpdateManager;
                if (appUpdateManager == null) {
                    e_2.j("appUpdateManager");
                    throw null;
                }
                // Request code 123 is also used by ImmediateUpdateListener, so the code alone
                // cannot tell which listener started the flow.
                appUpdateManager.b(info, 1, activity, 123);
            }
        }
    }
}
