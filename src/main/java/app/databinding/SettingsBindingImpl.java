/*
 * Binds the settings layout. One mapBindings pass collects the root and six id-tagged views into
 * an array, which the constructor passes to SettingsBinding by slot number. No data is bound, so
 * the dirty flag only shows whether a scheduled rebind has run yet, and executeBindings just
 * clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralleren.statusdownload.R;

public class SettingsBindingImpl extends SettingsBinding  {

    /**
     * Maps a view id to a slot from 1 to 6, with 0 for the root. For example, versionTV maps to 6,
     * so bindings[6] is cast to TextView and ends up in versionText.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Zero means no pending rebind. The field is only read or written while holding this object's
     * lock.
     */
    public long mDirtyFlags = -1L;
    public final RelativeLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.ll, 1);
        sViewsWithIds.put(R.id.howToUse, 2);
        sViewsWithIds.put(R.id.rate, 3);
        sViewsWithIds.put(R.id.share, 4);
        sViewsWithIds.put(R.id.privacy, 5);
        sViewsWithIds.put(R.id.versionTV, 6);
    }

    public SettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A size of 7 is the root slot plus six ids; null means no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private SettingsBindingImpl(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the inflation tag on the root now that mapBindings has used it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so a lookup from the view returns it.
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
            // Nonzero from construction until executeBindings first runs, and after each
            // invalidateAll.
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
