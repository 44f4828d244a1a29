/*
 * Wraps the empty_toolbar_space layout, whose root is a platform Space view with no children;
 * inflate creates it, bind checks it for null and casts it, and getRoot returns the same Space.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import rest.com.rest.R;

public final class EmptyToolbarSpaceBinding implements ViewBinding {
  @NonNull
  private final Space rootView;

  private EmptyToolbarSpaceBinding(@NonNull Space rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Space getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyToolbarSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyToolbarSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the Space itself is returned; attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.empty_toolbar_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyToolbarSpaceBinding bind(@NonNull View rootView) {
    // With nothing to look up, this null check is the only guard; a non-Space root throws
    // ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EmptyToolbarSpaceBinding((Space) rootView);
  }
}
