/*
 * Wraps an inflated consent layout whose root is a ConstraintLayout and gives typed, non-null
 * handles to its seven child views. Either inflate overload turns the layout resource into a view
 * tree and hands its root to bind. bind looks up every child by id and only then calls the private
 * constructor, so no binding is built while a view is missing. Callers that already hold the
 * inflated root can call bind directly, and getRoot returns that same root for placing on screen.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;

public final class FragmentKycConsentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView bodyTextView;

  @NonNull
  public final LinearLayoutCompat content;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final View divider;

  @NonNull
  public final MaterialTextView helpTextView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MaterialTextView titleTextView;

  private FragmentKycConsentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView bodyTextView, @NonNull LinearLayoutCompat content,
      @NonNull MaterialButton continueButton, @NonNull View divider,
      @NonNull MaterialTextView helpTextView, @NonNull ScrollView scrollView,
      @NonNull MaterialTextView titleTextView) {
    this.rootView = rootView;
    this.bodyTextView = bodyTextView;
    this.content = content;
    this.continueButton = continueButton;
    this.divider = divider;
    this.helpTextView = helpTextView;
    this.scrollView = scrollView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKycConsentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKycConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which is what bind needs; the parent, when given, still supplies layout params, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_kyc_consent, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKycConsentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.bodyTextView;
      MaterialTextView bodyTextView = rootView.findViewById(id);
      if (bodyTextView == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayoutCompat content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.continueButton;
      MaterialButton continueButton = rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.helpTextView;
      MaterialTextView helpTextView = rootView.findViewById(id);
      if (helpTextView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      MaterialTextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, so a missing child is reported before a root
      // of the wrong type would raise ClassCastException.
      return new FragmentKycConsentBinding((ConstraintLayout) rootView, bodyTextView, content,
          continueButton, divider, helpTextView, scrollView, titleTextView);
    }
    // id still holds the value set just before the failing lookup, for example R.id.divider when
    // the first three views were found, and getResourceName turns it into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
