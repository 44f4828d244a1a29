/*
 * Holds typed references to the id-tagged views of the item_menu_account layout, so callers reach
 * its icons, titles, row layouts, tiles, card and separators without their own lookups. Creation
 * goes through inflate, which builds the tree from R.layout.item_menu_account, optionally attaches
 * it to a parent and passes the root to bind. bind can also be called on a view inflated
 * elsewhere. It looks up 30 required ids under that root in a fixed order, wraps the five
 * separator entries in their own binding objects, and builds an instance only when every lookup
 * succeeds; otherwise it throws with the first missing id's resource name.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;

/**
 * The constructor is private, so instances come only from bind; every field is final and set once,
 * which ties a binding to the single view tree it was built from.
 */
public final class ItemMenuAccountBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the view it receives to ConstraintLayout,
   * so the layout's root must be that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding rather than a View: bind passes the view found under this id to
   * ItemHorizontalSeparatorBinding.bind and stores what it returns.
   */
  @NonNull
  public final ItemHorizontalSeparatorBinding horizontalSeparator1;

  @NonNull
  public final ItemHorizontalSeparatorBinding horizontalSeparator2;

  @NonNull
  public final ImageView iconAccount;

  @NonNull
  public final ImageView iconBeneficiaries;

  @NonNull
  public final ImageView iconInsurance;

  @NonNull
  public final ImageView iconInvestment;

  @NonNull
  public final ImageView iconRewards;

  @NonNull
  public final ImageView iconStatements;

  @NonNull
  public final RelativeLayout layoutAccounts;

  @NonNull
  public final RelativeLayout layoutBeneficiaries;

  @NonNull
  public final RelativeLayout layoutInsurance;

  @NonNull
  public final RelativeLayout layoutInvestments;

  @NonNull
  public final RelativeLayout layoutRewards;

  @NonNull
  public final RelativeLayout layoutStatements;

  @NonNull
  public final MaterialTextView memberNumberTextView;

  @NonNull
  public final MaterialCardView menuTilesCardView;

  @NonNull
  public final MaterialTextView nameTextView;

  @NonNull
  public final LinearLayout tile1;

  @NonNull
  public final LinearLayout tile2;

  @NonNull
  public final LinearLayout tile3;

  @NonNull
  public final MaterialTextView titleAccount;

  @NonNull
  public final MaterialTextView titleBeneficiaries;

  @NonNull
  public final MaterialTextView titleInsurance;

  @NonNull
  public final MaterialTextView titleInvestment;

  @NonNull
  public final MaterialTextView titleRewards;

  @NonNull
  public final MaterialTextView titleStatements;

  @NonNull
  public final MaterialTextView titleTextView;

  /**
   * The three vertical separators are nested bindings built by ItemVerticalSeparatorBinding.bind
   * on the views found under these ids, in the same way as the horizontal ones.
   */
  @NonNull
  public final ItemVerticalSeparatorBinding verticalSeparator1;

  @NonNull
  public final ItemVerticalSeparatorBinding verticalSeparator2;

  @NonNull
  public final ItemVerticalSeparatorBinding verticalSeparator3;

  /**
   * Takes one argument per field, ordered by id name, which is also the order bind looks them up;
   * only bind calls it, and only after every lookup returned a view, so no argument reaches it as
   * null.
   */
  private ItemMenuAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemHorizontalSeparatorBinding horizontalSeparator1,
      @NonNull ItemHorizontalSeparatorBinding horizontalSeparator2,
      @NonNull ImageView iconAccount, @NonNull ImageView iconBeneficiaries,
      @NonNull ImageView iconInsurance, @NonNull ImageView iconInvestment,
      @NonNull ImageView iconRewards, @NonNull ImageView iconStatements,
      @NonNull RelativeLayout layoutAccounts, @NonNull RelativeLayout layoutBeneficiaries,
      @NonNull RelativeLayout layoutInsurance, @NonNull RelativeLayout layoutInvestments,
      @NonNull RelativeLayout layoutRewards, @NonNull RelativeLayout layoutStatements,
      @NonNull MaterialTextView memberNumberTextView, @NonNull MaterialCardView menuTilesCardView,
      @NonNull MaterialTextView nameTextView, @NonNull LinearLayout tile1,
      @NonNull LinearLayout tile2, @NonNull LinearLayout tile3,
      @NonNull MaterialTextView titleAccount, @NonNull MaterialTextView titleBeneficiaries,
      @NonNull MaterialTextView titleInsurance, @NonNull MaterialTextView titleInvestment,
      @NonNull MaterialTextView titleRewards, @NonNull MaterialTextView titleStatements,
      @NonNull MaterialTextView titleTextView,
      @NonNull ItemVerticalSeparatorBinding verticalSeparator1,
      @NonNull ItemVerticalSeparatorBinding verticalSeparator2,
      @NonNull ItemVerticalSeparatorBinding verticalSeparator3) {
    this.rootView = rootView;
    this.horizontalSeparator1 = horizontalSeparator1;
    this.horizontalSeparator2 = horizontalSeparator2;
    this.iconAccount = iconAccount;
    this.iconBeneficiaries = iconBeneficiaries;
    this.iconInsurance = iconInsurance;
    this.iconInvestment = iconInvestment;
    this.iconRewards = iconRewards;
    this.iconStatements = iconStatements;
    this.layoutAccounts = layoutAccounts;
    this.layoutBeneficiaries = layoutBeneficiaries;
    this.layoutInsurance = layoutInsurance;
    this.layoutInvestments = layoutInvestments;
    this.layoutRewards = layoutRewards;
    this.layoutStatements = layoutStatements;
    this.memberNumberTextView = memberNumberTextView;
    this.menuTilesCardView = menuTilesCardView;
    this.nameTextView = nameTextView;
    this.tile1 = tile1;
    this.tile2 = tile2;
    this.tile3 = tile3;
    this.titleAccount = titleAccount;
    this.titleBeneficiaries = titleBeneficiaries;
    this.titleInsurance = titleInsurance;
    this.titleInvestment = titleInvestment;
    this.titleRewards = titleRewards;
    this.titleStatements = titleStatements;
    this.titleTextView = titleTextView;
    this.verticalSeparator1 = verticalSeparator1;
    this.verticalSeparator2 = verticalSeparator2;
    this.verticalSeparator3 = verticalSeparator3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view bind received, already typed as ConstraintLayout, so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static ItemMenuAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; with no parent, LayoutInflater has nothing to
    // build LayoutParams from, so the root's layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent; the parent, when given, is still used to create matching LayoutParams, and attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.item_menu_account, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; with a null parent this addView
      // call throws NullPointerException.
      parent.addView(root);
    }
    // A freshly inflated tree goes through the same checks as an external caller's view, so a
    // layout lacking any required id fails here with the exception at the end of bind.
    return bind(root);
  }

  /**
   * Each findViewById searches rootView and its descendants; the root's own id is never checked,
   * only the ids of the 30 required views.
   */
  @NonNull
  public static ItemMenuAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Any break leaves this block before the return below, so control reaches the code after the
    // block only when a lookup failed, with id still holding that lookup's id.
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so only the earliest missing
      // view is named: if iconAccount and tile2 are both absent, both separators are found and
      // bound, id becomes R.id.iconAccount, the break fires, and tile2 is never looked up.
      id = R.id.horizontalSeparator1;
      View horizontalSeparator1 = rootView.findViewById(id);
      if (horizontalSeparator1 == null) {
        break missingId;
      }
      // The nested binding is built right after the null check, so this work is already done even
      // when a later lookup fails and the method throws.
      ItemHorizontalSeparatorBinding binding_horizontalSeparator1 = ItemHorizontalSeparatorBinding.bind(horizontalSeparator1);

      id = R.id.horizontalSeparator2;
      View horizontalSeparator2 = rootView.findViewById(id);
      if (horizontalSeparator2 == null) {
        break missingId;
      }
      ItemHorizontalSeparatorBinding binding_horizontalSeparator2 = ItemHorizontalSeparatorBinding.bind(horizontalSeparator2);

      id = R.id.iconAccount;
      // findViewById is generic, so its result is cast to ImageView on assignment; a view with
      // this id of another type throws ClassCastException here instead of taking the missing-id
      // path.
      ImageView iconAccount = rootView.findViewById(id);
      if (iconAccount == null) {
        break missingId;
      }

      id = R.id.iconBeneficiaries;
      ImageView iconBeneficiaries = rootView.findViewById(id);
      if (iconBeneficiaries == null) {
        break missingId;
      }

      id = R.id.iconInsurance;
      ImageView iconInsurance = rootView.findViewById(id);
      if (iconInsurance == null) {
        break missingId;
      }

      id = R.id.iconInvestment;
      ImageView iconInvestment = rootView.findViewById(id);
      if (iconInvestment == null) {
        break missingId;
      }

      id = R.id.iconRewards;
      ImageView iconRewards = rootView.findViewById(id);
      if (iconRewards == null) {
        break missingId;
      }

      id = R.id.iconStatements;
      ImageView iconStatements = rootView.findViewById(id);
      if (iconStatements == null) {
        break missingId;
      }

      id = R.id.layoutAccounts;
      RelativeLayout layoutAccounts = rootView.findViewById(id);
      if (layoutAccounts == null) {
        break missingId;
      }

      id = R.id.layoutBeneficiaries;
      RelativeLayout layoutBeneficiaries = rootView.findViewById(id);
      if (layoutBeneficiaries == null) {
        break missingId;
      }

      id = R.id.layoutInsurance;
      RelativeLayout layoutInsurance = rootView.findViewById(id);
      if (layoutInsurance == null) {
        break missingId;
      }

      id = R.id.layoutInvestments;
      RelativeLayout layoutInvestments = rootView.findViewById(id);
      if (layoutInvestments == null) {
        break missingId;
      }

      id = R.id.layoutRewards;
      RelativeLayout layoutRewards = rootView.findViewById(id);
      if (layoutRewards == null) {
        break missingId;
      }

      id = R.id.layoutStatements;
      RelativeLayout layoutStatements = rootView.findViewById(id);
      if (layoutStatements == null) {
        break missingId;
      }

      id = R.id.memberNumberTextView;
      MaterialTextView memberNumberTextView = rootView.findViewById(id);
      if (memberNumberTextView == null) {
        break missingId;
      }

      id = R.id.menuTilesCardView;
      MaterialCardView menuTilesCardView = rootView.findViewById(id);
      if (menuTilesCardView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      MaterialTextView nameTextView = rootView.findViewById(id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.tile1;
      LinearLayout tile1 = rootView.findViewById(id);
      if (tile1 == null) {
        break missingId;
      }

      id = R.id.tile2;
      LinearLayout tile2 = rootView.findViewById(id);
      if (tile2 == null) {
        break missingId;
      }

      id = R.id.tile3;
      LinearLayout tile3 = rootView.findViewById(id);
      if (tile3 == null) {
        break missingId;
      }

      id = R.id.titleAccount;
      MaterialTextView titleAccount = rootView.findViewById(id);
      if (titleAccount == null) {
        break missingId;
      }

      id = R.id.titleBeneficiaries;
      MaterialTextView titleBeneficiaries = rootView.findViewById(id);
      if (titleBeneficiaries == null) {
        break missingId;
      }

      id = R.id.titleInsurance;
      MaterialTextView titleInsurance = rootView.findViewById(id);
      if (titleInsurance == null) {
        break missingId;
      }

      id = R.id.titleInvestment;
      MaterialTextView titleInvestment = rootView.findViewById(id);
      if (titleInvestment == null) {
        break missingId;
      }

      id = R.id.titleRewards;
      MaterialTextView titleRewards = rootView.findViewById(id);
      if (titleRewards == null) {
        break missingId;
      }

      id = R.id.titleStatements;
      MaterialTextView titleStatements = rootView.findViewById(id);
      if (titleStatements == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      MaterialTextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.verticalSeparator1;
      // Looked up as a plain View because it is only handed to ItemVerticalSeparatorBinding.bind,
      // not stored directly.
      View verticalSeparator1 = rootView.findViewById(id);
      if (verticalSeparator1 == null) {
        break missingId;
      }
      ItemVerticalSeparatorBinding binding_verticalSeparator1 = ItemVerticalSeparatorBinding.bind(verticalSeparator1);

      id = R.id.verticalSeparator2;
      View verticalSeparator2 = rootView.findViewById(id);
      if (verticalSeparator2 == null) {
        break missingId;
      }
      ItemVerticalSeparatorBinding binding_verticalSeparator2 = ItemVerticalSeparatorBinding.bind(verticalSeparator2);

      id = R.id.verticalSeparator3;
      View verticalSeparator3 = rootView.findViewById(id);
      if (verticalSeparator3 == null) {
        break missingId;
      }
      ItemVerticalSeparatorBinding binding_verticalSeparator3 = ItemVerticalSeparatorBinding.bind(verticalSeparator3);

      // The cast of rootView to ConstraintLayout is reached only after all 30 lookups succeed, and
      // throws ClassCastException if bind was given a root of another type.
      return new ItemMenuAccountBinding((ConstraintLayout) rootView, binding_horizontalSeparator1,
          binding_horizontalSeparator2, iconAccount, iconBeneficiaries, iconInsurance,
          iconInvestment, iconRewards, iconStatements, layoutAccounts, layoutBeneficiaries,
          layoutInsurance, layoutInvestments, layoutRewards, layoutStatements, memberNumberTextView,
          menuTilesCardView, nameTextView, tile1, tile2, tile3, titleAccount, titleBeneficiaries,
          titleInsurance, titleInvestment, titleRewards, titleStatements, titleTextView,
          binding_verticalSeparator1, binding_verticalSeparator2, binding_verticalSeparator3);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the missing view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException at bind time, so a layout without a
    // required id fails when the binding is made, never later through a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
