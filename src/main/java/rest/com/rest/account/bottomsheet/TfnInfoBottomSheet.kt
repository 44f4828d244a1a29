/*
 * Fills the base bottom sheet's views from TfnInfoContent after the view is created: a fixed icon,
 * title and button text plus a helper-supplied message, with the button simply dismissing the
 * sheet.
 */
package rest.com.rest.account.bottomsheet

import android.os.Bundle
import android.view.View
import rest.com.rest.ui.widgets.BaseBottomSheetFragment

class TfnInfoBottomSheet : BaseBottomSheetFragment() {

    private val content by lazy { TfnInfoContent() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        iconView.setImageResource(content.iconResId)
        titleView.setText(content.titleResId)
        messageView.text = content.tfnInfoMessage

        actionButton.run {
            setText(content.buttonTextResId)
            setOnClickListener { dismiss() }
        }

    }
}
