/*
 * Moves the pager in the given binding to a stored page index, without a scrolling animation.
 */
package app.fragment;

import androidx.viewpager2.widget.ViewPager2;

import app.databinding.ViewPagerBinding;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ralleren.statusdownload.fragments.ViewStatusFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ViewPagerSetItemRunnable implements Runnable {
    public final ViewPagerBinding binding;
    public final Integer position;

    @Override // java.lang.Runnable
    public final void run() {
        ViewPagerBinding this_apply = this.binding;
        Integer position = this.position;
        InterstitialAd ad = ViewStatusFragment.interstitialAd;
        Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
        ViewPager2 viewPager = this_apply.viewPager;
        // Unboxing position throws NullPointerException when it is null. ViewPager2 clamps an
        // index beyond its adapter's range to the nearest valid page.
        viewPager.setCurrentItem(position.intValue(), false);
    }

    public ViewPagerSetItemRunnable(ViewPagerBinding viewPagerBinding, Integer position) {
        this.binding = viewPagerBinding;
        this.position = position;
    }
}
