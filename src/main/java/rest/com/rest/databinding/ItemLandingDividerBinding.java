/*
 * Wraps the item_landing_divider layout, a FrameLayout with no child views referenced, so the
 * binding only holds the root. inflate builds the view and passes it to bind, which checks for
 * null and casts.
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

public final class ItemLandingDividerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemLandingDividerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLandingDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLandingDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the FrameLayout itself is returned; addView below attaches it
    // only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_landing_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLandingDividerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's top element is not a FrameLayout.
    return new ItemLandingDividerBinding((FrameLayout) rootView);
  }
}
