/*
 * Wraps one inflated item_getting_started_list layout so callers reach its views through typed
 * fields instead of repeated lookups. A view comes in through inflate, which builds the tree from
 * the layout resource, or through bind, which takes an existing tree. Both paths end in bind,
 * which looks up every required ID under the root, nests a binding for the included done section,
 * and passes all references to the private constructor. The root must be a LinearLayout, and the
 * binding holds no state beyond the final view references set at construction.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;

/**
 * Implements ViewBinding so code written against that interface can get the root through getRoot
 * without knowing this layout.
 */
public final class ItemGettingStartedListBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot with its concrete
   * LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView accountDetailsArrow;

  @NonNull
  public final LinearLayout accountDetailsLayout;

  @NonNull
  public final ImageView beneficiariesArrow;

  @NonNull
  public final LinearLayout beneficiariesLayout;

  @NonNull
  public final View cardLine;

  @NonNull
  public final ImageView changingJobsArrow;

  @NonNull
  public final LinearLayout changingJobsLayout;

  @NonNull
  public final ImageView combineSuperArrow;

  @NonNull
  public final LinearLayout combineSuperLayout;

  /**
   * Not a view but a nested binding for the included section, built by
   * ItemGettingStartedDoneBinding.bind on the view found under R.id.doneLayout, so that section's
   * children are reached through the nested binding's own fields.
   */
  @NonNull
  public final ItemGettingStartedDoneBinding doneLayout;

  @NonNull
  public final ImageView insuranceArrow;

  @NonNull
  public final LinearLayout insuranceLayout;

  @NonNull
  public final ImageView investmentArrow;

  @NonNull
  public final LinearLayout investmentLayout;

  @NonNull
  public final LinearLayout listItemLayout;

  @NonNull
  public final ImageView paymentsArrow;

  @NonNull
  public final LinearLayout paymentsLayout;

  @NonNull
  public final FrameLayout skipLayout;

  @NonNull
  public final MaterialTextView skipTextView;

  /**
   * Private so instances come only from bind, which has found every argument before construction;
   * the constructor only stores the references.
   */
  private ItemGettingStartedListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView accountDetailsArrow, @NonNull LinearLayout accountDetailsLayout,
      @NonNull ImageView beneficiariesArrow, @NonNull LinearLayout beneficiariesLayout,
      @NonNull View cardLine, @NonNull ImageView changingJobsArrow,
      @NonNull LinearLayout changingJobsLayout, @NonNull ImageView combineSuperArrow,
      @NonNull LinearLayout combineSuperLayout, @NonNull ItemGettingStartedDoneBinding doneLayout,
      @NonNull ImageView insuranceArrow, @NonNull LinearLayout insuranceLayout,
      @NonNull ImageView investmentArrow, @NonNull LinearLayout investmentLayout,
      @NonNull LinearLayout listItemLayout, @NonNull ImageView paymentsArrow,
      @NonNull LinearLayout paymentsLayout, @NonNull FrameLayout skipLayout,
      @NonNull MaterialTextView skipTextView) {
    this.rootView = rootView;
    this.accountDetailsArrow = accountDetailsArrow;
    this.accountDetailsLayout = accountDetailsLayout;
    this.beneficiariesArrow = beneficiariesArrow;
    this.beneficiariesLayout = beneficiariesLayout;
    this.cardLine = cardLine;
    this.changingJobsArrow = changingJobsArrow;
    this.changingJobsLayout = changingJobsLayout;
    this.combineSuperArrow = combineSuperArrow;
    this.combineSuperLayout = combineSuperLayout;
    this.doneLayout = doneLayout;
    this.insuranceArrow = insuranceArrow;
    this.insuranceLayout = insuranceLayout;
    this.investmentArrow = investmentArrow;
    this.investmentLayout = investmentLayout;
    this.listItemLayout = listItemLayout;
    this.paymentsArrow = paymentsArrow;
    this.paymentsLayout = paymentsLayout;
    this.skipLayout = skipLayout;
    this.skipTextView = skipTextView;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, which is also the view that inflate
   * created.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and binds it in one step; when attachToParent is true, parent must be
   * non-null, because the view is added with parent.addView.
   */
  @NonNull
  public static ItemGettingStartedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachment off lets LayoutInflater build layout parameters suited to the
    // parent without attaching, so the attach below happens once and the returned root is the item
    // itself rather than the parent.
    View root = inflater.inflate(R.layout.item_getting_started_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required IDs in a fixed order, from accountDetailsArrow through skipTextView, and
   * stops at the first view that is not found. For example, if paymentsArrow is absent, id holds
   * R.id.paymentsArrow at the break, and the NullPointerException message ends with that ID's
   * resource name. findViewById searches the root and its whole subtree, so a matching view at any
   * depth counts.
   */
  @NonNull
  public static ItemGettingStartedListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // The labeled block turns each failed lookup into a jump to the shared error path after the
    // block, so one throw serves every ID; the block ends either at the return or at a break.
    missingId: {
      id = R.id.accountDetailsArrow;
      ImageView accountDetailsArrow = rootView.findViewById(id);
      if (accountDetailsArrow == null) {
        break missingId;
      }

      id = R.id.accountDetailsLayout;
      LinearLayout accountDetailsLayout = rootView.findViewById(id);
      if (accountDetailsLayout == null) {
        break missingId;
      }

      id = R.id.beneficiariesArrow;
      ImageView beneficiariesArrow = rootView.findViewById(id);
      if (beneficiariesArrow == null) {
        break missingId;
      }

      id = R.id.beneficiariesLayout;
      LinearLayout beneficiariesLayout = rootView.findViewById(id);
      if (beneficiariesLayout == null) {
        break missingId;
      }

      id = R.id.cardLine;
      View cardLine = rootView.findViewById(id);
      if (cardLine == null) {
        break missingId;
      }

      id = R.id.changingJobsArrow;
      ImageView changingJobsArrow = rootView.findViewById(id);
      if (changingJobsArrow == null) {
        break missingId;
      }

      id = R.id.changingJobsLayout;
      LinearLayout changingJobsLayout = rootView.findViewById(id);
      if (changingJobsLayout == null) {
        break missingId;
      }

      id = R.id.combineSuperArrow;
      ImageView combineSuperArrow = rootView.findViewById(id);
      if (combineSuperArrow == null) {
        break missingId;
      }

      id = R.id.combineSuperLayout;
      LinearLayout combineSuperLayout = rootView.findViewById(id);
      if (combineSuperLayout == null) {
        break missingId;
      }

      // The included section is looked up as a plain View because its concrete type is checked by
      // its own binding class, not here.
      id = R.id.doneLayout;
      View doneLayout = rootView.findViewById(id);
      if (doneLayout == null) {
        break missingId;
      }
      // Delegates to the nested binding's bind; anything that call throws propagates out of this
      // method before the later IDs, from insuranceArrow on, are checked.
      ItemGettingStartedDoneBinding binding_doneLayout = ItemGettingStartedDoneBinding.bind(doneLayout);

      id = R.id.insuranceArrow;
      ImageView insuranceArrow = rootView.findViewById(id);
      if (insuranceArrow == null) {
        break missingId;
      }

      id = R.id.insuranceLayout;
      LinearLayout insuranceLayout = rootView.findViewById(id);
      if (insuranceLayout == null) {
        break missingId;
      }

      id = R.id.investmentArrow;
      ImageView investmentArrow = rootView.findViewById(id);
      if (investmentArrow == null) {
        break missingId;
      }

      id = R.id.investmentLayout;
      LinearLayout investmentLayout = rootView.findViewById(id);
      if (investmentLayout == null) {
        break missingId;
      }

      id = R.id.listItemLayout;
      LinearLayout listItemLayout = rootView.findViewById(id);
      if (listItemLayout == null) {
        break missingId;
      }

      id = R.id.paymentsArrow;
      ImageView paymentsArrow = rootView.findViewById(id);
      if (paymentsArrow == null) {
        break missingId;
      }

      id = R.id.paymentsLayout;
      LinearLayout paymentsLayout = rootView.findViewById(id);
      if (paymentsLayout == null) {
        break missingId;
      }

      id = R.id.skipLayout;
      FrameLayout skipLayout = rootView.findViewById(id);
      if (skipLayout == null) {
        break missingId;
      }

      id = R.id.skipTextView;
      MaterialTextView skipTextView = rootView.findViewById(id);
      if (skipTextView == null) {
        break missingId;
      }

      // Casts the root to LinearLayout only after all IDs were found, so a root of another type
      // throws ClassCastException here.
      return new ItemGettingStartedListBinding((LinearLayout) rootView, accountDetailsArrow,
          accountDetailsLayout, beneficiariesArrow, beneficiariesLayout, cardLine,
          changingJobsArrow, changingJobsLayout, combineSuperArrow, combineSuperLayout,
          binding_doneLayout, insuranceArrow, insuranceLayout, investmentArrow, investmentLayout,
          listItemLayout, paymentsArrow, paymentsLayout, skipLayout, skipTextView);
    }
    // Converts the numeric ID into its resource name, which gives the package, type and entry, so
    // the error names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Same as the three-argument inflate with no parent, so the root takes no layout parameters from
   * a container and is not attached.
   */
  @NonNull
  public static ItemGettingStartedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
