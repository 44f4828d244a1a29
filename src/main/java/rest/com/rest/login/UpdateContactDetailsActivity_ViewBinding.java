/*
 * Wires the contact-details activity to its layout by id. Each required view is looked up and cast
 * into the activity's fields, the two edit texts get watchers that forward onTextChanged to the
 * activity's change handlers, and the submit and skip views get debounced click listeners. The
 * views and watchers are kept so unbind can detach every listener and null every field. unbind
 * works once, because the target reference it clears is what a later call checks.
 */
package rest.com.rest.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd.CircularProgressButton;

import rest.com.rest.R;

public class UpdateContactDetailsActivity_ViewBinding implements Unbinder {
  private UpdateContactDetailsActivity target;

  /**
   * Kept only so unbind can remove listeners from the same views and watchers it attached.
   */
  private View phoneNumberView;
  private TextWatcher phoneNumberWatcher;
  private View submitButtonView;
  private View skipButtonView;
  private View emailAddressView;
  private TextWatcher emailAddressWatcher;

  @UiThread
  public UpdateContactDetailsActivity_ViewBinding(UpdateContactDetailsActivity target, View source) {
    this.target = target;


    // Lookup fails with an exception naming this description if the layout lacks the id; castView
    // then checks that the view is an EditText.
    View phoneNumberEditText = Utils.findRequiredView(source, R.id.phoneNumberEditText, "field 'phoneNumberEditText' and method 'onPhoneNumberChanged'");
    target.phoneNumberEditText = Utils.castView(phoneNumberEditText, R.id.phoneNumberEditText, "field 'phoneNumberEditText'", EditText.class);
    phoneNumberView = phoneNumberEditText;
    // Only onTextChanged forwards, passing the full current text; the before and after callbacks
    // do nothing.
    phoneNumberWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onPhoneNumberChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {

      }

      @Override
      public void afterTextChanged(Editable p0) {

      }
    };
    ((TextView) phoneNumberEditText).addTextChangedListener(phoneNumberWatcher);
    target.greatHeader = Utils.findRequiredViewAsType(source, R.id.greatHeader, "field 'greatHeader'", TextView.class);
    target.phoneGroupWrapper = Utils.findRequiredViewAsType(source, R.id.phoneGroupWrapper, "field 'phoneGroupWrapper'", LinearLayout.class);
    target.emailAddressWrapper = Utils.findRequiredViewAsType(source, R.id.emailAddressWrapper, "field 'emailAddressWrapper'", LinearLayout.class);
    View submitButton = Utils.findRequiredView(source, R.id.submitButton, "field 'submitButton' and method 'onSubmitButtonClicked'");
    target.submitButton = Utils.castView(submitButton, R.id.submitButton, "field 'submitButton'", CircularProgressButton.class);
    submitButtonView = submitButton;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap calls
    // the submit handler once.
    submitButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitButtonClicked();
      }
    });
    // The skip view has no field on the activity; only its click handler is bound.
    View skipTextView = Utils.findRequiredView(source, R.id.skipTextView, "method 'onSkipButtonClicked'");
    skipButtonView = skipTextView;
    skipTextView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkipButtonClicked();
      }
    });
    // Likewise, the email edit text is bound only for its watcher, with no field on the activity.
    View emailAddressEditText = Utils.findRequiredView(source, R.id.emailAddressEditText, "method 'onEmailAddressChanged'");
    emailAddressView = emailAddressEditText;
    emailAddressWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onEmailAddressChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {

      }

      @Override
      public void afterTextChanged(Editable p0) {

      }
    };
    ((TextView) emailAddressEditText).addTextChangedListener(emailAddressWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateContactDetailsActivity target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    // Field references are dropped so the activity keeps no views after unbinding.
    target.phoneNumberEditText = null;
    target.greatHeader = null;
    target.phoneGroupWrapper = null;
    target.emailAddressWrapper = null;
    target.submitButton = null;

    ((TextView) phoneNumberView).removeTextChangedListener(phoneNumberWatcher);
    phoneNumberWatcher = null;
    phoneNumberView = null;
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
    skipButtonView.setOnClickListener(null);
    skipButtonView = null;
    ((TextView) emailAddressView).removeTextChangedListener(emailAddressWatcher);
    emailAddressWatcher = null;
    emailAddressView = null;
  }
}
