/*
 * Assigns a BurgerMenuItemView's two view fields from views found by id under a source view, and
 * clears them again on unbind.
 */
package rest.com.rest.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import rest.com.rest.R;

public class BurgerMenuItemView_ViewBinding implements Unbinder {
  private BurgerMenuItemView target;

  @UiThread
  public BurgerMenuItemView_ViewBinding(BurgerMenuItemView target, View source) {
    this.target = target;

    // Fails with an error naming the field when the id is missing or the view has another type.
    target.mImageViewMenuIcon = Utils.findRequiredViewAsType(source, R.id.image_view_menu_icon, "field 'mImageViewMenuIcon'", ImageView.class);
    target.mTextViewMenuItemText = Utils.findRequiredViewAsType(source, R.id.text_view_menu_item_text, "field 'mTextViewMenuItemText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BurgerMenuItemView target = this.target;
    // A second unbind throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewMenuIcon = null;
    target.mTextViewMenuItemText = null;
  }
}
