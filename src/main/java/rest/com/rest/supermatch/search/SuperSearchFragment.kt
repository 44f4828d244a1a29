/*
 * Hosts the fund search screen: a RecyclerView whose rows come from the presenter, a message-us
 * footer and a progress button. State from the navigation-graph view model is observed for the
 * view's lifetime and handed to the presenter. The presenter calls back through the
 * SuperSearchView methods to update the list, the button or exit confirmation, or to navigate
 * back. Presenter, compliance tracking and adapter are created lazily, and compliance tracking
 * starts observing the lifecycle in onCreate.
 */
package rest.com.rest.supermatch.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dd.CircularProgressButton
import rest.com.rest.R
import rest.com.rest.supermatch.BaseCombineFragment
import rest.com.rest.supermatch.ResultState
import rest.com.rest.supermatch.onboarding.SuperMatchOnboardingViewModel
import rest.com.rest.supermatch.tracking.SuperMatchComplianceTracking
import rest.com.rest.util.DialogHelper
import rest.com.rest.util.extensions.hideKeyboard
import rest.com.rest.views.MessageUsLayout

class SuperSearchFragment : BaseCombineFragment(), SuperSearchPresenter.SuperSearchView {

    private lateinit var actionButton: CircularProgressButton

    /**
     * Scoped to the supermatchLandingFragment navigation graph, so every fragment in that graph
     * shares this instance and its search state.
     */
    private val viewModel: SuperMatchOnboardingViewModel by navGraphViewModels(R.id.supermatchLandingFragment)
    private val presenter by lazy { SuperSearchPresenter(this, viewModel) }
    /**
     * First built in onCreate, where it is added as a lifecycle observer with the presenter as its
     * event source.
     */
    private val complianceTracking by lazy { SuperMatchComplianceTracking(presenter) }
    private val adapter by lazy { SuperSearchAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(complianceTracking)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_super_search, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<RecyclerView>(R.id.super_search_data).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@SuperSearchFragment.adapter
        }

        view.findViewById<MessageUsLayout>(R.id.super_search_footer_message).setMessageUsListener { onMessageUsClicked(it) }
        // Kept in actionButton for refreshFundList, which later replaces this click listener with
        // one that also calls onNextClicked.
        view.findViewById<CircularProgressButton>(R.id.super_match_footer_button).also { actionButton = it }.setOnClickListener { onActionButtonClicked(it) }

        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed and resume for a
        // new view.
        viewModel.searchStateLiveData.observe(viewLifecycleOwner) { onStateChanged(it) }
    }

    private fun onMessageUsClicked(view: View) {
        // Hides the soft keyboard using the tapped view when the footer is tapped.
        requireActivity().hideKeyboard(view)
    }

    private fun onActionButtonClicked(view: View) {
        presenter.onNextClicked()
    }

    private fun onStateChanged(state: ResultState<SuperSearchViewData>) {
        presenter.onStateChanged(state)
    }

    private fun onFooterButtonClicked(view: View) {
        presenter.onNextClicked()
    }

    override fun updateActionButton() {
        // Sets confirmExitEnabled from whether the presenter reports available funds.
        confirmExitEnabled = presenter.hasAvailableFunds()
    }

    override fun refreshFundList() {
        // The same label goes on the normal, idle and complete texts, and progress is reset to 0
        // before enabling.
        val buttonString = getString(presenter.buttonLabelRes)
        actionButton.setText(buttonString)
        actionButton.setIdleText(buttonString)
        actionButton.setCompleteText(buttonString)
        actionButton.progress = 0
        // The button can be pressed only while the presenter reports a selected fund.
        actionButton.setEnabled(presenter.hasSelectedFund())
        actionButton.setOnClickListener { onFooterButtonClicked(it) }
    }

    override fun isHomeButtonVisible(): Boolean = false

    override fun updateSummary() {
        // Replaces the adapter's whole list with a fresh build from the presenter.
        adapter.setItems(presenter.items)
    }

    override fun showSelectionConfirmation(accountCount: Int, fundCount: Int) {
        // Tracking runs before the activity check, so it is recorded even when no dialog can be
        // shown.
        presenter.trackConfirmPartialCombine()
        // With no attached activity, no dialog appears and neither partial-combine answer is sent.
        activity?.let {
            DialogHelper.showCustomButtonsAlert(
                    it,
                    getString(R.string.combine_my_super),
                    getString(
                            R.string.super_accounts_to_combine_count,
                            accountCount,
                            fundCount
                    ),
                    getString(R.string.no),
                    getString(R.string.yes),
                    object : DialogHelper.ItemClickListener {
                        override fun onItemClick(item: Any?, position: Int) {
                            // Positions 0 and 1 lead to the No and Yes handlers; any other
                            // position does nothing.
                            when (position) {
                                0 -> presenter.onPartialCombineNo()
                                1 -> presenter.onPartialCombineYes()
                            }
                        }
                    })
        }
    }

    override fun showNoFundsError() {
        // With no funds to show, the screen simply navigates back.
        navigateBack()
    }
}
