package app.fragment;

import android.app.Dialog;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LifecycleOwnerKt;

import com.ralleren.statusdownload.fragments.StatusFragment;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * Receives the permission request result for the status fragment.
 */
public final class StatusResultObserver implements ActivityResultCallback {
    public final StatusFragment fragment;

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        StatusFragment statusFragment = this.fragment;
        // The result must be a Map. Any other type throws ClassCastException here.
        Map permissions = (Map) obj;
        Dialog dialog = StatusFragment.dialog;
        Intrinsics.checkNotNullParameter(statusFragment, "this$0");
        // The permission map is handed to a new PermissionResultCoroutine in the fragment's
        // lifecycle scope.
        d.c.b.b.a.O(LifecycleOwnerKt.getLifecycleScope(statusFragment), null, null, new PermissionResultCoroutine(permissions, statusFragment, null), 3, null);
    }

    public StatusResultObserver(StatusFragment statusFragment) {
        this.fragment = statusFragment;
    }
}
