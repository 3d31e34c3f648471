/*
 * Keeps final references to the ad banner, bottom navigation bar and toolbar of the main layout,
 * which its subclass resolves from the inflated views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class MainLayoutBinding extends ViewDataBinding {
  public final AdView adView;

  public final BottomNavigationView bottomNavigation;

  public final MaterialToolbar toolbar;

  /**
   * Parameters follow the order in which MainLayoutBindingImpl casts them: ad view from slot 6,
   * app bar 1, bottom navigation 4, fragment 3, ll 5, toolbar 2.
   */
  public MainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, AppBarLayout appBarLayout, BottomNavigationView bottomNavigation,
      FragmentContainerView fragment, LinearLayout ll, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.bottomNavigation = bottomNavigation;
    this.toolbar = toolbar;
  }
}
