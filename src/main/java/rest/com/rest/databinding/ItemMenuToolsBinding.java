/*
 * Gives typed access to the item_menu_tools layout: a card, a title, four LinearLayout entries and
 * four badges, the badges wrapped as ItemNewBadgeBinding. inflate creates the tree from
 * R.layout.item_menu_tools, adds it to the parent only when attachToParent is true, and forwards
 * the root to bind. bind looks up ten ids in alphabetical order, stops at the first one absent,
 * and then throws NullPointerException carrying that id's resource name; otherwise it passes every
 * view to the private constructor.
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

public final class ItemMenuToolsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested badge binding; its root is the TextView found under this id, cast inside
   * ItemNewBadgeBinding.bind.
   */
  @NonNull
  public final ItemNewBadgeBinding changingJobsBadge;

  @NonNull
  public final LinearLayout changingJobsLayout;

  @NonNull
  public final LinearLayout combineSuperLayout;

  @NonNull
  public final ItemNewBadgeBinding contributionBadge;

  @NonNull
  public final LinearLayout makeContributionLayout;

  @NonNull
  public final MaterialCardView menuToolsCardView;

  @NonNull
  public final ItemNewBadgeBinding superBadge;

  @NonNull
  public final ItemNewBadgeBinding tipsBadge;

  @NonNull
  public final LinearLayout tipsCalculatorLayout;

  @NonNull
  public final MaterialTextView titleTextView;

  /**
   * Only bind calls this private constructor, with arguments in the same alphabetical order as its
   * lookups and none of them null.
   */
  private ItemMenuToolsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemNewBadgeBinding changingJobsBadge, @NonNull LinearLayout changingJobsLayout,
      @NonNull LinearLayout combineSuperLayout, @NonNull ItemNewBadgeBinding contributionBadge,
      @NonNull LinearLayout makeContributionLayout, @NonNull MaterialCardView menuToolsCardView,
      @NonNull ItemNewBadgeBinding superBadge, @NonNull ItemNewBadgeBinding tipsBadge,
      @NonNull LinearLayout tipsCalculatorLayout, @NonNull MaterialTextView titleTextView) {
    this.rootView = rootView;
    this.changingJobsBadge = changingJobsBadge;
    this.changingJobsLayout = changingJobsLayout;
    this.combineSuperLayout = combineSuperLayout;
    this.contributionBadge = contributionBadge;
    this.makeContributionLayout = makeContributionLayout;
    this.menuToolsCardView = menuToolsCardView;
    this.superBadge = superBadge;
    this.tipsBadge = tipsBadge;
    this.tipsCalculatorLayout = tipsCalculatorLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means no LayoutParams are built from the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root is returned; parent only shapes its
    // LayoutParams here.
    View root = inflater.inflate(R.layout.item_menu_tools, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuToolsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Breaking out skips the return, so the lines after this block run only on a failed lookup,
    // with id naming it.
    missingId: {
      id = R.id.changingJobsBadge;
      View changingJobsBadge = rootView.findViewById(id);
      if (changingJobsBadge == null) {
        break missingId;
      }
      // Badge bindings are built as soon as their view is found, before later lookups that may
      // still fail.
      ItemNewBadgeBinding binding_changingJobsBadge = ItemNewBadgeBinding.bind(changingJobsBadge);

      id = R.id.changingJobsLayout;
      LinearLayout changingJobsLayout = rootView.findViewById(id);
      if (changingJobsLayout == null) {
        break missingId;
      }

      id = R.id.combineSuperLayout;
      LinearLayout combineSuperLayout = rootView.findViewById(id);
      if (combineSuperLayout == null) {
        break missingId;
      }

      id = R.id.contributionBadge;
      View contributionBadge = rootView.findViewById(id);
      if (contributionBadge == null) {
        break missingId;
      }
      ItemNewBadgeBinding binding_contributionBadge = ItemNewBadgeBinding.bind(contributionBadge);

      id = R.id.makeContributionLayout;
      LinearLayout makeContributionLayout = rootView.findViewById(id);
      if (makeContributionLayout == null) {
        break missingId;
      }

      id = R.id.menuToolsCardView;
      // The generic findViewById casts on assignment, so a view of the wrong type under this id
      // throws ClassCastException rather than reaching the missing-id report.
      MaterialCardView menuToolsCardView = rootView.findViewById(id);
      if (menuToolsCardView == null) {
        break missingId;
      }

      id = R.id.superBadge;
      View superBadge = rootView.findViewById(id);
      if (superBadge == null) {
        break missingId;
      }
      ItemNewBadgeBinding binding_superBadge = ItemNewBadgeBinding.bind(superBadge);

      id = R.id.tipsBadge;
      View tipsBadge = rootView.findViewById(id);
      if (tipsBadge == null) {
        break missingId;
      }
      ItemNewBadgeBinding binding_tipsBadge = ItemNewBadgeBinding.bind(tipsBadge);

      id = R.id.tipsCalculatorLayout;
      LinearLayout tipsCalculatorLayout = rootView.findViewById(id);
      if (tipsCalculatorLayout == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      MaterialTextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      // Runs only when all ten views exist; the cast throws ClassCastException if the root is not
      // a ConstraintLayout.
      return new ItemMenuToolsBinding((ConstraintLayout) rootView, binding_changingJobsBadge,
          changingJobsLayout, combineSuperLayout, binding_contributionBadge,
          makeContributionLayout, menuToolsCardView, binding_superBadge, binding_tipsBadge,
          tipsCalculatorLayout, titleTextView);
    }
    // Lookup order decides which id is named: with contributionBadge and tipsBadge both missing,
    // the message names contributionBadge.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
