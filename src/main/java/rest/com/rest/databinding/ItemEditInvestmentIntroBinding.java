/*
 * Wraps the item_edit_investment_intro layout, whose root is itself a MaterialTextView, so the
 * binding exposes one view under two names: textView and getRoot().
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

public final class ItemEditInvestmentIntroBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  @NonNull
  public final MaterialTextView textView;

  private ItemEditInvestmentIntroBinding(@NonNull MaterialTextView rootView,
      @NonNull MaterialTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditInvestmentIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditInvestmentIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_edit_investment_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditInvestmentIntroBinding bind(@NonNull View rootView) {
    // Casting null does not throw in Java, so without this check bind would build a binding whose
    // fields are both null despite the annotations.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // No lookup takes place because the root is the text view; a root of any other type throws
    // ClassCastException here.
    MaterialTextView textView = (MaterialTextView) rootView;

    return new ItemEditInvestmentIntroBinding((MaterialTextView) rootView, textView);
  }
}
