/*
 * Keeps references to the title, message and try-again text views of an error card bound onto an
 * existing view tree. Only bind is offered, so the caller supplies a root that was inflated or
 * included elsewhere. Any View subclass is accepted as the root, because it is stored uncast.
 */
package rest.com.rest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;

public final class ViewCardErrorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialTextView errorMessageTextView;

  @NonNull
  public final MaterialTextView errorTitleTextView;

  @NonNull
  public final MaterialTextView tryAgainTextView;

  private ViewCardErrorBinding(@NonNull View rootView,
      @NonNull MaterialTextView errorMessageTextView,
      @NonNull MaterialTextView errorTitleTextView, @NonNull MaterialTextView tryAgainTextView) {
    this.rootView = rootView;
    this.errorMessageTextView = errorMessageTextView;
    this.errorTitleTextView = errorTitleTextView;
    this.tryAgainTextView = tryAgainTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardErrorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The three ids are checked in this order. The first one missing under rootView ends the
      // search and is the one named in the thrown NullPointerException.
      MaterialTextView errorMessageTextView = rootView.findViewById(R.id.errorMessage);
      if (errorMessageTextView == null) {
        id = R.id.errorMessage;
        break missingId;
      }
      MaterialTextView errorTitleTextView = rootView.findViewById(R.id.errorTitle);
      if (errorTitleTextView == null) {
        id = R.id.errorTitle;
        break missingId;
      }
      MaterialTextView tryAgainTextView = rootView.findViewById(R.id.tryAgain);
      if (tryAgainTextView == null) {
        id = R.id.tryAgain;
        break missingId;
      }
      return new ViewCardErrorBinding(rootView, errorMessageTextView, errorTitleTextView,
          tryAgainTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is the only failure signal, so callers never receive a partly filled holder or
    // a null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
