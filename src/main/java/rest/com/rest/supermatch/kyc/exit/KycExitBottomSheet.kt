/*
 * Shows a confirmation sheet that the user can't cancel, asking whether to leave the KYC flow. It
 * shares the onboarding view model scoped to the landing destination's back stack entry, and that
 * state chooses which exit message is shown. Clicks and screen views go to a KycExitTracker built
 * from the kycScreenName argument, which picks the screen path and event names. Confirming pops
 * the back stack to the landing destination and dismisses, while cancelling only dismisses.
 */
package rest.com.rest.supermatch.kyc.exit

import android.os.Bundle
import rest.com.rest.util.extensions.setUrlClickListener
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.button.MaterialButton
import rest.com.rest.R
import rest.com.rest.supermatch.ResultState
import rest.com.rest.supermatch.onboarding.SuperMatchOnboardingViewModel
import rest.com.rest.supermatch.onboarding.SuperMatchStatusViewData
import rest.com.rest.supermatch.tracking.SuperMatchComplianceTracking
import rest.com.rest.ui.widgets.BaseBottomSheetFragment
import rest.com.rest.util.HtmlTextFormatter
import rest.com.rest.util.extensions.hide
import rest.com.rest.util.extensions.show
import rest.com.rest.util.extensions.startEvdeDex

/**
 * An internal bottom sheet used during the KYC flow to confirm whether a user wants to leave the KYC flow,
 * or cancel the interaction. The [KycExitBottomSheetArgs.kycScreenName] argument passed via Navigation
 * selects the tracked screen and events.
 */
internal class KycExitBottomSheet : BaseBottomSheetFragment(), KycExitTracker.View {
    private val navArgs: KycExitBottomSheetArgs by navArgs()

    /**
     * Resolved lazily because findNavController needs the fragment attached. getBackStackEntry
     * throws if the landing destination is not on the back stack, so this sheet must be opened
     * from inside that flow.
     */
    private val backStackEntry by lazy { findNavController().getBackStackEntry(R.id.supermatchLandingFragment) }

    /**
     * Using the landing entry's store and factory means every fragment that scopes to that entry
     * gets this same instance, so the state seen here reflects the flow's progress rather than a
     * fresh model.
     */
    private val viewModel: SuperMatchOnboardingViewModel by createViewModelLazy(
        SuperMatchOnboardingViewModel::class,
        { backStackEntry.viewModelStore },
        { backStackEntry.defaultViewModelProviderFactory }
    )

    /**
     * The tracker adds its screen-tracking observer to this fragment's lifecycle in its
     * constructor, so the first access decides when that happens. onCreate triggers it by reading
     * tracking.
     */
    private val presenter by lazy { KycExitTracker(this, navArgs.kycScreenName) }

    private val tracking by lazy { SuperMatchComplianceTracking(presenter) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With isCancelable false, back presses and outside taps do nothing, so the sheet closes
        // only through the exit or cancel button.
        isCancelable = false
        lifecycle.addObserver(tracking)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(view) {
            getIconView().hide()
            getTitleView().setText(R.string.exit_before_searching)

            getActionButton().apply {
                idleText = getString(R.string.exit)
                text = getString(R.string.exit)
                setOnClickListener(::onConfirmClick)
            }

            findViewById<MaterialButton>(R.id.bottomSheetCancelBtn).run {
                show()
                setOnClickListener(::onCancelClick)
            }
        }

        // Rebinds on every state emission, so the text switches between the save-and-exit and the
        // plain exit copy as the flow's progress changes.
        viewModel.stateLiveData.observe(viewLifecycleOwner, Observer {
            bindExitMessage(it)
        })
    }

    private fun onConfirmClick(view: View) {
        presenter.trackConfirm()

        // Pop back to Landing when confirming that the user wishes to exit the flow
        findNavController().popBackStack(R.id.supermatchLandingFragment, false)
        dismiss()
    }

    private fun onCancelClick(view: View) {
        presenter.trackCancel()
        dismiss()
    }

    private fun bindExitMessage(state: ResultState<SuperMatchStatusViewData>) {
        with(getMessageView()) {
            text = HtmlTextFormatter.toSpanned(presenter.getExitMessage(state))
            // The listener is set again on each rebind, and the handler ignores which link was
            // tapped: any link in the message runs startEvdeDex on the activity.
            setUrlClickListener { onSaveExitLinkClick(this) }
        }
    }

    private fun onSaveExitLinkClick(view: View) {
        requireActivity().startEvdeDex()
    }
}
