/*
 * Binds the fragment_my_payments layout, collecting a RecyclerView, four TextViews, a LoadingView,
 * a caption RelativeLayout and the toolbar, which gets its own nested LayoutToolbarBinding. The
 * inflate overloads create the view tree and route its root through bind. bind checks eight ids in
 * a fixed order and stops at the first absent view with a NullPointerException naming it.
 * Instances exist only through bind, since the constructor is private.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import rest.com.rest.R;
import rest.com.rest.views.LoadingView;

public final class FragmentMyPaymentsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewRecentPayments;

  @NonNull
  public final TextView textViewDisclaimer;

  @NonNull
  public final TextView textViewNoRecentPayments;

  @NonNull
  public final TextView textViewPaymentAmount;

  @NonNull
  public final TextView textViewPaymentFrequency;

  @NonNull
  public final LoadingView viewLoading;

  @NonNull
  public final RelativeLayout viewRecentPaymentsCaption;

  /**
   * Nested binding for the view with id view_toolbar; the toolbar's own children are reached
   * through it.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarBinding;

  private FragmentMyPaymentsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerViewRecentPayments, @NonNull TextView textViewDisclaimer,
      @NonNull TextView textViewNoRecentPayments, @NonNull TextView textViewPaymentAmount,
      @NonNull TextView textViewPaymentFrequency, @NonNull LoadingView viewLoading,
      @NonNull RelativeLayout viewRecentPaymentsCaption,
      @NonNull LayoutToolbarBinding toolbarBinding) {
    this.rootView = rootView;
    this.recyclerViewRecentPayments = recyclerViewRecentPayments;
    this.textViewDisclaimer = textViewDisclaimer;
    this.textViewNoRecentPayments = textViewNoRecentPayments;
    this.textViewPaymentAmount = textViewPaymentAmount;
    this.textViewPaymentFrequency = textViewPaymentFrequency;
    this.viewLoading = viewLoading;
    this.viewRecentPaymentsCaption = viewRecentPaymentsCaption;
    this.toolbarBinding = toolbarBinding;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root; parent, if given,
    // only informs layout params until the addView below. Passing attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_my_payments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyPaymentsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Example: a layout holding every view except text_view_payment_amount passes the first three
    // checks. id is then R.id.text_view_payment_amount when the break occurs, and that name
    // appears in the exception.
    missingId: {
      id = R.id.recycler_view_recent_payments;
      RecyclerView recyclerViewRecentPayments = rootView.findViewById(id);
      if (recyclerViewRecentPayments == null) {
        break missingId;
      }

      id = R.id.text_view_disclaimer;
      TextView textViewDisclaimer = rootView.findViewById(id);
      if (textViewDisclaimer == null) {
        break missingId;
      }

      id = R.id.text_view_no_recent_payments;
      TextView textViewNoRecentPayments = rootView.findViewById(id);
      if (textViewNoRecentPayments == null) {
        break missingId;
      }

      id = R.id.text_view_payment_amount;
      TextView textViewPaymentAmount = rootView.findViewById(id);
      if (textViewPaymentAmount == null) {
        break missingId;
      }

      id = R.id.text_view_payment_frequency;
      TextView textViewPaymentFrequency = rootView.findViewById(id);
      if (textViewPaymentFrequency == null) {
        break missingId;
      }

      id = R.id.view_loading;
      LoadingView viewLoading = rootView.findViewById(id);
      if (viewLoading == null) {
        break missingId;
      }

      id = R.id.view_recent_payments_caption;
      RelativeLayout viewRecentPaymentsCaption = rootView.findViewById(id);
      if (viewRecentPaymentsCaption == null) {
        break missingId;
      }

      // view_toolbar is fetched as a plain View because only LayoutToolbarBinding.bind, given that
      // view, resolves its children.
      id = R.id.view_toolbar;
      View viewToolbar = rootView.findViewById(id);
      if (viewToolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding toolbarBinding = LayoutToolbarBinding.bind(viewToolbar);

      // The RelativeLayout cast of the root comes after all lookups, so a wrong root type is
      // reported as ClassCastException only when every id is present.
      return new FragmentMyPaymentsBinding((RelativeLayout) rootView, recyclerViewRecentPayments,
          textViewDisclaimer, textViewNoRecentPayments, textViewPaymentAmount,
          textViewPaymentFrequency, viewLoading, viewRecentPaymentsCaption, toolbarBinding);
    }
    // getResourceName yields the full package:id/entry name for the id held at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
