/*
 * Receives the result of an activity request as a map of string keys to booleans and hands it,
 * unchanged, to PermissionResultCoroutine. That coroutine runs in the status fragment's lifecycle
 * scope, so it is cancelled if the fragment's lifecycle is destroyed.
 */
package app.fragment;

import android.app.Dialog;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LifecycleOwnerKt;

import com.ralleren.statusdownload.fragments.StatusFragment;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class StatusResultObserver implements ActivityResultCallback<Map<String, Boolean>> {
    public final StatusFragment fragment;

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Map<String, Boolean> obj) {
        StatusFragment statusFragment = this.fragment;
        Map permissions = (Map) obj;
        Dialog dialog = StatusFragment.permissionDialog;
        Intrinsics.checkNotNullParameter(statusFragment, "this$0");
        // The map is passed on as received, with no check here on whether any entry is true;
        // deciding what the entries mean is left to the coroutine.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(statusFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PermissionResultCoroutine(permissions, statusFragment, null));
    }

    public StatusResultObserver(StatusFragment statusFragment) {
        this.fragment = statusFragment;
    }
}
