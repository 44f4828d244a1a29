/*
 * Binds the item_super_search_ato_fund layout: a LinearLayout root holding two MaterialTextViews
 * for a fund's balance and title. inflate delegates to bind, which finds both by id and throws,
 * naming the first missing one.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;

public final class ItemSuperSearchAtoFundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView atoFundBalance;

  @NonNull
  public final MaterialTextView atoFundTitle;

  private ItemSuperSearchAtoFundBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView atoFundBalance, @NonNull MaterialTextView atoFundTitle) {
    this.rootView = rootView;
    this.atoFundBalance = atoFundBalance;
    this.atoFundTitle = atoFundTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuperSearchAtoFundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuperSearchAtoFundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent only contributes layout params. When attachToParent is
    // true, parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.item_super_search_ato_fund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuperSearchAtoFundBinding bind(@NonNull View rootView) {
    int id;
    // Balance is looked up before title, so if both are missing the message names
    // ato_fund_balance.
    missingId: {
      id = R.id.ato_fund_balance;
      MaterialTextView atoFundBalance = rootView.findViewById(id);
      if (atoFundBalance == null) {
        break missingId;
      }

      id = R.id.ato_fund_title;
      MaterialTextView atoFundTitle = rootView.findViewById(id);
      if (atoFundTitle == null) {
        break missingId;
      }

      return new ItemSuperSearchAtoFundBinding((LinearLayout) rootView, atoFundBalance, atoFundTitle
          );
    }
    // The failing id becomes its resource name in the message, and no partial binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
