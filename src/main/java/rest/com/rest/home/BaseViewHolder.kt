/*
 * Sealed RecyclerView holder base; subclasses must live in this package and module.
 */
package rest.com.rest.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView

sealed class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
