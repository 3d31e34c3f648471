/*
 * Long-click handler for a StatusAdapter item: outside selection mode it starts an action mode on
 * the main toolbar with a StatusActionCallback for this holder, and inside selection mode it
 * toggles the holder's selection.
 */
package app.adapter;

import android.view.View;

import com.ralleren.statusdownload.activities.MainActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Long click on a status item: starts the selection action mode, or toggles the item
 * when selection mode is already active.
 */
public final class ItemLongClickListener implements View.OnLongClickListener {

    public final StatusAdapter adapter;
    public final StatusAdapter.StatusViewHolder holder;

    public ItemLongClickListener(StatusAdapter adapter, StatusAdapter.StatusViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View view) {
        StatusAdapter adapter = this.adapter;
        StatusAdapter.StatusViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        if (!adapter.selectionMode) {
            StatusActionCallback callback = new StatusActionCallback(adapter, holder);
            MainActivity.getBinding().toolbar.startActionMode(callback);
        } else {
            adapter.toggleSelection(holder);
        }
        // Returning true consumes the long press, so no ordinary click is delivered after it.
        return true;
    }
}
