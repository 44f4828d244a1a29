/*
 * Binds the insurance cover layout, whose CoordinatorLayout root holds an ErrorRetryView and a
 * RecyclerView. inflate and inflateAndAttach inflate the layout and pass its root to bind. bind
 * looks up the error view first and then the list, and builds the binding only when both exist. A
 * missing child throws a NullPointerException that names its id.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import rest.com.rest.R;
import rest.com.rest.views.ErrorRetryView;

public final class FragmentInsuranceCoverBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ErrorRetryView insuranceErrorRetry;

  @NonNull
  public final RecyclerView insuranceRecyclerView;

  private FragmentInsuranceCoverBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ErrorRetryView insuranceErrorRetry, @NonNull RecyclerView insuranceRecyclerView) {
    this.rootView = rootView;
    this.insuranceErrorRetry = insuranceErrorRetry;
    this.insuranceRecyclerView = insuranceRecyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInsuranceCoverBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation; the root is attached separately
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_insurance_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInsuranceCoverBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Any break leaves id set to the lookup that failed. If the error view is absent, the list
    // lookup never runs and R.id.insuranceErrorRetry is reported.
    missingId: {
      id = R.id.insuranceErrorRetry;
      ErrorRetryView insuranceErrorRetry = rootView.findViewById(id);
      if (insuranceErrorRetry == null) {
        break missingId;
      }

      id = R.id.insuranceRecyclerView;
      RecyclerView insuranceRecyclerView = rootView.findViewById(id);
      if (insuranceRecyclerView == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException.
      return new FragmentInsuranceCoverBinding((CoordinatorLayout) rootView, insuranceErrorRetry,
          insuranceRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentInsuranceCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }
}
