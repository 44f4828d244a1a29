/*
 * Builds or wraps item_getting_started_done, a ConstraintLayout holding an image and a text view.
 * inflate creates the tree and passes it to bind, which finds both children before constructing
 * the binding, so a returned binding has no null field.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import rest.com.rest.R;

public final class ItemGettingStartedDoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView doneImageView;

  @NonNull
  public final TextView textView;

  /**
   * Private and reached only from bind after both lookups succeeded.
   */
  private ItemGettingStartedDoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView doneImageView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.doneImageView = doneImageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGettingStartedDoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGettingStartedDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; addView attaches on request
    // and throws NullPointerException if parent is null then.
    View root = inflater.inflate(R.layout.item_getting_started_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGettingStartedDoneBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // doneImageView is looked up first, so when both children are absent the message names
    // doneImageView.
    missingId: {
      id = R.id.doneImageView;
      ImageView doneImageView = rootView.findViewById(id);
      if (doneImageView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens after both lookups; a root of another type throws
      // ClassCastException instead of the missing-view message.
      return new ItemGettingStartedDoneBinding((ConstraintLayout) rootView, doneImageView,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
