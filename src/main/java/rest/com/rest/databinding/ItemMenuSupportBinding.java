/*
 * Binds the item_menu_support layout: a card with a title, four LinearLayout entries and four
 * badge entries, each badge wrapped in an ItemNewBadgeBinding. inflate builds the tree from
 * R.layout.item_menu_support, attaches it to the parent only when asked, and passes the root to
 * bind. bind looks up ten ids in alphabetical order under the root and constructs the object only
 * when all are found; otherwise it throws NullPointerException naming the first missing id.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;

public final class ItemMenuSupportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each badge field is an ItemNewBadgeBinding, whose root is a TextView, built from the view
   * found under this id.
   */
  @NonNull
  public final ItemNewBadgeBinding callBadge;

  @NonNull
  public final LinearLayout callUsLayout;

  @NonNull
  public final MaterialCardView menuSupportCardView;

  @NonNull
  public final ItemNewBadgeBinding pdsBadge;

  @NonNull
  public final LinearLayout productDisclosureLayout;

  @NonNull
  public final ItemNewBadgeBinding settingsBadge;

  @NonNull
  public final LinearLayout settingsLayout;

  @NonNull
  public final LinearLayout termsConditionLayout;

  @NonNull
  public final ItemNewBadgeBinding termsConditionsBadge;

  @NonNull
  public final MaterialTextView titleTextView;

  /**
   * Private, so bind is the only way to create an instance; arguments follow bind's lookup order,
   * and each is non-null by the time bind calls this.
   */
  private ItemMenuSupportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemNewBadgeBinding callBadge, @NonNull LinearLayout callUsLayout,
      @NonNull MaterialCardView menuSupportCardView, @NonNull ItemNewBadgeBinding pdsBadge,
      @NonNull LinearLayout productDisclosureLayout, @NonNull ItemNewBadgeBinding settingsBadge,
      @NonNull LinearLayout settingsLayout, @NonNull LinearLayout termsConditionLayout,
      @NonNull ItemNewBadgeBinding termsConditionsBadge, @NonNull MaterialTextView titleTextView) {
    this.rootView = rootView;
    this.callBadge = callBadge;
    this.callUsLayout = callUsLayout;
    this.menuSupportCardView = menuSupportCardView;
    this.pdsBadge = pdsBadge;
    this.productDisclosureLayout = productDisclosureLayout;
    this.settingsBadge = settingsBadge;
    this.settingsLayout = settingsLayout;
    this.termsConditionLayout = termsConditionLayout;
    this.termsConditionsBadge = termsConditionsBadge;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater cannot derive LayoutParams, so the root's layout_ attributes
    // are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root; parent still
    // supplies LayoutParams, and attaching happens below.
    View root = inflater.inflate(R.layout.item_menu_support, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent makes addView throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuSupportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Every failed lookup breaks out of this block, past the return, leaving id set to the id that
    // was not found.
    missingId: {
      id = R.id.callBadge;
      View callBadge = rootView.findViewById(id);
      if (callBadge == null) {
        break missingId;
      }
      // ItemNewBadgeBinding.bind casts the found view to TextView, so a badge id placed on a view
      // of any other type throws ClassCastException here.
      ItemNewBadgeBinding binding_callBadge = ItemNewBadgeBinding.bind(callBadge);

      id = R.id.callUsLayout;
      LinearLayout callUsLayout = rootView.findViewById(id);
      if (callUsLayout == null) {
        break missingId;
      }

      id = R.id.menuSupportCardView;
      MaterialCardView menuSupportCardView = rootView.findViewById(id);
      if (menuSupportCardView == null) {
        break missingId;
      }

      id = R.id.pdsBadge;
      View pdsBadge = rootView.findViewById(id);
      if (pdsBadge == null) {
        break missingId;
      }
      ItemNewBadgeBinding binding_pdsBadge = ItemNewBadgeBinding.bind(pdsBadge);

      id = R.id.productDisclosureLayout;
      LinearLayout productDisclosureLayout = rootView.findViewById(id);
      if (productDisclosureLayout == null) {
        break missingId;
      }

      id = R.id.settingsBadge;
      View settingsBadge = rootView.findViewById(id);
      if (settingsBadge == null) {
        break missingId;
      }
      ItemNewBadgeBinding binding_settingsBadge = ItemNewBadgeBinding.bind(settingsBadge);

      id = R.id.settingsLayout;
      LinearLayout settingsLayout = rootView.findViewById(id);
      if (settingsLayout == null) {
        break missingId;
      }

      id = R.id.termsConditionLayout;
      LinearLayout termsConditionLayout = rootView.findViewById(id);
      if (termsConditionLayout == null) {
        break missingId;
      }

      id = R.id.termsConditionsBadge;
      View termsConditionsBadge = rootView.findViewById(id);
      if (termsConditionsBadge == null) {
        break missingId;
      }
      ItemNewBadgeBinding binding_termsConditionsBadge = ItemNewBadgeBinding.bind(termsConditionsBadge);

      id = R.id.titleTextView;
      MaterialTextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the ConstraintLayout cast throws
      // ClassCastException if rootView is some other type.
      return new ItemMenuSupportBinding((ConstraintLayout) rootView, binding_callBadge,
          callUsLayout, menuSupportCardView, binding_pdsBadge, productDisclosureLayout,
          binding_settingsBadge, settingsLayout, termsConditionLayout, binding_termsConditionsBadge,
          titleTextView);
    }
    // With several ids missing, only the first in lookup order is named; if pdsBadge and
    // settingsLayout are both absent, the message names pdsBadge.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
