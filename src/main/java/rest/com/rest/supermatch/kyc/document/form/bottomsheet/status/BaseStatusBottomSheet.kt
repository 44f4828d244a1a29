/*
 * Shows a status bottom sheet whose icon, title and message come from a presenter that each
 * subclass builds in createPresenter. The presenter and a compliance-tracking observer are both
 * created lazily. Registering the tracker in onCreate therefore creates the presenter at that
 * point. Dismissing the sheet hands control to the presenter's onDismiss, which may call back
 * through popToLanding or popToDocumentMenu.
 */
package rest.com.rest.supermatch.kyc.document.form.bottomsheet.status

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import rest.com.rest.R
import rest.com.rest.supermatch.tracking.SuperMatchComplianceTracking
import rest.com.rest.ui.widgets.BaseBottomSheetFragment
import rest.com.rest.util.HtmlTextFormatter

abstract class BaseStatusBottomSheet<P : BottomSheetStatus> : BaseBottomSheetFragment(), StatusSheetNavigator {

    /**
     * The tracker wraps the presenter, so the first read of tracking also runs createPresenter.
     */
    private val trackingLazy = lazy { SuperMatchComplianceTracking(presenter) }

    private val tracking by trackingLazy

    private val presenterLazy = lazy { createPresenter() }

    protected val presenter by presenterLazy

    abstract fun createPresenter(): P

    override fun popToLanding() {
        findNavController().popBackStack(R.id.supermatchLandingFragment, false)
    }

    override fun popToDocumentMenu() {
        findNavController().popBackStack(R.id.supermatchKycDocumentMenu, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(tracking)
    }

    /**
     * The base fragment handles the dismissal first, and only then is the presenter told about it.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        presenter.onDismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        iconView.setImageResource(presenter.iconRes)
        titleView.setText(presenter.titleRes)
        messageView.text = HtmlTextFormatter.toSpanned(presenter.message)
        // The action button closes the sheet by default
        actionButton.setOnClickListener { dismiss() }
    }
}
