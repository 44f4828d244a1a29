/*
 * Ties the authentication layout to typed references: an input field, two buttons, a submit
 * button, six rec text views, and several headers and labels. inflate builds the tree from
 * R.layout.activity_authentication and passes its root to bind. bind looks up each child by ID in
 * a fixed order and builds the immutable binding. A missing view ends the search with a
 * NullPointerException naming its resource. The root must be a FrameLayout, which is also exposed
 * a second time as the root field.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dd.CircularProgressButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;

public final class ActivityAuthenticationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The field name OTPEdittext matches its ID exactly. The other fields are camel-case forms of
   * their IDs, such as auth_code_edit becoming authCodeEdit.
   */
  @NonNull
  public final EditText OTPEdittext;

  @NonNull
  public final MaterialButton authCodeEdit;

  @NonNull
  public final ImageView closeSignInButton;

  @NonNull
  public final MaterialTextView enterAuthText;

  @NonNull
  public final MaterialTextView greatHeader;

  @NonNull
  public final LinearLayout layoutAuthCode;

  /**
   * rec1 through rec6 come from IDs rec_1 through rec_6 and are checked in that order. If several
   * are missing, the lowest-numbered one is the one reported.
   */
  @NonNull
  public final MaterialTextView rec1;

  @NonNull
  public final MaterialTextView rec2;

  @NonNull
  public final MaterialTextView rec3;

  @NonNull
  public final MaterialTextView rec4;

  @NonNull
  public final MaterialTextView rec5;

  @NonNull
  public final MaterialTextView rec6;

  /**
   * root is the same FrameLayout that getRoot returns. It is taken from the root view itself, not
   * found by ID, so it cannot be the missing view.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final MaterialButton sendOptionsButton;

  @NonNull
  public final CircularProgressButton submitButton;

  @NonNull
  public final MaterialTextView termConditionHeader;

  @NonNull
  public final MaterialTextView textViewBottomTip;

  /**
   * bind is the only caller, so each argument has already passed its null check. root and rootView
   * are passed as the same object.
   */
  private ActivityAuthenticationBinding(@NonNull FrameLayout rootView,
      @NonNull EditText OTPEdittext, @NonNull MaterialButton authCodeEdit,
      @NonNull ImageView closeSignInButton, @NonNull MaterialTextView enterAuthText,
      @NonNull MaterialTextView greatHeader, @NonNull LinearLayout layoutAuthCode,
      @NonNull MaterialTextView rec1, @NonNull MaterialTextView rec2, @NonNull MaterialTextView rec3,
      @NonNull MaterialTextView rec4, @NonNull MaterialTextView rec5,
      @NonNull MaterialTextView rec6, @NonNull FrameLayout root,
      @NonNull MaterialButton sendOptionsButton, @NonNull CircularProgressButton submitButton,
      @NonNull MaterialTextView termConditionHeader, @NonNull MaterialTextView textViewBottomTip) {
    this.rootView = rootView;
    this.OTPEdittext = OTPEdittext;
    this.authCodeEdit = authCodeEdit;
    this.closeSignInButton = closeSignInButton;
    this.enterAuthText = enterAuthText;
    this.greatHeader = greatHeader;
    this.layoutAuthCode = layoutAuthCode;
    this.rec1 = rec1;
    this.rec2 = rec2;
    this.rec3 = rec3;
    this.rec4 = rec4;
    this.rec5 = rec5;
    this.rec6 = rec6;
    this.root = root;
    this.sendOptionsButton = sendOptionsButton;
    this.submitButton = submitButton;
    this.termConditionHeader = termConditionHeader;
    this.textViewBottomTip = textViewBottomTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root carries no container layout parameters and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. The optional addView below does that, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthenticationBinding bind(@NonNull View rootView) {
    // The first required view that is missing ends the lookup and is reported below.
    int id;
    missingId: {
      id = R.id.OTPEdittext;
      EditText OTPEdittext = rootView.findViewById(id);
      if (OTPEdittext == null) {
        break missingId;
      }

      // The lookup uses the snake_case resource ID, so a missing-view message shows
      // auth_code_edit, not the field name.
      id = R.id.auth_code_edit;
      MaterialButton authCodeEdit = rootView.findViewById(id);
      if (authCodeEdit == null) {
        break missingId;
      }

      id = R.id.closeSignInButton;
      ImageView closeSignInButton = rootView.findViewById(id);
      if (closeSignInButton == null) {
        break missingId;
      }

      id = R.id.enterAuthText;
      MaterialTextView enterAuthText = rootView.findViewById(id);
      if (enterAuthText == null) {
        break missingId;
      }

      id = R.id.greatHeader;
      MaterialTextView greatHeader = rootView.findViewById(id);
      if (greatHeader == null) {
        break missingId;
      }

      id = R.id.layout_auth_code;
      LinearLayout layoutAuthCode = rootView.findViewById(id);
      if (layoutAuthCode == null) {
        break missingId;
      }

      id = R.id.rec_1;
      MaterialTextView rec1 = rootView.findViewById(id);
      if (rec1 == null) {
        break missingId;
      }

      id = R.id.rec_2;
      MaterialTextView rec2 = rootView.findViewById(id);
      if (rec2 == null) {
        break missingId;
      }

      id = R.id.rec_3;
      MaterialTextView rec3 = rootView.findViewById(id);
      if (rec3 == null) {
        break missingId;
      }

      id = R.id.rec_4;
      MaterialTextView rec4 = rootView.findViewById(id);
      if (rec4 == null) {
        break missingId;
      }

      id = R.id.rec_5;
      MaterialTextView rec5 = rootView.findViewById(id);
      if (rec5 == null) {
        break missingId;
      }

      id = R.id.rec_6;
      MaterialTextView rec6 = rootView.findViewById(id);
      if (rec6 == null) {
        break missingId;
      }

      // This cast comes before the last four lookups. A root that is not a FrameLayout throws
      // ClassCastException here, even if sendOptionsButton or a later view is also missing.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.sendOptionsButton;
      MaterialButton sendOptionsButton = rootView.findViewById(id);
      if (sendOptionsButton == null) {
        break missingId;
      }

      id = R.id.submitButton;
      CircularProgressButton submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.termConditionHeader;
      MaterialTextView termConditionHeader = rootView.findViewById(id);
      if (termConditionHeader == null) {
        break missingId;
      }

      id = R.id.text_view_bottom_tip;
      MaterialTextView textViewBottomTip = rootView.findViewById(id);
      if (textViewBottomTip == null) {
        break missingId;
      }

      // rootView is cast again for the rootView field. It is the same object as root, so both
      // references stay in step.
      return new ActivityAuthenticationBinding((FrameLayout) rootView, OTPEdittext, authCodeEdit,
          closeSignInButton, enterAuthText, greatHeader, layoutAuthCode, rec1, rec2, rec3, rec4,
          rec5, rec6, root, sendOptionsButton, submitButton, termConditionHeader, textViewBottomTip);
    }
    // id holds the last ID assigned before the break. Because root is not looked up by ID, the
    // reported name always belongs to a view that is searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
