/*
 * Binds the investment confirmation layout: a submit button, old and new plan views, terms and
 * effective-date rows, a title, a loading view and an included toolbar. inflate and
 * inflateAndAttach inflate the layout and pass its root to bind. bind looks up the twelve children
 * in a fixed order, and for the toolbar it wraps the found view in its own LayoutToolbarBinding.
 * The binding is built only when every lookup succeeds; otherwise a NullPointerException names the
 * first missing id.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dd.CircularProgressButton;

import rest.com.rest.R;
import rest.com.rest.investment.confirmation.InvestmentPlanLayout;
import rest.com.rest.views.LoadingView;

public final class FragmentInvestmentConfirmationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircularProgressButton buttonSubmit;

  @NonNull
  public final ImageView imageViewCheckTerms;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final RelativeLayout layoutEffectiveDate;

  /**
   * layoutNewPlan and layoutOldPlan share a type, so only their ids tell them apart; swapping the
   * ids in the layout would silently swap the two fields.
   */
  @NonNull
  public final InvestmentPlanLayout layoutNewPlan;

  @NonNull
  public final InvestmentPlanLayout layoutOldPlan;

  @NonNull
  public final RelativeLayout layoutTerms;

  /**
   * This field holds the nested binding rather than the toolbar View; the toolbar's children are
   * reached through its fields, and the toolbar view itself through its getRoot.
   */
  @NonNull
  public final LayoutToolbarBinding layoutToolbar;

  @NonNull
  public final TextView textViewEffectiveDate;

  @NonNull
  public final TextView textViewTerms;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final LoadingView viewLoading;

  private FragmentInvestmentConfirmationBinding(@NonNull RelativeLayout rootView,
      @NonNull CircularProgressButton buttonSubmit, @NonNull ImageView imageViewCheckTerms, @NonNull ImageView imageViewIcon,
      @NonNull RelativeLayout layoutEffectiveDate, @NonNull InvestmentPlanLayout layoutNewPlan, @NonNull InvestmentPlanLayout layoutOldPlan,
      @NonNull RelativeLayout layoutTerms, @NonNull LayoutToolbarBinding layoutToolbar, @NonNull TextView textViewEffectiveDate,
      @NonNull TextView textViewTerms, @NonNull TextView textViewTitle, @NonNull LoadingView viewLoading) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.imageViewCheckTerms = imageViewCheckTerms;
    this.imageViewIcon = imageViewIcon;
    this.layoutEffectiveDate = layoutEffectiveDate;
    this.layoutNewPlan = layoutNewPlan;
    this.layoutOldPlan = layoutOldPlan;
    this.layoutTerms = layoutTerms;
    this.layoutToolbar = layoutToolbar;
    this.textViewEffectiveDate = textViewEffectiveDate;
    this.textViewTerms = textViewTerms;
    this.textViewTitle = textViewTitle;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvestmentConfirmationBinding inflateAndAttach(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_investment_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvestmentConfirmationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      // The layout ids are in snake_case while the fields are in camelCase, so renaming an id in
      // the layout means changing the matching R.id reference here.
      id = R.id.button_submit;
      CircularProgressButton buttonSubmit = rootView.findViewById(id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.image_view_check_terms;
      ImageView imageViewCheckTerms = rootView.findViewById(id);
      if (imageViewCheckTerms == null) {
        break missingId;
      }

      id = R.id.image_view_icon;
      ImageView imageViewIcon = rootView.findViewById(id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = R.id.layout_effective_date;
      RelativeLayout layoutEffectiveDate = rootView.findViewById(id);
      if (layoutEffectiveDate == null) {
        break missingId;
      }

      id = R.id.layout_new_plan;
      InvestmentPlanLayout layoutNewPlan = rootView.findViewById(id);
      if (layoutNewPlan == null) {
        break missingId;
      }

      id = R.id.layout_old_plan;
      InvestmentPlanLayout layoutOldPlan = rootView.findViewById(id);
      if (layoutOldPlan == null) {
        break missingId;
      }

      id = R.id.layout_terms;
      RelativeLayout layoutTerms = rootView.findViewById(id);
      if (layoutTerms == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      // Fetched as a plain View because only the included layout's root is needed to build its
      // nested binding.
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // This runs before the remaining lookups. If LayoutToolbarBinding.bind throws, the exception
      // leaves this method directly rather than through the missing-id path below.
      LayoutToolbarBinding binding_layoutToolbar = LayoutToolbarBinding.bind(layoutToolbar);

      id = R.id.text_view_effective_date;
      TextView textViewEffectiveDate = rootView.findViewById(id);
      if (textViewEffectiveDate == null) {
        break missingId;
      }

      id = R.id.text_view_terms;
      TextView textViewTerms = rootView.findViewById(id);
      if (textViewTerms == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TextView textViewTitle = rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.view_loading;
      LoadingView viewLoading = rootView.findViewById(id);
      if (viewLoading == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; the nested toolbar binding is stored here instead
      // of the raw view.
      return new FragmentInvestmentConfirmationBinding((RelativeLayout) rootView, buttonSubmit,
          imageViewCheckTerms, imageViewIcon, layoutEffectiveDate, layoutNewPlan, layoutOldPlan,
          layoutTerms, binding_layoutToolbar, textViewEffectiveDate, textViewTerms, textViewTitle,
          viewLoading);
    }
    // This is reached only by a break, when id holds the failed lookup, for example
    // R.id.view_loading if only the loading view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentInvestmentConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }
}
