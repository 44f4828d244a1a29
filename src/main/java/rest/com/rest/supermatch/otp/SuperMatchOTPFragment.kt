/*
 * Hosts the OTP entry screen: typed code, button taps and LiveData updates from the shared
 * onboarding ViewModel are forwarded to SuperMatchOtpPresenter, which drives the UI back through
 * the View methods below. Adding the tracking observer in onCreate forces the lazy chain tracking
 * → presenter → viewModel, so all three exist before any view is bound. Compliance tracking uses
 * the presenter as its event source and follows the fragment's lifecycle.
 */
package rest.com.rest.supermatch.otp

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.dd.CircularProgressButton
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import rest.com.rest.R
import rest.com.rest.model.ViewState
import rest.com.rest.supermatch.onboarding.SuperMatchOnboardingViewModel
import rest.com.rest.supermatch.tracking.SuperMatchComplianceTracking
import rest.com.rest.util.extensions.applyViewState
import rest.com.rest.util.extensions.hide
import rest.com.rest.util.extensions.hideKeyboard
import rest.com.rest.util.extensions.show
import rest.com.rest.util.extensions.showKeyboard
import rest.com.rest.views.PinEditText

class SuperMatchOTPFragment : Fragment(), SuperMatchOtpPresenter.View {

    private lateinit var otpInput: PinEditText
    private lateinit var editBtn: MaterialButton
    private lateinit var continueBtn: CircularProgressButton
    private lateinit var resendBtn: MaterialButton
    private lateinit var timeOutTextView: MaterialTextView
    private lateinit var errorLayout: FrameLayout
    private lateinit var errorText: MaterialTextView

    /**
     * The presenter keeps this fragment as its View; the View methods touch lateinit views, so a
     * presenter callback before onViewCreated binds them would throw
     * UninitializedPropertyAccessException.
     */
    private val presenter: SuperMatchOtpPresenter by lazy { SuperMatchOtpPresenter(this, viewModel) }
    private val tracking: SuperMatchComplianceTracking by lazy { SuperMatchComplianceTracking(presenter) }

    // Scoped to the landing destination's back stack entry so it is shared across the flow
    private val viewModel: SuperMatchOnboardingViewModel by navGraphViewModels(R.id.supermatchLandingFragment)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_supermatch_otp, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is the first access to tracking, which in turn builds the presenter and resolves
        // the nav-graph ViewModel, so the graph must already be reachable at onCreate.
        lifecycle.addObserver(tracking)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        otpInput = view.findViewById(R.id.otpInputView)
        otpInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // afterTextChanged fires after every edit, so the presenter always gets the whole
                // current text; a null Editable becomes an empty string.
                presenter.onCodeEntered(s?.toString() ?: "")
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        errorLayout = view.findViewById(R.id.otpErrorFrame)
        errorText = view.findViewById(R.id.combine_super_error_text)
        // The error text is left visible; whether the error shows is controlled by its container,
        // errorLayout.
        errorText.show()

        editBtn = view.findViewById(R.id.otpEditBtn)
        editBtn.setOnClickListener {
            presenter.navigateBack()
        }

        timeOutTextView = view.findViewById(R.id.otpTimeoutTextView)
        timeOutTextView.setOnClickListener {
            presenter.onScreenClosed()
            // activity is null once the fragment is detached, in which case the keyboard call is
            // skipped.
            activity?.hideKeyboard(otpInput)
        }

        val securityMsgTextView = view.findViewById<MaterialTextView>(R.id.otpSecurityMessageView)
        // The presenter fills the phone-details template with the masked number.
        securityMsgTextView.text = presenter.getMaskedNumberText(getString(R.string.pin_auth_details_phone))

        continueBtn = view.findViewById(R.id.otpSubmitBtn)
        continueBtn.setOnClickListener {
            presenter.onContinueClicked()
        }

        resendBtn = view.findViewById(R.id.otpResendBtn)
        resendBtn.setOnClickListener {
            presenter.onResendClicked()
        }


        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // a recreated view does not register duplicates.
        viewModel.otpStatusLiveData.observe(viewLifecycleOwner) {
            presenter.onVerificationState(it)
        }

        viewModel.searchStateLiveData.observe(viewLifecycleOwner) {
            presenter.onSessionState(it)
        }

    }

    /**
     * Only the resend button follows this visibility.
     */
    override fun setContentVisibility(visibility: Int) {
        resendBtn.visibility = visibility
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        continueBtn.isEnabled = enabled
    }

    /**
     * The container is shown before the text is set, so each error replaces any earlier message.
     */
    override fun showErrorMessage(message: String) {
        errorLayout.show()
        errorText.text = message
    }

    override fun hideProgress() {
        errorLayout.hide()
    }

    override fun navigateTo(actionDestinationId: Int) {
        // findNavController throws if this fragment is not hosted by a NavHostFragment.
        findNavController().navigate(actionDestinationId)
    }

    override fun navigateBack() {
        activity?.showKeyboard(otpInput)
    }

    override fun navigateToSuccess() {
        activity?.hideKeyboard(otpInput)
    }

    override fun showStringResError(@StringRes messageId: Int) {
        // The toast uses the activity as its context and is skipped when detached.
        activity?.let { context ->
            Toast.makeText(context, messageId, Toast.LENGTH_LONG).show()
        }
    }

    override fun render(viewState: ViewState) {
        // The continue button reflects the view state, and the navigate-to-search action is passed
        // to applyViewState, which decides when it runs.
        continueBtn.applyViewState(viewState) { navigateTo(R.id.actionNavOtpToSearch) }
    }
}
