/*
 * Binds a ConstraintLayout row of one AppCompatImageView and four MaterialTextViews, found by id,
 * into final public fields. The layout can be inflated here or already exist and be passed to
 * bind; either way the same ordered lookups run. The binding is built only once all five views are
 * found. A missing view ends in a NullPointerException that names its resource id.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;

public final class ItemInsuranceCoverDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView insuranceIcon;

  @NonNull
  public final MaterialTextView insuranceQuestion;

  @NonNull
  public final MaterialTextView insuranceTitle;

  @NonNull
  public final MaterialTextView insuranceTotalAmount;

  @NonNull
  public final MaterialTextView insuranceWeeklyAmount;

  private ItemInsuranceCoverDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView insuranceIcon, @NonNull MaterialTextView insuranceQuestion,
      @NonNull MaterialTextView insuranceTitle, @NonNull MaterialTextView insuranceTotalAmount,
      @NonNull MaterialTextView insuranceWeeklyAmount) {
    this.rootView = rootView;
    this.insuranceIcon = insuranceIcon;
    this.insuranceQuestion = insuranceQuestion;
    this.insuranceTitle = insuranceTitle;
    this.insuranceTotalAmount = insuranceTotalAmount;
    this.insuranceWeeklyAmount = insuranceWeeklyAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInsuranceCoverDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInsuranceCoverDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built with the parent's layout parameters, but the inflater does not attach it.
    // addView below attaches it, and only when asked.
    View root = inflater.inflate(R.layout.item_insurance_cover_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInsuranceCoverDetailsBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first miss, so only one missing view is reported.
    // If both insuranceQuestion and insuranceTitle are absent, the block breaks with id set to
    // R.id.insuranceQuestion, and the message names that one.
    missingId: {
      id = R.id.insuranceIcon;
      AppCompatImageView insuranceIcon = rootView.findViewById(id);
      if (insuranceIcon == null) {
        break missingId;
      }

      id = R.id.insuranceQuestion;
      MaterialTextView insuranceQuestion = rootView.findViewById(id);
      if (insuranceQuestion == null) {
        break missingId;
      }

      id = R.id.insuranceTitle;
      MaterialTextView insuranceTitle = rootView.findViewById(id);
      if (insuranceTitle == null) {
        break missingId;
      }

      id = R.id.insuranceTotalAmount;
      MaterialTextView insuranceTotalAmount = rootView.findViewById(id);
      if (insuranceTotalAmount == null) {
        break missingId;
      }

      id = R.id.insuranceWeeklyAmount;
      MaterialTextView insuranceWeeklyAmount = rootView.findViewById(id);
      if (insuranceWeeklyAmount == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root. Any other root type throws ClassCastException
      // here, even though all children were found.
      return new ItemInsuranceCoverDetailsBinding((ConstraintLayout) rootView, insuranceIcon,
          insuranceQuestion, insuranceTitle, insuranceTotalAmount, insuranceWeeklyAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
