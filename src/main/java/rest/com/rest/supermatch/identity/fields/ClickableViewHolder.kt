/*
 * Binds a row view so that any click on it runs the item's onClick.
 */
package rest.com.rest.supermatch.identity.fields

import android.view.View

class ClickableViewHolder(private val view: View) : KycViewHolder(view) {

    fun bind(item: MedicareShowMultiLineOptions) {
        view.setOnClickListener { item.onClick() }
    }
}
