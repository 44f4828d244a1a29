/*
 * Shows the identity-check consent screen. The presenter supplies the title, body and help text
 * from CMS message lookups, and the continue button navigates on to the check-details step. The
 * presenter is created lazily with this fragment as its lifecycle owner, and the compliance
 * tracker wraps that presenter as its event source. Registering the tracker in onCreate therefore
 * also builds the presenter, whose init adds its own screen-tracking observer. Each click runs its
 * UI action first and then asks the presenter to record the tap.
 */
package rest.com.rest.supermatch.kyc.consent

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.navigation.findNavController
import android.view.ViewGroup
import rest.com.rest.R
import rest.com.rest.databinding.FragmentKycConsentBinding
import rest.com.rest.supermatch.base.KycToolbarFragment
import rest.com.rest.supermatch.tracking.SuperMatchComplianceTracking
import rest.com.rest.util.HtmlTextFormatter
import rest.com.rest.util.extensions.hideKeyboard

class KycConsentFragment : KycToolbarFragment(), KycConsentPresenter.KycConsentView {

    /**
     * Lazy; it is first built in onCreate when complianceTracking is created, and its init then
     * registers screen tracking on this fragment's lifecycle.
     */
    private val presenter by lazy { KycConsentPresenter(view = this) }

    private val complianceTracking by lazy { SuperMatchComplianceTracking(presenter) }

    override val contentLayout: Int
        get() = presenter.layoutResId

    override val titleText: String
        get() = presenter.getTitleText()

    override val exitArgument: String
        get() = EMPTY_EXIT_ARG

    override fun setupToolbarNavigation(toolbar: Toolbar) {
        // The consent screen has no back navigation icon
        toolbar.navigationIcon = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Touching complianceTracking here builds it and the presenter, so both observers are
        // attached before the view exists.
        lifecycle.addObserver(complianceTracking)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds the first child of kycContainer, so the root of contentLayout must sit there as
        // child 0.
        val binding = FragmentKycConsentBinding.bind(view.findViewById<ViewGroup>(R.id.kycContainer).getChildAt(0))

        binding.titleTextView.run {
            // Plain text, because getTitleText strips the HTML formatting.
            text = presenter.getTitleText()
        }

        binding.bodyTextView.run {
            text = HtmlTextFormatter.toSpanned(presenter.getBodyText())
        }

        binding.helpTextView.run {
            text = HtmlTextFormatter.toSpanned(presenter.getHelpText())
            setOnClickListener(::onHelpClicked)
        }

        binding.continueButton.run {
            // The view captured here is the fragment's root view from onViewCreated, not the
            // button.
            setOnClickListener { onContinueClicked(view) }
        }

        bindScrollTitle(binding.content, binding.titleTextView)
    }

    private fun onHelpClicked(view: View) {
        (view.context as Activity).hideKeyboard(view)
        presenter.trackHelpClick()
    }

    private fun onContinueClicked(view: View) {
        view.findNavController().navigate(R.id.actionNavToKycCheckDetails)
        presenter.trackContinueClick()
    }

    companion object {
        private const val EMPTY_EXIT_ARG = ""
    }
}
