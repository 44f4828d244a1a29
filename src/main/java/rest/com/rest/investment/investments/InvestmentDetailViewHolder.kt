/*
 * Common sealed base, so the detail adapter can declare one holder type and switch on its
 * subtypes.
 */
package rest.com.rest.investment.investments

import android.view.View

import androidx.recyclerview.widget.RecyclerView

sealed class InvestmentDetailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
