/*
 * Holder for divider rows, which need no data binding.
 */
package rest.com.rest.transactions.filter

import android.view.View

class DividerViewHolder(itemView: View) : FilterViewHolder(itemView)
