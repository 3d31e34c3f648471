/*
 * Stops the swipe-to-refresh spinner on the status screen's binding; one stateless shared instance
 * serves every caller.
 */
package app.fragment;

import com.ralleren.statusdownload.fragments.StatusFragment;

public final class HideRefreshRunnable implements Runnable {
    public static final HideRefreshRunnable instance = new HideRefreshRunnable();

    @Override // java.lang.Runnable
    public final void run() {
        StatusFragment.getBinding().swipeRefreshLayout.setRefreshing(false);
    }
}
