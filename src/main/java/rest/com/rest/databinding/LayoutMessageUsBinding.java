/*
 * Wraps an existing view and exposes its one MaterialTextView child, found by ID in bind. There is
 * no inflate method, so the view must already exist, and its root is kept as a plain View with no
 * cast.
 */
package rest.com.rest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;

public final class LayoutMessageUsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialTextView messageText;

  private LayoutMessageUsBinding(@NonNull View rootView, @NonNull MaterialTextView messageText) {
    this.rootView = rootView;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageUsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.messageUsText;
      MaterialTextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      return new LayoutMessageUsBinding(rootView, messageText);
    }
    // getResourceName converts the numeric ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
