/*
 * Binds the swipe tutorial layout. The constructor collects the root and three id-tagged views
 * with mapBindings and passes them to SwipeTutorialBinding, which keeps the root as rootLayout. It
 * then registers on the root and schedules a first rebind, and executeBindings only clears the
 * pending flag because no data is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralleren.statusdownload.R;

public class SwipeTutorialBindingImpl extends SwipeTutorialBinding  {

    /**
     * Maps each view id to a slot from 1 to 3, with 0 for the root. For example, gotIt maps to 3,
     * so bindings[3] is cast to Button.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Zero means no rebind is pending; reads and writes hold the instance lock.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.swipeRight, 1);
        sViewsWithIds.put(R.id.textView, 2);
        sViewsWithIds.put(R.id.gotIt, 3);
    }

    public SwipeTutorialBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A size of 4 is the root plus three ids; null means no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private SwipeTutorialBindingImpl(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.Button) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The root is held in rootLayout here rather than in a separate field, so its inflation
        // tag is cleared through that field.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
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
            // Stays true until executeBindings runs after construction or after invalidateAll.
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
