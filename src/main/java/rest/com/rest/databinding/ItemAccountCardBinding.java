/*
 * Wraps the item_account_card layout, whose root is a MemberCardView, and exposes no child views.
 * Both inflate overloads end in bind, which only checks for null and casts the given view.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import rest.com.rest.R;
import rest.com.rest.changingjobs.MemberCardView;

public final class ItemAccountCardBinding implements ViewBinding {
  @NonNull
  private final MemberCardView rootView;

  private ItemAccountCardBinding(@NonNull MemberCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MemberCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_account_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountCardBinding bind(@NonNull View rootView) {
    // A null view fails here with a NullPointerException whose message is the parameter name,
    // rather than producing a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a MemberCardView throws ClassCastException.
    return new ItemAccountCardBinding((MemberCardView) rootView);
  }

  @NonNull
  public static ItemAccountCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
