/*
 * Binds the eight views of layout_extended_view. They form two parallel groups, one under ids
 * prefixed current and one prefixed previous, each made of a RelativeLayout, two TextViews and an
 * ImageView. inflate attaches the layout to a parent and binds from that parent, while bind alone
 * works on any tree that already contains the views. Lookups run in field order and stop at the
 * first missing id, which is reported by resource name in a NullPointerException.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import rest.com.rest.R;

/**
 * Fields are fixed at construction, and construction happens only inside bind once every view has
 * been found.
 */
public final class LayoutExtendedViewBinding implements ViewBinding {
  /**
   * Root reported by getRoot. It equals the parent for bindings made through inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView currentBalanceTextView;

  @NonNull
  public final ImageView currentCylinderImageView;

  @NonNull
  public final TextView currentDescriptionTextView;

  @NonNull
  public final RelativeLayout currentYear;

  @NonNull
  public final TextView previousBalanceTextView;

  @NonNull
  public final ImageView previousCylinderImageView;

  @NonNull
  public final TextView previousDescriptionTextView;

  @NonNull
  public final RelativeLayout previousYear;

  private LayoutExtendedViewBinding(@NonNull View rootView, @NonNull TextView currentBalanceTextView,
      @NonNull ImageView currentCylinderImageView, @NonNull TextView currentDescriptionTextView,
      @NonNull RelativeLayout currentYear, @NonNull TextView previousBalanceTextView,
      @NonNull ImageView previousCylinderImageView, @NonNull TextView previousDescriptionTextView,
      @NonNull RelativeLayout previousYear) {
    this.rootView = rootView;
    this.currentBalanceTextView = currentBalanceTextView;
    this.currentCylinderImageView = currentCylinderImageView;
    this.currentDescriptionTextView = currentDescriptionTextView;
    this.currentYear = currentYear;
    this.previousBalanceTextView = previousBalanceTextView;
    this.previousCylinderImageView = previousCylinderImageView;
    this.previousDescriptionTextView = previousDescriptionTextView;
    this.previousYear = previousYear;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Requires a non-null parent, inflates into it with attachment, and then searches from parent,
   * so the binding's root is parent rather than an inflated view.
   */
  @NonNull
  public static LayoutExtendedViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_extended_view, parent);
    return LayoutExtendedViewBinding.bind(parent);
  }

  @NonNull
  public static LayoutExtendedViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the missing view's id,
    // which the lines after the block turn into a resource name.
    missingId: {
      id = R.id.currentBalanceTextView;
      TextView currentBalanceTextView = rootView.findViewById(id);
      if (currentBalanceTextView == null) {
        break missingId;
      }

      id = R.id.currentCylinderImageView;
      ImageView currentCylinderImageView = rootView.findViewById(id);
      if (currentCylinderImageView == null) {
        break missingId;
      }

      id = R.id.currentDescriptionTextView;
      TextView currentDescriptionTextView = rootView.findViewById(id);
      if (currentDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.currentYear;
      RelativeLayout currentYear = rootView.findViewById(id);
      if (currentYear == null) {
        break missingId;
      }

      id = R.id.previousBalanceTextView;
      TextView previousBalanceTextView = rootView.findViewById(id);
      if (previousBalanceTextView == null) {
        break missingId;
      }

      id = R.id.previousCylinderImageView;
      ImageView previousCylinderImageView = rootView.findViewById(id);
      if (previousCylinderImageView == null) {
        break missingId;
      }

      id = R.id.previousDescriptionTextView;
      TextView previousDescriptionTextView = rootView.findViewById(id);
      if (previousDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.previousYear;
      RelativeLayout previousYear = rootView.findViewById(id);
      if (previousYear == null) {
        break missingId;
      }

      // Reachable only once all eight lookups have succeeded. The arguments follow the
      // constructor's parameter order, which matters because several of them share the TextView
      // type.
      return new LayoutExtendedViewBinding(rootView, currentBalanceTextView,
          currentCylinderImageView, currentDescriptionTextView, currentYear, previousBalanceTextView,
          previousCylinderImageView, previousDescriptionTextView, previousYear);
    }
    // For example, with previousYear absent, id equals R.id.previousYear here and the message ends
    // with id/previousYear.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
