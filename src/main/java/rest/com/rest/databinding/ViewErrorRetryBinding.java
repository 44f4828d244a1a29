/*
 * Holds typed references to the views of a combined error and loading state. The error part has a
 * layout, image, title, message and try-again button; the loading part has a layout, a text view
 * and an animation view. Only bind is offered, so the caller inflates or includes the tree and
 * passes its root, which is kept uncast as a plain View. The binding neither shows nor hides
 * either part; it only resolves and stores the eight references.
 */
package rest.com.rest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;

public final class ViewErrorRetryBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView errorImageView;

  @NonNull
  public final LinearLayoutCompat errorLayout;

  @NonNull
  public final MaterialTextView errorMessageTextView;

  @NonNull
  public final MaterialTextView errorTitleTextView;

  @NonNull
  public final ConstraintLayout loadingLayout;

  @NonNull
  public final MaterialTextView loadingTextView;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final MaterialButton tryAgainButton;

  private ViewErrorRetryBinding(@NonNull View rootView,
      @NonNull AppCompatImageView errorImageView, @NonNull LinearLayoutCompat errorLayout,
      @NonNull MaterialTextView errorMessageTextView, @NonNull MaterialTextView errorTitleTextView,
      @NonNull ConstraintLayout loadingLayout, @NonNull MaterialTextView loadingTextView,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull MaterialButton tryAgainButton) {
    this.rootView = rootView;
    this.errorImageView = errorImageView;
    this.errorLayout = errorLayout;
    this.errorMessageTextView = errorMessageTextView;
    this.errorTitleTextView = errorTitleTextView;
    this.loadingLayout = loadingLayout;
    this.loadingTextView = loadingTextView;
    this.lottieAnimationView = lottieAnimationView;
    this.tryAgainButton = tryAgainButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewErrorRetryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The eight lookups run in field order and stop at the first absent id. A tree missing both
      // errorImage and tryAgain therefore reports only errorImage.
      AppCompatImageView errorImageView = rootView.findViewById(R.id.errorImage);
      if (errorImageView == null) {
        id = R.id.errorImage;
        break missingId;
      }
      LinearLayoutCompat errorLayout = rootView.findViewById(R.id.errorLayout);
      if (errorLayout == null) {
        id = R.id.errorLayout;
        break missingId;
      }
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
      ConstraintLayout loadingLayout = rootView.findViewById(R.id.loadingLayout);
      if (loadingLayout == null) {
        id = R.id.loadingLayout;
        break missingId;
      }
      MaterialTextView loadingTextView = rootView.findViewById(R.id.loadingText);
      if (loadingTextView == null) {
        id = R.id.loadingText;
        break missingId;
      }
      // The field's type comes from the Lottie library, so that library must be on the classpath
      // for this class to load.
      LottieAnimationView lottieAnimationView = rootView.findViewById(R.id.lottieAnimationView);
      if (lottieAnimationView == null) {
        id = R.id.lottieAnimationView;
        break missingId;
      }
      // Here tryAgain must be a MaterialButton. A view with this id of another class makes the
      // assignment throw ClassCastException rather than the missing-view exception.
      MaterialButton tryAgainButton = rootView.findViewById(R.id.tryAgain);
      if (tryAgainButton == null) {
        id = R.id.tryAgain;
        break missingId;
      }
      // This line is reached only once all eight lookups succeed, so the holder never carries a
      // null field.
      return new ViewErrorRetryBinding(rootView, errorImageView, errorLayout, errorMessageTextView,
          errorTitleTextView, loadingLayout, loadingTextView, lottieAnimationView, tryAgainButton);
    }
    // getResourceName gives the full package:type/name form, so the message identifies the missing
    // view by its resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
