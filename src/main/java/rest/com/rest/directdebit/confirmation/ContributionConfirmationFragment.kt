/*
 * Shows a summary of the pending direct debit contribution and sends it when the button is
 * pressed. The presenter supplies every displayed value and runs the request, calling back
 * confirming, confirmSuccess or confirmFailure to drive the button's progress. Back presses are
 * swallowed while a request is in flight. After a success the screen returns to direct debit home
 * following a short pause.
 */
package rest.com.rest.directdebit.confirmation

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.Spanned
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import rest.com.rest.R
import rest.com.rest.databinding.ActivityContributionConfirmationBinding
import rest.com.rest.util.extensions.FragmentViewBindingDelegate
import rest.com.rest.util.extensions.setAppBarTitleRes
import rest.com.rest.util.extensions.setHostDrawerState

class ContributionConfirmationFragment :
    Fragment(R.layout.activity_contribution_confirmation),
    ContributionConfirmationPresenter.PresenterView {

    private val binding by FragmentViewBindingDelegate(ActivityContributionConfirmationBinding::class.java, this)
    val args: ContributionConfirmationFragmentArgs by navArgs()
    val presenter = ContributionConfirmationPresenter()

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Block back navigation while a confirmation is in progress
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // When no request is running, the callback turns itself off and dispatches the
                // press again so the next handler acts; left enabled, it would catch the same
                // press again.
                if (presenter.canFinish()) {
                    isEnabled = false
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
        }
        // Tied to this fragment's lifecycle, so the callback is removed when the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter.bindView(this)

        // isEdit must be set before tracking reads the screen path or confirm runs, since both
        // choose edit or add from it.
        presenter.isEdit = args.edit

        presenter.setup()

        binding.buttonConfirm.setIndeterminateProgressMode(true)
        setupContent()
        setListeners()

        setAppBarTitleRes(presenter.getHeader(), R.color.white)
        setHostDrawerState(true)
    }

    override fun confirming() {
        // The button is in indeterminate mode, and 50 marks the in-flight state; a failure sets it
        // back to 0 and a success to 100.
        binding.buttonConfirm.progress = 50
    }

    override fun confirmFailure() {
        binding.buttonConfirm.progress = 0
        Toast.makeText(requireContext(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
    }

    private val showDirectDebitRunnable = Runnable { showDirectDebitActivity() }
    private val handler = Handler(Looper.getMainLooper())

    override fun confirmSuccess() {
        binding.buttonConfirm.progress = 100
        // The 500 ms delay keeps the success state visible before navigating away. A back press
        // meanwhile destroys the view, and the pending step with it.
        handler.postDelayed(showDirectDebitRunnable, 500)
    }

    override fun onDestroyView() {
        // Drops a pending return to the home screen so it does not run against a fragment whose
        // view is gone.
        handler.removeCallbacks(showDirectDebitRunnable)
        super.onDestroyView()
    }

    private fun setListeners() {
        binding.buttonConfirm.setOnClickListener { presenter.confirm() }
    }

    private fun setupContent() {
        binding.bankDetailsView.setBankAccount(presenter.getBankAccount())
        binding.bankDetailsView.setEditable(presenter.getBankAccountEdibility())
        binding.textViewFrequency.text = presenter.getFrequencyText()
        binding.textViewAmount.text = presenter.getContributionAmount()
        binding.textViewMonthlyDisclaimer.visibility = presenter.getLastPaymentDateVisibility()
        binding.textViewConfirmationDisclaimer.text = getSpanned(getString(presenter.getDisclaimer()))
    }

    private fun getSpanned(string: String): Spanned {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Compact mode is used on API 24 and later; older versions only offer the one-argument
            // form.
            Html.fromHtml(string, Html.FROM_HTML_MODE_COMPACT)
        } else {
            Html.fromHtml(string)
        }
    }

    private fun showDirectDebitActivity() {
        // Pops back to directDebitHomeFragment, keeping it on the stack (inclusive false) and
        // removing the screens above it.
        findNavController().popBackStack(R.id.directDebitHomeFragment, false)
    }
}
