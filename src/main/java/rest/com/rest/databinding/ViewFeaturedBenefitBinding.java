/*
 * Wraps an inflated featured-benefit layout whose root is a RelativeLayout, keeping direct
 * references to its banner image, gradient overlay view and title text so callers avoid repeated
 * lookups. Both inflate overloads build the view tree and hand it to bind. bind resolves each
 * child by id and casts the root, then either returns a binding with every field set or throws
 * naming the first view it could not find.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;

public final class ViewFeaturedBenefitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final View gradientOverlay;

  @NonNull
  public final MaterialTextView title;

  /**
   * Private, so instances come only from bind, after all three children have been found non-null.
   */
  private ViewFeaturedBenefitBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bannerImage, @NonNull View gradientOverlay,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.gradientOverlay = gradientOverlay;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeaturedBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFeaturedBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater derive layout params from the parent without
    // attaching the view; attaching is left to the next step.
    View root = inflater.inflate(R.layout.view_featured_benefit, parent, false);
    // A true flag with a null parent fails inside addView, so callers that ask for attaching must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFeaturedBenefitBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the first missing view.
    int id;
    missingId: {
      id = R.id.bannerImage;
      ImageView bannerImage = rootView.findViewById(id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.gradientOverlay;
      View gradientOverlay = rootView.findViewById(id);
      if (gradientOverlay == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even when all
      // three children exist.
      return new ViewFeaturedBenefitBinding((RelativeLayout) rootView, bannerImage,
          gradientOverlay, title);
    }
    // Example: if bannerImage is found but gradientOverlay is not, id still holds
    // R.id.gradientOverlay here, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
