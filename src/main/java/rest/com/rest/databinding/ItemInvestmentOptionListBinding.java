/*
 * Binds the six child views of the item_investment_option_list layout: a LinearLayout row with an
 * InvestmentOptionIconView, name and description texts, a risk ProgressBar with its text, and a
 * chevron image. The inflate methods build the root and hand it to bind, which searches the tree
 * for each child in a fixed order and returns a binding only when all six are found. The private
 * constructor sets the final fields once, so a holder can keep the binding and reuse its views
 * without further lookups.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;
import rest.com.rest.investment.InvestmentOptionIconView;

public final class ItemInvestmentOptionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final InvestmentOptionIconView investmentOptionIcon;

  @NonNull
  public final MaterialTextView name;

  @NonNull
  public final ProgressBar riskBar;

  @NonNull
  public final MaterialTextView riskText;

  private ItemInvestmentOptionListBinding(@NonNull LinearLayout rootView, @NonNull ImageView chevron,
      @NonNull MaterialTextView description, @NonNull InvestmentOptionIconView investmentOptionIcon,
      @NonNull MaterialTextView name, @NonNull ProgressBar riskBar,
      @NonNull MaterialTextView riskText) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.description = description;
    this.investmentOptionIcon = investmentOptionIcon;
    this.name = name;
    this.riskBar = riskBar;
    this.riskText = riskText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvestmentOptionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvestmentOptionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_investment_option_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvestmentOptionListBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the exception.
    int id;
    // Each lookup stores its ID before calling findViewById, so any break out of this block leaves
    // id holding the ID that failed, and the code after the block can report it.
    missingId: {
      id = R.id.chevron;
      ImageView chevron = rootView.findViewById(id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.description;
      MaterialTextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      // The field name investmentOptionIcon does not match the layout ID investmentOptionIconView
      // it is looked up by.
      id = R.id.investmentOptionIconView;
      InvestmentOptionIconView investmentOptionIcon = rootView.findViewById(id);
      if (investmentOptionIcon == null) {
        break missingId;
      }

      id = R.id.name;
      MaterialTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.riskBar;
      ProgressBar riskBar = rootView.findViewById(id);
      if (riskBar == null) {
        break missingId;
      }

      id = R.id.riskText;
      MaterialTextView riskText = rootView.findViewById(id);
      if (riskText == null) {
        break missingId;
      }

      // The root cast to LinearLayout throws ClassCastException if bind is given a view of another
      // type, even when all six children are present.
      return new ItemInvestmentOptionListBinding((LinearLayout) rootView, chevron, description,
          investmentOptionIcon, name, riskBar, riskText);
    }
    // getResourceName gives the fully qualified package:id/entry form of the ID, so a missing
    // riskBar produces a message ending in id/riskBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
