/*
 * Empty sealed RecyclerView holder base; subclasses must be declared in this package and module.
 */
package rest.com.rest.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView

sealed class BaseHomeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

}
