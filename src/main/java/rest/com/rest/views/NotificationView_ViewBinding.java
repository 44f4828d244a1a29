/*
 * Assigns NotificationView's badge from the view with id newBadge under the source and clears it
 * on unbind. A second unbind throws.
 */
package rest.com.rest.views;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import rest.com.rest.R;

public class NotificationView_ViewBinding implements Unbinder {
  private NotificationView target;

  @UiThread
  public NotificationView_ViewBinding(NotificationView target, View source) {
    this.target = target;

    // Fails with an error naming the field if the id is missing.
    target.badge = Utils.findRequiredView(source, R.id.newBadge, "field 'badge'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.badge = null;
  }
}
