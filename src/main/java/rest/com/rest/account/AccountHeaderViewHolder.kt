/*
 * Binds a HeaderItem to an account list row. The label comes from valueString when it is set and
 * from the labelId string resource otherwise, and the edit icon takes the item's visibility and
 * calls its onClick when tapped.
 */
package rest.com.rest.account

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import rest.com.rest.R

class AccountHeaderViewHolder(itemView: View) : AccountViewHolder(itemView) {

    private val headerText = itemView.findViewById<TextView>(R.id.accountHeaderText)
    private val editIcon = itemView.findViewById<ImageView>(R.id.editIcon)

    fun bind(accountHeaderItem: HeaderItem) = accountHeaderItem.run {
        valueString?.let { headerText.text = it } ?: headerText.setText(labelId)
        editIcon.visibility = editVisibility
        editIcon.setOnClickListener { onEditIconClicked(accountHeaderItem, it) }
    }

    private fun onEditIconClicked(accountHeaderItem: HeaderItem, view: View) = accountHeaderItem.onClick.invoke()

}
