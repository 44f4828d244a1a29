/*
 * Wraps the toolbar_kyc layout, whose root is an AppBarLayout, and exposes its MaterialToolbar
 * through a final field. Both inflate overloads turn the layout into views and hand the root to
 * bind. bind finds the kycToolbar child and builds the holder, and it can also be called directly
 * on a root inflated elsewhere.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import rest.com.rest.R;

public final class ToolbarKycBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  private ToolbarKycBinding(@NonNull AppBarLayout rootView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarKycBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarKycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still lets the inflater build layout params from it.
    // Attaching is done by hand below, so attachToParent true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.toolbar_kyc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarKycBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      MaterialToolbar toolbar = rootView.findViewById(R.id.kycToolbar);
      if (toolbar == null) {
        id = R.id.kycToolbar;
        break missingId;
      }
      // The cast throws ClassCastException if rootView is not an AppBarLayout, even when the
      // toolbar child was found.
      return new ToolbarKycBinding((AppBarLayout) rootView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
