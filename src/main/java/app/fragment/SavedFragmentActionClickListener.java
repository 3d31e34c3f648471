/*
 * onClick returns at once. The coroutine runs in the fragment's lifecycle scope, so it is
 * cancelled when that lifecycle reaches DESTROYED. The coroutine receives the fragment and a null
 * completion.
 */
package app.fragment;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.ralleren.statusdownload.fragments.SavedFragment;

import app.databinding.ChipFilterBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Click handler that hands a new SavedAllFilterCoroutine and the fragment's lifecycle scope to
 * BuildersKt.launch.
 */
public final class SavedFragmentActionClickListener implements View.OnClickListener {
    /**
     * Set once at construction; its lifecycle scope owns every coroutine this listener starts.
     */
    public final SavedFragment fragment;

    public SavedFragmentActionClickListener(SavedFragment savedFragment) {
        this.fragment = savedFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SavedFragment savedFragment = this.fragment;
        ChipFilterBinding chipFilterBinding = SavedFragment.binding;
        Intrinsics.checkNotNullParameter(savedFragment, "this$0");
        // EmptyCoroutineContext leaves the scope's own main-thread dispatcher in place, and
        // DEFAULT schedules the coroutine right away. Every click launches a new coroutine, with
        // no check for one already running.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(savedFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SavedAllFilterCoroutine(savedFragment, null));
    }
}
