/*
 * Holds typed references to the views of the TFN consent layout: two consent text views, a
 * ScrollView with the content, a CircularProgressButton to continue, and a plain divider view.
 * Callers go through inflate, which delegates to bind, or call bind on a root they already have.
 * bind looks up the five views in a fixed order. It constructs the binding only when all of them
 * are found and otherwise throws with the name of the first missing id.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dd.CircularProgressButton;
import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;

public final class FragmentSupermatchTfnConsentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final MaterialTextView consentFirst;

  @NonNull
  public final MaterialTextView consentSecond;

  @NonNull
  public final CircularProgressButton continueButton;

  /**
   * Typed only as View, so any view class with that id satisfies the lookup; bind fills it from
   * the id smTfnConsentDivider.
   */
  @NonNull
  public final View horizontalGuideline;

  /**
   * The parameter order differs from the field order; bind passes the views in the same order it
   * looks them up, which is what this signature expects.
   */
  private FragmentSupermatchTfnConsentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView consentFirst, @NonNull MaterialTextView consentSecond,
      @NonNull ScrollView content, @NonNull CircularProgressButton continueButton,
      @NonNull View horizontalGuideline) {
    this.rootView = rootView;
    this.content = content;
    this.consentFirst = consentFirst;
    this.consentSecond = consentSecond;
    this.continueButton = continueButton;
    this.horizontalGuideline = horizontalGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupermatchTfnConsentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupermatchTfnConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so the returned view is its own root; when
    // attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.fragment_supermatch_tfn_consent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupermatchTfnConsentBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the constructor call and falls through to the error path with id still holding
    // the id that was not found.
    missingId: {
      id = R.id.smTfnConsent1;
      MaterialTextView consentFirst = rootView.findViewById(id);
      if (consentFirst == null) {
        break missingId;
      }

      id = R.id.smTfnConsent2;
      MaterialTextView consentSecond = rootView.findViewById(id);
      if (consentSecond == null) {
        break missingId;
      }

      id = R.id.smTfnConsentContent;
      ScrollView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.smTfnConsentContinueBtn;
      CircularProgressButton continueButton = rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.smTfnConsentDivider;
      View horizontalGuideline = rootView.findViewById(id);
      if (horizontalGuideline == null) {
        break missingId;
      }

      return new FragmentSupermatchTfnConsentBinding((ConstraintLayout) rootView, consentFirst,
          consentSecond, content, continueButton, horizontalGuideline);
    }
    // The resource name, e.g. package:id/smTfnConsent2, makes the exception message readable when
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
