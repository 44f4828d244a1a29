/*
 * Binds a form layout holding member-number, surname and suburb text inputs, each with its own
 * TextInputLayout, plus close, live-chat and sign-in controls and several captions. inflate
 * creates the view tree and passes it to bind. bind looks up all fourteen child views in a fixed
 * order, stops at the first one missing and throws with its resource name. Only bind calls the
 * private constructor, so every instance holds non-null references for all fields, with the root
 * cast to RelativeLayout.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dd.CircularProgressButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;

public final class ActivityMoreThanOneResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeMessageUsButton;

  @NonNull
  public final ImageView closeSignInButton;

  /**
   * Unlike the root, which is cast directly, formLayout is found by ID. It is a separate
   * RelativeLayout from getRoot unless the root itself carries that ID, since findViewById also
   * checks the view it is called on.
   */
  @NonNull
  public final RelativeLayout formLayout;

  @NonNull
  public final MaterialTextView greatHeader;

  @NonNull
  public final ImageView liveChat;

  /**
   * Each edit field and its TextInputLayout are looked up as two separate views, so both IDs must
   * exist in the layout for bind to succeed.
   */
  @NonNull
  public final TextInputEditText memberNumberEditText;

  @NonNull
  public final TextInputLayout memberNumberLayout;

  @NonNull
  public final MaterialTextView resultMoreThanOneCaption;

  @NonNull
  public final CircularProgressButton signInButton;

  @NonNull
  public final TextInputEditText suburbEditText;

  @NonNull
  public final TextInputLayout suburbLayout;

  @NonNull
  public final TextInputEditText surnameEditText;

  @NonNull
  public final TextInputLayout surnameLayout;

  @NonNull
  public final MaterialTextView tvOr;

  private ActivityMoreThanOneResultBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeMessageUsButton, @NonNull ImageView closeSignInButton,
      @NonNull RelativeLayout formLayout, @NonNull MaterialTextView greatHeader,
      @NonNull ImageView liveChat, @NonNull TextInputEditText memberNumberEditText,
      @NonNull TextInputLayout memberNumberLayout,
      @NonNull MaterialTextView resultMoreThanOneCaption,
      @NonNull CircularProgressButton signInButton, @NonNull TextInputEditText suburbEditText,
      @NonNull TextInputLayout suburbLayout, @NonNull TextInputEditText surnameEditText,
      @NonNull TextInputLayout surnameLayout, @NonNull MaterialTextView tvOr) {
    this.rootView = rootView;
    this.closeMessageUsButton = closeMessageUsButton;
    this.closeSignInButton = closeSignInButton;
    this.formLayout = formLayout;
    this.greatHeader = greatHeader;
    this.liveChat = liveChat;
    this.memberNumberEditText = memberNumberEditText;
    this.memberNumberLayout = memberNumberLayout;
    this.resultMoreThanOneCaption = resultMoreThanOneCaption;
    this.signInButton = signInButton;
    this.suburbEditText = suburbEditText;
    this.suburbLayout = suburbLayout;
    this.surnameEditText = surnameEditText;
    this.surnameLayout = surnameLayout;
    this.tvOr = tvOr;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreThanOneResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is inflated detached and without layout params taken from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreThanOneResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attachment happens below only when asked, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_more_than_one_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreThanOneResultBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup jumps to the end of this labeled block with id set to the ID just tried. For
    // example, with every view up to suburbLayout present but surnameEditText absent, id is
    // R.id.surnameEditText at the break. The message then names surnameEditText, and surnameLayout
    // and tvOr are never looked up.
    missingId: {
      id = R.id.closeMessageUsButton;
      // findViewById assigns its result to the declared type, so a view of an unrelated class
      // under this ID throws ClassCastException here instead of reaching the missing-view path.
      ImageView closeMessageUsButton = rootView.findViewById(id);
      if (closeMessageUsButton == null) {
        break missingId;
      }

      id = R.id.closeSignInButton;
      ImageView closeSignInButton = rootView.findViewById(id);
      if (closeSignInButton == null) {
        break missingId;
      }

      id = R.id.formLayout;
      RelativeLayout formLayout = rootView.findViewById(id);
      if (formLayout == null) {
        break missingId;
      }

      id = R.id.greatHeader;
      MaterialTextView greatHeader = rootView.findViewById(id);
      if (greatHeader == null) {
        break missingId;
      }

      id = R.id.liveChat;
      ImageView liveChat = rootView.findViewById(id);
      if (liveChat == null) {
        break missingId;
      }

      id = R.id.memberNumberEditText;
      TextInputEditText memberNumberEditText = rootView.findViewById(id);
      if (memberNumberEditText == null) {
        break missingId;
      }

      id = R.id.memberNumberLayout;
      TextInputLayout memberNumberLayout = rootView.findViewById(id);
      if (memberNumberLayout == null) {
        break missingId;
      }

      // The lookup uses the resource ID exactly as declared in the layout, which is spelled in
      // lower case unlike the field it fills.
      id = R.id.resultmorethanoneCaption;
      MaterialTextView resultMoreThanOneCaption = rootView.findViewById(id);
      if (resultMoreThanOneCaption == null) {
        break missingId;
      }

      id = R.id.signInButton;
      CircularProgressButton signInButton = rootView.findViewById(id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.suburbEditText;
      TextInputEditText suburbEditText = rootView.findViewById(id);
      if (suburbEditText == null) {
        break missingId;
      }

      id = R.id.suburbLayout;
      TextInputLayout suburbLayout = rootView.findViewById(id);
      if (suburbLayout == null) {
        break missingId;
      }

      id = R.id.surnameEditText;
      TextInputEditText surnameEditText = rootView.findViewById(id);
      if (surnameEditText == null) {
        break missingId;
      }

      id = R.id.surnameLayout;
      TextInputLayout surnameLayout = rootView.findViewById(id);
      if (surnameLayout == null) {
        break missingId;
      }

      id = R.id.tvOr;
      MaterialTextView tvOr = rootView.findViewById(id);
      if (tvOr == null) {
        break missingId;
      }

      // The root is cast only after all fourteen lookups pass, so a root that is not a
      // RelativeLayout still fails, but with ClassCastException rather than the missing-view
      // exception.
      return new ActivityMoreThanOneResultBinding((RelativeLayout) rootView, closeMessageUsButton,
          closeSignInButton, formLayout, greatHeader, liveChat, memberNumberEditText,
          memberNumberLayout, resultMoreThanOneCaption, signInButton, suburbEditText, suburbLayout,
          surnameEditText, surnameLayout, tvOr);
    }
    // getResourceName converts the numeric ID in id to its package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
