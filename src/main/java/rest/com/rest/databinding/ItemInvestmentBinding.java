/*
 * Binds a LinearLayout investment row of twelve child views: seven TextViews, two ImageViews, two
 * plain Views and one AllocationEditText. Each child is found by an id prefixed with investment
 * and stored under a shorter field name; for example, R.id.investmentTitle becomes title. Both
 * inflate overloads hand their root to bind. bind looks the ids up in a fixed order and builds the
 * binding only when every one resolves. Otherwise it throws NullPointerException naming the first
 * missing id.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import rest.com.rest.R;
import rest.com.rest.investment.editinvestments.investmentlayout.AllocationEditText;

public final class ItemInvestmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView currentAllocation;

  @NonNull
  public final TextView currentBalance;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final ImageView detailImage;

  @NonNull
  public final View newAllocationBaseline;

  /**
   * Typed as AllocationEditText, so the layout must declare that class at this id. A view of
   * another type at the id causes ClassCastException at lookup.
   */
  @NonNull
  public final AllocationEditText newAllocationField;

  @NonNull
  public final TextView newAllocationLabel;

  @NonNull
  public final TextView newBalance;

  @NonNull
  public final TextView pensionerDisclaimer;

  @NonNull
  public final View propertyDivider;

  @NonNull
  public final TextView propertyDocument;

  @NonNull
  public final TextView title;

  private ItemInvestmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView currentAllocation, @NonNull TextView currentBalance,
      @NonNull ImageView deleteImage, @NonNull ImageView detailImage,
      @NonNull View newAllocationBaseline, @NonNull AllocationEditText newAllocationField,
      @NonNull TextView newAllocationLabel, @NonNull TextView newBalance,
      @NonNull TextView pensionerDisclaimer, @NonNull View propertyDivider,
      @NonNull TextView propertyDocument, @NonNull TextView title) {
    this.rootView = rootView;
    this.currentAllocation = currentAllocation;
    this.currentBalance = currentBalance;
    this.deleteImage = deleteImage;
    this.detailImage = detailImage;
    this.newAllocationBaseline = newAllocationBaseline;
    this.newAllocationField = newAllocationField;
    this.newAllocationLabel = newAllocationLabel;
    this.newBalance = newBalance;
    this.pensionerDisclaimer = pensionerDisclaimer;
    this.propertyDivider = propertyDivider;
    this.propertyDocument = propertyDocument;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvestmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvestmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent for layout parameters only. Attaching is left to the check below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_investment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvestmentBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Field names drop the investment prefix and the ImageView suffix that the ids use, so search
    // by id name when renaming a layout view. The twelve lookups run in declaration order. If,
    // say, both investmentNewBalance and investmentTitle are missing, id stops at
    // R.id.investmentNewBalance, and only that one is reported.
    missingId: {
      id = R.id.investmentCurrentAllocation;
      TextView currentAllocation = rootView.findViewById(id);
      if (currentAllocation == null) {
        break missingId;
      }

      id = R.id.investmentCurrentBalance;
      TextView currentBalance = rootView.findViewById(id);
      if (currentBalance == null) {
        break missingId;
      }

      id = R.id.investmentDeleteImageView;
      ImageView deleteImage = rootView.findViewById(id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.investmentDetailImageView;
      ImageView detailImage = rootView.findViewById(id);
      if (detailImage == null) {
        break missingId;
      }

      // The baseline and the property divider are fetched as plain View, so their actual type in
      // the layout does not matter.
      id = R.id.investmentNewAllocationBaseline;
      View newAllocationBaseline = rootView.findViewById(id);
      if (newAllocationBaseline == null) {
        break missingId;
      }

      id = R.id.investmentNewAllocationField;
      AllocationEditText newAllocationField = rootView.findViewById(id);
      if (newAllocationField == null) {
        break missingId;
      }

      id = R.id.investmentNewAllocationLabel;
      TextView newAllocationLabel = rootView.findViewById(id);
      if (newAllocationLabel == null) {
        break missingId;
      }

      id = R.id.investmentNewBalance;
      TextView newBalance = rootView.findViewById(id);
      if (newBalance == null) {
        break missingId;
      }

      id = R.id.investmentPensionerDisclaimer;
      TextView pensionerDisclaimer = rootView.findViewById(id);
      if (pensionerDisclaimer == null) {
        break missingId;
      }

      id = R.id.investmentPropertyDivider;
      View propertyDivider = rootView.findViewById(id);
      if (propertyDivider == null) {
        break missingId;
      }

      id = R.id.investmentPropertyDocument;
      TextView propertyDocument = rootView.findViewById(id);
      if (propertyDocument == null) {
        break missingId;
      }

      id = R.id.investmentTitle;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view. The root must be a LinearLayout, or the
      // cast throws ClassCastException.
      return new ItemInvestmentBinding((LinearLayout) rootView, currentAllocation, currentBalance,
          deleteImage, detailImage, newAllocationBaseline, newAllocationField, newAllocationLabel,
          newBalance, pensionerDisclaimer, propertyDivider, propertyDocument, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
