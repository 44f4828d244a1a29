/*
 * Builds or wraps the item_edit_investment_edit layout and exposes its title text view and
 * AllocationEditText as typed final fields. Both inflate overloads end in bind, which finds every
 * child by ID before calling the private constructor. A binding that is returned therefore never
 * holds a null view, and a layout missing a child fails at bind time rather than when the field is
 * first used.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;
import rest.com.rest.investment.editinvestments.investmentlayout.AllocationEditText;

public final class ItemEditInvestmentEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView titleTextView;

  @NonNull
  public final AllocationEditText valueEditText;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after both lookups
   * succeeded.
   */
  private ItemEditInvestmentEditBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView titleTextView, @NonNull AllocationEditText valueEditText) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
    this.valueEditText = valueEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditInvestmentEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditInvestmentEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view; addView below attaches it only on request, and throws
    // NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.item_edit_investment_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditInvestmentEditBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that
    // failed, so the code after it can name that view; full success returns from inside and never
    // reaches the throw.
    missingId: {
      id = R.id.titleTextView;
      MaterialTextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.valueEditText;
      AllocationEditText valueEditText = rootView.findViewById(id);
      if (valueEditText == null) {
        break missingId;
      }

      // The cast runs last, so a root that is not a LinearLayout throws ClassCastException only
      // after both children were found.
      return new ItemEditInvestmentEditBinding((LinearLayout) rootView, titleTextView,
          valueEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
