/*
 * Wraps the dashboard_item_separator layout, whose root is a FrameLayout with no bound children,
 * so the binding keeps only that root; the inflate overloads build it and pass it to bind, and
 * getRoot returns it unchanged.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import rest.com.rest.R;

public final class DashboardItemSeparatorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private DashboardItemSeparatorBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardItemSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardItemSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the FrameLayout itself comes back; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dashboard_item_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardItemSeparatorBinding bind(@NonNull View rootView) {
    // The only check, since there are no children to find; a root of another type fails at the
    // cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DashboardItemSeparatorBinding((FrameLayout) rootView);
  }
}
