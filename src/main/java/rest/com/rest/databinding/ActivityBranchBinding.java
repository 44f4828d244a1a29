/*
 * Ties the branch layout to typed references for two text views and a MutedVideoView. inflate
 * builds the tree from R.layout.activity_branch, and bind checks each child by ID before building
 * the immutable binding. A missing child throws a NullPointerException naming it.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import rest.com.rest.R;
import rest.com.rest.util.MutedVideoView;

public final class ActivityBranchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView greatHeader;

  @NonNull
  public final TextView loadingTextLine2;

  @NonNull
  public final MutedVideoView videoView;

  /**
   * Only bind calls this constructor, after all three views have been found, so none of the fields
   * is null.
   */
  private ActivityBranchBinding(@NonNull RelativeLayout rootView, @NonNull TextView greatHeader,
      @NonNull TextView loadingTextLine2, @NonNull MutedVideoView videoView) {
    this.rootView = rootView;
    this.greatHeader = greatHeader;
    this.loadingTextLine2 = loadingTextLine2;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBranchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBranchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_branch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBranchBinding bind(@NonNull View rootView) {
    // The first required view that is missing ends the lookup and is reported below.
    int id;
    missingId: {
      id = R.id.greatHeader;
      TextView greatHeader = rootView.findViewById(id);
      if (greatHeader == null) {
        break missingId;
      }

      id = R.id.loading_text_line2;
      TextView loadingTextLine2 = rootView.findViewById(id);
      if (loadingTextLine2 == null) {
        break missingId;
      }

      id = R.id.videoView;
      // videoView is checked last. If greatHeader is also missing, greatHeader's name is the one
      // reported.
      MutedVideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if the layout root is another type.
      // This is checked only after all three lookups pass.
      return new ActivityBranchBinding((RelativeLayout) rootView, greatHeader, loadingTextLine2,
          videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
