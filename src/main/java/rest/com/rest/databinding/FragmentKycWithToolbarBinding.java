/*
 * Gives typed access to a layout whose root is a ConstraintLayout holding one required
 * FrameLayout. inflate builds the view tree and passes it to bind, which finds the FrameLayout by
 * id before the private constructor stores both references.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import rest.com.rest.R;

public final class FragmentKycWithToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout kycContainer;

  private FragmentKycWithToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout kycContainer) {
    this.rootView = rootView;
    this.kycContainer = kycContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKycWithToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKycWithToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the call returns its own root rather than the parent;
    // attaching, when asked for, happens through addView, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_kyc_with_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKycWithToolbarBinding bind(@NonNull View rootView) {
    // Looks up the required view; its id is reported if it is missing.
    int id;
    missingId: {
      id = R.id.kycContainer;
      // findViewById searches rootView and its descendants; a view with this id that is not a
      // FrameLayout raises ClassCastException at this assignment instead of reaching the null
      // check.
      FrameLayout kycContainer = rootView.findViewById(id);
      if (kycContainer == null) {
        break missingId;
      }

      return new FragmentKycWithToolbarBinding((ConstraintLayout) rootView, kycContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
