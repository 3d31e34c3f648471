/*
 * Exposes the how-to-use, privacy, rate and share rows and the version text of a settings layout
 * as final fields filled once by the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SettingsBinding extends ViewDataBinding {
  public final LinearLayout howToUse;

  public final LinearLayout privacy;

  public final LinearLayout rate;

  public final LinearLayout share;

  public final TextView versionText;

  /**
   * The TextView passed as versionTV is stored in versionText; argument order must match the slot
   * order used by SettingsBindingImpl.
   */
  public SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout howToUse, LinearLayout ll, LinearLayout privacy, LinearLayout rate,
      LinearLayout share, TextView versionTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.howToUse = howToUse;
    this.privacy = privacy;
    this.rate = rate;
    this.share = share;
    this.versionText = versionTV;
  }
}
