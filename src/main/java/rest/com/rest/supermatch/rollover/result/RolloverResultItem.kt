/*
 * A closed set of result-list rows, each giving its view type and building its own view holder.
 */
package rest.com.rest.supermatch.rollover.result

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

sealed class RolloverResultItem {

    abstract val viewType: Int

    abstract fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

}
