/*
 * Connects MemberSearchMoreInformationActivity's annotated fields and click handlers to the views
 * under a given root. The constructor looks up each view by id, casts it to the field's type and
 * assigns it, and attaches debouncing click listeners that call onSignInClicked and
 * onLiveChatClicked. unbind reverses this by nulling every field and detaching both listeners. The
 * two clickable views are also kept in fields here, so unbind can still reach them after the
 * activity's fields are cleared.
 */
package rest.com.rest.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

public class MemberSearchMoreInformationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as a sign it already ran.
   */
  private MemberSearchMoreInformationActivity target;

  /**
   * The sign-in button and live-chat views are held here only so unbind can remove their click
   * listeners.
   */
  private View signInButtonView;
  private View liveChatView;

  @UiThread
  public MemberSearchMoreInformationActivity_ViewBinding(final MemberSearchMoreInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type; the quoted text only labels the field in that error message.
    target.greatHeader = Utils.findRequiredViewAsType(source, R.id.greatHeader, "field 'greatHeader'", TextView.class);
    target.resultmorethanoneCaption = Utils.findRequiredViewAsType(source, R.id.resultmorethanoneCaption, "field 'resultmorethanoneCaption'", TextView.class);
    // For views with a click handler, lookup and cast are split so the same View reference can
    // receive the listener and be remembered.
    view = Utils.findRequiredView(source, R.id.signInButton, "field 'signInButton' and method 'onSignInClicked'");
    target.signInButton = Utils.castView(view, R.id.signInButton, "field 'signInButton'", CircularProgressButton.class);
    signInButtonView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a double
    // tap does not submit the search twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignInClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.liveChat, "field 'liveChat' and method 'onLiveChatClicked'");
    target.liveChat = Utils.castView(view, R.id.liveChat, "field 'liveChat'", ImageView.class);
    liveChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLiveChatClicked();
      }
    });
    target.formLayout = Utils.findRequiredViewAsType(source, R.id.formLayout, "field 'formLayout'", RelativeLayout.class);
    // The close buttons get no listener here; the activity attaches its own in onCreate.
    target.closeMessageUsButton = Utils.findRequiredViewAsType(source, R.id.closeMessageUsButton, "field 'closeMessageUsButton'", ImageView.class);
    target.closeSignInButton = Utils.findRequiredViewAsType(source, R.id.closeSignInButton, "field 'closeSignInButton'", ImageView.class);
    target.surnameLayout = Utils.findRequiredViewAsType(source, R.id.surnameLayout, "field 'surnameLayout'", TextInputLayout.class);
    target.surnameEditText = Utils.findRequiredViewAsType(source, R.id.surnameEditText, "field 'surnameEditText'", TextInputEditText.class);
    target.suburbLayout = Utils.findRequiredViewAsType(source, R.id.suburbLayout, "field 'suburbLayout'", TextInputLayout.class);
    target.suburbEditText = Utils.findRequiredViewAsType(source, R.id.suburbEditText, "field 'suburbEditText'", TextInputEditText.class);
    target.memberNumberLayout = Utils.findRequiredViewAsType(source, R.id.memberNumberLayout, "field 'memberNumberLayout'", TextInputLayout.class);
    target.memberNumberEditText = Utils.findRequiredViewAsType(source, R.id.memberNumberEditText, "field 'memberNumberEditText'", TextInputEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberSearchMoreInformationActivity target = this.target;
    // A second unbind call throws IllegalStateException instead of running with nulled state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.greatHeader = null;
    target.resultmorethanoneCaption = null;
    target.signInButton = null;
    target.liveChat = null;
    target.formLayout = null;
    target.closeMessageUsButton = null;
    target.closeSignInButton = null;
    target.surnameLayout = null;
    target.surnameEditText = null;
    target.suburbLayout = null;
    target.suburbEditText = null;
    target.memberNumberLayout = null;
    target.memberNumberEditText = null;

    // The listeners are anonymous inner classes capturing target, so detaching them stops the
    // views from holding on to the activity.
    signInButtonView.setOnClickListener(null);
    signInButtonView = null;
    liveChatView.setOnClickListener(null);
    liveChatView = null;
  }
}
