/*
 * Common sealed base for this list's view holders, so a when over its subclasses can be
 * exhaustive.
 */
package rest.com.rest.supermatch.kyc.identity.details

import android.view.View

import androidx.recyclerview.widget.RecyclerView

sealed class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
