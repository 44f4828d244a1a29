/*
 * Gives typed, non-null access to the nine child views of the OTP entry layout and to its
 * ConstraintLayout root. A caller either inflates the layout through one of the inflate overloads,
 * which hand the new root to bind, or passes an already inflated root straight to bind. bind looks
 * the children up by id in a fixed order and builds the instance only when all are found, so every
 * public field of a returned binding holds a view. If a lookup fails, it throws instead of
 * returning a partial binding.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dd.CircularProgressButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;
import rest.com.rest.views.PinEditText;

public final class FragmentSupermatchOtpBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to ConstraintLayout, so the layout's top
   * element must be one or the cast throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView authTitle;

  @NonNull
  public final MaterialButton editButton;

  @NonNull
  public final FrameLayout errorFrame;

  @NonNull
  public final PinEditText inputView;

  @NonNull
  public final MaterialButton resendButton;

  @NonNull
  public final MaterialTextView securityMessage;

  @NonNull
  public final CircularProgressButton submitButton;

  @NonNull
  public final MaterialTextView timeoutText;

  @NonNull
  public final Space verticalSpacer;

  private FragmentSupermatchOtpBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView authTitle, @NonNull MaterialButton editButton,
      @NonNull FrameLayout errorFrame, @NonNull PinEditText inputView,
      @NonNull MaterialButton resendButton, @NonNull MaterialTextView securityMessage,
      @NonNull CircularProgressButton submitButton, @NonNull MaterialTextView timeoutText,
      @NonNull Space verticalSpacer) {
    this.rootView = rootView;
    this.authTitle = authTitle;
    this.editButton = editButton;
    this.errorFrame = errorFrame;
    this.inputView = inputView;
    this.resendButton = resendButton;
    this.securityMessage = securityMessage;
    this.submitButton = submitButton;
    this.timeoutText = timeoutText;
    this.verticalSpacer = verticalSpacer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupermatchOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's XML layout params are not resolved against any container
    // and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupermatchOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so bind always receives the layout's own root rather
    // than the parent; attaching is done by addView instead, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_supermatch_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupermatchOtpBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so a break leaves id naming the first
    // missing view. Views after that one are never looked up.
    missingId: {
      id = R.id.otpAuthTitle;
      MaterialTextView authTitle = rootView.findViewById(id);
      if (authTitle == null) {
        break missingId;
      }

      id = R.id.otpEditBtn;
      MaterialButton editButton = rootView.findViewById(id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.otpErrorFrame;
      FrameLayout errorFrame = rootView.findViewById(id);
      if (errorFrame == null) {
        break missingId;
      }

      id = R.id.otpInputView;
      PinEditText inputView = rootView.findViewById(id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.otpResendBtn;
      MaterialButton resendButton = rootView.findViewById(id);
      if (resendButton == null) {
        break missingId;
      }

      id = R.id.otpSecurityMessageView;
      MaterialTextView securityMessage = rootView.findViewById(id);
      if (securityMessage == null) {
        break missingId;
      }

      id = R.id.otpSubmitBtn;
      CircularProgressButton submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.otpTimeoutTextView;
      MaterialTextView timeoutText = rootView.findViewById(id);
      if (timeoutText == null) {
        break missingId;
      }

      // verticalSpacer is filled from the view whose id is space.
      id = R.id.space;
      Space verticalSpacer = rootView.findViewById(id);
      if (verticalSpacer == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view; this is the only call of the private
      // constructor.
      return new FragmentSupermatchOtpBinding((ConstraintLayout) rootView, authTitle, editButton,
          errorFrame, inputView, resendButton, securityMessage, submitButton, timeoutText,
          verticalSpacer);
    }
    // Converts the numeric id into a name of the form package:id/otpInputView so the exception
    // message names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
