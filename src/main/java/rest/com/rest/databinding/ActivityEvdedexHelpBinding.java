/*
 * Exposes the three children of the activity_evdedex_help layout (an AppBarLayout, a Toolbar and a
 * WebView) together with its RelativeLayout root. Both inflate overloads end in bind. bind checks
 * appBarLayout, toolbar and webViewHelp in that order and throws NullPointerException naming the
 * first one not found beneath the root.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import rest.com.rest.R;

/**
 * Views of activity_evdedex_help. Instances exist only via bind, so appBarLayout, toolbar and
 * webViewHelp are never null.
 */
public final class ActivityEvdedexHelpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webViewHelp;

  private ActivityEvdedexHelpBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Toolbar toolbar, @NonNull WebView webViewHelp) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.toolbar = toolbar;
    this.webViewHelp = webViewHelp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvdedexHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the root detached and without parent layout params, because the parent passed on is
    // null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvdedexHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, whatever attachToParent says, so the view is added at most
    // once, by the addView call below.
    View root = inflater.inflate(R.layout.activity_evdedex_help, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvdedexHelpBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view is reported by resource name.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webViewHelp;
      WebView webViewHelp = rootView.findViewById(id);
      if (webViewHelp == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the RelativeLayout cast still fails if the
      // root passed to bind has another type.
      return new ActivityEvdedexHelpBinding((RelativeLayout) rootView, appBarLayout, toolbar,
          webViewHelp);
    }
    // With appBarLayout and toolbar present but no webViewHelp, id still equals R.id.webViewHelp
    // here, so that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
