/*
 * Binds the item_supermatch_identity_message layout, a single MaterialTextView that is both root
 * and message. inflate optionally attaches the view to the parent and then calls bind, which
 * rejects a null root and casts it.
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

public final class ItemSupermatchIdentityMessageBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView root;

  @NonNull
  public final MaterialTextView message;

  private ItemSupermatchIdentityMessageBinding(@NonNull MaterialTextView root,
      @NonNull MaterialTextView message) {
    this.root = root;
    this.message = message;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return root;
  }

  @NonNull
  public static ItemSupermatchIdentityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_supermatch_identity_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSupermatchIdentityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSupermatchIdentityMessageBinding bind(@NonNull View rootView) {
    // Null fails here with the message rootView. Any view that is not a MaterialTextView fails at
    // the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // message aliases the root, so one view stands behind both fields.
    MaterialTextView message = (MaterialTextView) rootView;

    return new ItemSupermatchIdentityMessageBinding((MaterialTextView) rootView, message);
  }
}
