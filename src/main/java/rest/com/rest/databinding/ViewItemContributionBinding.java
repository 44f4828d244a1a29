/*
 * Holds the three TextViews of a contribution item, found under the ids investmentOptions,
 * unitPrice and values beneath a LinearLayout root. Both inflate overloads feed the new tree to
 * bind. bind looks the ids up in that order and throws with the resource name of the first missing
 * one, so a returned binding has no null fields.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import rest.com.rest.R;

public final class ViewItemContributionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView investmentOptions;

  @NonNull
  public final TextView unitPrice;

  @NonNull
  public final TextView values;

  /**
   * Private, so every instance comes from bind with all three views already found.
   */
  private ViewItemContributionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView investmentOptions, @NonNull TextView unitPrice, @NonNull TextView values) {
    this.rootView = rootView;
    this.investmentOptions = investmentOptions;
    this.unitPrice = unitPrice;
    this.values = values;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemContributionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemContributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching; the addView below attaches only for a true flag,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_item_contribution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemContributionBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the first missing view.
    int id;
    missingId: {
      id = R.id.investmentOptions;
      TextView investmentOptions = rootView.findViewById(id);
      if (investmentOptions == null) {
        break missingId;
      }

      id = R.id.unitPrice;
      TextView unitPrice = rootView.findViewById(id);
      if (unitPrice == null) {
        break missingId;
      }

      id = R.id.values;
      TextView values = rootView.findViewById(id);
      if (values == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even with every
      // child present.
      return new ViewItemContributionBinding((LinearLayout) rootView, investmentOptions, unitPrice,
          values);
    }
    // Example: if investmentOptions and unitPrice resolve but values does not, id holds
    // R.id.values and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
