/*
 * Binds the PIN-code layout, whose root is a ScrollView, to typed references. These cover a
 * progress bar, a fingerprint image button, a forgot button, header and step texts, a placeholder
 * frame, a spacer and two views defined in the app's lock package. inflate builds the tree and
 * passes it to bind. bind looks up nine children in order and throws on the first missing one;
 * otherwise it casts the root to ScrollView and hands everything to the private constructor.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;
import rest.com.rest.lock.views.KeyboardView;
import rest.com.rest.lock.views.PinCodeRoundView;

public final class ActivityPinCodeBinding implements ViewBinding {
  /**
   * Typed as ScrollView, so getRoot gives callers scrolling methods without a cast, and bind
   * requires the layout root to be that class.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final ImageButton pinCodeFingerprintImageview;

  /**
   * Despite its name this field holds a MaterialButton, so the view under this ID in the layout
   * must be a MaterialButton or a subclass for bind to succeed.
   */
  @NonNull
  public final MaterialButton pinCodeForgotTextview;

  @NonNull
  public final KeyboardView pinCodeKeyboardView;

  @NonNull
  public final MaterialTextView pinCodeLogoHeaderTextView;

  @NonNull
  public final PinCodeRoundView pinCodeRoundView;

  @NonNull
  public final MaterialTextView pinCodeStepTextview;

  @NonNull
  public final FrameLayout seeYouLaterPlaceHolder;

  @NonNull
  public final Space space;

  private ActivityPinCodeBinding(@NonNull ScrollView rootView, @NonNull ProgressBar loadingView,
      @NonNull ImageButton pinCodeFingerprintImageview, @NonNull MaterialButton pinCodeForgotTextview,
      @NonNull KeyboardView pinCodeKeyboardView, @NonNull MaterialTextView pinCodeLogoHeaderTextView,
      @NonNull PinCodeRoundView pinCodeRoundView, @NonNull MaterialTextView pinCodeStepTextview,
      @NonNull FrameLayout seeYouLaterPlaceHolder, @NonNull Space space) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.pinCodeFingerprintImageview = pinCodeFingerprintImageview;
    this.pinCodeForgotTextview = pinCodeForgotTextview;
    this.pinCodeKeyboardView = pinCodeKeyboardView;
    this.pinCodeLogoHeaderTextView = pinCodeLogoHeaderTextView;
    this.pinCodeRoundView = pinCodeRoundView;
    this.pinCodeStepTextview = pinCodeStepTextview;
    this.seeYouLaterPlaceHolder = seeYouLaterPlaceHolder;
    this.space = space;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPinCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPinCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the check below, so attachToParent true needs a non-null parent or
    // addView fails.
    View root = inflater.inflate(R.layout.activity_pin_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPinCodeBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so a break out of this block leaves it holding the ID
    // of the first view not found. For example, if the keyboard view is missing, id is
    // R.id.pin_code_keyboard_view, and the logo header, round view and later views are never
    // looked up.
    missingId: {
      id = R.id.loadingView;
      ProgressBar loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.pin_code_fingerprint_imageview;
      ImageButton pinCodeFingerprintImageview = rootView.findViewById(id);
      if (pinCodeFingerprintImageview == null) {
        break missingId;
      }

      id = R.id.pin_code_forgot_textview;
      MaterialButton pinCodeForgotTextview = rootView.findViewById(id);
      if (pinCodeForgotTextview == null) {
        break missingId;
      }

      id = R.id.pin_code_keyboard_view;
      // The app-defined KeyboardView and PinCodeRoundView are found the same way; a view of
      // another class under these IDs throws ClassCastException at the assignment rather than the
      // missing-view exception.
      KeyboardView pinCodeKeyboardView = rootView.findViewById(id);
      if (pinCodeKeyboardView == null) {
        break missingId;
      }

      id = R.id.pin_code_logo_header_textView;
      MaterialTextView pinCodeLogoHeaderTextView = rootView.findViewById(id);
      if (pinCodeLogoHeaderTextView == null) {
        break missingId;
      }

      id = R.id.pin_code_round_view;
      PinCodeRoundView pinCodeRoundView = rootView.findViewById(id);
      if (pinCodeRoundView == null) {
        break missingId;
      }

      id = R.id.pin_code_step_textview;
      MaterialTextView pinCodeStepTextview = rootView.findViewById(id);
      if (pinCodeStepTextview == null) {
        break missingId;
      }

      id = R.id.seeYouLaterPlaceHolder;
      FrameLayout seeYouLaterPlaceHolder = rootView.findViewById(id);
      if (seeYouLaterPlaceHolder == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      // The cast to ScrollView runs only after all nine lookups succeed, so a root of another type
      // fails last, with ClassCastException.
      return new ActivityPinCodeBinding((ScrollView) rootView, loadingView,
          pinCodeFingerprintImageview, pinCodeForgotTextview, pinCodeKeyboardView,
          pinCodeLogoHeaderTextView, pinCodeRoundView, pinCodeStepTextview, seeYouLaterPlaceHolder,
          space);
    }
    // The resource name in package:type/entry form is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
