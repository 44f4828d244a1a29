/*
 * Binds MemberSignInActivity's eleven annotated fields to views under a root and routes debounced
 * clicks on three of them to the submit, live-chat and forgot-details handlers. The constructor
 * finds each view and checks its type. The clickable views are also kept in fields here so unbind
 * can detach their listeners. unbind may run only once: it clears the target, nulls each activity
 * field and removes the three listeners.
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

public class MemberSignInActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; unbind uses null here to reject a second call.
   */
  private MemberSignInActivity target;

  /**
   * These three views are held only so unbind can remove their click listeners after the
   * activity's fields are nulled.
   */
  private View submitButtonView;
  private View liveChatButtonView;
  private View forgotDetailsView;

  @UiThread
  public MemberSignInActivity_ViewBinding(final MemberSignInActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field, if the layout lacks this id or the view is not a TextView.
    target.greatHeader = Utils.findRequiredViewAsType(source, R.id.greatHeader, "field 'greatHeader'", TextView.class);
    target.detailsTextView = Utils.findRequiredViewAsType(source, R.id.detailsTextView, "field 'detailsTextView'", TextView.class);
    target.memberUsernameLayout = Utils.findRequiredViewAsType(source, R.id.memberUsernameLayout, "field 'memberUsernameLayout'", TextInputLayout.class);
    target.memberUserNameEditText = Utils.findRequiredViewAsType(source, R.id.memberUserNameEditText, "field 'memberUserNameEditText'", TextInputEditText.class);
    target.memberPasswordLayout = Utils.findRequiredViewAsType(source, R.id.memberPasswordLayout, "field 'memberPasswordLayout'", TextInputLayout.class);
    target.memberPasswordEditText = Utils.findRequiredViewAsType(source, R.id.memberPasswordEditText, "field 'memberPasswordEditText'", TextInputEditText.class);
    // Lookup and cast are split so the same View can both fill the field and receive the click
    // listener.
    view = Utils.findRequiredView(source, R.id.submitButton, "field 'submitButton' and method 'onSubmitMemberDetails'");
    target.submitButton = Utils.castView(view, R.id.submitButton, "field 'submitButton'", CircularProgressButton.class);
    submitButtonView = view;
    // The debouncing listener drops rapid repeat taps; onSubmitMemberDetails also checks the
    // presenter's submitting flag.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitMemberDetails();
      }
    });
    view = Utils.findRequiredView(source, R.id.liveChatButton, "field 'liveChatButton' and method 'onLiveChatClicked'");
    target.liveChatButton = Utils.castView(view, R.id.liveChatButton, "field 'liveChatButton'", ImageView.class);
    liveChatButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLiveChatClicked();
      }
    });
    // The field name and the id differ here: the field is mTextViewForgotDetails and the id is
    // forgotDetailsTextView; both strings feed only the error message.
    view = Utils.findRequiredView(source, R.id.forgotDetailsTextView, "field 'mTextViewForgotDetails' and method 'onForgotMemberDetails'");
    target.mTextViewForgotDetails = Utils.castView(view, R.id.forgotDetailsTextView, "field 'mTextViewForgotDetails'", TextView.class);
    forgotDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgotMemberDetails();
      }
    });
    // The close buttons get no listener here; the activity attaches its own in onCreate.
    target.closeMessageUsButton = Utils.findRequiredViewAsType(source, R.id.closeMessageUsButton, "field 'closeMessageUsButton'", ImageView.class);
    target.closeSignInButton = Utils.findRequiredViewAsType(source, R.id.closeSignInButton, "field 'closeSignInButton'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberSignInActivity target = this.target;
    // Throws IllegalStateException if bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.greatHeader = null;
    target.detailsTextView = null;
    target.memberUsernameLayout = null;
    target.memberUserNameEditText = null;
    target.memberPasswordLayout = null;
    target.memberPasswordEditText = null;
    target.submitButton = null;
    target.liveChatButton = null;
    target.mTextViewForgotDetails = null;
    target.closeMessageUsButton = null;
    target.closeSignInButton = null;

    // Each listener captures target, so removing them stops the views from holding on to the
    // activity.
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
    liveChatButtonView.setOnClickListener(null);
    liveChatButtonView = null;
    forgotDetailsView.setOnClickListener(null);
    forgotDetailsView = null;
  }
}
