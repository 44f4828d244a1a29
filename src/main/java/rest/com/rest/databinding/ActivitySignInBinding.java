/*
 * Binds the sign-in layout to typed references. These cover username and password inputs with
 * their TextInputLayouts, a submit progress button, close, live-chat and forgot-details controls,
 * and header and details texts. inflate builds the view tree and passes it to bind. bind looks up
 * eleven children in a fixed order and either returns a binding holding all of them or throws,
 * naming the first ID it could not find. The root is cast to RelativeLayout, and only bind reaches
 * the private constructor.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dd.CircularProgressButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;

public final class ActivitySignInBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeMessageUsButton;

  @NonNull
  public final ImageView closeSignInButton;

  @NonNull
  public final MaterialTextView detailsTextView;

  /**
   * Declared as a plain TextView, so any TextView subclass under this ID in the layout satisfies
   * the lookup.
   */
  @NonNull
  public final TextView forgotDetailsTextView;

  @NonNull
  public final MaterialTextView greatHeader;

  @NonNull
  public final ImageView liveChatButton;

  @NonNull
  public final TextInputEditText memberPasswordEditText;

  @NonNull
  public final TextInputLayout memberPasswordLayout;

  /**
   * The username edit field and its layout use different capitalisation in their IDs (UserName and
   * Username), and each lookup must match its own resource ID exactly.
   */
  @NonNull
  public final TextInputEditText memberUserNameEditText;

  @NonNull
  public final TextInputLayout memberUsernameLayout;

  @NonNull
  public final CircularProgressButton submitButton;

  private ActivitySignInBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeMessageUsButton, @NonNull ImageView closeSignInButton,
      @NonNull MaterialTextView detailsTextView, @NonNull TextView forgotDetailsTextView,
      @NonNull MaterialTextView greatHeader, @NonNull ImageView liveChatButton,
      @NonNull TextInputEditText memberPasswordEditText,
      @NonNull TextInputLayout memberPasswordLayout,
      @NonNull TextInputEditText memberUserNameEditText,
      @NonNull TextInputLayout memberUsernameLayout, @NonNull CircularProgressButton submitButton) {
    this.rootView = rootView;
    this.closeMessageUsButton = closeMessageUsButton;
    this.closeSignInButton = closeSignInButton;
    this.detailsTextView = detailsTextView;
    this.forgotDetailsTextView = forgotDetailsTextView;
    this.greatHeader = greatHeader;
    this.liveChatButton = liveChatButton;
    this.memberPasswordEditText = memberPasswordEditText;
    this.memberPasswordLayout = memberPasswordLayout;
    this.memberUserNameEditText = memberUserNameEditText;
    this.memberUsernameLayout = memberUsernameLayout;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is inflated detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the check below does it, and with attachToParent true a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignInBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so breaking out of this labeled block leaves the
    // missing view's ID for the message. For example, if every view through liveChatButton exists
    // but memberPasswordEditText does not, id is R.id.memberPasswordEditText, and the remaining
    // four views are not looked up.
    missingId: {
      id = R.id.closeMessageUsButton;
      ImageView closeMessageUsButton = rootView.findViewById(id);
      if (closeMessageUsButton == null) {
        break missingId;
      }

      id = R.id.closeSignInButton;
      ImageView closeSignInButton = rootView.findViewById(id);
      if (closeSignInButton == null) {
        break missingId;
      }

      id = R.id.detailsTextView;
      MaterialTextView detailsTextView = rootView.findViewById(id);
      if (detailsTextView == null) {
        break missingId;
      }

      id = R.id.forgotDetailsTextView;
      TextView forgotDetailsTextView = rootView.findViewById(id);
      if (forgotDetailsTextView == null) {
        break missingId;
      }

      id = R.id.greatHeader;
      MaterialTextView greatHeader = rootView.findViewById(id);
      if (greatHeader == null) {
        break missingId;
      }

      id = R.id.liveChatButton;
      ImageView liveChatButton = rootView.findViewById(id);
      if (liveChatButton == null) {
        break missingId;
      }

      id = R.id.memberPasswordEditText;
      TextInputEditText memberPasswordEditText = rootView.findViewById(id);
      if (memberPasswordEditText == null) {
        break missingId;
      }

      id = R.id.memberPasswordLayout;
      TextInputLayout memberPasswordLayout = rootView.findViewById(id);
      if (memberPasswordLayout == null) {
        break missingId;
      }

      id = R.id.memberUserNameEditText;
      TextInputEditText memberUserNameEditText = rootView.findViewById(id);
      if (memberUserNameEditText == null) {
        break missingId;
      }

      id = R.id.memberUsernameLayout;
      TextInputLayout memberUsernameLayout = rootView.findViewById(id);
      if (memberUsernameLayout == null) {
        break missingId;
      }

      id = R.id.submitButton;
      CircularProgressButton submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      // All eleven children were found by this point; the root cast can still throw
      // ClassCastException if the layout root is not a RelativeLayout.
      return new ActivitySignInBinding((RelativeLayout) rootView, closeMessageUsButton,
          closeSignInButton, detailsTextView, forgotDetailsTextView, greatHeader, liveChatButton,
          memberPasswordEditText, memberPasswordLayout, memberUserNameEditText,
          memberUsernameLayout, submitButton);
    }
    // getResourceName gives the package:type/entry name of the ID in id, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
