/*
 * Binds a fund cell layout with a ConstraintLayout root. The root holds a checkbox, an expand
 * arrow, a details LinearLayout and nineteen MaterialTextViews: eight title/value pairs plus three
 * more cell texts. Control runs from inflate to bind to the private constructor. bind performs
 * twenty-two id lookups in the same order as the fields and passes the results to the constructor
 * by position. Adding or removing a view means changing the field, the constructor parameter, its
 * assignment and the lookup in bind together, keeping the same order in all four places.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;

public final class SuperFundCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Title and value views come in pairs with matching prefixes. Each pair is two separate lookups,
   * so either one missing fails the whole bind.
   */
  @NonNull
  public final MaterialTextView acceptGovContsTitle;

  @NonNull
  public final MaterialTextView acceptGovContsValue;

  @NonNull
  public final MaterialTextView accountDetailsTitle;

  @NonNull
  public final MaterialTextView accountDetailsValue;

  @NonNull
  public final MaterialTextView accountStatusTitle;

  @NonNull
  public final MaterialTextView accountStatusValue;

  @NonNull
  public final MaterialTextView definedBenefitTitle;

  @NonNull
  public final MaterialTextView definedBenefitValue;

  /**
   * Found by id inside the tree, unlike the root, which is a ConstraintLayout. This class only
   * holds the reference and does not change its visibility.
   */
  @NonNull
  public final LinearLayout detailsLayout;

  /**
   * A plain ImageView reference; nothing in this class rotates or toggles it.
   */
  @NonNull
  public final ImageView expandArrow;

  @NonNull
  public final MaterialTextView fundAbnTitle;

  @NonNull
  public final MaterialTextView fundAbnValue;

  @NonNull
  public final MaterialTextView fundUsiTitle;

  @NonNull
  public final MaterialTextView fundUsiValue;

  @NonNull
  public final MaterialTextView identifierTitle;

  @NonNull
  public final MaterialTextView identifierValue;

  @NonNull
  public final MaterialTextView inwardRolloversTitle;

  @NonNull
  public final MaterialTextView inwardRolloversValue;

  /**
   * The three superSearchItemCell views are single text views with no title partner, unlike the
   * pairs above.
   */
  @NonNull
  public final MaterialTextView superSearchItemCellBalance;

  @NonNull
  public final MaterialTextView superSearchItemCellInsurance;

  @NonNull
  public final MaterialTextView superSearchItemCellName;

  /**
   * Declared as MaterialCheckBox, so a plain CheckBox under this id fails the cast in bind with
   * ClassCastException.
   */
  @NonNull
  public final MaterialCheckBox superSearchItemCheckbox;

  /**
   * All twenty-two parameters are positional, and most share the type MaterialTextView. The call
   * in bind must list them in exactly this order: swapping two of them still compiles but binds
   * each field to the wrong view.
   */
  private SuperFundCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView acceptGovContsTitle,
      @NonNull MaterialTextView acceptGovContsValue,
      @NonNull MaterialTextView accountDetailsTitle,
      @NonNull MaterialTextView accountDetailsValue,
      @NonNull MaterialTextView accountStatusTitle,
      @NonNull MaterialTextView accountStatusValue,
      @NonNull MaterialTextView definedBenefitTitle,
      @NonNull MaterialTextView definedBenefitValue, @NonNull LinearLayout detailsLayout,
      @NonNull ImageView expandArrow, @NonNull MaterialTextView fundAbnTitle,
      @NonNull MaterialTextView fundAbnValue, @NonNull MaterialTextView fundUsiTitle,
      @NonNull MaterialTextView fundUsiValue, @NonNull MaterialTextView identifierTitle,
      @NonNull MaterialTextView identifierValue,
      @NonNull MaterialTextView inwardRolloversTitle,
      @NonNull MaterialTextView inwardRolloversValue,
      @NonNull MaterialTextView superSearchItemCellBalance,
      @NonNull MaterialTextView superSearchItemCellInsurance,
      @NonNull MaterialTextView superSearchItemCellName,
      @NonNull MaterialCheckBox superSearchItemCheckbox) {
    this.rootView = rootView;
    this.acceptGovContsTitle = acceptGovContsTitle;
    this.acceptGovContsValue = acceptGovContsValue;
    this.accountDetailsTitle = accountDetailsTitle;
    this.accountDetailsValue = accountDetailsValue;
    this.accountStatusTitle = accountStatusTitle;
    this.accountStatusValue = accountStatusValue;
    this.definedBenefitTitle = definedBenefitTitle;
    this.definedBenefitValue = definedBenefitValue;
    this.detailsLayout = detailsLayout;
    this.expandArrow = expandArrow;
    this.fundAbnTitle = fundAbnTitle;
    this.fundAbnValue = fundAbnValue;
    this.fundUsiTitle = fundUsiTitle;
    this.fundUsiValue = fundUsiValue;
    this.identifierTitle = identifierTitle;
    this.identifierValue = identifierValue;
    this.inwardRolloversTitle = inwardRolloversTitle;
    this.inwardRolloversValue = inwardRolloversValue;
    this.superSearchItemCellBalance = superSearchItemCellBalance;
    this.superSearchItemCellInsurance = superSearchItemCellInsurance;
    this.superSearchItemCellName = superSearchItemCellName;
    this.superSearchItemCheckbox = superSearchItemCheckbox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuperFundCellBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the cell is returned unattached and the layout_ attributes on its
    // ConstraintLayout root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuperFundCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. Attaching is
    // done by addView below, and only when requested; a null parent at that point throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.super_fund_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuperFundCellBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run in field order and stop at the first null, so when several views are absent only
    // the earliest in this sequence is reported. Each findViewById searches the tree below the
    // root, so one bind makes twenty-two separate searches.
    missingId: {
      id = R.id.accept_gov_conts_title;
      // Because findViewById is generic, the declared type MaterialTextView is enforced by a cast
      // on this assignment. A plain TextView with this id throws ClassCastException instead of
      // reaching the null check. The same holds for every lookup below.
      MaterialTextView acceptGovContsTitle = rootView.findViewById(id);
      if (acceptGovContsTitle == null) {
        break missingId;
      }

      id = R.id.accept_gov_conts_value;
      MaterialTextView acceptGovContsValue = rootView.findViewById(id);
      if (acceptGovContsValue == null) {
        break missingId;
      }

      id = R.id.account_details_title;
      MaterialTextView accountDetailsTitle = rootView.findViewById(id);
      if (accountDetailsTitle == null) {
        break missingId;
      }

      id = R.id.account_details_value;
      MaterialTextView accountDetailsValue = rootView.findViewById(id);
      if (accountDetailsValue == null) {
        break missingId;
      }

      id = R.id.account_status_title;
      MaterialTextView accountStatusTitle = rootView.findViewById(id);
      if (accountStatusTitle == null) {
        break missingId;
      }

      id = R.id.account_status_value;
      MaterialTextView accountStatusValue = rootView.findViewById(id);
      if (accountStatusValue == null) {
        break missingId;
      }

      id = R.id.defined_benefit_title;
      MaterialTextView definedBenefitTitle = rootView.findViewById(id);
      if (definedBenefitTitle == null) {
        break missingId;
      }

      id = R.id.defined_benefit_value;
      MaterialTextView definedBenefitValue = rootView.findViewById(id);
      if (definedBenefitValue == null) {
        break missingId;
      }

      id = R.id.details_layout;
      // This is the only child looked up as a LinearLayout; a view of another layout type under
      // this id fails the cast here.
      LinearLayout detailsLayout = rootView.findViewById(id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.expand_arrow;
      ImageView expandArrow = rootView.findViewById(id);
      if (expandArrow == null) {
        break missingId;
      }

      id = R.id.fund_abn_title;
      MaterialTextView fundAbnTitle = rootView.findViewById(id);
      if (fundAbnTitle == null) {
        break missingId;
      }

      id = R.id.fund_abn_value;
      MaterialTextView fundAbnValue = rootView.findViewById(id);
      if (fundAbnValue == null) {
        break missingId;
      }

      id = R.id.fund_usi_title;
      MaterialTextView fundUsiTitle = rootView.findViewById(id);
      if (fundUsiTitle == null) {
        break missingId;
      }

      id = R.id.fund_usi_value;
      MaterialTextView fundUsiValue = rootView.findViewById(id);
      if (fundUsiValue == null) {
        break missingId;
      }

      id = R.id.identifier_title;
      MaterialTextView identifierTitle = rootView.findViewById(id);
      if (identifierTitle == null) {
        break missingId;
      }

      id = R.id.identifier_value;
      MaterialTextView identifierValue = rootView.findViewById(id);
      if (identifierValue == null) {
        break missingId;
      }

      id = R.id.inward_rollovers_title;
      MaterialTextView inwardRolloversTitle = rootView.findViewById(id);
      if (inwardRolloversTitle == null) {
        break missingId;
      }

      id = R.id.inward_rollovers_value;
      MaterialTextView inwardRolloversValue = rootView.findViewById(id);
      if (inwardRolloversValue == null) {
        break missingId;
      }

      id = R.id.super_search_item_cell_balance;
      MaterialTextView superSearchItemCellBalance = rootView.findViewById(id);
      if (superSearchItemCellBalance == null) {
        break missingId;
      }

      id = R.id.super_search_item_cell_insurance;
      MaterialTextView superSearchItemCellInsurance = rootView.findViewById(id);
      if (superSearchItemCellInsurance == null) {
        break missingId;
      }

      id = R.id.super_search_item_cell_name;
      MaterialTextView superSearchItemCellName = rootView.findViewById(id);
      if (superSearchItemCellName == null) {
        break missingId;
      }

      id = R.id.super_search_item_checkbox;
      MaterialCheckBox superSearchItemCheckbox = rootView.findViewById(id);
      if (superSearchItemCheckbox == null) {
        break missingId;
      }

      // The root is cast after all lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException here, even when every child was found.
      return new SuperFundCellBinding((ConstraintLayout) rootView, acceptGovContsTitle,
          acceptGovContsValue, accountDetailsTitle, accountDetailsValue, accountStatusTitle,
          accountStatusValue, definedBenefitTitle, definedBenefitValue, detailsLayout, expandArrow,
          fundAbnTitle, fundAbnValue, fundUsiTitle, fundUsiValue, identifierTitle, identifierValue,
          inwardRolloversTitle, inwardRolloversValue, superSearchItemCellBalance,
          superSearchItemCellInsurance, superSearchItemCellName, superSearchItemCheckbox);
    }
    // id holds the last resource id assigned. If fund_usi_value were the only missing view, the
    // break after its lookup leaves id equal to R.id.fund_usi_value, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
