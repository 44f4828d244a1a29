/*
 * Wraps the layout_alertview_alert_dialog layout as a RelativeLayout root with no bound children.
 * inflate creates the view, and bind only null-checks and casts it, so a binding is built whenever
 * the root is non-null and has the expected type.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import rest.com.rest.R;

public final class LayoutAlertviewAlertDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LayoutAlertviewAlertDialogBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlertviewAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlertviewAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With the one-argument overload, parent is null and attachToParent is false, which leaves the
    // root detached.
    View root = inflater.inflate(R.layout.layout_alertview_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlertviewAlertDialogBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a RelativeLayout.
    return new LayoutAlertviewAlertDialogBinding((RelativeLayout) rootView);
  }
}
