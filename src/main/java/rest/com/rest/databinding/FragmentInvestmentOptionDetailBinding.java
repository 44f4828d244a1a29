/*
 * Binds the fragment_investment_option_detail layout, whose CoordinatorLayout root holds an
 * ErrorRetryView, a RelativeLayout, a RecyclerView and a MaterialButton. inflate loads the layout
 * and delegates to bind. bind looks the four views up by ID in that order and builds the binding
 * only if all are present. Otherwise it throws a NullPointerException naming the first missing ID.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import rest.com.rest.R;
import rest.com.rest.views.ErrorRetryView;

public final class FragmentInvestmentOptionDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ErrorRetryView investmentErrorRetry;

  @NonNull
  public final RelativeLayout layoutSelectOption;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton selectBtn;

  private FragmentInvestmentOptionDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ErrorRetryView investmentErrorRetry,
      @NonNull RelativeLayout layoutSelectOption, @NonNull RecyclerView recyclerView,
      @NonNull MaterialButton selectBtn) {
    this.rootView = rootView;
    this.investmentErrorRetry = investmentErrorRetry;
    this.layoutSelectOption = layoutSelectOption;
    this.recyclerView = recyclerView;
    this.selectBtn = selectBtn;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvestmentOptionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvestmentOptionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only when attachToParent is true, which
    // makes a non-null parent a precondition of that case.
    View root = inflater.inflate(R.layout.fragment_investment_option_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvestmentOptionDetailBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the throw after the block, and id keeps that lookup's ID. So a
    // layout missing both selectBtn and recyclerView reports recyclerView, the one checked first.
    missingId: {
      id = R.id.investmentErrorRetry;
      ErrorRetryView investmentErrorRetry = rootView.findViewById(id);
      if (investmentErrorRetry == null) {
        break missingId;
      }

      id = R.id.layoutSelectOption;
      RelativeLayout layoutSelectOption = rootView.findViewById(id);
      if (layoutSelectOption == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.selectBtn;
      MaterialButton selectBtn = rootView.findViewById(id);
      if (selectBtn == null) {
        break missingId;
      }

      // Casting the root to CoordinatorLayout fails with ClassCastException if bind is given a
      // view of another type.
      return new FragmentInvestmentOptionDetailBinding((CoordinatorLayout) rootView,
          investmentErrorRetry, layoutSelectOption, recyclerView, selectBtn);
    }
    // The resource name, not the raw integer, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
