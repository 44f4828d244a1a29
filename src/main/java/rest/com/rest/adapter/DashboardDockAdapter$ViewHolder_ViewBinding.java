/*
 * Binds the dashboard dock view holder to its layout: the constructor looks up the required
 * content image view in the given source view, and unbind refuses to run once the bindings are
 * cleared.
 */
package rest.com.rest.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import rest.com.rest.R;

public class DashboardDockAdapter$ViewHolder_ViewBinding implements Unbinder
{
    private DashboardDockAdapter$ViewHolder target;

    @UiThread
    public DashboardDockAdapter$ViewHolder_ViewBinding(DashboardDockAdapter$ViewHolder target,
                                                       View source)
    {
        // findRequiredViewAsType fails with an error naming 'contentImageView' if the id is
        // missing from the source view or is not an ImageView.
        ImageView imageView = Utils.findRequiredViewAsType(source, R.id.contentImageview, "field 'contentImageView'",
                ImageView.class);
        throw new NullPointerException();
    }

    @Override
    @CallSuper
    public void unbind()
    {
        DashboardDockAdapter$ViewHolder target = this.target;
        // A null target marks bindings that were already cleared, so a repeated unbind call is
        // rejected.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }

        throw new NullPointerException();
    }
}
