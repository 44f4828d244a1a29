/*
 * Shows the home dashboard as a list of cards taken from DashboardPresenter, which this fragment
 * feeds and obeys. State streams from the activity-scoped HomeViewModel and flags written to the
 * navigation back stack entry are forwarded to the presenter. The presenter calls back through
 * DashboardView to notify the adapter of changed or removed rows, navigate, open links or ask the
 * view model to reload. All wiring happens in onViewCreated, once the view exists.
 */
package rest.com.rest.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import au.com.pelrilix.konductor.model.InboxMessage
import rest.com.rest.BaseFragment
import rest.com.rest.R
import rest.com.rest.benefits.view.OfferDetailFragment
import rest.com.rest.inbox.MessagesState
import rest.com.rest.navigation.DeepLink
import rest.com.rest.paymentschedule.PaymentScheduleActivity
import rest.com.rest.paymentschedule.PensionPaymentsState
import rest.com.rest.transactions.TransactionsState
import rest.com.rest.util.RetryCallback
import rest.com.rest.util.extensions.openUri
import rest.com.rest.util.extensions.startMainWithDeepLink

class HomeFragment : BaseFragment(), DashboardPresenter.DashboardView, RetryCallback {

    /**
     * Scoped to the host activity, so the same instance and its loaded state outlive this
     * fragment's view and are shared with the activity's other fragments.
     */
    private val viewModel: HomeViewModel by activityViewModels()

    /**
     * Assigned in onViewCreated; calling onRetry before then throws because the property is still
     * uninitialised.
     */
    private lateinit var recyclerView: RecyclerView

    private val presenter: DashboardPresenter by lazy { DashboardPresenter(this) }

    /**
     * Built on first access in onViewCreated, receiving the presenter's card list once; later
     * changes are signalled by position through insertCard and removeCard.
     */
    private val dashboardAdapter: HomeFragmentAdapter by lazy {
        val adapter =
            HomeFragmentAdapter(
                presenter.getCardList()
            )
        adapter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView = view.findViewById<RecyclerView>(R.id.dashboardRecyclerView).apply {
            layoutManager = LinearLayoutManager(view.context)
            adapter = dashboardAdapter
        }

        // Observing live data
        viewModel.getTransactionsStateLiveData().observe(viewLifecycleOwner) { state ->
            handleTransactionState(state)
        }

        // Each observer is tied to the view's lifecycle, so it stops when the view is destroyed
        // and a recreated view does not add duplicates.
        viewModel.getPensionState().observe(viewLifecycleOwner) { state ->
            handlePaymentScheduleState(state)
        }

        viewModel.getMainState().observe(viewLifecycleOwner) { state ->
            handleInboxState(state)
        }

        viewModel.getEnabledState().observe(viewLifecycleOwner) { isRemoved ->
            handleRemovedChanged(isRemoved)
        }

        // Runs the getting-started check once at view creation, apart from the enabled-state
        // stream, so the insurance card goes even if no state change arrives.
        if (presenter.isGettingStarted()) {
            presenter.removeInsuranceCard()
        }

        // Get the NavBackStackEntry corresponding to the current destination
        val savedStateHandle = findNavController().currentBackStackEntry?.savedStateHandle

        // Values set under this key on the current back stack entry reach the handler while the
        // view is active; a stored true is redelivered to each new view.
        savedStateHandle?.getLiveData<Boolean>("is_user_removing_getting_started")?.observe(viewLifecycleOwner) { isRemoving ->
            handleRemovingChanged(isRemoving)
        }

        val taskSavedStateHandle = findNavController().currentBackStackEntry?.savedStateHandle

        taskSavedStateHandle?.getLiveData<Boolean>("is_user_completing_getting_started_task")?.observe(viewLifecycleOwner) { isTaskCompleted ->
            handleTaskCompletedChanged(isTaskCompleted)
        }
    }

    private fun handleTransactionState(transactionsState: TransactionsState) {
        presenter.onTransactionState(transactionsState)
    }

    private fun handlePaymentScheduleState(pensionsState: PensionPaymentsState) {
        presenter.onPaymentState(pensionsState)
    }

    private fun handleInboxState(messagesState: MessagesState) {
        presenter.onInboxState(messagesState)
    }

    /**
     * Reacts only to true; false leaves the cards as they are.
     */
    private fun handleRemovedChanged(isEnabled : Boolean) {
        if (isEnabled) {
            presenter.removeInsuranceCard()
        }
    }

    private fun handleRemovingChanged(isEnabled : Boolean) {
        if (isEnabled) {
            presenter.removeInsuranceCard()
        }
    }

    /**
     * Only a completed task refreshes the inbox card.
     */
    private fun handleTaskCompletedChanged(isTaskCompleted : Boolean) {
        if (isTaskCompleted) {
            presenter.refreshInboxCard()
        }
    }

    /**
     * Does nothing when the fragment is not attached to an activity.
     */
    override fun onDeepLink(deepLink: DeepLink) {
        activity?.let { activity -> activity.startMainWithDeepLink(deepLink) }
    }

    override fun navigateTo(destinationId: Int) {
        findNavController().navigate(destinationId)
    }

    override fun openPopup(key: String) {
        val action = GettingStartedDirections.toGettingStartedBottomSheet(key)
        findNavController().navigate(action)
    }

    override fun openDeepLink(link: String) {
        requireContext().openUri(link)
    }

    /**
     * Opens the message in OfferDetailFragment, passing the literal "rewards" alongside it in the
     * bundle.
     */
    override fun openInboxMessage(message: InboxMessage) {
        val bundle = OfferDetailFragment.forMessage(message, "rewards")
        findNavController().navigate(
            R.id.action_open_offerDetailFragment,
            bundle
        )
    }

    /**
     * Launches a separate activity with ARG_FROM_DASHBOARD set to true.
     */
    override fun openPaymentSchedule() {
        startActivity(Intent(requireContext(), PaymentScheduleActivity::class.java).putExtra("ARG_FROM_DASHBOARD", true))
    }

    override fun refreshContributions() {
        viewModel.refreshTransactions()
    }

    /**
     * Opens the balance bottom sheet instead of reloading anything in this fragment.
     */
    override fun refreshBalance() {
        findNavController().navigate(R.id.actionNavToBalanceBottomSheet)
    }

    override fun fetchData() {
        presenter.refreshDashboard()
    }

    override fun showInboxError() {
        viewModel.refreshWhenReady()
    }

    override fun refreshPayments() {
        viewModel.refreshPensions()
    }

    /**
     * Only scrolls back to the first card; no data is reloaded here.
     */
    override fun onRetry() {
        recyclerView.scrollToPosition(0)
    }

    companion object {}

    override fun insertCard(position: Int) {
        dashboardAdapter.notifyItemChanged(position)
    }

    override fun removeCard(position: Int) {
        dashboardAdapter.notifyItemRemoved(position)
    }
}
