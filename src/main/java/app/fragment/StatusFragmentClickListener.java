/*
 * Launches LoadImagesCoroutine in the status fragment's lifecycle scope each time the view is
 * clicked, so the coroutine stops when that lifecycle is destroyed.
 */
package app.fragment;

import android.app.Dialog;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.ralleren.statusdownload.fragments.StatusFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class StatusFragmentClickListener implements View.OnClickListener {
    public final StatusFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        StatusFragment statusFragment = this.fragment;
        Dialog dialog = StatusFragment.permissionDialog;
        Intrinsics.checkNotNullParameter(statusFragment, "this$0");
        // The launched Job is not stored. Clicking again starts another independent run rather
        // than replacing the first.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(statusFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadImagesCoroutine(statusFragment, null));
    }

    public StatusFragmentClickListener(StatusFragment statusFragment) {
        this.fragment = statusFragment;
    }
}
