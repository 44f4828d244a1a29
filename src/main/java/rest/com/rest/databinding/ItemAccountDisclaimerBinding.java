/*
 * Wraps the item_account_disclaimer layout, a lone MaterialTextView. bind performs no child
 * lookups: it checks for null, casts the root, and stores that one view in both the private root
 * field and the public disclaimer field.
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

public final class ItemAccountDisclaimerBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  @NonNull
  public final MaterialTextView disclaimer;

  private ItemAccountDisclaimerBinding(@NonNull MaterialTextView rootView,
      @NonNull MaterialTextView disclaimer) {
    this.rootView = rootView;
    this.disclaimer = disclaimer;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_account_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountDisclaimerBinding bind(@NonNull View rootView) {
    // Rejects null with a NullPointerException named after the parameter, since casting null would
    // otherwise pass without error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Setting text through disclaimer changes the root view itself; a root that is not a
    // MaterialTextView fails this cast.
    MaterialTextView disclaimer = (MaterialTextView) rootView;

    return new ItemAccountDisclaimerBinding((MaterialTextView) rootView, disclaimer);
  }

  @NonNull
  public static ItemAccountDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
