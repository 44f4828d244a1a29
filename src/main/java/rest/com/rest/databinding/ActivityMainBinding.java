/*
 * Binds the activity_main layout: a ConstraintLayout root with an AppBarLayout, a
 * BottomNavigationView, a FragmentContainerView, an overlay FrameLayout and a Toolbar. inflate
 * creates the view tree detached, attaches it to a parent only on request, and hands the root to
 * bind. bind resolves the five ids in a fixed order, mixing snake_case ids such as bottom_nav_view
 * with camelCase ones. It throws NullPointerException naming the first id it cannot find.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import rest.com.rest.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * getRoot returns this field typed as ConstraintLayout rather than View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * The field is camelCase but the lookup id is R.id.bottom_nav_view; renaming the id in the
   * layout means changing the lookup in bind as well.
   */
  @NonNull
  public final BottomNavigationView bottomNavView;

  @NonNull
  public final FragmentContainerView navHostContainer;

  @NonNull
  public final FrameLayout overlayBackground;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull BottomNavigationView bottomNavView,
      @NonNull FragmentContainerView navHostContainer, @NonNull FrameLayout overlayBackground,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottomNavView = bottomNavView;
    this.navHostContainer = navHostContainer;
    this.overlayBackground = overlayBackground;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives no parent, so the root has no container layout params until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater, so the addView below is the only attach and the view never
    // ends up with two parents.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view is reported by resource name.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bottom_nav_view;
      BottomNavigationView bottomNavView = rootView.findViewById(id);
      if (bottomNavView == null) {
        break missingId;
      }

      id = R.id.nav_host_container;
      FragmentContainerView navHostContainer = rootView.findViewById(id);
      if (navHostContainer == null) {
        break missingId;
      }

      // Any view type other than FrameLayout at this id fails the assignment with
      // ClassCastException before the null check.
      id = R.id.overlayBackground;
      FrameLayout overlayBackground = rootView.findViewById(id);
      if (overlayBackground == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException if bind was handed a root of another
      // type.
      return new ActivityMainBinding((ConstraintLayout) rootView, appBarLayout, bottomNavView,
          navHostContainer, overlayBackground, toolbar);
    }
    // With every view but toolbar present, id is R.id.toolbar when the block exits, so the message
    // names toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
