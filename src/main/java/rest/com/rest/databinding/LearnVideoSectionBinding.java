/*
 * Binds learn_video_section, a LinearLayoutCompat root with a RecyclerView carousel, a header text
 * and a header image. The inflate overloads build the tree and pass its root to bind. bind checks
 * the three IDs in order and throws naming the first missing one; otherwise it returns the binding
 * with its root cast.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;

public final class LearnVideoSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView carousel;

  @NonNull
  public final MaterialTextView headerText;

  @NonNull
  public final AppCompatImageView headerImage;

  private LearnVideoSectionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView carousel, @NonNull MaterialTextView headerText,
      @NonNull AppCompatImageView headerImage) {
    this.rootView = rootView;
    this.carousel = carousel;
    this.headerText = headerText;
    this.headerImage = headerImage;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LearnVideoSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the parent only sets layout params. Attaching is done by addView, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.learn_video_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LearnVideoSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The carousel is checked first, so a layout missing all three children reports
      // learn_video_carousel.
      id = R.id.learn_video_carousel;
      RecyclerView carousel = rootView.findViewById(id);
      if (carousel == null) {
        break missingId;
      }

      id = R.id.learn_video_header;
      MaterialTextView headerText = rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.learn_video_header_image;
      AppCompatImageView headerImage = rootView.findViewById(id);
      if (headerImage == null) {
        break missingId;
      }

      // The cast requires a LinearLayoutCompat root; another type throws ClassCastException after
      // all three lookups have passed.
      return new LearnVideoSectionBinding((LinearLayoutCompat) rootView, carousel, headerText,
          headerImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LearnVideoSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so the caller must add the root to a hierarchy itself.
    return inflate(inflater, null, false);
  }
}
