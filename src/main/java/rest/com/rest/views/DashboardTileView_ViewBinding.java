/*
 * Assigns the six view fields of a DashboardTileView from views found by id under a source view,
 * and releases them on unbind.
 */
package rest.com.rest.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import rest.com.rest.R;

public class DashboardTileView_ViewBinding implements Unbinder {
  private DashboardTileView target;

  @UiThread
  public DashboardTileView_ViewBinding(DashboardTileView target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when its id is absent or the view found has
    // another type.
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'mTextViewTitle'", TextView.class);
    target.mTextViewSubTitle = Utils.findRequiredViewAsType(source, R.id.text_view_subtitle, "field 'mTextViewSubTitle'", TextView.class);
    target.mTextViewSubTitle2 = Utils.findRequiredViewAsType(source, R.id.text_view_subtitle2, "field 'mTextViewSubTitle2'", TextView.class);
    // The subtitle holder is declared as a plain View, so only its presence is checked, not its
    // type.
    target.mViewSubTitleHolder = Utils.findRequiredView(source, R.id.view_subtitle, "field 'mViewSubTitleHolder'");
    target.mImageViewIcon = Utils.findRequiredViewAsType(source, R.id.image_view_icon, "field 'mImageViewIcon'", ImageView.class);
    target.mProgressBarLoading = Utils.findRequiredViewAsType(source, R.id.progress_bar_loading, "field 'mProgressBarLoading'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DashboardTileView target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the tile's references to its child views.
    target.mTextViewTitle = null;
    target.mTextViewSubTitle = null;
    target.mTextViewSubTitle2 = null;
    target.mViewSubTitleHolder = null;
    target.mImageViewIcon = null;
    target.mProgressBarLoading = null;
  }
}
