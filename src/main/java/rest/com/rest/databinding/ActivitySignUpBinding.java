/*
 * Binds the sign-up layout, rooted at a ScrollView, to typed references for fourteen of its child
 * views, so callers reach them through final fields instead of id lookups. Both inflate overloads
 * build the view tree and finish in bind, and callers that already hold an inflated root can call
 * bind directly. bind looks up each child by id in a fixed order. It either returns a binding with
 * every field set or throws, naming the first id it could not find.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dd.CircularProgressButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;

public final class ActivitySignUpBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView closeMessageUsButton;

  @NonNull
  public final ImageView closeSignInButton;

  @NonNull
  public final TextInputEditText dateOfBirthEditText;

  @NonNull
  public final TextInputLayout dateOfBirthLayout;

  @NonNull
  public final MaterialTextView detailsTextView;

  @NonNull
  public final TextInputEditText firstNameEditText;

  @NonNull
  public final TextInputLayout firstNameLayout;

  @NonNull
  public final MaterialTextView greatHeader;

  @NonNull
  public final ImageView liveChatButton;

  @NonNull
  public final TextInputEditText postcodeEditText;

  @NonNull
  public final TextInputLayout postcodeLayout;

  @NonNull
  public final MaterialTextView signInText;

  @NonNull
  public final Space space;

  @NonNull
  public final CircularProgressButton submitButton;

  /**
   * Private, so instances come only from bind, which has already checked every argument; the
   * constructor itself checks nothing.
   */
  private ActivitySignUpBinding(@NonNull ScrollView rootView,
      @NonNull ImageView closeMessageUsButton, @NonNull ImageView closeSignInButton,
      @NonNull TextInputEditText dateOfBirthEditText, @NonNull TextInputLayout dateOfBirthLayout,
      @NonNull MaterialTextView detailsTextView, @NonNull TextInputEditText firstNameEditText,
      @NonNull TextInputLayout firstNameLayout, @NonNull MaterialTextView greatHeader,
      @NonNull ImageView liveChatButton, @NonNull TextInputEditText postcodeEditText,
      @NonNull TextInputLayout postcodeLayout, @NonNull MaterialTextView signInText,
      @NonNull Space space, @NonNull CircularProgressButton submitButton) {
    this.rootView = rootView;
    this.closeMessageUsButton = closeMessageUsButton;
    this.closeSignInButton = closeSignInButton;
    this.dateOfBirthEditText = dateOfBirthEditText;
    this.dateOfBirthLayout = dateOfBirthLayout;
    this.detailsTextView = detailsTextView;
    this.firstNameEditText = firstNameEditText;
    this.firstNameLayout = firstNameLayout;
    this.greatHeader = greatHeader;
    this.liveChatButton = liveChatButton;
    this.postcodeEditText = postcodeEditText;
    this.postcodeLayout = postcodeLayout;
    this.signInText = signInText;
    this.space = space;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false still lets it supply layout params for the root,
    // while the adding is left to the next step. With true, inflate would return the parent rather
    // than the layout's root, and bind would receive the wrong view.
    View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Every lookup stores its id before calling findViewById, so at any break id holds exactly the
    // view that came back null, and views found earlier are discarded.
    missingId: {
      id = R.id.closeMessageUsButton;
      // findViewById searches rootView and its descendants, and its result takes the type of the
      // variable it is assigned to; a view with this id but another class fails with
      // ClassCastException, not the missing-id error.
      ImageView closeMessageUsButton = rootView.findViewById(id);
      if (closeMessageUsButton == null) {
        break missingId;
      }

      id = R.id.closeSignInButton;
      ImageView closeSignInButton = rootView.findViewById(id);
      if (closeSignInButton == null) {
        break missingId;
      }

      id = R.id.dateOfBirthEditText;
      TextInputEditText dateOfBirthEditText = rootView.findViewById(id);
      if (dateOfBirthEditText == null) {
        break missingId;
      }

      id = R.id.dateOfBirthLayout;
      TextInputLayout dateOfBirthLayout = rootView.findViewById(id);
      if (dateOfBirthLayout == null) {
        break missingId;
      }

      id = R.id.detailsTextView;
      MaterialTextView detailsTextView = rootView.findViewById(id);
      if (detailsTextView == null) {
        break missingId;
      }

      id = R.id.firstNameEditText;
      TextInputEditText firstNameEditText = rootView.findViewById(id);
      if (firstNameEditText == null) {
        break missingId;
      }

      id = R.id.firstNameLayout;
      TextInputLayout firstNameLayout = rootView.findViewById(id);
      if (firstNameLayout == null) {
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

      id = R.id.postcodeEditText;
      TextInputEditText postcodeEditText = rootView.findViewById(id);
      if (postcodeEditText == null) {
        break missingId;
      }

      id = R.id.postcodeLayout;
      TextInputLayout postcodeLayout = rootView.findViewById(id);
      if (postcodeLayout == null) {
        break missingId;
      }

      id = R.id.signInText;
      MaterialTextView signInText = rootView.findViewById(id);
      if (signInText == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      // Order decides what gets reported: if both postcodeLayout and submitButton are absent, the
      // message names postcodeLayout, whose check comes first.
      id = R.id.submitButton;
      CircularProgressButton submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast still throws ClassCastException
      // if the given root is not a ScrollView.
      return new ActivitySignUpBinding((ScrollView) rootView, closeMessageUsButton,
          closeSignInButton, dateOfBirthEditText, dateOfBirthLayout, detailsTextView,
          firstNameEditText, firstNameLayout, greatHeader, liveChatButton, postcodeEditText,
          postcodeLayout, signInText, space, submitButton);
    }
    // getResourceName turns the numeric id into a package:type/name string, so a failed
    // submitButton lookup yields a message ending in id/submitButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
