/*
 * Binds a payment row layout: a RelativeLayout root holding an amount TextView and a date
 * TextView. Both inflate overloads build R.layout.view_recent_payment_item and end in bind, which
 * finds the two TextViews by id, amount first, and builds the holder only if both exist.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import rest.com.rest.R;

public final class ViewRecentPaymentItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textViewAmount;

  @NonNull
  public final TextView textViewDate;

  private ViewRecentPaymentItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textViewAmount, @NonNull TextView textViewDate) {
    this.rootView = rootView;
    this.textViewAmount = textViewAmount;
    this.textViewDate = textViewDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecentPaymentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecentPaymentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and addView attaches the view so bind sees the row
    // root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_recent_payment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecentPaymentItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.text_view_amount;
      TextView textViewAmount = rootView.findViewById(id);
      if (textViewAmount == null) {
        break missingId;
      }

      // Reached only when the amount view exists; if both are missing, the message names
      // text_view_amount.
      id = R.id.text_view_date;
      TextView textViewDate = rootView.findViewById(id);
      if (textViewDate == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after both lookups succeed.
      return new ViewRecentPaymentItemBinding((RelativeLayout) rootView, textViewAmount,
          textViewDate);
    }
    // id holds whichever lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
