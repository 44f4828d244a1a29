/*
 * Binds the super match landing layout, whose ConstraintLayout root is exposed both through
 * getRoot and as the layout field, alongside an ErrorRetryView, a RecyclerView, a MaterialButton
 * and a divider View. inflate produces the tree and passes it to bind, which casts the root first
 * and then finds the four children in order. Any missing child makes bind throw with that child's
 * resource name, so a returned binding never has a null field.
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

import com.google.android.material.button.MaterialButton;

import rest.com.rest.R;
import rest.com.rest.views.ErrorRetryView;

public final class FragmentSupermatchLandingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, not to a separate child.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ErrorRetryView landingErrorRetryView;

  @NonNull
  public final RecyclerView menuRecyclerView;

  @NonNull
  public final MaterialButton smLandingContinueBtn;

  @NonNull
  public final View smLandingDivider;

  private FragmentSupermatchLandingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull ErrorRetryView landingErrorRetryView,
      @NonNull RecyclerView menuRecyclerView, @NonNull MaterialButton smLandingContinueBtn,
      @NonNull View smLandingDivider) {
    this.rootView = rootView;
    this.layout = layout;
    this.landingErrorRetryView = landingErrorRetryView;
    this.menuRecyclerView = menuRecyclerView;
    this.smLandingContinueBtn = smLandingContinueBtn;
    this.smLandingDivider = smLandingDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupermatchLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupermatchLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so bind receives the layout root rather than the parent.
    // A null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.fragment_supermatch_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupermatchLandingBinding bind(@NonNull View rootView) {
    // The root view itself is also exposed as the layout field.
    ConstraintLayout layout = (ConstraintLayout) rootView;
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      // Because the root is cast before this block, a root that is not a ConstraintLayout throws
      // ClassCastException before any child lookup runs.
      id = R.id.landingErrorRetryView;
      ErrorRetryView landingErrorRetryView = rootView.findViewById(id);
      if (landingErrorRetryView == null) {
        break missingId;
      }

      id = R.id.menuRecyclerView;
      RecyclerView menuRecyclerView = rootView.findViewById(id);
      if (menuRecyclerView == null) {
        break missingId;
      }

      id = R.id.smLandingContinueBtn;
      MaterialButton smLandingContinueBtn = rootView.findViewById(id);
      if (smLandingContinueBtn == null) {
        break missingId;
      }

      // smLandingDivider is the last check; if it alone is absent, the three earlier children are
      // found and then discarded when the exception is thrown.
      id = R.id.smLandingDivider;
      View smLandingDivider = rootView.findViewById(id);
      if (smLandingDivider == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as layout.
      return new FragmentSupermatchLandingBinding((ConstraintLayout) rootView, layout,
          landingErrorRetryView, menuRecyclerView, smLandingContinueBtn, smLandingDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
