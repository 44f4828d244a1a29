/*
 * Binds a ConstraintLayout total-cost row: two divider Views and two MaterialTextViews are found
 * by id and held as final fields beside the root. Both inflate overloads end in bind, so inflating
 * and wrapping an existing view go through the same checks. The binding is created only when all
 * four views are present. Otherwise a NullPointerException names the first id not found.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;

public final class ItemInsuranceTotalCostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View topDivider;

  @NonNull
  public final MaterialTextView totalCostAmount;

  @NonNull
  public final MaterialTextView totalCostTitle;

  private ItemInsuranceTotalCostBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull View topDivider,
      @NonNull MaterialTextView totalCostAmount, @NonNull MaterialTextView totalCostTitle) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.topDivider = topDivider;
    this.totalCostAmount = totalCostAmount;
    this.totalCostTitle = totalCostTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInsuranceTotalCostBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInsuranceTotalCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout parameters but does not attach. The branch below
    // attaches, and it needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_insurance_total_cost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInsuranceTotalCostBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups go bottomDivider, topDivider, totalCostAmount, then totalCostTitle. If both text
    // views are missing, id last holds R.id.totalCostAmount, and that is the name reported.
    missingId: {
      id = R.id.bottomDivider;
      View bottomDivider = rootView.findViewById(id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View topDivider = rootView.findViewById(id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.totalCostAmount;
      MaterialTextView totalCostAmount = rootView.findViewById(id);
      if (totalCostAmount == null) {
        break missingId;
      }

      id = R.id.totalCostTitle;
      MaterialTextView totalCostTitle = rootView.findViewById(id);
      if (totalCostTitle == null) {
        break missingId;
      }

      return new ItemInsuranceTotalCostBinding((ConstraintLayout) rootView, bottomDivider,
          topDivider, totalCostAmount, totalCostTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
