/*
 * Gives typed access to the home layout's single dashboard RecyclerView, which sits under a
 * FrameLayout root. inflate and inflateAndAttach inflate the layout and pass the root to bind.
 * bind builds the binding only if the list is found, and otherwise throws a NullPointerException
 * that names its id.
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

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView dashboardRecyclerView;

  private FragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView dashboardRecyclerView) {
    this.rootView = rootView;
    this.dashboardRecyclerView = dashboardRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params; attaching happens separately
    // through addView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so the error path below can only ever report
    // dashboardRecyclerView's id.
    missingId: {
      id = R.id.dashboardRecyclerView;
      RecyclerView dashboardRecyclerView = rootView.findViewById(id);
      if (dashboardRecyclerView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException after the list has
      // already been found.
      return new FragmentHomeBinding((FrameLayout) rootView, dashboardRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }
}
