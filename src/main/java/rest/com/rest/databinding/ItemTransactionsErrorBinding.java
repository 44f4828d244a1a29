/*
 * Wraps the error-state layout, a FrameLayout holding one ErrorRetryView. The usual unattached
 * inflate, optional addView and bind path applies. bind requires that view and a FrameLayout root.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import rest.com.rest.R;
import rest.com.rest.views.ErrorRetryView;

public final class ItemTransactionsErrorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ErrorRetryView errorRetry;

  private ItemTransactionsErrorBinding(@NonNull FrameLayout root,
      @NonNull ErrorRetryView errorRetry) {
    this.root = root;
    this.errorRetry = errorRetry;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTransactionsErrorBinding inflateInto(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached so the FrameLayout root, not the parent, is passed to bind.
    View view = inflater.inflate(R.layout.item_transactions_error, parent, false);
    // This branch calls addView on parent, so parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemTransactionsErrorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.errorRetryView;
      // findViewById casts to ErrorRetryView, so a view of another type under this id throws
      // ClassCastException rather than hitting the missing-id path.
      ErrorRetryView errorRetry = rootView.findViewById(id);
      if (errorRetry == null) {
        break missingId;
      }

      return new ItemTransactionsErrorBinding((FrameLayout) rootView, errorRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemTransactionsErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateInto(inflater, null, false);
  }
}
