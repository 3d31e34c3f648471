/*
 * Holds direct references to the views of a layout with a chip group (all, images and videos
 * chips), a pull-to-refresh list, a text view and a plain view. The subclass resolves each view
 * once from the inflated hierarchy and passes it in, so callers reach views through final fields
 * without id lookups.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public abstract class ChipFilterBinding extends ViewDataBinding {
  public final Chip chipAll;

  public final ChipGroup chipGroup;

  public final Chip chipImages;

  public final LinearLayout chipLayout;

  public final Chip chipVideos;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public final TextView textView;

  public final View view;

  /**
   * Views must arrive in this parameter order. ChipFilterBindingImpl casts each argument from its
   * bindings slot, so a reordered call would put views in the wrong fields or fail with a
   * ClassCastException there.
   */
  public ChipFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Chip chipAll, ChipGroup chipGroup, Chip chipImages, LinearLayout chipLayout, Chip chipVideos,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, TextView textView,
      View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chipAll = chipAll;
    this.chipGroup = chipGroup;
    this.chipImages = chipImages;
    this.chipLayout = chipLayout;
    this.chipVideos = chipVideos;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textView = textView;
    this.view = view;
  }
}
