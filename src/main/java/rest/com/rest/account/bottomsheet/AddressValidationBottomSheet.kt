/*
 * Fills the base bottom sheet's icon, title, message and button from AddressValidationContent once
 * its view exists; tapping the button only dismisses the sheet.
 */
package rest.com.rest.account.bottomsheet

import android.os.Bundle
import android.view.View
import rest.com.rest.ui.widgets.BaseBottomSheetFragment

class AddressValidationBottomSheet : BaseBottomSheetFragment() {

    /**
     * Lazy, so the content and its default helper lookup are only created when the view is first
     * filled.
     */
    private val content by lazy { AddressValidationContent() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        iconView.setImageResource(content.iconResId)
        titleView.setText(content.titleResId)
        messageView.text = content.emptyAddressMessage

        actionButton.run {
            setText(content.buttonTextResId)
            setOnClickListener { dismiss() }
        }
    }

}
