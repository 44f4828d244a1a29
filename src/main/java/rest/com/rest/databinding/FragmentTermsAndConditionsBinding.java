/*
 * Gives typed access to the terms and conditions layout: an accept button, a title text view and a
 * WebView inside a ConstraintLayout root. inflate creates the view tree and passes its root to
 * bind. bind fetches the three children in order, so a returned binding never holds a null view.
 * If any is absent it throws a NullPointerException naming the first missing id.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;

public final class FragmentTermsAndConditionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton acceptButton;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final WebView webView;

  /**
   * Private, so bind is the only way to get an instance and the null checks there always run
   * first.
   */
  private FragmentTermsAndConditionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton acceptButton, @NonNull MaterialTextView titleText,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.titleText = titleText;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so bind sees the layout root; a true attachToParent with a null
    // parent throws.
    View root = inflater.inflate(R.layout.fragment_terms_and_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTermsAndConditionsBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump past the return with id set to the id that was not
    // found.
    missingId: {
      id = R.id.button_accept;
      MaterialButton acceptButton = rootView.findViewById(id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.terms_conditions_update_title;
      MaterialTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tncWebView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; another root type throws ClassCastException even after
      // all lookups succeed.
      return new FragmentTermsAndConditionsBinding((ConstraintLayout) rootView, acceptButton,
          titleText, webView);
    }
    // The resource name, e.g. package:id/tncWebView, replaces the numeric id in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
