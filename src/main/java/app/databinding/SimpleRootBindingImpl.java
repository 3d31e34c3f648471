/*
 * Binds a layout whose only tracked view is its root RelativeLayout. The constructor takes the
 * root from slot 0 of a one-slot mapBindings result, registers itself on the root and schedules a
 * rebind; executeBindings then just clears the pending flag.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralleren.statusdownload.R;

public class SimpleRootBindingImpl extends BaseBinding  {

    /**
     * Zero once the scheduled rebind has run; guarded by the instance lock.
     */
    public long mDirtyFlags = -1L;
    public final RelativeLayout mboundView0;

    public SimpleRootBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A size of 1 with no id map and no includes means only the root is collected, into slot
        // 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }
    private SimpleRootBindingImpl(Object bindingComponent, View root, Object[] bindings) {
        // BaseBinding adds no view arguments, so only the component, root and a local field count
        // of 0 are passed.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Drops the inflation tag from the root, which mapBindings has already read.
        this.mboundView0.setTag(null);
        // Lets a later lookup from the root view return this binding.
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
            // True only from construction or invalidateAll until the next executeBindings.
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
