/*
 * Assigns InAppMessageView's five view fields by id and routes taps on the close text and the
 * show-more button to close and showMore. unbind clears the fields and detaches both click
 * listeners.
 */
package rest.com.rest.views;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import rest.com.rest.R;

public class InAppMessageView_ViewBinding implements Unbinder {
  private InAppMessageView target;

  private View closeView;
  private View showMoreView;

  @UiThread
  public InAppMessageView_ViewBinding(InAppMessageView target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing id reports what depended
    // on it. castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.text_view_close, "field 'mTextViewClose' and method 'close'");
    target.mTextViewClose = Utils.castView(view, R.id.text_view_close, "field 'mTextViewClose'", TextView.class);
    // closeView and showMoreView are kept only so that unbind can remove their listeners later.
    closeView = view;
    // ButterKnife's debouncing listener drops a click that arrives too quickly after another one,
    // limiting rapid repeated taps.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.close();
          }
        });
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'mTextViewTitle'", TextView.class);
    target.mTextViewMessage = Utils.findRequiredViewAsType(source, R.id.text_view_message, "field 'mTextViewMessage'", TextView.class);
    target.mImageViewHeader = Utils.findRequiredViewAsType(source, R.id.image_view_header, "field 'mImageViewHeader'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.button_show_more, "field 'mButtonShowMore' and method 'showMore'");
    target.mButtonShowMore = Utils.castView(view, R.id.button_show_more, "field 'mButtonShowMore'", Button.class);
    showMoreView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.showMore();
          }
        });
  }

  @Override
  @CallSuper
  public void unbind() {
    InAppMessageView target = this.target;
    // Only one unbind is allowed; any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewClose = null;
    target.mTextViewTitle = null;
    target.mTextViewMessage = null;
    target.mImageViewHeader = null;
    target.mButtonShowMore = null;

    // The listeners are removed so the views stop holding a reference back to the target through
    // them.
    closeView.setOnClickListener(null);
    closeView = null;
    showMoreView.setOnClickListener(null);
    showMoreView = null;
  }
}
