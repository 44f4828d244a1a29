/*
 * Shows a Submit item on a circular progress button: the button is enabled only when the item is
 * accepted, it is clickable only in the initial state, and the view state picks the progress
 * value.
 */
package rest.com.rest.investment.confirmation

import android.view.View
import com.dd.CircularProgressButton
import rest.com.rest.R
import rest.com.rest.model.ViewState

class SubmitViewHolder(itemView: View) : ConfirmationViewHolder(itemView) {

    private val submitButton: CircularProgressButton

    init {
        submitButton = itemView.findViewById(R.id.submitButton)
    }

    fun bind(item: Submit) {
        submitButton.setIndeterminateProgressMode(true)
        submitButton.isEnabled = item.accepted
        if (item.accepted && item.state == ViewState.INITIAL) {
            submitButton.setOnClickListener { item.submit() }
        } else {
            // Cleared so a recycled holder drops a listener from an earlier bind and a loading or
            // finished item can't submit again.
            submitButton.setOnClickListener(null)
        }
        when (item.state) {
            ViewState.INITIAL -> submitButton.setProgress(0)
            ViewState.LOADING -> submitButton.setProgress(50)
            ViewState.SUCCESS -> submitButton.setProgress(100)
            else -> submitButton.setProgress(0)
        }
    }
}
