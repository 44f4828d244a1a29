/*
 * Binds a label and value row plus an edit icon that runs the item's onClick.
 */
package rest.com.rest.account

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import rest.com.rest.R

class InfoViewHolder(itemView: View) : AccountViewHolder(itemView) {

    private val labelView: TextView = itemView.findViewById(R.id.itemLabel)
    private val valueView: TextView = itemView.findViewById(R.id.itemValue)
    private val editIcon: ImageView = itemView.findViewById(R.id.editIcon)

    /**
     * Reads the text already shown, so bind sets the value first. A value equal to the provided
     * string, as on a TFN row with a TFN, gets the question mark; any other value gets the blue
     * edit icon.
     */
    private val editIconRes: Int
        get() = if (valueView.text == itemView.context.getString(R.string.provided)) {
            R.drawable.ic_question_mark_account
        } else {
            R.drawable.ic_edit_blue
        }

    fun bind(item: InfoItem) {
        labelView.setText(item.labelId)
        valueView.text = item.getValue(itemView.context)
        editIcon.apply {
            setImageResource(editIconRes)
            visibility = item.editVisibility
            setOnClickListener { view -> onEditClicked(item, view) }
        }
    }

    private fun onEditClicked(item: InfoItem, view: View?) {
        item.onClick()
    }
}
