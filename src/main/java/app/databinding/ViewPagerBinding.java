/*
 * Holds a final reference to the layout's ViewPager2, resolved by the subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class ViewPagerBinding extends ViewDataBinding {
  public final ViewPager2 viewPager;

  /**
   * The pager arrives from slot 1 of the bindings array built by ViewPagerBindingImpl.
   */
  public ViewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
  }
}
