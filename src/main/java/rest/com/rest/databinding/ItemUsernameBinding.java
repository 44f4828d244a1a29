/*
 * Wraps a layout whose root is itself the username text view. bind does no lookup, so both root
 * and usernameView are the same object. A missing id can never be reported; a root of the wrong
 * type instead fails with ClassCastException.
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

public final class ItemUsernameBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView root;

  @NonNull
  public final MaterialTextView usernameView;

  private ItemUsernameBinding(@NonNull MaterialTextView root,
      @NonNull MaterialTextView usernameView) {
    this.root = root;
    this.usernameView = usernameView;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return root;
  }

  @NonNull
  public static ItemUsernameBinding inflateInto(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the text view itself comes back, which bind casts directly.
    View view = inflater.inflate(R.layout.item_username, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemUsernameBinding bind(@NonNull View rootView) {
    // The null check makes a null view fail with a named NullPointerException, before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // usernameView is the root cast, not a child, so the layout must have a MaterialTextView as
    // its root.
    MaterialTextView usernameView = (MaterialTextView) rootView;

    return new ItemUsernameBinding((MaterialTextView) rootView, usernameView);
  }

  @NonNull
  public static ItemUsernameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateInto(inflater, null, false);
  }
}
