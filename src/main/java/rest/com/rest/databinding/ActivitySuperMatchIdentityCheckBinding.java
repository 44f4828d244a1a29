/*
 * Binds a layout whose FrameLayout root holds a single FragmentContainerView, exposed as
 * navHostContainer. Both inflate overloads build the tree and pass its root to bind, which looks
 * up the container and either returns the binding or throws, naming the missing id.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import rest.com.rest.R;

public final class ActivitySuperMatchIdentityCheckBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The field name is the camelCase form of the layout id nav_host_container that bind looks up.
   */
  @NonNull
  public final FragmentContainerView navHostContainer;

  private ActivitySuperMatchIdentityCheckBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView navHostContainer) {
    this.rootView = rootView;
    this.navHostContainer = navHostContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuperMatchIdentityCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuperMatchIdentityCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_super_match_identity_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuperMatchIdentityCheckBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With only one lookup, a break here always means nav_host_container was not found under
    // rootView.
    missingId: {
      id = R.id.nav_host_container;
      FragmentContainerView navHostContainer = rootView.findViewById(id);
      if (navHostContainer == null) {
        break missingId;
      }

      // The cast requires the passed root itself to be a FrameLayout, or a ClassCastException
      // follows even though the container was found.
      return new ActivitySuperMatchIdentityCheckBinding((FrameLayout) rootView, navHostContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
