/*
 * Binds an app bar layout whose FrameLayout root contains a Toolbar found by the kycToolbar id.
 * bind casts the root first and then searches the tree for the toolbar. If the toolbar is missing,
 * bind throws with the id's resource name instead of returning a binding with a null field.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import rest.com.rest.R;

public final class LayoutAppBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout appBarFrame;

  @NonNull
  public final Toolbar toolbar;

  private LayoutAppBarBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout appBarFrame,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarFrame = appBarFrame;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the root is neither attached nor given
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_app_bar, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppBarBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    FrameLayout appBarFrame = (FrameLayout) rootView;

    // The cast above runs before this lookup, so a root that is not a FrameLayout fails with
    // ClassCastException even when the toolbar exists.
    int id;
    missingId: {
      id = R.id.kycToolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new LayoutAppBarBinding((FrameLayout) rootView, appBarFrame, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
