package rest.com.rest.supermatch.search.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import rest.com.rest.supermatch.search.SuperSearchItem

/**
 * Base view holder to bind data with view
 */
abstract class BaseViewHolder<in T : SuperSearchItem>(itemView: View) :
    RecyclerView.ViewHolder(itemView)
