/*
 * Binds the item_investment_summary_detail layout, a RelativeLayout row whose seven children are
 * balance, percentage and option-name texts, an icon, two holder layouts and a divider view. Each
 * inflate call hands its fresh root to bind, which searches for the seven IDs in a fixed order.
 * bind returns a binding holding all of them, or otherwise throws naming the first ID it could not
 * find.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import rest.com.rest.R;

public final class ItemInvestmentSummaryDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView balance;

  @NonNull
  public final ImageView icon;

  /**
   * Typed as RelativeLayout, so the view with ID layout_percentages must be a RelativeLayout or a
   * subclass; findViewById's generic result is cast when assigned, giving a ClassCastException
   * otherwise.
   */
  @NonNull
  public final RelativeLayout layoutPercentages;

  @NonNull
  public final TextView optionName;

  @NonNull
  public final LinearLayout optionNameHolder;

  @NonNull
  public final TextView percentage;

  @NonNull
  public final View viewDivider;

  private ItemInvestmentSummaryDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView balance, @NonNull ImageView icon,
      @NonNull RelativeLayout layoutPercentages, @NonNull TextView optionName,
      @NonNull LinearLayout optionNameHolder, @NonNull TextView percentage,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.balance = balance;
    this.icon = icon;
    this.layoutPercentages = layoutPercentages;
    this.optionName = optionName;
    this.optionNameHolder = optionNameHolder;
    this.percentage = percentage;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvestmentSummaryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvestmentSummaryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_investment_summary_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvestmentSummaryDetailBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the exception.
    int id;
    // Lookups run in the order the fields are declared. If icon and percentage were both absent,
    // the break after icon would leave id at R.id.icon, so only icon would be named in the
    // exception.
    missingId: {
      id = R.id.balance;
      TextView balance = rootView.findViewById(id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.layout_percentages;
      RelativeLayout layoutPercentages = rootView.findViewById(id);
      if (layoutPercentages == null) {
        break missingId;
      }

      id = R.id.optionName;
      TextView optionName = rootView.findViewById(id);
      if (optionName == null) {
        break missingId;
      }

      // The layout mixes camelCase IDs such as optionName with snake_case ones such as
      // option_name_holder, while every field is camelCase.
      id = R.id.option_name_holder;
      LinearLayout optionNameHolder = rootView.findViewById(id);
      if (optionNameHolder == null) {
        break missingId;
      }

      id = R.id.percentage;
      TextView percentage = rootView.findViewById(id);
      if (percentage == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when all seven lookups return non-null, so every field of the new binding is
      // set.
      return new ItemInvestmentSummaryDetailBinding((RelativeLayout) rootView, balance, icon,
          layoutPercentages, optionName, optionNameHolder, percentage, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
