/*
 * Binds the video player layout: a RelativeLayout root containing two FrameLayouts and an
 * ExoPlayer PlayerView. inflate builds the view tree and hands it to bind, which fetches the three
 * children in order and constructs the binding only when all are present. A missing child makes
 * bind throw a NullPointerException that names its id.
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

import rest.com.rest.R;

public final class FragmentRestVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout llParent;

  @NonNull
  public final FrameLayout videoClose;

  @NonNull
  public final PlayerView videoView;

  /**
   * Reachable only from bind, so every field is non-null once an instance exists.
   */
  private FragmentRestVideoPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout llParent, @NonNull FrameLayout videoClose, @NonNull PlayerView videoView) {
    this.rootView = rootView;
    this.llParent = llParent;
    this.videoClose = videoClose;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRestVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRestVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because inflation never attaches, passing true for attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.fragment_rest_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRestVideoPlayerBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.llParent;
      FrameLayout llParent = rootView.findViewById(id);
      if (llParent == null) {
        break missingId;
      }

      // Field names are camel case, but the ids keep their underscore form, such as video_close
      // for videoClose.
      id = R.id.video_close;
      FrameLayout videoClose = rootView.findViewById(id);
      if (videoClose == null) {
        break missingId;
      }

      id = R.id.video_view;
      PlayerView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentRestVideoPlayerBinding((RelativeLayout) rootView, llParent, videoClose,
          videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
