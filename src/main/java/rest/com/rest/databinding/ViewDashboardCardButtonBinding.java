/*
 * Wraps the view_dashboard_card_button layout, a RelativeLayout root holding a show-more text
 * view. The root is exposed twice, through getRoot and through the layout field, and after bind
 * both point at the same object. The inflate overloads build the tree and delegate to bind, which
 * needs only one child lookup.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;

public final class ViewDashboardCardButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final MaterialTextView showMoreTextView;

  private ViewDashboardCardButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layout, @NonNull MaterialTextView showMoreTextView) {
    this.rootView = rootView;
    this.layout = layout;
    this.showMoreTextView = showMoreTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDashboardCardButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDashboardCardButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens below, so attachToParent true
    // with a null parent fails on addView.
    View root = inflater.inflate(R.layout.view_dashboard_card_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDashboardCardButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The root itself fills the layout field. A root that is not a RelativeLayout therefore
      // throws ClassCastException before any child is searched.
      RelativeLayout layout = (RelativeLayout) rootView;
      // id is set before the lookup because this is the only check. The failure path below then
      // always reports showMoreTextView.
      id = R.id.showMoreTextView;
      MaterialTextView showMoreTextView = rootView.findViewById(id);
      if (showMoreTextView == null) {
        break missingId;
      }

      return new ViewDashboardCardButtonBinding((RelativeLayout) rootView, layout, showMoreTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
