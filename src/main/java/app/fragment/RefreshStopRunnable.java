/*
 * Stateless Runnable, shared through INSTANCE, that turns off the refresh spinner on
 * SavedFragment's static binding each time it runs.
 */
package app.fragment;

import com.ralleren.statusdownload.fragments.SavedFragment;

public final class RefreshStopRunnable implements Runnable {
    public static final RefreshStopRunnable INSTANCE = new RefreshStopRunnable();

    @Override // java.lang.Runnable
    public final void run() {
        SavedFragment.getBinding().swipeRefreshLayout.setRefreshing(false);
    }
}
