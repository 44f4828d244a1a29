/*
 * Binds fragment_type_filter_bottom_sheet, giving typed access to its divider, apply button,
 * TransactionsFilterHeaderView header and RecyclerView under a ConstraintLayout root. inflate
 * passes the newly created tree to bind. bind accepts any tree whose root is a ConstraintLayout
 * and that contains all four ids, and it throws on the first id it cannot find.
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
import rest.com.rest.transactions.filter.TransactionsFilterHeaderView;

public final class FragmentTypeFilterBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final MaterialButton filterApplyButton;

  @NonNull
  public final TransactionsFilterHeaderView periodHeader;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so construction happens only in bind, after all four lookups have returned views.
   */
  private FragmentTypeFilterBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull MaterialButton filterApplyButton,
      @NonNull TransactionsFilterHeaderView periodHeader, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.divider = divider;
    this.filterApplyButton = filterApplyButton;
    this.periodHeader = periodHeader;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTypeFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTypeFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so bind receives this layout's root. The parent,
    // if given, only supplies layout params until addView attaches the root below.
    View root = inflater.inflate(R.layout.fragment_type_filter_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTypeFilterBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      // divider is taken as a plain View, so any widget carrying this id satisfies the lookup.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.filterApplyButton;
      MaterialButton filterApplyButton = (MaterialButton) rootView.findViewById(id);
      if (filterApplyButton == null) {
        break missingId;
      }

      id = R.id.periodHeader;
      // The cast targets TransactionsFilterHeaderView, so a view with this id of another class
      // throws ClassCastException here instead of reaching the missing-view error.
      TransactionsFilterHeaderView periodHeader = (TransactionsFilterHeaderView) rootView.findViewById(id);
      if (periodHeader == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout fails if the bound tree has a root of any other type.
      return new FragmentTypeFilterBottomSheetBinding((ConstraintLayout) rootView, divider,
          filterApplyButton, periodHeader, recyclerView);
    }
    // Example: if the apply button is absent, the lookup stops with id at R.id.filterApplyButton,
    // and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
