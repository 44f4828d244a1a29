/*
 * Binds a LinearLayout row with an AppCompatImageView icon and a MaterialTextView label. inflate
 * creates the layout and delegates to bind. bind finds both children by id, icon first, and throws
 * a NullPointerException naming the first one missing. Otherwise it returns typed references to
 * the root and the two children.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;

public final class ItemDashboardCardInsuranceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView insuranceIcon;

  @NonNull
  public final MaterialTextView insuranceLabel;

  private ItemDashboardCardInsuranceBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView insuranceIcon, @NonNull MaterialTextView insuranceLabel) {
    this.rootView = rootView;
    this.insuranceIcon = insuranceIcon;
    this.insuranceLabel = insuranceLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardCardInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardCardInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater takes parent for layout params without attaching; the row is added only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dashboard_card_insurance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardCardInsuranceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A failed lookup breaks to the throw with id set to it. The icon is checked first, so a
    // layout lacking both views reports insuranceIcon.
    missingId: {
      id = R.id.insuranceIcon;
      AppCompatImageView insuranceIcon = rootView.findViewById(id);
      if (insuranceIcon == null) {
        break missingId;
      }

      id = R.id.insuranceLabel;
      MaterialTextView insuranceLabel = rootView.findViewById(id);
      if (insuranceLabel == null) {
        break missingId;
      }

      // A non-LinearLayout root throws ClassCastException here.
      return new ItemDashboardCardInsuranceBinding((LinearLayout) rootView, insuranceIcon,
          insuranceLabel);
    }
    // Reached only through a break, so id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
