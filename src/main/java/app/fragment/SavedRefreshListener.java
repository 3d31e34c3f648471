/*
 * The refresh gesture only starts work: onRefresh returns immediately and the chip-filter
 * coroutine continues in the fragment's lifecycle scope, which cancels it if the fragment is
 * destroyed.
 */
package app.fragment;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralleren.statusdownload.fragments.SavedFragment;

import app.databinding.ChipFilterBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Pull-to-refresh handler that hands a new SavedChipFilterCoroutine and the fragment's lifecycle
 * scope to BuildersKt.launch.
 */
public final class SavedRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Set once at construction and used for both the coroutine and its scope.
     */
    public final SavedFragment fragment;

    public SavedRefreshListener(SavedFragment savedFragment) {
        this.fragment = savedFragment;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        SavedFragment savedFragment = this.fragment;
        ChipFilterBinding chipFilterBinding = SavedFragment.binding;
        Intrinsics.checkNotNullParameter(savedFragment, "this$0");
        // Each pull launches a separate coroutine on the scope's main-thread dispatcher, with no
        // check for a refresh already running.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(savedFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SavedChipFilterCoroutine(savedFragment, null));
    }
}
