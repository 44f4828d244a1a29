/*
 * Binds item_historical_balance_error, a FrameLayout root holding three MaterialTextViews for a
 * title, a message and a try-again label. inflate passes the tree to bind, which searches it for
 * each required ID. The first missing ID is reported by resource name in a NullPointerException,
 * and the root is then cast to FrameLayout.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;

public final class ItemHistoricalBalanceErrorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialTextView errorMessage;

  @NonNull
  public final MaterialTextView errorTitle;

  /**
   * A MaterialTextView, not a button; this binding sets no click listener on it.
   */
  @NonNull
  public final MaterialTextView tryAgain;

  private ItemHistoricalBalanceErrorBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialTextView errorMessage, @NonNull MaterialTextView errorTitle,
      @NonNull MaterialTextView tryAgain) {
    this.rootView = rootView;
    this.errorMessage = errorMessage;
    this.errorTitle = errorTitle;
    this.tryAgain = tryAgain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null; inflating with attachment off still lets
   * parent supply layout parameters.
   */
  @NonNull
  public static ItemHistoricalBalanceErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_historical_balance_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoricalBalanceErrorBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Checks run in the order errorMessage, errorTitle, tryAgain, which decides the ID the error
    // names when several are missing.
    missingId: {
      id = R.id.errorMessage;
      MaterialTextView errorMessage = rootView.findViewById(id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.errorTitle;
      MaterialTextView errorTitle = rootView.findViewById(id);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.tryAgain;
      MaterialTextView tryAgain = rootView.findViewById(id);
      if (tryAgain == null) {
        break missingId;
      }

      // Reached only with all three views found; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new ItemHistoricalBalanceErrorBinding((FrameLayout) rootView, errorMessage, errorTitle,
          tryAgain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates with no parent and leaves the view unattached.
   */
  @NonNull
  public static ItemHistoricalBalanceErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
