/*
 * Binds the item_investment_option_more_info layout, whose root is itself a MaterialTextView, and
 * exposes that single view both as the root and as the text field.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;

public final class ItemInvestmentOptionMoreInfoBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  @NonNull
  public final MaterialTextView text;

  private ItemInvestmentOptionMoreInfoBinding(@NonNull MaterialTextView rootView,
      @NonNull MaterialTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvestmentOptionMoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvestmentOptionMoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_investment_option_more_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvestmentOptionMoreInfoBinding bind(@NonNull View rootView) {
    // Only a null root is checked here, since the layout has no children to look up by ID.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No findViewById is needed, because text is the root view itself. text and getRoot() return
    // the same object, so changes through either affect one view.
    MaterialTextView text = (MaterialTextView) rootView;

    return new ItemInvestmentOptionMoreInfoBinding((MaterialTextView) rootView, text);
  }
}
