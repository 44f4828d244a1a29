/*
 * Binds the web-view layout: a LinearLayout root holding a ProgressBar, a WebView and an included
 * toolbar. The toolbar is exposed as a nested LayoutToolbarBinding rather than a plain view. bind
 * looks these up in order and throws, naming the first missing id.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import rest.com.rest.R;

public final class ActivityWebviewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A nested binding, so the toolbar's children are reached through this object instead of being
   * looked up again here.
   */
  @NonNull
  public final LayoutToolbarBinding viewToolbar;

  @NonNull
  public final WebView webView;

  private ActivityWebviewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull LayoutToolbarBinding viewToolbar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.viewToolbar = viewToolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_webview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.view_toolbar;
      // Found as a plain View, since only its presence matters here; its children are bound on the
      // next line.
      View viewToolbar = rootView.findViewById(id);
      if (viewToolbar == null) {
        break missingId;
      }
      // Runs before the webView lookup, so any exception from LayoutToolbarBinding.bind leaves
      // this method before a missing webView could be reported.
      LayoutToolbarBinding binding_viewToolbar = LayoutToolbarBinding.bind(viewToolbar);

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new ActivityWebviewLayoutBinding((LinearLayout) rootView, progressBar,
          binding_viewToolbar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
