/*
 * Binds the item_choose_investment_footer layout: a LinearLayout root, also exposed as container,
 * and two plain TextViews found by ID. The inflate overloads build the view and delegate to bind.
 * bind casts the root first, then resolves the action text and the title text, throwing on the
 * first one missing.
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

public final class ItemChooseInvestmentFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView titleText;

  /**
   * The constructor takes the root and container separately, but bind passes the same LinearLayout
   * for both.
   */
  private ItemChooseInvestmentFooterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView actionText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.container = container;
    this.actionText = actionText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseInvestmentFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseInvestmentFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, parent contributes only layout params. The view is attached
    // below when attachToParent is true, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.item_choose_investment_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseInvestmentFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast comes before the lookups. A root that is not a LinearLayout fails with
      // ClassCastException before any child is checked.
      LinearLayout container = (LinearLayout) rootView;

      // actionText comes from text_view_hint_action and is checked before titleText. If both are
      // missing, the message names text_view_hint_action.
      id = R.id.text_view_hint_action;
      TextView actionText = (TextView) rootView.findViewById(id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.text_view_hint_title;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemChooseInvestmentFooterBinding((LinearLayout) rootView, container, actionText,
          titleText);
    }
    // id holds the ID whose lookup returned null, and getResourceName converts it into the name
    // shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
