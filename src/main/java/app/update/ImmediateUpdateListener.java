package app.update;

import app.databinding.MainLayoutBinding;

import com.ralleren.statusdownload.activities.MainActivity;

import d.c.b.c.a.a.a;
import d.c.b.c.a.a.b_2;
import d.c.b.c.a.i.c_2;
import e.h.b.e_2;

/**
 * Success listener for the update info: starts the update flow (type 1, request code 123)
 * when the reported update availability is 3.
 */
public final class ImmediateUpdateListener implements c_2 {

    public final MainActivity activity;

    public ImmediateUpdateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object result) {
        MainActivity activity = this.activity;
        a info = (a) result;
        MainLayoutBinding binding = MainActivity.binding;
        e_2.e(activity, "this$0");
        // Only o() == 3 is checked; unlike FlexibleUpdateListener, there is no j() check for type
        // 1.
        if (info.o() == 3) {
            b_2 appUpdateManager = activity.appUpdateManager;
            if (appUpdateManager == null) {
                e_2.j("appUpdateManager");
                throw null;
            }
            // Uses the same type 1 and request code 123 as FlexibleUpdateListener.
            appUpdateManager.b(info, 1, activity, 123);
        }
    }
}
