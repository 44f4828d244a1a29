/*
 * Binds an error card whose MaterialCardView root holds three MaterialTextViews: a message, a
 * title and a try-again label. inflate builds the layout and passes the root to bind. bind looks
 * up the three in the order message, title, try-again and throws a NullPointerException naming the
 * first missing one. tryAgain is typed as a text view, so any click handling is attached to that
 * text view.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;

public final class ItemDashboardCardErrorBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView errorMessage;

  @NonNull
  public final MaterialTextView errorTitle;

  @NonNull
  public final MaterialTextView tryAgain;

  private ItemDashboardCardErrorBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView errorMessage, @NonNull MaterialTextView errorTitle,
      @NonNull MaterialTextView tryAgain) {
    this.rootView = rootView;
    this.errorMessage = errorMessage;
    this.errorTitle = errorTitle;
    this.tryAgain = tryAgain;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardCardErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardCardErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only; the card is added to parent below when attachToParent is
    // true, so that case requires a non-null parent.
    View root = inflater.inflate(R.layout.item_dashboard_card_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardCardErrorBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks here with id left on the missing view. Example: if errorTitle and
    // tryAgain are both absent, the check stops at errorTitle and only that one is reported.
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

      // The root must be a MaterialCardView or the cast throws ClassCastException.
      return new ItemDashboardCardErrorBinding((MaterialCardView) rootView, errorMessage,
          errorTitle, tryAgain);
    }
    // Turns the numeric id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
