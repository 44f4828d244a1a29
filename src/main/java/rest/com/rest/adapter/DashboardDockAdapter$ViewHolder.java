package rest.com.rest.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * <p>
 *     View Holder class for the Dashboard Dock Adapter
 * </p>
 */

public class DashboardDockAdapter$ViewHolder extends RecyclerView.ViewHolder
{
    /**
     * Only subclasses and classes in this package can construct this holder.
     */
    protected DashboardDockAdapter$ViewHolder()
    {
        super(null);
    }
}
