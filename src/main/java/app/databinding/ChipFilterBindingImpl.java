/*
 * Binds the chip filter layout. The constructor walks the inflated hierarchy once through
 * mapBindings, places each view with a listed id in the array slot that sViewsWithIds gives it,
 * and hands the slots to ChipFilterBinding. No variables or observable fields are bound, so
 * mDirtyFlags only records whether a rebind is pending: the constructor and invalidateAll set it
 * and request a rebind, and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralleren.statusdownload.R;

public class ChipFilterBindingImpl extends ChipFilterBinding  {

    /**
     * Maps a view id to its slot in the bindings array. Slot 0 belongs to the root, so ids take 1
     * to 9; for example chip_all maps to 3, and bindings[3] becomes the chipAll Chip.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * A value of 0 means no rebind is pending. Every read and write below holds this object's
     * lock, because invalidateAll may run on a thread other than the one that runs
     * executeBindings.
     */
    public long mDirtyFlags = -1L;
    public final RelativeLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.chipLayout, 1);
        sViewsWithIds.put(R.id.chipGroup, 2);
        sViewsWithIds.put(R.id.chip_all, 3);
        sViewsWithIds.put(R.id.chip_images, 4);
        sViewsWithIds.put(R.id.chip_videos, 5);
        sViewsWithIds.put(R.id.view, 6);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
        sViewsWithIds.put(R.id.textView, 9);
    }

    public ChipFilterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array size of 10 is the root slot plus the nine mapped ids; null means the layout
        // has no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private ChipFilterBindingImpl(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.chip.Chip) bindings[3]
            , (com.google.android.material.chip.ChipGroup) bindings[2]
            , (com.google.android.material.chip.Chip) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (com.google.android.material.chip.Chip) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Drops the tag that inflation left on the root, since mapBindings has already used it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can be found again from the view, as
        // DataBindingUtil.getBinding does.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only between a constructor or invalidateAll call and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
