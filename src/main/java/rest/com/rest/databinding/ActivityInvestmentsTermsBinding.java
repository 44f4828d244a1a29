/*
 * Binds the activity_investments_terms layout: a RelativeLayout root with an actions LinearLayout,
 * accept and decline TextViews, a WebView for the terms and an included toolbar. Unlike the other
 * fields, the toolbar is held as a nested LayoutToolbarBinding built from the view found at
 * R.id.view_toolbar. bind resolves the five ids in order, builds the nested binding as soon as its
 * view is found, and throws NullPointerException naming the first id with no view.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import rest.com.rest.R;

public final class ActivityInvestmentsTermsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutActions;

  @NonNull
  public final TextView textViewAccept;

  @NonNull
  public final TextView textViewDecline;

  /**
   * Built by LayoutToolbarBinding.bind from the view found at R.id.view_toolbar, not looked up as
   * a widget of its own.
   */
  @NonNull
  public final LayoutToolbarBinding viewToolbar;

  @NonNull
  public final WebView webViewTerms;

  private ActivityInvestmentsTermsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutActions, @NonNull TextView textViewAccept,
      @NonNull TextView textViewDecline, @NonNull LayoutToolbarBinding viewToolbar,
      @NonNull WebView webViewTerms) {
    this.rootView = rootView;
    this.layoutActions = layoutActions;
    this.textViewAccept = textViewAccept;
    this.textViewDecline = textViewDecline;
    this.viewToolbar = viewToolbar;
    this.webViewTerms = webViewTerms;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvestmentsTermsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the returned root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvestmentsTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so the only attach is the addView below and the child
    // never gets two parents.
    View root = inflater.inflate(R.layout.activity_investments_terms, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvestmentsTermsBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view is reported by resource name.
    int id;
    missingId: {
      id = R.id.layout_actions;
      LinearLayout layoutActions = rootView.findViewById(id);
      if (layoutActions == null) {
        break missingId;
      }

      id = R.id.text_view_accept;
      TextView textViewAccept = rootView.findViewById(id);
      if (textViewAccept == null) {
        break missingId;
      }

      id = R.id.text_view_decline;
      TextView textViewDecline = rootView.findViewById(id);
      if (textViewDecline == null) {
        break missingId;
      }

      id = R.id.view_toolbar;
      // Fetched as a plain View, since only the nested binding below needs its concrete type.
      View viewToolbar = rootView.findViewById(id);
      if (viewToolbar == null) {
        break missingId;
      }
      // Built before web_view_terms is checked, so anything LayoutToolbarBinding.bind throws for
      // this view surfaces ahead of a missing web_view_terms.
      LayoutToolbarBinding viewBinding_viewToolbar = LayoutToolbarBinding.bind(viewToolbar);

      id = R.id.web_view_terms;
      WebView webViewTerms = rootView.findViewById(id);
      if (webViewTerms == null) {
        break missingId;
      }

      return new ActivityInvestmentsTermsBinding((RelativeLayout) rootView, layoutActions,
          textViewAccept, textViewDecline, viewBinding_viewToolbar, webViewTerms);
    }
    // With layout_actions, text_view_accept and text_view_decline found but view_toolbar absent,
    // id is R.id.view_toolbar and the nested bind is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
