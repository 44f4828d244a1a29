/*
 * Binds layout_pension_payment_schedule under a ConstraintLayout root and exposes its children
 * plus a nested binding for the amount display. inflate builds the tree and passes its root to
 * bind. bind checks five IDs in alphabetical order, wraps the amount child in a
 * LayoutBalanceDisplayBinding, and throws naming the first ID that was not found.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;
import rest.com.rest.views.ErrorRetryView;

public final class LayoutPensionPaymentScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView editScheduleText;

  @NonNull
  public final MaterialTextView paymentFrequency;

  @NonNull
  public final LayoutBalanceDisplayBinding amountBinding;

  @NonNull
  public final LinearLayoutCompat scheduleLayout;

  @NonNull
  public final ErrorRetryView loadingError;

  private LayoutPensionPaymentScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView editScheduleText, @NonNull MaterialTextView paymentFrequency,
      @NonNull LayoutBalanceDisplayBinding amountBinding,
      @NonNull LinearLayoutCompat scheduleLayout, @NonNull ErrorRetryView loadingError) {
    this.rootView = rootView;
    this.editScheduleText = editScheduleText;
    this.paymentFrequency = paymentFrequency;
    this.amountBinding = amountBinding;
    this.scheduleLayout = scheduleLayout;
    this.loadingError = loadingError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPensionPaymentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, parent only shapes layout params. Attaching happens below through
    // addView, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_pension_payment_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPensionPaymentScheduleBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that on a break it names the failed view. For
    // example, if paymentScheduleLayout is absent, the three earlier lookups succeed, id then
    // holds paymentScheduleLayout, and the message names it.
    missingId: {
      id = R.id.editPaymentSchedule;
      MaterialTextView editScheduleText = rootView.findViewById(id);
      if (editScheduleText == null) {
        break missingId;
      }

      id = R.id.paymentFrequency;
      MaterialTextView paymentFrequency = rootView.findViewById(id);
      if (paymentFrequency == null) {
        break missingId;
      }

      id = R.id.paymentScheduleAmount;
      View paymentScheduleAmount = rootView.findViewById(id);
      if (paymentScheduleAmount == null) {
        break missingId;
      }
      // The amount child is found as a plain View and handed to LayoutBalanceDisplayBinding.bind,
      // so the field holds that nested binding and not the view. The nested call runs before the
      // last two lookups, so any exception it raises surfaces before their IDs are checked.
      LayoutBalanceDisplayBinding amountBinding = LayoutBalanceDisplayBinding.bind(paymentScheduleAmount);

      id = R.id.paymentScheduleLayout;
      LinearLayoutCompat scheduleLayout = rootView.findViewById(id);
      if (scheduleLayout == null) {
        break missingId;
      }

      id = R.id.paymentsLoadingError;
      ErrorRetryView loadingError = rootView.findViewById(id);
      if (loadingError == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout; another root type throws
      // ClassCastException once every lookup has passed.
      return new LayoutPensionPaymentScheduleBinding((ConstraintLayout) rootView,
          editScheduleText, paymentFrequency, amountBinding, scheduleLayout, loadingError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutPensionPaymentScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }
}
