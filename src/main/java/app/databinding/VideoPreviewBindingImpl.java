/*
 * Binds the media preview layout. One mapBindings pass collects the root and nine id-tagged views,
 * and the constructor passes them to VideoPreviewBinding by slot. The dirty flag only tracks
 * whether the scheduled rebind has run: it is set here and by invalidateAll and cleared by
 * executeBindings, which writes nothing to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralleren.statusdownload.R;

public class VideoPreviewBindingImpl extends VideoPreviewBinding  {

    /**
     * Maps each view id to a slot from 1 to 9, with slot 0 left for the root. For example,
     * bt_delete maps to 7, so bindings[7] is cast to LinearLayout and stored in btDelete.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Zero means no pending rebind. All access holds this object's lock.
     */
    public long mDirtyFlags = -1L;
    public final RelativeLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.videoViewFrame, 2);
        sViewsWithIds.put(R.id.videoView, 3);
        sViewsWithIds.put(R.id.ll, 4);
        sViewsWithIds.put(R.id.bt_back, 5);
        sViewsWithIds.put(R.id.bt_save, 6);
        sViewsWithIds.put(R.id.bt_delete, 7);
        sViewsWithIds.put(R.id.bt_share, 8);
        sViewsWithIds.put(R.id.bt_repost, 9);
    }

    public VideoPreviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A size of 10 is the root plus nine ids; null means no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private VideoPreviewBindingImpl(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.VideoView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the inflation tag on the root, which mapBindings has already read.
        this.mboundView0.setTag(null);
        // Registers this binding on the root for later lookup from the view.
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
            // True from construction or invalidateAll until the next executeBindings.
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
