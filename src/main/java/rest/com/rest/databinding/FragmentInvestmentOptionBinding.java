/*
 * Binds the fragment_investment_option layout, a RelativeLayout root containing five ImageViews,
 * four RelativeLayout sections, ten TextViews, four plain Views, one more RelativeLayout and an
 * included toolbar. inflate loads the layout and hands its root to bind. bind resolves all 25
 * views by ID in field order and wraps the toolbar view in a LayoutToolbarBinding. A missing view
 * stops binding with a NullPointerException naming that view's resource, so a returned instance
 * has every public field set.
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

import rest.com.rest.R;

public final class FragmentInvestmentOptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewAllocationIcon;

  @NonNull
  public final ImageView imageViewBanner;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final ImageView imageViewReturnIcon;

  @NonNull
  public final ImageView imageViewRiskIcon;

  @NonNull
  public final RelativeLayout layoutAllocation;

  @NonNull
  public final RelativeLayout layoutReturn;

  @NonNull
  public final RelativeLayout layoutRisks;

  @NonNull
  public final RelativeLayout layoutSelectOption;

  @NonNull
  public final TextView textViewAllocationName;

  @NonNull
  public final TextView textViewAllocations;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewMoreInformation;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewReturnsDescription;

  @NonNull
  public final TextView textViewReturnsName;

  @NonNull
  public final TextView textViewRiskDescription;

  @NonNull
  public final TextView textViewRiskName;

  @NonNull
  public final TextView textViewSelectOption;

  @NonNull
  public final View viewDividerAllocationSelection;

  @NonNull
  public final View viewDividerDescriptionReturn;

  @NonNull
  public final View viewDividerReturnRisk;

  @NonNull
  public final View viewDividerRiskAllocation;

  @NonNull
  public final RelativeLayout viewIconHolder;

  /**
   * Held as a binding rather than a View, so code reaches the included toolbar through
   * LayoutToolbarBinding's own fields.
   */
  @NonNull
  public final LayoutToolbarBinding viewToolbar;

  /**
   * Private, so instances come only from bind, after every argument has been found non-null.
   */
  private FragmentInvestmentOptionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewAllocationIcon, @NonNull ImageView imageViewBanner,
      @NonNull ImageView imageViewIcon, @NonNull ImageView imageViewReturnIcon,
      @NonNull ImageView imageViewRiskIcon, @NonNull RelativeLayout layoutAllocation,
      @NonNull RelativeLayout layoutReturn, @NonNull RelativeLayout layoutRisks,
      @NonNull RelativeLayout layoutSelectOption, @NonNull TextView textViewAllocationName,
      @NonNull TextView textViewAllocations, @NonNull TextView textViewDescription,
      @NonNull TextView textViewMoreInformation, @NonNull TextView textViewName,
      @NonNull TextView textViewReturnsDescription, @NonNull TextView textViewReturnsName,
      @NonNull TextView textViewRiskDescription, @NonNull TextView textViewRiskName,
      @NonNull TextView textViewSelectOption, @NonNull View viewDividerAllocationSelection,
      @NonNull View viewDividerDescriptionReturn, @NonNull View viewDividerReturnRisk,
      @NonNull View viewDividerRiskAllocation, @NonNull RelativeLayout viewIconHolder,
      @NonNull LayoutToolbarBinding viewToolbar) {
    // Fields are final, so a binding keeps referring to exactly the views its bind call found.
    this.rootView = rootView;
    this.imageViewAllocationIcon = imageViewAllocationIcon;
    this.imageViewBanner = imageViewBanner;
    this.imageViewIcon = imageViewIcon;
    this.imageViewReturnIcon = imageViewReturnIcon;
    this.imageViewRiskIcon = imageViewRiskIcon;
    this.layoutAllocation = layoutAllocation;
    this.layoutReturn = layoutReturn;
    this.layoutRisks = layoutRisks;
    this.layoutSelectOption = layoutSelectOption;
    this.textViewAllocationName = textViewAllocationName;
    this.textViewAllocations = textViewAllocations;
    this.textViewDescription = textViewDescription;
    this.textViewMoreInformation = textViewMoreInformation;
    this.textViewName = textViewName;
    this.textViewReturnsDescription = textViewReturnsDescription;
    this.textViewReturnsName = textViewReturnsName;
    this.textViewRiskDescription = textViewRiskDescription;
    this.textViewRiskName = textViewRiskName;
    this.textViewSelectOption = textViewSelectOption;
    this.viewDividerAllocationSelection = viewDividerAllocationSelection;
    this.viewDividerDescriptionReturn = viewDividerDescriptionReturn;
    this.viewDividerReturnRisk = viewDividerReturnRisk;
    this.viewDividerRiskAllocation = viewDividerRiskAllocation;
    this.viewIconHolder = viewIconHolder;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvestmentOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvestmentOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded. Passing false keeps the inflater's return value as the
    // layout root instead of the parent, and passing parent still lets it create layout params for
    // that root. Attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_investment_option, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, which needs a non-null parent. The root is added
      // before bind runs, so it stays in parent even if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvestmentOptionBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up. After a break it still names the view that was not found,
    // which the throw below reports.
    int id;
    // Every lookup below sets id, searches rootView's subtree with findViewById and breaks out on
    // null. The checks run in field order, so only the first missing view is reported. For
    // example, if both image_view_banner and text_view_name are absent, the message names
    // image_view_banner, since it is checked second and text_view_name fourteenth.
    missingId: {
      id = R.id.image_view_allocation_icon;
      ImageView imageViewAllocationIcon = rootView.findViewById(id);
      // The first failed check ends binding, and later views are not looked up at all.
      if (imageViewAllocationIcon == null) {
        break missingId;
      }

      id = R.id.image_view_banner;
      ImageView imageViewBanner = rootView.findViewById(id);
      if (imageViewBanner == null) {
        break missingId;
      }

      id = R.id.image_view_icon;
      ImageView imageViewIcon = rootView.findViewById(id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = R.id.image_view_return_icon;
      ImageView imageViewReturnIcon = rootView.findViewById(id);
      if (imageViewReturnIcon == null) {
        break missingId;
      }

      id = R.id.image_view_risk_icon;
      ImageView imageViewRiskIcon = rootView.findViewById(id);
      if (imageViewRiskIcon == null) {
        break missingId;
      }

      id = R.id.layout_allocation;
      RelativeLayout layoutAllocation = rootView.findViewById(id);
      if (layoutAllocation == null) {
        break missingId;
      }

      id = R.id.layout_return;
      RelativeLayout layoutReturn = rootView.findViewById(id);
      if (layoutReturn == null) {
        break missingId;
      }

      id = R.id.layout_risks;
      RelativeLayout layoutRisks = rootView.findViewById(id);
      if (layoutRisks == null) {
        break missingId;
      }

      id = R.id.layout_select_option;
      RelativeLayout layoutSelectOption = rootView.findViewById(id);
      if (layoutSelectOption == null) {
        break missingId;
      }

      id = R.id.text_view_allocation_name;
      TextView textViewAllocationName = rootView.findViewById(id);
      if (textViewAllocationName == null) {
        break missingId;
      }

      id = R.id.text_view_allocations;
      TextView textViewAllocations = rootView.findViewById(id);
      if (textViewAllocations == null) {
        break missingId;
      }

      id = R.id.text_view_description;
      TextView textViewDescription = rootView.findViewById(id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.text_view_more_information;
      TextView textViewMoreInformation = rootView.findViewById(id);
      if (textViewMoreInformation == null) {
        break missingId;
      }

      id = R.id.text_view_name;
      TextView textViewName = rootView.findViewById(id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.text_view_returns_description;
      TextView textViewReturnsDescription = rootView.findViewById(id);
      if (textViewReturnsDescription == null) {
        break missingId;
      }

      id = R.id.text_view_returns_name;
      TextView textViewReturnsName = rootView.findViewById(id);
      if (textViewReturnsName == null) {
        break missingId;
      }

      id = R.id.text_view_risk_description;
      TextView textViewRiskDescription = rootView.findViewById(id);
      if (textViewRiskDescription == null) {
        break missingId;
      }

      id = R.id.text_view_risk_name;
      TextView textViewRiskName = rootView.findViewById(id);
      if (textViewRiskName == null) {
        break missingId;
      }

      id = R.id.text_view_select_option;
      TextView textViewSelectOption = rootView.findViewById(id);
      if (textViewSelectOption == null) {
        break missingId;
      }

      id = R.id.view_divider_allocation_selection;
      // The four divider lookups use the plain View type, so only the presence of the ID is
      // checked, not the widget class.
      View viewDividerAllocationSelection = rootView.findViewById(id);
      if (viewDividerAllocationSelection == null) {
        break missingId;
      }

      id = R.id.view_divider_description_return;
      View viewDividerDescriptionReturn = rootView.findViewById(id);
      if (viewDividerDescriptionReturn == null) {
        break missingId;
      }

      id = R.id.view_divider_return_risk;
      View viewDividerReturnRisk = rootView.findViewById(id);
      if (viewDividerReturnRisk == null) {
        break missingId;
      }

      id = R.id.view_divider_risk_allocation;
      View viewDividerRiskAllocation = rootView.findViewById(id);
      if (viewDividerRiskAllocation == null) {
        break missingId;
      }

      id = R.id.view_icon_holder;
      // The generic result of findViewById is cast to the declared RelativeLayout type, so a view
      // of another class with this ID fails with ClassCastException here.
      RelativeLayout viewIconHolder = rootView.findViewById(id);
      if (viewIconHolder == null) {
        break missingId;
      }

      id = R.id.view_toolbar;
      // The include is found as a plain View by its ID and turned into a binding on the next step.
      View viewToolbar = rootView.findViewById(id);
      if (viewToolbar == null) {
        break missingId;
      }
      // The constructor receives this LayoutToolbarBinding, not the raw view. It is built only
      // after the other 24 views were found.
      LayoutToolbarBinding binding_viewToolbar = LayoutToolbarBinding.bind(viewToolbar);

      // Reached only when every lookup succeeded. The cast assumes the layout's root is a
      // RelativeLayout.
      return new FragmentInvestmentOptionBinding((RelativeLayout) rootView,
          imageViewAllocationIcon, imageViewBanner, imageViewIcon, imageViewReturnIcon,
          imageViewRiskIcon, layoutAllocation, layoutReturn, layoutRisks, layoutSelectOption,
          textViewAllocationName, textViewAllocations, textViewDescription, textViewMoreInformation,
          textViewName, textViewReturnsDescription, textViewReturnsName, textViewRiskDescription,
          textViewRiskName, textViewSelectOption, viewDividerAllocationSelection,
          viewDividerDescriptionReturn, viewDividerReturnRisk, viewDividerRiskAllocation,
          viewIconHolder, binding_viewToolbar);
    }
    // Converts the numeric ID into its resource name, so the message identifies the missing view
    // rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException whose message is this prefix followed by the resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
