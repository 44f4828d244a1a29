/*
 * Binds the fragment_investment_summary layout, a CoordinatorLayout root holding an ErrorRetryView
 * and a RecyclerView. inflate loads that layout and passes the root to bind. bind finds the error
 * view first and the list second. It returns a binding only when both exist, and otherwise throws
 * a NullPointerException that names the missing view's resource.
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

public final class FragmentInvestmentSummaryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ErrorRetryView investmentErrorRetry;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentInvestmentSummaryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ErrorRetryView investmentErrorRetry, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.investmentErrorRetry = investmentErrorRetry;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvestmentSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvestmentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent without attaching it. The manual addView below then needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_investment_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvestmentSummaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.investmentErrorRetry;
      ErrorRetryView investmentErrorRetry = rootView.findViewById(id);
      if (investmentErrorRetry == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The cast requires the layout root to be a
      // CoordinatorLayout.
      return new FragmentInvestmentSummaryBinding((CoordinatorLayout) rootView,
          investmentErrorRetry, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
