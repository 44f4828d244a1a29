/*
 * Sealed base type for notification list view holders.
 */
package rest.com.rest.notifications

import android.view.View

import androidx.recyclerview.widget.RecyclerView

sealed class NotificationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
