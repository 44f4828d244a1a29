/*
 * Binds the activity_fragment_host layout: a ConstraintLayout root with an AppBarLayout, a
 * FragmentContainerView and a Toolbar held in hostToolbar. Callers can only get an instance from
 * inflate or bind, because the constructor is private. bind returns only after all three lookups
 * succeed, so each field of a returned instance is set.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import rest.com.rest.R;

public final class ActivityFragmentHostBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout; getRoot returns this narrower type in place of View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final Toolbar hostToolbar;

  private ActivityFragmentHostBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FragmentContainerView fragmentContainer,
      @NonNull Toolbar hostToolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.fragmentContainer = fragmentContainer;
    this.hostToolbar = hostToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFragmentHostBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the caller must add getRoot() to a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFragmentHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; parent only lends layout params, so attaching happens once,
    // below.
    View root = inflater.inflate(R.layout.activity_fragment_host, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFragmentHostBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view is reported by resource name.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // Checked last, so a layout missing both fragmentContainer and hostToolbar reports only
      // fragmentContainer.
      id = R.id.hostToolbar;
      Toolbar hostToolbar = rootView.findViewById(id);
      if (hostToolbar == null) {
        break missingId;
      }

      // ClassCastException here if rootView is not a ConstraintLayout, even when every child was
      // found.
      return new ActivityFragmentHostBinding((ConstraintLayout) rootView, appBarLayout,
          fragmentContainer, hostToolbar);
    }
    // id names the view whose lookup returned null; getResourceName turns it into a
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
