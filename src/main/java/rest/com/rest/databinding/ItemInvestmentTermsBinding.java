/*
 * Binds the item_investment_terms layout, a RelativeLayout holding a MaterialCheckBox and a
 * MaterialTextView for the terms text. The inflate methods build the root and pass it to bind.
 * bind looks up the checkbox and then the text by their snake_case IDs and throws naming whichever
 * is missing first.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;

public final class ItemInvestmentTermsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCheckBox checkboxTerms;

  @NonNull
  public final MaterialTextView textViewTerms;

  private ItemInvestmentTermsBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCheckBox checkboxTerms, @NonNull MaterialTextView textViewTerms) {
    this.rootView = rootView;
    this.checkboxTerms = checkboxTerms;
    this.textViewTerms = textViewTerms;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvestmentTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvestmentTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_investment_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // With attachToParent true the root has already been added to parent, but the binding, not the
    // parent, is returned, so callers reach the root through getRoot().
    return bind(root);
  }

  @NonNull
  public static ItemInvestmentTermsBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // Checked first, so when both children are absent the exception names checkbox_terms.
      id = R.id.checkbox_terms;
      MaterialCheckBox checkboxTerms = rootView.findViewById(id);
      if (checkboxTerms == null) {
        break missingId;
      }

      id = R.id.text_view_terms;
      MaterialTextView textViewTerms = rootView.findViewById(id);
      if (textViewTerms == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; another root type passes the lookups and fails only at
      // this cast.
      return new ItemInvestmentTermsBinding((RelativeLayout) rootView, checkboxTerms,
          textViewTerms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
