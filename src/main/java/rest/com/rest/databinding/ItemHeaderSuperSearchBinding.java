/*
 * Binds item_header_super_search, whose root is a single MaterialTextView with no children. bind
 * casts the root instead of searching for IDs, so the root and textView fields refer to the same
 * view.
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

public final class ItemHeaderSuperSearchBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  /**
   * Same object as the root returned by getRoot; changes through either reference affect one view.
   */
  @NonNull
  public final MaterialTextView textView;

  private ItemHeaderSuperSearchBinding(@NonNull MaterialTextView rootView,
      @NonNull MaterialTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  /**
   * With attachToParent true, parent must be non-null, because the inflated view is added with
   * parent.addView.
   */
  @NonNull
  public static ItemHeaderSuperSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_header_super_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderSuperSearchBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at run time, so a null root is rejected here with a
    // NullPointerException carrying the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No ID lookup is done; a root that is not a MaterialTextView throws ClassCastException.
    MaterialTextView textView = (MaterialTextView) rootView;

    return new ItemHeaderSuperSearchBinding((MaterialTextView) rootView, textView);
  }

  @NonNull
  public static ItemHeaderSuperSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
