/*
 * Wraps the item_kyc_page_title layout, whose root is itself a MaterialTextView, so there are no
 * child lookups and pageTitle and getRoot refer to the same view. inflate builds the view and
 * hands it to bind, which only checks for null and casts.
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

public final class ItemKycPageTitleBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  @NonNull
  public final MaterialTextView pageTitle;

  private ItemKycPageTitleBinding(@NonNull MaterialTextView rootView,
      @NonNull MaterialTextView pageTitle) {
    this.rootView = rootView;
    this.pageTitle = pageTitle;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKycPageTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKycPageTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; attaching is done by addView below, so
    // the returned root is the text view.
    View root = inflater.inflate(R.layout.item_kyc_page_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKycPageTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the root object itself, so the cast throws ClassCastException if the view passed in
    // is not a MaterialTextView.
    MaterialTextView pageTitle = (MaterialTextView) rootView;

    return new ItemKycPageTitleBinding((MaterialTextView) rootView, pageTitle);
  }
}
