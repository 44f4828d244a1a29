/*
 * Wraps the item_account_description layout, which is a single MaterialTextView with no children.
 * bind needs no ID lookups; it casts the root and exposes that same view as both the root and the
 * description field.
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

public final class ItemAccountDescriptionBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  @NonNull
  public final MaterialTextView description;

  private ItemAccountDescriptionBinding(@NonNull MaterialTextView rootView,
      @NonNull MaterialTextView description) {
    this.rootView = rootView;
    this.description = description;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_account_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountDescriptionBinding bind(@NonNull View rootView) {
    // Null input throws a NullPointerException carrying the parameter name instead of yielding a
    // binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The description field and getRoot therefore return the same view; a root of any other type
    // throws ClassCastException here.
    MaterialTextView description = (MaterialTextView) rootView;

    return new ItemAccountDescriptionBinding((MaterialTextView) rootView, description);
  }

  @NonNull
  public static ItemAccountDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
