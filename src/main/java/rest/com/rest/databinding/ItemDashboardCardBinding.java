/*
 * Binds a card layout made of a divider line, two included sub-layouts (title and button), an
 * empty-state text and a RecyclerView. inflate inflates the layout and hands the root to bind.
 * bind looks up each child by id in a fixed order and wraps the two included views in their own
 * bindings. The first view it cannot find stops it with a NullPointerException that names that
 * view's resource. On success the object holds direct references, so callers need no further
 * lookups.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;

public final class ItemDashboardCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final View cardLine;

  @NonNull
  public final ViewDashboardCardTitleBinding cardTitle;

  @NonNull
  public final ViewDashboardCardButtonBinding dashboardCardButton;

  @NonNull
  public final MaterialTextView emptyTextView;

  @NonNull
  public final RecyclerView itemsRecyclerView;

  private ItemDashboardCardBinding(@NonNull MaterialCardView rootView, @NonNull View cardLine,
      @NonNull ViewDashboardCardTitleBinding cardTitle,
      @NonNull ViewDashboardCardButtonBinding dashboardCardButton,
      @NonNull MaterialTextView emptyTextView, @NonNull RecyclerView itemsRecyclerView) {
    this.rootView = rootView;
    this.cardLine = cardLine;
    this.cardTitle = cardTitle;
    this.dashboardCardButton = dashboardCardButton;
    this.emptyTextView = emptyTextView;
    this.itemsRecyclerView = itemsRecyclerView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is done separately and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_dashboard_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardCardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below, with id still set to
    // the missing view. Only a complete set of views reaches the return.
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
      // cardTitle is an included layout, so its typed binding is built from the found view; that
      // nested bind can throw on its own if the included layout lacks its children.
      ViewDashboardCardTitleBinding binding_cardTitle = ViewDashboardCardTitleBinding.bind(cardTitle);

      id = R.id.dashboard_card_button;
      View dashboardCardButton = rootView.findViewById(id);
      if (dashboardCardButton == null) {
        break missingId;
      }
      // The resource id is dashboard_card_button while the field is dashboardCardButton, so an
      // error message names the underscore form.
      ViewDashboardCardButtonBinding binding_dashboardCardButton = ViewDashboardCardButtonBinding.bind(dashboardCardButton);

      id = R.id.emptyTextView;
      MaterialTextView emptyTextView = rootView.findViewById(id);
      if (emptyTextView == null) {
        break missingId;
      }

      id = R.id.itemsRecyclerView;
      RecyclerView itemsRecyclerView = rootView.findViewById(id);
      if (itemsRecyclerView == null) {
        break missingId;
      }

      // The root must be a MaterialCardView or this cast throws ClassCastException.
      return new ItemDashboardCardBinding((MaterialCardView) rootView, cardLine, binding_cardTitle,
          binding_dashboardCardButton, emptyTextView, itemsRecyclerView);
    }
    // Example: if only emptyTextView is absent, id holds R.id.emptyTextView here and
    // getResourceName yields its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
