/*
 * Wraps the item_no_funds layout, whose whole content is one MaterialTextView root, so this
 * binding holds only that view and returns it from getRoot with its exact type.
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

public final class ItemNoFundsBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  private ItemNoFundsBinding(@NonNull MaterialTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoFundsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoFundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the MaterialTextView root is returned; parent still supplies its
    // LayoutParams, and attaching is done below only on request.
    View root = inflater.inflate(R.layout.item_no_funds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoFundsBinding bind(@NonNull View rootView) {
    // There are no child lookups, so a null root is the only input bind rejects, with
    // NullPointerException named rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view passed in is not a MaterialTextView.
    return new ItemNoFundsBinding((MaterialTextView) rootView);
  }
}
