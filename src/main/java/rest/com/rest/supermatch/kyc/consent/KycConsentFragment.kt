package rest.com.rest.supermatch.kyc.consent

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.navigation.findNavController
import kotlinx.android.synthetic.main.fragment_kyc_consent.view.*
import rest.com.rest.R
import rest.com.rest.supermatch.base.KycToolbarFragment
import rest.com.rest.supermatch.tracking.SuperMatchComplianceTracking
import rest.com.rest.util.HtmlTextFormatter
import rest.com.rest.util.extensions.hideKeyboard

/**
 * Screen asking for identity-check consent. Its texts and tracking come from the presenter, and
 * Continue moves to the check-details step.
 */
class KycConsentFragment : KycToolbarFragment(), KycConsentPresenter.KycConsentView {

    /**
     * Created on first use. Its init registers screen tracking on this fragment's lifecycle, so it
     * must be built only once.
     */
    private val presenter by lazy { KycConsentPresenter(view = this) }

    private val complianceTracking by lazy { SuperMatchComplianceTracking(presenter) }

    override val contentLayout: Int
        get() = presenter.layoutResId

    override val titleText: String
        get() = presenter.getTitleText()

    override val exitArgument: String
        get() = EMPTY_EXIT_ARG

    override fun setupToolbar(toolbar: Toolbar) {
        // The consent screen has no back navigation icon
        toolbar.navigationIcon = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading complianceTracking here also builds the presenter, so both observers attach
        // during onCreate.
        lifecycle.addObserver(complianceTracking)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.titleTextView.run {
            text = presenter.getTitleText()
        }

        view.bodyTextView.run {
            text = HtmlTextFormatter.toSpanned(presenter.getBodyText())
        }

        view.helpTextView.run {
            text = HtmlTextFormatter.toSpanned(presenter.getHelpText())
            setOnClickListener(::onHelpClicked)
        }

        view.continueButton.run {
            setOnClickListener { onContinueClicked(view) }
        }

        view.content.run { bindScrollTitle(view.titleTextView) }
    }

    private fun onHelpClicked(view: View) {
        // The cast requires the view's context to be the hosting Activity itself.
        hideKeyboard(view.context as Activity)
        presenter.trackHelpClick()
    }

    private fun onContinueClicked(view: View) {
        // Navigation runs before tracking, so a failed navigate records no continue event.
        view.findNavController().navigate(R.id.actionNavToKycCheckDetails)
        presenter.trackContinueClick()
    }

    companion object {
        private const val EMPTY_EXIT_ARG = ""
    }
}
