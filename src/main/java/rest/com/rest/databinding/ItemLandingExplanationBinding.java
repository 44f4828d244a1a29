/*
 * Wraps item_landing_explanation, a layout made of a single MaterialTextView, so explanationText
 * and getRoot are the same view. The inflate overloads create it and call bind, which checks for
 * null and casts rather than looking up children by id.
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

public final class ItemLandingExplanationBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  @NonNull
  public final MaterialTextView explanationText;

  private ItemLandingExplanationBinding(@NonNull MaterialTextView rootView,
      @NonNull MaterialTextView explanationText) {
    this.rootView = rootView;
    this.explanationText = explanationText;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLandingExplanationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLandingExplanationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to addView so the result is
    // the text view. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_landing_explanation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLandingExplanationBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A cast of the root itself; any view type other than MaterialTextView throws
    // ClassCastException.
    MaterialTextView explanationText = (MaterialTextView) rootView;

    return new ItemLandingExplanationBinding((MaterialTextView) rootView, explanationText);
  }
}
