/*
 * Binds the fragment_account_summary layout to typed final fields: a LinearLayout root holding a
 * heading row, five DashboardTileView tiles, an info image and a details button. Either inflate
 * overload builds the tree and passes it to bind. bind looks up all nine children by id in a fixed
 * order and throws a NullPointerException naming the first one absent. The tiles use the app's own
 * DashboardTileView class, so each tile id must resolve to that class or its cast fails.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import rest.com.rest.R;
import rest.com.rest.views.DashboardTileView;

public final class FragmentAccountSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button viewDetailsButton;

  @NonNull
  public final DashboardTileView beneficiariesTile;

  @NonNull
  public final DashboardTileView insuranceTile;

  @NonNull
  public final DashboardTileView latestContributionTile;

  @NonNull
  public final DashboardTileView memberTile;

  @NonNull
  public final DashboardTileView paymentScheduleTile;

  @NonNull
  public final TextView headingText;

  /**
   * headingText and headingLayout are found independently by id; bind does not check that the text
   * sits inside this layout.
   */
  @NonNull
  public final RelativeLayout headingLayout;

  @NonNull
  public final ImageView summaryInfoImage;

  /**
   * Called only from bind once all nine lookups have returned non-null views, so each field holds
   * a view from the same tree as rootView.
   */
  private FragmentAccountSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull Button viewDetailsButton,
      @NonNull DashboardTileView beneficiariesTile, @NonNull DashboardTileView insuranceTile,
      @NonNull DashboardTileView latestContributionTile, @NonNull DashboardTileView memberTile,
      @NonNull DashboardTileView paymentScheduleTile, @NonNull TextView headingText,
      @NonNull RelativeLayout headingLayout, @NonNull ImageView summaryInfoImage) {
    this.rootView = rootView;
    this.viewDetailsButton = viewDetailsButton;
    this.beneficiariesTile = beneficiariesTile;
    this.insuranceTile = insuranceTile;
    this.latestContributionTile = latestContributionTile;
    this.memberTile = memberTile;
    this.paymentScheduleTile = paymentScheduleTile;
    this.headingText = headingText;
    this.headingLayout = headingLayout;
    this.summaryInfoImage = summaryInfoImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the LinearLayout root, not the parent; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_account_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountSummaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // A null from any lookup breaks out of this block to the throw after it, leaving id set to the
    // view that was not found.
    missingId: {
      // Lookups run in this order; with button_view_details and dashboard_item_beneficiaries
      // present but dashboard_item_insurance missing, the thrown message names
      // dashboard_item_insurance, and no later id is checked.
      id = R.id.button_view_details;
      Button viewDetailsButton = (Button) rootView.findViewById(id);
      if (viewDetailsButton == null) {
        break missingId;
      }

      id = R.id.dashboard_item_beneficiaries;
      // The cast to the app's DashboardTileView throws ClassCastException if a view with this id
      // has another class, rather than giving the missing-view error.
      DashboardTileView beneficiariesTile = (DashboardTileView) rootView.findViewById(id);
      if (beneficiariesTile == null) {
        break missingId;
      }

      id = R.id.dashboard_item_insurance;
      DashboardTileView insuranceTile = (DashboardTileView) rootView.findViewById(id);
      if (insuranceTile == null) {
        break missingId;
      }

      id = R.id.dashboard_item_latest_contribution;
      DashboardTileView latestContributionTile = (DashboardTileView) rootView.findViewById(id);
      if (latestContributionTile == null) {
        break missingId;
      }

      id = R.id.dashboard_item_member;
      DashboardTileView memberTile = (DashboardTileView) rootView.findViewById(id);
      if (memberTile == null) {
        break missingId;
      }

      id = R.id.dashboard_item_payment_schedule;
      DashboardTileView paymentScheduleTile = (DashboardTileView) rootView.findViewById(id);
      if (paymentScheduleTile == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView headingText = (TextView) rootView.findViewById(id);
      if (headingText == null) {
        break missingId;
      }

      id = R.id.heading_layout;
      RelativeLayout headingLayout = (RelativeLayout) rootView.findViewById(id);
      if (headingLayout == null) {
        break missingId;
      }

      id = R.id.image_view_summary_info;
      ImageView summaryInfoImage = (ImageView) rootView.findViewById(id);
      if (summaryInfoImage == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a LinearLayout throws ClassCastException
      // after every child was found.
      return new FragmentAccountSummaryBinding((LinearLayout) rootView, viewDetailsButton,
          beneficiariesTile, insuranceTile, latestContributionTile, memberTile,
          paymentScheduleTile, headingText, headingLayout, summaryInfoImage);
    }
    // The full package:type/entry resource name of the failed id is appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
