/*
 * Binds the loading form of a dashboard card: a MaterialCardView root with a divider line and
 * included title and button sub-layouts, but no empty text or item list. inflate inflates the
 * layout and hands the root to bind. bind finds the views in the order line, title, button and
 * builds nested bindings for the two included layouts. The first missing view ends it with a
 * NullPointerException naming that resource.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import rest.com.rest.R;

public final class ItemDashboardCardLoadingBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final View cardLine;

  @NonNull
  public final ViewDashboardCardTitleBinding cardTitle;

  @NonNull
  public final ViewDashboardCardButtonBinding dashboardCardButton;

  private ItemDashboardCardLoadingBinding(@NonNull MaterialCardView rootView,
      @NonNull View cardLine, @NonNull ViewDashboardCardTitleBinding cardTitle,
      @NonNull ViewDashboardCardButtonBinding dashboardCardButton) {
    this.rootView = rootView;
    this.cardLine = cardLine;
    this.cardTitle = cardTitle;
    this.dashboardCardButton = dashboardCardButton;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardCardLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardCardLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; attaching happens below when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_dashboard_card_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardCardLoadingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Any missing lookup breaks out with id still on that view; only a full set reaches the
    // return.
    missingId: {
      id = R.id.cardLine;
      View cardLine = rootView.findViewById(id);
      if (cardLine == null) {
        break missingId;
      }

      id = R.id.cardTitle;
      View cardTitle = rootView.findViewById(id);
      if (cardTitle == null) {
        break missingId;
      }
      // The included title layout gets its own binding from the found view; that bind can throw if
      // the included layout lacks its children.
      ViewDashboardCardTitleBinding binding_cardTitle = ViewDashboardCardTitleBinding.bind(cardTitle);

      id = R.id.dashboard_card_button;
      View dashboardCardButton = rootView.findViewById(id);
      if (dashboardCardButton == null) {
        break missingId;
      }
      // The id is dashboard_card_button while the field is dashboardCardButton, so an error names
      // the underscore form.
      ViewDashboardCardButtonBinding binding_dashboardCardButton = ViewDashboardCardButtonBinding.bind(dashboardCardButton);

      // The root must be a MaterialCardView or this cast throws ClassCastException.
      return new ItemDashboardCardLoadingBinding((MaterialCardView) rootView, cardLine,
          binding_cardTitle, binding_dashboardCardButton);
    }
    // Example: if the button view is missing, id is R.id.dashboard_card_button and its full
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
