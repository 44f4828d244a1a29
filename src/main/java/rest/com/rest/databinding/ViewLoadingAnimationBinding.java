/*
 * Wraps the loading-animation layout, whose root is itself a LottieAnimationView, so no child
 * lookup is needed. Both inflate overloads build R.layout.view_loading_animation and hand it to
 * bind, which casts the root and stores it twice, as the root and as loadingAnimation.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import rest.com.rest.R;

public final class ViewLoadingAnimationBinding implements ViewBinding {
  @NonNull
  private final LottieAnimationView rootView;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  private ViewLoadingAnimationBinding(@NonNull LottieAnimationView rootView,
      @NonNull LottieAnimationView loadingAnimation) {
    this.rootView = rootView;
    this.loadingAnimation = loadingAnimation;
  }

  @Override
  @NonNull
  public LottieAnimationView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadingAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadingAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the animation itself, not the parent. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_loading_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadingAnimationBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would become a binding with
    // null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LottieAnimationView loadingAnimation = (LottieAnimationView) rootView;

    return new ViewLoadingAnimationBinding((LottieAnimationView) rootView, loadingAnimation);
  }
}
