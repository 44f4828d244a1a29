/*
 * Displays the terms HTML in a WebView with an accept button. A TermsPresenter, built for the flow
 * mode found in the fragment arguments, drives the screen. The presenter supplies the HTML and the
 * button visibility. It also calls back to style the screen for new or updated terms and to move
 * on after acceptance, which this fragment hands to its host activity.
 */
package rest.com.rest.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import rest.com.rest.R
import rest.com.rest.util.extensions.enableDrawerForFragment
import rest.com.rest.util.extensions.hide
import rest.com.rest.util.extensions.resetAppBar
import rest.com.rest.util.extensions.setAppBarTitleRes
import rest.com.rest.util.extensions.loadHtml
import rest.com.rest.util.extensions.show

class TermsAndConditionsFragment : Fragment(), TermsPresenter.TermsView {

    /**
     * Built on first access in onViewCreated. By then, showTermsFragment has already set the
     * arguments.
     */
    private val viewModel: TermsPresenter by lazy { TermsPresenter(this, resolveSource(arguments)) }
    private lateinit var title: TextView
    private lateinit var termsWebView: WebView
    private lateinit var acceptButton: Button

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_terms_and_conditions, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        title = view.findViewById(R.id.terms_conditions_update_title)
        termsWebView = view.findViewById(R.id.tncWebView)
        termsWebView.loadHtml(viewModel.getTermsHtml())
        acceptButton = view.findViewById<Button>(R.id.button_accept).apply {
            setOnClickListener { onAcceptClicked() }
            visibility = viewModel.getNavigationVisibility()
        }
    }

    override fun showNewUserTerms() {
        enableDrawerForFragment()
        setAppBarTitleRes(R.string.terms_amp_conditions, R.color.white)
        title.show()
    }

    override fun showUpdatedTerms() {
        resetAppBar()
        title.hide()
    }

    override fun navigateAfterAcceptance() {
        // Routing happens only when the host is TermsAndConditionsActivity, and any other host
        // gets no navigation.
        when (activity) {
            is TermsAndConditionsActivity -> (activity as TermsAndConditionsActivity).routeAfterTerms()
            else -> Unit
        }
    }

    private fun onAcceptClicked() = viewModel.onAcceptClicked()

    companion object ArgsHelper {
        val tag = TermsAndConditionsFragment::class.java.simpleName

        // Null arguments or a missing key give MENU. For example, a source of
        // OnboardingStep.SPLASH maps to UPDATE, and OnboardingStep.WELCOME maps to NEW_USER.
        fun resolveSource(args: Bundle?): UserFlowMode {
            return when (args?.get("TermsConditionsSource")) {
                OnboardingStep.WELCOME -> UserFlowMode.NEW_USER
                OnboardingStep.SPLASH -> UserFlowMode.UPDATE
                else -> UserFlowMode.MENU
            }
        }
    }
}
