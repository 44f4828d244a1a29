/*
 * Gives typed access to the item_whats_new_error layout, a MaterialCardView root and its retry
 * TextView. The inflate overloads create the card and pass it to bind. bind finds the TextView by
 * id and throws with the id's resource name when it is absent.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import rest.com.rest.R;

public final class ItemWhatsNewErrorBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView retryAgainTextView;

  private ItemWhatsNewErrorBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView retryAgainTextView) {
    this.rootView = rootView;
    this.retryAgainTextView = retryAgainTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWhatsNewErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWhatsNewErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_whats_new_error, parent, false);
    // attachToParent true needs a non-null parent. With the no-parent overload this branch is
    // never taken.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWhatsNewErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.retryAgainTextView;
      TextView retryAgainTextView = rootView.findViewById(id);
      if (retryAgainTextView == null) {
        break missingId;
      }

      return new ItemWhatsNewErrorBinding((MaterialCardView) rootView, retryAgainTextView);
    }
    // Reached only through the break above, when the retry TextView is absent from rootView's
    // tree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
