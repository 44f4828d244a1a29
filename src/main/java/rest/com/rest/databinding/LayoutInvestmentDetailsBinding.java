/*
 * Gives typed access to seven views found by snake_case ids: a colour image, a percentage
 * RelativeLayout, an option-name LinearLayout, three TextViews for balance, option name and
 * percentage, and a divider. There is no inflate method, so callers pass an already-inflated root
 * to bind. bind checks the ids in field order and constructs the binding only when all seven
 * exist. Otherwise it throws a NullPointerException naming the first missing id.
 */
package rest.com.rest.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import rest.com.rest.R;

public final class LayoutInvestmentDetailsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imageViewColour;

  @NonNull
  public final RelativeLayout layoutPercentages;

  @NonNull
  public final LinearLayout optionNameHolder;

  @NonNull
  public final TextView textViewBalance;

  @NonNull
  public final TextView textViewOptionName;

  @NonNull
  public final TextView textViewPercentage;

  /**
   * Typed as plain View, so any view class under view_divider satisfies bind. Only its absence is
   * an error.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Three parameters share the TextView type, so the order used in bind is the only thing that
   * keeps balance, option name and percentage in their matching fields.
   */
  private LayoutInvestmentDetailsBinding(@NonNull View rootView,
      @NonNull ImageView imageViewColour, @NonNull RelativeLayout layoutPercentages,
      @NonNull LinearLayout optionNameHolder, @NonNull TextView textViewBalance,
      @NonNull TextView textViewOptionName, @NonNull TextView textViewPercentage,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.imageViewColour = imageViewColour;
    this.layoutPercentages = layoutPercentages;
    this.optionNameHolder = optionNameHolder;
    this.textViewBalance = textViewBalance;
    this.textViewOptionName = textViewOptionName;
    this.textViewPercentage = textViewPercentage;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInvestmentDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_view_colour;
      ImageView imageViewColour = rootView.findViewById(id);
      if (imageViewColour == null) {
        break missingId;
      }

      id = R.id.layout_percentages;
      RelativeLayout layoutPercentages = rootView.findViewById(id);
      if (layoutPercentages == null) {
        break missingId;
      }

      id = R.id.option_name_holder;
      LinearLayout optionNameHolder = rootView.findViewById(id);
      if (optionNameHolder == null) {
        break missingId;
      }

      id = R.id.text_view_balance;
      TextView textViewBalance = rootView.findViewById(id);
      if (textViewBalance == null) {
        break missingId;
      }

      id = R.id.text_view_option_name;
      TextView textViewOptionName = rootView.findViewById(id);
      if (textViewOptionName == null) {
        break missingId;
      }

      id = R.id.text_view_percentage;
      TextView textViewPercentage = rootView.findViewById(id);
      if (textViewPercentage == null) {
        break missingId;
      }

      // view_divider is an app-wide id constant that LayoutInvestmentPlanBinding also looks up.
      // findViewById returns the first match it reaches in rootView's tree.
      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      return new LayoutInvestmentDetailsBinding(rootView, imageViewColour, layoutPercentages,
          optionNameHolder, textViewBalance, textViewOptionName, textViewPercentage, viewDivider);
    }
    // id holds the last id tried, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
