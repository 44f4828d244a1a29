/*
 * Binds a row layout that shows a color image and three text views under a LinearLayout root,
 * which is also exposed as rootLayout. inflate builds the tree and calls bind. bind fetches the
 * four children by id in a fixed order and wraps them, together with the root, in one binding with
 * final fields. Otherwise it throws a NullPointerException naming the first id it could not find.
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

public final class SuperBalanceInvestmentAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView investmentColor;

  @NonNull
  public final TextView investmentOptions;

  /**
   * The same object as the private rootView, taken by a cast in bind rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView unitPrice;

  @NonNull
  public final TextView values;

  private SuperBalanceInvestmentAdapterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView investmentColor, @NonNull TextView investmentOptions,
      @NonNull LinearLayout rootLayout, @NonNull TextView unitPrice, @NonNull TextView values) {
    this.rootView = rootView;
    this.investmentColor = investmentColor;
    this.investmentOptions = investmentOptions;
    this.rootLayout = rootLayout;
    this.unitPrice = unitPrice;
    this.values = values;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuperBalanceInvestmentAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: layout_ attributes on the root are dropped because there is no parent to
    // build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuperBalanceInvestmentAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching waits for the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.super_balance_investment_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuperBalanceInvestmentAdapterLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.investmentColor;
      ImageView investmentColor = rootView.findViewById(id);
      if (investmentColor == null) {
        break missingId;
      }

      id = R.id.investmentOptions;
      TextView investmentOptions = rootView.findViewById(id);
      if (investmentOptions == null) {
        break missingId;
      }

      // This cast sits between the lookups. It fails with ClassCastException when the root is not
      // a LinearLayout, but only after investmentColor and investmentOptions were found; if either
      // of those is missing, the NullPointerException path is taken first.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.unitPrice;
      TextView unitPrice = rootView.findViewById(id);
      if (unitPrice == null) {
        break missingId;
      }

      id = R.id.values;
      TextView values = rootView.findViewById(id);
      if (values == null) {
        break missingId;
      }

      return new SuperBalanceInvestmentAdapterLayoutBinding((LinearLayout) rootView,
          investmentColor, investmentOptions, rootLayout, unitPrice, values);
    }
    // For example, if unitPrice is missing, id was last set to R.id.unitPrice, so the message
    // carries that resource's name even if values is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
