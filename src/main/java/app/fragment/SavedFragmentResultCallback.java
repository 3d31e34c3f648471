/*
 * Activity-result callback that takes a Map result and passes it, together with the fragment, to a
 * new SavedPermissionCoroutine launched in the fragment's lifecycle scope.
 */
package app.fragment;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LifecycleOwnerKt;

import com.ralleren.statusdownload.fragments.SavedFragment;

import java.util.Map;

import app.databinding.ChipFilterBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SavedFragmentResultCallback implements ActivityResultCallback {
    public final SavedFragment fragment;

    public SavedFragmentResultCallback(SavedFragment savedFragment) {
        this.fragment = savedFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        SavedFragment savedFragment = this.fragment;
        // The raw result is cast without a check, so a result that is not a Map throws
        // ClassCastException here.
        Map map = (Map) obj;
        ChipFilterBinding chipFilterBinding = SavedFragment.binding;
        Intrinsics.checkNotNullParameter(savedFragment, "this$0");
        // onActivityResult returns immediately. The map is processed later inside the launched
        // coroutine, which is cancelled if the fragment's lifecycle is destroyed first.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(savedFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SavedPermissionCoroutine(map, savedFragment, null));
    }
}
