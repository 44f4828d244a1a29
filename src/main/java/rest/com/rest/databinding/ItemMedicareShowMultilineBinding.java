/*
 * Wraps item_medicare_show_multiline, whose whole layout is a single MaterialTextView, so
 * multilineText and getRoot return the same view. Both inflate overloads build the view and pass
 * it to bind, which checks for null and casts rather than looking up children.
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

public final class ItemMedicareShowMultilineBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  @NonNull
  public final MaterialTextView multilineText;

  private ItemMedicareShowMultilineBinding(@NonNull MaterialTextView rootView,
      @NonNull MaterialTextView multilineText) {
    this.rootView = rootView;
    this.multilineText = multilineText;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedicareShowMultilineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedicareShowMultilineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the returned view the text view itself; the parent, if given, supplies
    // layout params, and attaching through addView needs a non-null parent.
    View root = inflater.inflate(R.layout.item_medicare_show_multiline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedicareShowMultilineBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A cast of the root itself, so any other view type throws ClassCastException.
    MaterialTextView multilineText = (MaterialTextView) rootView;

    return new ItemMedicareShowMultilineBinding((MaterialTextView) rootView, multilineText);
  }
}
