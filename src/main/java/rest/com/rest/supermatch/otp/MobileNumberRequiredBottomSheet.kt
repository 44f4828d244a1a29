/*
 * Shows an error bottom sheet whose icon, title, HTML message and button label all come from the
 * presenter, and whose only action closes it. Any dismissal, by the button or otherwise, pops the
 * back stack past navGraphSuperMatch, leaving that flow. A tracking observer built on the
 * presenter is attached to the lifecycle in onCreate.
 */
package rest.com.rest.supermatch.otp

import android.content.DialogInterface
import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.findNavController

import rest.com.rest.R
import rest.com.rest.supermatch.tracking.SuperMatchComplianceTracking
import rest.com.rest.util.HtmlTextFormatter
import rest.com.rest.ui.widgets.BaseBottomSheetFragment

class MobileNumberRequiredBottomSheet :
    BaseBottomSheetFragment(), SuperMatchNoMobileTracking.NoMobileView {
    private val presenter by lazy { SuperMatchNoMobileTracking(this) }

    /**
     * Built lazily on first use in onCreate and given the presenter, which is created at that
     * point too.
     */
    private val tracking by lazy {
        SuperMatchComplianceTracking(presenter)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(tracking)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Every dismissal leaves SuperMatch for the screen it was opened from.
        findNavController().popBackStack(R.id.navGraphSuperMatch, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        iconView.setImageResource(presenter.getErrorIconRes())
        titleView.setText(presenter.getErrorMessageRes())
        messageView.text = HtmlTextFormatter.toSpanned(presenter.getNoMobileMessage())
        actionButton.apply {
            val buttonText = getString(presenter.getOkayButtonRes())
            setIdleText(buttonText)
            setText(buttonText)
            // Dismissing runs onDismiss, so this button also pops out of SuperMatch.
            setOnClickListener {
                dismiss()
            }
        }
    }
}
