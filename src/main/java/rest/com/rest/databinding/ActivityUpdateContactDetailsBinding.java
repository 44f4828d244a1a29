/*
 * Binds the contact-details layout, rooted at a RelativeLayout, to typed references for eight
 * child views: two TextInputEditTexts, two TextInputLayouts, two MaterialTextViews, a
 * MaterialButton and a CircularProgressButton. Both inflate overloads finish in bind, which looks
 * up each id in a fixed order and throws on the first one missing, so a returned binding never has
 * a null field.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dd.CircularProgressButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;

public final class ActivityUpdateContactDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialTextView captionSignUp;

  @NonNull
  public final TextInputEditText emailAddressEditText;

  @NonNull
  public final TextInputLayout emailAddressWrapper;

  @NonNull
  public final MaterialTextView greatHeader;

  @NonNull
  public final TextInputLayout phoneGroupWrapper;

  @NonNull
  public final TextInputEditText phoneNumberEditText;

  /**
   * Typed as MaterialButton, so the view carrying id skipTextView must be a MaterialButton or a
   * subclass, whatever the name suggests; bind looks it up with the same type.
   */
  @NonNull
  public final MaterialButton skipTextView;

  @NonNull
  public final CircularProgressButton submitButton;

  /**
   * Arguments are positional, and several share a type, so swapping, for example,
   * emailAddressEditText and phoneNumberEditText would compile yet bind the wrong fields.
   */
  private ActivityUpdateContactDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialTextView captionSignUp, @NonNull TextInputEditText emailAddressEditText,
      @NonNull TextInputLayout emailAddressWrapper, @NonNull MaterialTextView greatHeader,
      @NonNull TextInputLayout phoneGroupWrapper, @NonNull TextInputEditText phoneNumberEditText,
      @NonNull MaterialButton skipTextView, @NonNull CircularProgressButton submitButton) {
    this.rootView = rootView;
    this.captionSignUp = captionSignUp;
    this.emailAddressEditText = emailAddressEditText;
    this.emailAddressWrapper = emailAddressWrapper;
    this.greatHeader = greatHeader;
    this.phoneGroupWrapper = phoneGroupWrapper;
    this.phoneNumberEditText = phoneNumberEditText;
    this.skipTextView = skipTextView;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateContactDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateContactDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, and only when
    // attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.activity_update_contact_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateContactDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves it at the first view found null, in field
    // order from captionSignUp to submitButton.
    missingId: {
      id = R.id.captionSignUp;
      MaterialTextView captionSignUp = rootView.findViewById(id);
      if (captionSignUp == null) {
        break missingId;
      }

      id = R.id.emailAddressEditText;
      TextInputEditText emailAddressEditText = rootView.findViewById(id);
      if (emailAddressEditText == null) {
        break missingId;
      }

      id = R.id.emailAddressWrapper;
      TextInputLayout emailAddressWrapper = rootView.findViewById(id);
      if (emailAddressWrapper == null) {
        break missingId;
      }

      // greatHeader is also looked up by the sign-up binding; ids with the same name share one
      // R.id value, and findViewById searches only the tree passed in, so each binding finds its
      // own view.
      id = R.id.greatHeader;
      MaterialTextView greatHeader = rootView.findViewById(id);
      if (greatHeader == null) {
        break missingId;
      }

      id = R.id.phoneGroupWrapper;
      TextInputLayout phoneGroupWrapper = rootView.findViewById(id);
      if (phoneGroupWrapper == null) {
        break missingId;
      }

      id = R.id.phoneNumberEditText;
      TextInputEditText phoneNumberEditText = rootView.findViewById(id);
      if (phoneNumberEditText == null) {
        break missingId;
      }

      id = R.id.skipTextView;
      MaterialButton skipTextView = rootView.findViewById(id);
      if (skipTextView == null) {
        break missingId;
      }

      id = R.id.submitButton;
      CircularProgressButton submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast requires the root itself to be a
      // RelativeLayout.
      return new ActivityUpdateContactDetailsBinding((RelativeLayout) rootView, captionSignUp,
          emailAddressEditText, emailAddressWrapper, greatHeader, phoneGroupWrapper,
          phoneNumberEditText, skipTextView, submitButton);
    }
    // The resource name makes the message readable, for example ending in id/phoneGroupWrapper
    // when that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
