/*
 * Shows a bottom sheet with an icon, a title and an HTML-formatted message from a presenter that
 * subclasses build, plus a button that closes the sheet and dials a fixed number. The presenter is
 * lazy, and the first thing that reads it is the compliance tracker registered in onCreate. So
 * createPresenter runs during onCreate, before any view is bound.
 */
package rest.com.rest.supermatch.status.bottomsheet

import android.os.Bundle
import android.view.View
import com.dd.CircularProgressButton
import rest.com.rest.R
import rest.com.rest.supermatch.tracking.SuperMatchComplianceTracking
import rest.com.rest.ui.widgets.BaseBottomSheetFragment
import rest.com.rest.util.HtmlTextFormatter
import rest.com.rest.util.extensions.dialPhoneNumber

abstract class StatusBottomSheet<P : StatusBottomSheetContent> : BaseBottomSheetFragment() {
    abstract fun createPresenter(): P

    protected val presenter by lazy { createPresenter() }
    private val complianceTracking by lazy {
        SuperMatchComplianceTracking(presenter)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading complianceTracking here builds it, and building it reads presenter, so both
        // exist from creation onward.
        lifecycle.addObserver(complianceTracking)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        iconView.setImageResource(presenter.iconRes)
        titleView.setText(presenter.titleRes)
        messageView.text = HtmlTextFormatter.toSpanned(presenter.message)

        actionButton.apply {
            val callText = getString(R.string.call_placeholder, "1800 000 000")
            // Set as both the idle text and the current text, so the label is the same whichever
            // one the button shows.
            setIdleText(callText)
            text = callText
            // Inside apply, this is the button itself, which is handed to the click handler.
            setOnClickListener { onCallButtonClicked(this) }
        }
    }

    private fun onCallButtonClicked(button: CircularProgressButton) {
        dismiss()

        button.context.dialPhoneNumber("1800 000 000")
    }

}
