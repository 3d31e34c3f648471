/*
 * Keeps a final reference to the tutorial overlay's root RelativeLayout; the other views passed to
 * the constructor are resolved by the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SwipeTutorialBinding extends ViewDataBinding {
  public final RelativeLayout rootLayout;

  /**
   * Arguments follow the slot order of SwipeTutorialBindingImpl: root from slot 0, button 3, swipe
   * row 1, text 2.
   */
  public SwipeTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, Button gotIt, LinearLayout swipeRight, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
