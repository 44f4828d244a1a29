/*
 * Binds the fragment_notification_settings layout: a FrameLayout root holding a RecyclerView and a
 * LoadingView. bind looks both up by id, in that order, and throws with the name of the first one
 * missing; the inflate overloads only build the tree and delegate to bind.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import rest.com.rest.R;
import rest.com.rest.views.LoadingView;

public final class FragmentNotificationSettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LoadingView viewLoading;

  private FragmentNotificationSettingsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull LoadingView viewLoading) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_notification_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // These ids are recyclerView and viewLoading, not the snake_case ids used in the other
      // bindings here, so the layout must declare them under these exact names.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.viewLoading;
      LoadingView viewLoading = rootView.findViewById(id);
      if (viewLoading == null) {
        break missingId;
      }

      // The FrameLayout cast runs after both lookups succeed; a root of another type throws
      // ClassCastException here.
      return new FragmentNotificationSettingsBinding((FrameLayout) rootView, recyclerView,
          viewLoading);
    }
    // Reached with id set to whichever of the two lookups failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
