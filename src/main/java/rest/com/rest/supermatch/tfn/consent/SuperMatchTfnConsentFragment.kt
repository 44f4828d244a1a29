/*
 * Shows the consent screen: two bullet-formatted HTML bodies supplied by the presenter, and a
 * continue button that starts its progress spinner and asks the presenter to submit consent. The
 * presenter calls the view model, whose state LiveData this fragment observes and hands back to
 * the presenter. The presenter then calls renderState and showMessage here. A successful state
 * lets the button finish, asks the shared landing view model to resend a code and moves to the OTP
 * destination.
 */
package rest.com.rest.supermatch.tfn.consent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.dd.CircularProgressButton
import com.google.android.material.textview.MaterialTextView
import rest.com.rest.R
import rest.com.rest.model.ViewState
import rest.com.rest.supermatch.onboarding.SuperMatchOnboardingViewModel
import rest.com.rest.supermatch.tracking.SuperMatchComplianceTracking
import rest.com.rest.util.HtmlTextFormatter
import rest.com.rest.util.extensions.applyViewState
import rest.com.rest.util.extensions.setAppBarTitleRes

class SuperMatchTfnConsentFragment : Fragment(), SuperMatchTfnConsentPresenter.View {

    /**
     * Assigned in onViewCreated, so renderState must not run before the view exists or it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var continueBtn: CircularProgressButton

    // Latest state passed to the presenter by this fragment instance
    private var lastHandledState: Any? = null

    // Scoped to this destination's back stack entry
    private val tfnViewModel: SuperMatchTfnConsentViewModel by navGraphViewModels(R.id.supermatchTfnConsentFragment)

    // Shared with the SuperMatch landing destination
    private val landingViewModel: SuperMatchOnboardingViewModel by navGraphViewModels(R.id.supermatchLandingFragment)

    /**
     * Building the presenter registers its screen tracking observer on this fragment's lifecycle.
     */
    private val presenter by lazy { SuperMatchTfnConsentPresenter(this, tfnViewModel) }
    /**
     * Takes the presenter as its event source, so creating this also creates the presenter.
     */
    private val complianceTracking by lazy { SuperMatchComplianceTracking(presenter) }

    /**
     * The afterSuccess block is handed to applyViewState. The code is resent before navigating, so
     * the OTP screen opens after the request has started.
     */
    override fun renderState(viewState: ViewState) {
        continueBtn.applyViewState(
            viewState,
            afterSuccess = {
                landingViewModel.resendCode()
                findNavController().navigate(R.id.actionTfnConsentToOtpFragment)
            }
        )
    }

    override fun navigateTo(id: Int) {
        findNavController().navigate(id)
    }

    override fun showMessage(messageRes: Int) {
        // Skipped when the fragment is detached and has no activity.
        activity?.let { Toast.makeText(it, messageRes, Toast.LENGTH_LONG).show() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Touching complianceTracking here forces both lazies, so both tracking observers attach
        // in onCreate rather than later.
        lifecycle.addObserver(complianceTracking)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_supermatch_tfn_consent, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setAppBarTitleRes(R.string.important_things_to_note, R.color.white)

        // Without an activity the two bodies keep whatever text the layout holds, but the button
        // is still wired below.
        activity?.let { activity ->

            view.findViewById<MaterialTextView>(R.id.smTfnConsent1).text = HtmlTextFormatter.toSpannedWithBullets(
                presenter.getBody1Message(),
                activity.resources
            )

            view.findViewById<MaterialTextView>(R.id.smTfnConsent2).text = HtmlTextFormatter.toSpannedWithBullets(
                presenter.getBody2Message(),
                activity.resources
            )
        }
        continueBtn = view.findViewById<CircularProgressButton>(R.id.smTfnConsentContinueBtn).apply {
            setIndeterminateProgressMode(true)
            setOnClickListener {
                // Any value between 1 and 99 shows the indeterminate progress state
                setProgress(50)
                presenter.onContinueClicked()
            }
        }

        // Tied to the view lifecycle. LiveData replays the latest state to a recreated view,
        // and a state this instance already handled is not handled again.
        tfnViewModel.state.observe(viewLifecycleOwner) { state ->
            if (state === lastHandledState) return@observe
            // The check above compares references, so a new state object equal in content to the
            // last one is still passed on. A recreated fragment starts with null here and handles
            // the replayed state again.
            lastHandledState = state
            presenter.onResultState(state)
        }
    }
}
