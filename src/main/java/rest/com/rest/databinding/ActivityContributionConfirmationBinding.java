/*
 * Ties the contribution-confirmation layout to typed references: a BankDetailsView, a confirm
 * button, a content container and four text views. inflate builds the tree from
 * R.layout.activity_contribution_confirmation and passes its root to bind. bind finds each child
 * by ID in a fixed order and builds the immutable binding. A missing view ends the lookup with a
 * NullPointerException naming its resource. The root is a CoordinatorLayout, not the
 * RelativeLayout or FrameLayout used by the other screens.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.dd.CircularProgressButton;
import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;
import rest.com.rest.directdebit.bankdetails.BankDetailsView;

public final class ActivityContributionConfirmationBinding implements ViewBinding {
  /**
   * rootView is the CoordinatorLayout at the top of the layout. It is private and reached only
   * through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BankDetailsView bankDetailsView;

  @NonNull
  public final CircularProgressButton buttonConfirm;

  /**
   * content is a LinearLayout found by ID under the root. It is a separate view from rootView, not
   * the root itself.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final MaterialTextView textViewAmount;

  @NonNull
  public final MaterialTextView textViewConfirmationDisclaimer;

  @NonNull
  public final MaterialTextView textViewFrequency;

  @NonNull
  public final MaterialTextView textViewMonthlyDisclaimer;

  /**
   * bind is the only caller, and each argument has already passed its null check. The fields are
   * final and never reassigned, so a binding always refers to the same views.
   */
  private ActivityContributionConfirmationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BankDetailsView bankDetailsView, @NonNull CircularProgressButton buttonConfirm,
      @NonNull LinearLayout content, @NonNull MaterialTextView textViewAmount,
      @NonNull MaterialTextView textViewConfirmationDisclaimer,
      @NonNull MaterialTextView textViewFrequency,
      @NonNull MaterialTextView textViewMonthlyDisclaimer) {
    this.rootView = rootView;
    this.bankDetailsView = bankDetailsView;
    this.buttonConfirm = buttonConfirm;
    this.content = content;
    this.textViewAmount = textViewAmount;
    this.textViewConfirmationDisclaimer = textViewConfirmationDisclaimer;
    this.textViewFrequency = textViewFrequency;
    this.textViewMonthlyDisclaimer = textViewMonthlyDisclaimer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContributionConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContributionConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach the view, so bind works on the inflated root itself.
    // Attaching happens only through addView, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_contribution_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContributionConfirmationBinding bind(@NonNull View rootView) {
    // The first required view that is missing ends the lookup and is reported below.
    int id;
    missingId: {
      id = R.id.bankDetailsView;
      BankDetailsView bankDetailsView = rootView.findViewById(id);
      if (bankDetailsView == null) {
        break missingId;
      }

      id = R.id.buttonConfirm;
      CircularProgressButton buttonConfirm = rootView.findViewById(id);
      if (buttonConfirm == null) {
        break missingId;
      }

      // This looks up R.id.content under the given root. The lookup checks the root and its
      // descendants, so the order of views in the layout does not matter, only their IDs.
      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.textViewAmount;
      MaterialTextView textViewAmount = rootView.findViewById(id);
      if (textViewAmount == null) {
        break missingId;
      }

      id = R.id.textViewConfirmationDisclaimer;
      MaterialTextView textViewConfirmationDisclaimer = rootView.findViewById(id);
      if (textViewConfirmationDisclaimer == null) {
        break missingId;
      }

      id = R.id.textViewFrequency;
      MaterialTextView textViewFrequency = rootView.findViewById(id);
      if (textViewFrequency == null) {
        break missingId;
      }

      // textViewMonthlyDisclaimer is the last of seven checks. If both textViewAmount and this
      // view are missing, the earlier textViewAmount is reported.
      id = R.id.textViewMonthlyDisclaimer;
      MaterialTextView textViewMonthlyDisclaimer = rootView.findViewById(id);
      if (textViewMonthlyDisclaimer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a CoordinatorLayout. This is
      // checked only after all seven children are found.
      return new ActivityContributionConfirmationBinding((CoordinatorLayout) rootView, bankDetailsView,
          buttonConfirm, content, textViewAmount, textViewConfirmationDisclaimer, textViewFrequency,
          textViewMonthlyDisclaimer);
    }
    // id holds the ID of the failed lookup. getResourceName turns it into a readable resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
