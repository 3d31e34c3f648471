/*
 * Exposes the back, delete, repost, save and share buttons, an image view, a video view and its
 * frame for a media preview layout as final fields filled once by the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;

public abstract class VideoPreviewBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final LinearLayout btBack;

  public final LinearLayout btDelete;

  public final LinearLayout btRepost;

  public final LinearLayout btSave;

  public final LinearLayout btShare;

  public final ImageView imageView;

  public final VideoView videoView;

  public final RelativeLayout videoViewFrame;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Arguments must follow the order in which VideoPreviewBindingImpl casts them, from bindings
   * slots 5, 7, 9, 6, 8, 1, 4, 3 and 2; reordering them would assign views to the wrong fields.
   */
  public VideoPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btBack, LinearLayout btDelete, LinearLayout btRepost, LinearLayout btSave,
      LinearLayout btShare, ImageView imageView, LinearLayout ll, VideoView videoView,
      RelativeLayout videoViewFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btBack = btBack;
    this.btDelete = btDelete;
    this.btRepost = btRepost;
    this.btSave = btSave;
    this.btShare = btShare;
    this.imageView = imageView;
    this.videoView = videoView;
    this.videoViewFrame = videoViewFrame;
  }
}
