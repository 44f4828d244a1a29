/*
 * Wraps item_landing_started and holds only its ConstraintLayout root, since no child views are
 * referenced. The inflate overloads build the view and call bind, which checks for null and casts.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import rest.com.rest.R;

public final class ItemLandingStartedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemLandingStartedBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLandingStartedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLandingStartedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the returned view is the root itself; a true attachToParent adds it with
    // addView and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_landing_started, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLandingStartedBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ClassCastException here if the layout's top element is not a ConstraintLayout.
    return new ItemLandingStartedBinding((ConstraintLayout) rootView);
  }
}
