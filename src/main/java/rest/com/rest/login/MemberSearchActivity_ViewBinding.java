/*
 * ButterKnife binding for MemberSearchActivity. The constructor looks up every annotated field in
 * the source view as a required view of the declared type, and attaches debounced click listeners
 * that call submitButtonClicked and onLiveChatClicked. unbind reverses this: it clears the
 * target's fields and removes the two listeners. It may be called only once.
 */
package rest.com.rest.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd.CircularProgressButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import rest.com.rest.R;

public class MemberSearchActivity_ViewBinding implements Unbinder {
  private MemberSearchActivity target;

  /**
   * Kept apart from the target's field so unbind can still detach the listener after the target's
   * reference is set to null.
   */
  private View submitButtonView;

  private View liveChatButtonView;

  @UiThread
  public MemberSearchActivity_ViewBinding(final MemberSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException, naming the field in the message, if
    // the id is absent or the view has another type.
    target.firstNameLayout = Utils.findRequiredViewAsType(source, R.id.firstNameLayout, "field 'firstNameLayout'", TextInputLayout.class);
    target.firstNameEditText = Utils.findRequiredViewAsType(source, R.id.firstNameEditText, "field 'firstNameEditText'", TextInputEditText.class);
    target.dateOfBirthLayout = Utils.findRequiredViewAsType(source, R.id.dateOfBirthLayout, "field 'dateOfBirthLayout'", TextInputLayout.class);
    target.dateOfBirthEditText = Utils.findRequiredViewAsType(source, R.id.dateOfBirthEditText, "field 'dateOfBirthEditText'", TextInputEditText.class);
    target.postcodeLayout = Utils.findRequiredViewAsType(source, R.id.postcodeLayout, "field 'postcodeLayout'", TextInputLayout.class);
    target.postcodeEditText = Utils.findRequiredViewAsType(source, R.id.postcodeEditText, "field 'postcodeEditText'", TextInputEditText.class);
    target.detailsTextView = Utils.findRequiredViewAsType(source, R.id.detailsTextView, "field 'detailsTextView'", TextView.class);
    target.greatHeader = Utils.findRequiredViewAsType(source, R.id.greatHeader, "field 'greatHeader'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submitButton, "field 'submitButton' and method 'submitButtonClicked'");
    target.submitButton = Utils.castView(view, R.id.submitButton, "field 'submitButton'", CircularProgressButton.class);
    submitButtonView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first click's
    // handling has finished. This prevents a double submit from a rapid double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submitButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.liveChatButton, "field 'liveChatButton' and method 'onLiveChatClicked'");
    target.liveChatButton = Utils.castView(view, R.id.liveChatButton, "field 'liveChatButton'", ImageView.class);
    liveChatButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLiveChatClicked();
      }
    });
    target.signInText = Utils.findRequiredViewAsType(source, R.id.signInText, "field 'signInText'", TextView.class);
    target.closeMessageUsButton = Utils.findRequiredViewAsType(source, R.id.closeMessageUsButton, "field 'closeMessageUsButton'", ImageView.class);
    target.closeSignInButton = Utils.findRequiredViewAsType(source, R.id.closeSignInButton, "field 'closeSignInButton'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberSearchActivity target = this.target;
    // A second unbind call fails here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstNameLayout = null;
    target.firstNameEditText = null;
    target.dateOfBirthLayout = null;
    target.dateOfBirthEditText = null;
    target.postcodeLayout = null;
    target.postcodeEditText = null;
    target.detailsTextView = null;
    target.greatHeader = null;
    target.submitButton = null;
    target.liveChatButton = null;
    target.signInText = null;
    target.closeMessageUsButton = null;
    target.closeSignInButton = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
    liveChatButtonView.setOnClickListener(null);
    liveChatButtonView = null;
  }
}
