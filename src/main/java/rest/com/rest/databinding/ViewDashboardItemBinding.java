/*
 * Wraps the view_dashboard_item layout: a FrameLayout root holding an icon, a loading progress
 * bar, title and two subtitle text views, and a LinearLayout subtitle container. Callers either
 * inflate it or bind an existing tree, then work through the public fields. The binding only
 * stores the references and keeps no other state. bind resolves the six children in a fixed order
 * and returns a holder only when all of them exist.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import rest.com.rest.R;

public final class ViewDashboardItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView subtitle2TextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final LinearLayout subtitleLayout;

  private ViewDashboardItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageViewIcon, @NonNull ProgressBar progressBarLoading,
      @NonNull TextView subtitleTextView, @NonNull TextView subtitle2TextView,
      @NonNull TextView titleTextView, @NonNull LinearLayout subtitleLayout) {
    this.rootView = rootView;
    this.imageViewIcon = imageViewIcon;
    this.progressBarLoading = progressBarLoading;
    this.subtitleTextView = subtitleTextView;
    this.subtitle2TextView = subtitle2TextView;
    this.titleTextView = titleTextView;
    this.subtitleLayout = subtitleLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDashboardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDashboardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets that container's layout params. When attachToParent
    // is true the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_dashboard_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDashboardItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The resource ids use snake_case names that differ from the field names. A missing view is
      // reported by its resource name; for example, a tree lacking progress_bar_loading throws a
      // message ending in id/progress_bar_loading.
      ImageView imageViewIcon = rootView.findViewById(R.id.image_view_icon);
      if (imageViewIcon == null) {
        id = R.id.image_view_icon;
        break missingId;
      }
      ProgressBar progressBarLoading = rootView.findViewById(R.id.progress_bar_loading);
      if (progressBarLoading == null) {
        id = R.id.progress_bar_loading;
        break missingId;
      }
      TextView subtitleTextView = rootView.findViewById(R.id.text_view_subtitle);
      if (subtitleTextView == null) {
        id = R.id.text_view_subtitle;
        break missingId;
      }
      TextView subtitle2TextView = rootView.findViewById(R.id.text_view_subtitle2);
      if (subtitle2TextView == null) {
        id = R.id.text_view_subtitle2;
        break missingId;
      }
      TextView titleTextView = rootView.findViewById(R.id.text_view_title);
      if (titleTextView == null) {
        id = R.id.text_view_title;
        break missingId;
      }
      // The LinearLayout type is enforced by the cast on assignment, so another view class under
      // view_subtitle throws ClassCastException.
      LinearLayout subtitleLayout = rootView.findViewById(R.id.view_subtitle);
      if (subtitleLayout == null) {
        id = R.id.view_subtitle;
        break missingId;
      }
      // Every value passed here has been null-checked by this point, which is what backs the
      // @NonNull markers on the public fields.
      return new ViewDashboardItemBinding((FrameLayout) rootView, imageViewIcon,
          progressBarLoading, subtitleTextView, subtitle2TextView, titleTextView, subtitleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
