/*
 * Gives final-field access to the views of a second chip filter layout: three chips inside a chip
 * group, a pull-to-refresh list, a text view and a plain view. Each view is resolved once by the
 * subclass and passed to the constructor, so callers never search the hierarchy.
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

public abstract class ChipFilterV2Binding extends ViewDataBinding {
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
   * The argument order is fixed. ChipFilterV2BindingImpl casts each argument from a numbered slot,
   * so swapping two parameters would store views under the wrong names or throw a
   * ClassCastException.
   */
  public ChipFilterV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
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
