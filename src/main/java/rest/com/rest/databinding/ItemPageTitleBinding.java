/*
 * Binds the item_page_title layout, whose root is a single MaterialTextView, so the public title
 * field and getRoot return the same view object. Inflation runs through bind, which only
 * null-checks and casts.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import java.util.Objects;

import rest.com.rest.R;

public final class ItemPageTitleBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  @NonNull
  public final MaterialTextView title;

  private ItemPageTitleBinding(@NonNull MaterialTextView rootView, @NonNull MaterialTextView title
      ) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPageTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPageTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here. It must be non-null whenever
    // attachToParent is true because addView is called on it.
    View root = inflater.inflate(R.layout.item_page_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPageTitleBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // No findViewById lookup happens here: the title is the root view itself, so both constructor
    // arguments are the same object.
    MaterialTextView title = (MaterialTextView) rootView;

    return new ItemPageTitleBinding((MaterialTextView) rootView, title);
  }
}
