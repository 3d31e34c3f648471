/*
 * Reacts to a swipe-to-refresh gesture on the status screen by starting StatusChipCoroutine in the
 * fragment's lifecycle scope, which cancels it once that lifecycle is destroyed.
 */
package app.fragment;

import android.app.Dialog;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralleren.statusdownload.fragments.StatusFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class StatusRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final StatusFragment fragment;

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        StatusFragment statusFragment = this.fragment;
        Dialog dialog = StatusFragment.permissionDialog;
        Intrinsics.checkNotNullParameter(statusFragment, "this$0");
        // An empty context with DEFAULT start schedules the coroutine at once on the scope's
        // dispatcher. Each gesture launches a new run, and the Job is not kept.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(statusFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StatusChipCoroutine(statusFragment, null));
    }

    public StatusRefreshListener(StatusFragment statusFragment) {
        this.fragment = statusFragment;
    }
}
