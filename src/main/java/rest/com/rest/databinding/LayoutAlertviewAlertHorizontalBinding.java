/*
 * Binds the layout_alertview_alert_horizontal layout, whose root LinearLayout is itself the
 * horizontal container. bind checks the root for null and casts it, then stores that same object
 * twice, as the root and as horizontalLayout.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import rest.com.rest.R;

public final class LayoutAlertviewAlertHorizontalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always the same instance as rootView. There is no child lookup, so this field can never be
   * missing.
   */
  @NonNull
  public final LinearLayout horizontalLayout;

  private LayoutAlertviewAlertHorizontalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout horizontalLayout) {
    this.rootView = rootView;
    this.horizontalLayout = horizontalLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlertviewAlertHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlertviewAlertHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_alertview_alert_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlertviewAlertHorizontalBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Taken straight from the root rather than searched for, so this class has no missing-id error
    // path.
    LinearLayout horizontalLayout = (LinearLayout) rootView;

    return new LayoutAlertviewAlertHorizontalBinding((LinearLayout) rootView, horizontalLayout);
  }
}
