/*
 * Shows one getting-started message as a bottom sheet and passes button taps to a
 * GettingStartedPresenter, which is built from the navigation argument messageKey. The presenter
 * chooses the texts, icon, labels and the action for each button. It calls back through the
 * GettingStartedView methods to dismiss the sheet, navigate, open a deep link or report the
 * outcome to the previous back-stack entry.
 */
package rest.com.rest.gettingstarted.bottomsheet

import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import rest.com.rest.gettingstarted.bottomsheet.GettingStartedPresenter.GettingStartedView
import rest.com.rest.navigation.DeepLink
import rest.com.rest.ui.widgets.BaseBottomSheetFragment
import rest.com.rest.util.extensions.startMainWithDeepLink

@Suppress("TooManyFunctions")
class GettingStartedBottomSheet : BaseBottomSheetFragment(),
    GettingStartedView {

    private val args: GettingStartedBottomSheetArgs by navArgs()
    /**
     * Lazy, so navArgs is read only on first use, at the latest in onViewCreated. Creating the
     * presenter refreshes the store and registers its screen tracking on this sheet's lifecycle.
     */
    private val presenter: GettingStartedPresenter by lazy { GettingStartedPresenter(this, args.messageKey) }

    private fun onCloseClicked(view: View) {
        dismissSheet()
    }

    private fun onPrimaryClicked(view: View) {
        presenter.performPrimary()
    }

    private fun onSecondaryClicked(view: View) {
        presenter.performSecondary()
    }

    override fun dismissSheet() {
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        iconView.setImageResource(presenter.iconRes)
        titleView.setText(presenter.titleRes)
        messageView.text = presenter.messageText

        closeButton.apply {
            visibility = View.VISIBLE
            setOnClickListener { onCloseClicked(it) }
        }

        actionButton.apply {
            setText(presenter.primaryLabel)
            setOnClickListener { onPrimaryClicked(it) }
        }

        cancelButton.apply {
            setText(presenter.secondaryLabel)
            // Hides the secondary button once the task is in the store's completed list.
            visibility = presenter.visibility
            setOnClickListener { onSecondaryClicked(it) }
        }
    }

    /**
     * Sets one of two flags on the previous entry's saved state so the screen underneath can react
     * after the pop: removal for the cancel popup, task completion for any other key. If there is
     * no previous entry, no flag is set but the pop still runs. The presenter calls dismissSheet
     * after this returns.
     */
    override fun finishWithMessage(messageKey: String) {
        presenter.markSeen()
        if (messageKey == "/cancel_module_popup") {
            findNavController().previousBackStackEntry?.savedStateHandle?.set("is_user_removing_getting_started", true)
        } else {
            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                "is_user_completing_getting_started_task",
                true
            )
        }
        findNavController().popBackStack()
    }

    override fun navigateTo(@IdRes navigationLoc: Int) {
        findNavController().navigate(navigationLoc)
    }

    override fun onDeepLink(deepLink: DeepLink) {
        activity?.startMainWithDeepLink(deepLink)
    }
}
