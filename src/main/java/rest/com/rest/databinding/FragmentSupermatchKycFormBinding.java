/*
 * Binds the super match KYC form layout, a ConstraintLayout root containing a divider, a plain
 * View named focusableView, a CircularProgressButton and a RecyclerView. Both inflate overloads
 * end in bind, which looks up the four children in order and throws at the first missing one. A
 * returned binding therefore exposes every child as a non-null final field.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dd.CircularProgressButton;

import rest.com.rest.R;

public final class FragmentSupermatchKycFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  /**
   * Declared as View, so the lookup accepts any view type under R.id.focusableView.
   */
  @NonNull
  public final View focusableView;

  @NonNull
  public final CircularProgressButton kycFormActionButton;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentSupermatchKycFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull View focusableView,
      @NonNull CircularProgressButton kycFormActionButton, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.divider = divider;
    this.focusableView = focusableView;
    this.kycFormActionButton = kycFormActionButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupermatchKycFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupermatchKycFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so the returned object is the layout root that bind
    // expects. Passing true for attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_supermatch_kyc_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupermatchKycFormBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      // The checks run in the order divider, focusableView, kycFormActionButton, recyclerView; if
      // the layout lacks recyclerView but has the others, the error names recyclerView.
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.focusableView;
      View focusableView = rootView.findViewById(id);
      if (focusableView == null) {
        break missingId;
      }

      id = R.id.kycFormActionButton;
      CircularProgressButton kycFormActionButton = rootView.findViewById(id);
      if (kycFormActionButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentSupermatchKycFormBinding((ConstraintLayout) rootView, divider, focusableView,
          kycFormActionButton, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
