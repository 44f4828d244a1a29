/*
 * Connects MemberSearchSelectActivity's three annotated fields to views under a root and routes
 * debounced clicks on the register button to onRegisterButtonClicked. unbind may run only once: it
 * nulls the fields and detaches that listener.
 */
package rest.com.rest.login;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd.CircularProgressButton;

import rest.com.rest.R;

public class MemberSearchSelectActivity_ViewBinding implements Unbinder {
  private MemberSearchSelectActivity target;

  /**
   * Kept here so unbind can still remove the click listener after the activity's button field has
   * been nulled.
   */
  private View registerButtonView;

  @UiThread
  public MemberSearchSelectActivity_ViewBinding(final MemberSearchSelectActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id or the view is not a RecyclerView.
    target.mRecyclerViewAccounts = Utils.findRequiredViewAsType(source, R.id.recycler_view_accounts, "field 'mRecyclerViewAccounts'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'mCircularProgressButtonRegister' and method 'onRegisterButtonClicked'");
    target.mCircularProgressButtonRegister = Utils.castView(view, R.id.btn_register, "field 'mCircularProgressButtonRegister'", CircularProgressButton.class);
    registerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterButtonClicked();
      }
    });
    // The close button gets no listener here; the activity sets one in onCreate.
    target.closeSignInButton = Utils.findRequiredViewAsType(source, R.id.closeSignInButton, "field 'closeSignInButton'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberSearchSelectActivity target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewAccounts = null;
    target.mCircularProgressButtonRegister = null;
    target.closeSignInButton = null;

    // The listener captures target, so removing it releases the activity from the button.
    registerButtonView.setOnClickListener(null);
    registerButtonView = null;
  }
}
