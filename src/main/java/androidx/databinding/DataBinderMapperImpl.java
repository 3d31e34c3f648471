/*
 * Turns a layout resource ID into the binding object for an inflated view, for the seven layouts
 * the app binds. Only the single-view getDataBinder does work: it compares the ID against each
 * layout in turn and builds the matching binding class from the given component and root view. The
 * other three overrides know nothing: no binding, layout ID 0 and no BR name.
 */
package androidx.databinding;

import android.view.View;

import com.ralleren.statusdownload.R;

import app.databinding.ChipFilterBindingImpl;
import app.databinding.ChipFilterV2BindingImpl;
import app.databinding.MainLayoutBindingImpl;
import app.databinding.SettingsBindingImpl;
import app.databinding.SimpleRootBindingImpl;
import app.databinding.VideoPreviewBindingImpl;
import app.databinding.ViewPagerBindingImpl;

/**
 * The mapper that DataBindingUtil instantiates: it gives each bound layout its binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_main) {
            return new MainLayoutBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_splash) {
            return new SimpleRootBindingImpl(component, view);
        } else if (layoutId == R.layout.fragment_status) {
            return new ChipFilterV2BindingImpl(component, view);
        } else if (layoutId == R.layout.fragment_saved) {
            return new ChipFilterBindingImpl(component, view);
        } else if (layoutId == R.layout.fragment_view_status) {
            return new ViewPagerBindingImpl(component, view);
        } else if (layoutId == R.layout.view_status_item) {
            return new VideoPreviewBindingImpl(component, view);
        } else if (layoutId == R.layout.fragment_settings) {
            return new SettingsBindingImpl(component, view);
        }
        // Any other layout ID, 0 included, gets null, so the caller receives no binding for that
        // view.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Layouts with several root views are not mapped here.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
