/*
 * Binds an InsuranceStatus by showing its string resource. The item's root view must be a
 * MaterialTextView, or the cast throws.
 */
package rest.com.rest.insurance

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView

class InsuranceStatusViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(item: InsuranceStatus) {
        (itemView as MaterialTextView)
                .setText(item.stringRes)
    }
}
