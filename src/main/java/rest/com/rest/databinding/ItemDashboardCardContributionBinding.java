/*
 * Binds a LinearLayout row holding two MaterialTextViews, an amount and a date. inflate creates
 * the layout and passes its root to bind. bind finds both children by id, amount first, and throws
 * a NullPointerException naming the first one it cannot find. Otherwise it returns an object with
 * typed references to the root and both texts.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;

public final class ItemDashboardCardContributionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView contributionAmount;

  @NonNull
  public final MaterialTextView contributionDate;

  private ItemDashboardCardContributionBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView contributionAmount, @NonNull MaterialTextView contributionDate) {
    this.rootView = rootView;
    this.contributionAmount = contributionAmount;
    this.contributionDate = contributionDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardCardContributionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardCardContributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params; the row is attached below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dashboard_card_contribution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardCardContributionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A failed lookup breaks to the throw with id still naming it. Because amount is checked
    // first, a layout missing both views reports contributionAmount.
    missingId: {
      id = R.id.contributionAmount;
      MaterialTextView contributionAmount = rootView.findViewById(id);
      if (contributionAmount == null) {
        break missingId;
      }

      id = R.id.contributionDate;
      MaterialTextView contributionDate = rootView.findViewById(id);
      if (contributionDate == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ItemDashboardCardContributionBinding((LinearLayout) rootView, contributionAmount,
          contributionDate);
    }
    // Only reached through a break, so id is always the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
