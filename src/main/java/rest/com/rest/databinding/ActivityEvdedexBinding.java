/*
 * Binds the activity_evdedex layout, whose RelativeLayout root holds an AppBarLayout, a
 * FrameLayout container, a ProgressBar and a Toolbar. inflate builds the layout without letting
 * the inflater attach it, adds it to a parent only on request, and then calls bind. bind resolves
 * the four ids in order and throws on the first one it cannot find.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import rest.com.rest.R;

/**
 * Views of activity_evdedex. The root and the four children are fixed at bind time and never
 * reassigned.
 */
public final class ActivityEvdedexBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final Toolbar toolbar;

  private ActivityEvdedexBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout container,
      @NonNull ProgressBar loading, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.container = container;
    this.loading = loading;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvdedexBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false); the root has no parent layout params until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvdedexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the view is attached at most once, by the addView call below;
    // parent here only provides layout params.
    View root = inflater.inflate(R.layout.activity_evdedex, parent, false);
    // Requires a non-null parent when true, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvdedexBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view is reported by resource name.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The field is the AndroidX Toolbar, so a view of another type at this id, such as the
      // platform android.widget.Toolbar, fails this assignment with ClassCastException.
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityEvdedexBinding((RelativeLayout) rootView, appBarLayout, container,
          loading, toolbar);
    }
    // Runs only after a break, with id left at the first unresolved view: R.id.loading when
    // appBarLayout and container exist but no view has the id loading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
