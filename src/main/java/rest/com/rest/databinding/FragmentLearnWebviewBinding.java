/*
 * Binds a layout with a ConstraintLayout root holding an AppBarLayout, a Toolbar and an
 * ObservableWebView. bind resolves all three by id in that order and only then calls the private
 * constructor. The inflate overloads build the tree and delegate to bind, so every path ends in
 * the same checks.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import rest.com.rest.R;
import rest.com.rest.webview.ObservableWebView;

public final class FragmentLearnWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Toolbar bottomSheetToolbar;

  @NonNull
  public final ObservableWebView fragmentWebview;

  private FragmentLearnWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Toolbar bottomSheetToolbar,
      @NonNull ObservableWebView fragmentWebview) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottomSheetToolbar = bottomSheetToolbar;
    this.fragmentWebview = fragmentWebview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLearnWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLearnWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the call returns the layout root for bind instead of the
    // parent; the parent only provides layout params.
    View root = inflater.inflate(R.layout.fragment_learn_webview, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLearnWebviewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bottomSheetToolbar;
      Toolbar bottomSheetToolbar = rootView.findViewById(id);
      if (bottomSheetToolbar == null) {
        break missingId;
      }

      id = R.id.fragmentWebview;
      // The assignment casts to ObservableWebView, so a different view class under this id raises
      // ClassCastException rather than the missing-view error.
      ObservableWebView fragmentWebview = rootView.findViewById(id);
      if (fragmentWebview == null) {
        break missingId;
      }

      return new FragmentLearnWebviewBinding((ConstraintLayout) rootView, appBarLayout,
          bottomSheetToolbar, fragmentWebview);
    }
    // id names the lookup that returned null, and getResourceName turns it into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
