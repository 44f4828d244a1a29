/*
 * Binds fragment_video_player: under a RelativeLayout root it exposes a FrameLayout named
 * videoCloseButton, a CircularProgressIndicator and an ExoPlayer PlayerView. The inflate overloads
 * build the tree and pass it to bind. bind resolves the three ids in order and throws a
 * NullPointerException naming the first one that is absent.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import rest.com.rest.R;

public final class FragmentVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout videoCloseButton;

  @NonNull
  public final CircularProgressIndicator videoLoadingSpinner;

  @NonNull
  public final PlayerView videoView;

  /**
   * Private, so instances are created only by bind, after every lookup has returned a view.
   */
  private FragmentVideoPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout videoCloseButton,
      @NonNull CircularProgressIndicator videoLoadingSpinner, @NonNull PlayerView videoView) {
    this.rootView = rootView;
    this.videoCloseButton = videoCloseButton;
    this.videoLoadingSpinner = videoLoadingSpinner;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so the root handed to bind is this layout's own
    // view. Attachment is done below only when attachToParent is true, and it then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the view that was
    // missing.
    missingId: {
      id = R.id.videoCloseButton;
      FrameLayout videoCloseButton = (FrameLayout) rootView.findViewById(id);
      if (videoCloseButton == null) {
        break missingId;
      }

      // The snake_case resource ids video_loading_spinner and video_view feed the camelCase fields
      // videoLoadingSpinner and videoView.
      id = R.id.video_loading_spinner;
      CircularProgressIndicator videoLoadingSpinner = (CircularProgressIndicator) rootView.findViewById(id);
      if (videoLoadingSpinner == null) {
        break missingId;
      }

      id = R.id.video_view;
      PlayerView videoView = (PlayerView) rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a tree whose root has another type throws here.
      return new FragmentVideoPlayerBinding((RelativeLayout) rootView, videoCloseButton,
          videoLoadingSpinner, videoView);
    }
    // Example: if video_view is absent, the message names R.id.video_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
