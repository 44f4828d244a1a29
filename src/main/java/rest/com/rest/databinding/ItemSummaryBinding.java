/*
 * Binds the item_summary layout: a RelativeLayout root with an ImageView and three
 * MaterialTextViews for a transaction's amount, name and tooltip. The inflate overloads delegate
 * to bind, which resolves the four children in a fixed order. It builds the binding only if every
 * one is found.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;

public final class ItemSummaryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under plus_minus_imageview. It is a plain ImageView, unlike the other three children,
   * which are MaterialTextViews.
   */
  @NonNull
  public final ImageView plusMinusImage;

  @NonNull
  public final MaterialTextView transactionAmount;

  @NonNull
  public final MaterialTextView transactionName;

  @NonNull
  public final MaterialTextView transactionTooltip;

  private ItemSummaryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView plusMinusImage,
      @NonNull MaterialTextView transactionAmount, @NonNull MaterialTextView transactionName,
      @NonNull MaterialTextView transactionTooltip) {
    this.rootView = rootView;
    this.plusMinusImage = plusMinusImage;
    this.transactionAmount = transactionAmount;
    this.transactionName = transactionName;
    this.transactionTooltip = transactionTooltip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSummaryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order image, amount, name, tooltip, and id is reassigned before each one,
    // so the first null stops the search. If both transaction_name and transaction_tooltip are
    // missing, the message names only transaction_name.
    missingId: {
      id = R.id.plus_minus_imageview;
      ImageView plusMinusImage = rootView.findViewById(id);
      if (plusMinusImage == null) {
        break missingId;
      }

      id = R.id.transaction_amount;
      MaterialTextView transactionAmount = rootView.findViewById(id);
      if (transactionAmount == null) {
        break missingId;
      }

      id = R.id.transaction_name;
      MaterialTextView transactionName = rootView.findViewById(id);
      if (transactionName == null) {
        break missingId;
      }

      id = R.id.transaction_tooltip;
      MaterialTextView transactionTooltip = rootView.findViewById(id);
      if (transactionTooltip == null) {
        break missingId;
      }

      // The root is cast only here, after all children are found, so a missing child is reported
      // before a wrong root class would be.
      return new ItemSummaryBinding((RelativeLayout) rootView, plusMinusImage, transactionAmount,
          transactionName, transactionTooltip);
    }
    // Converts the id kept at the failing step into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
