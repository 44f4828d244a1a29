/*
 * Shows the inbox as a paged list and serves as the InboxView for InboxPresenter. onViewCreated
 * wires the RecyclerView, retry view and swipe refresh, then passes each inbox state from the
 * activity-scoped HomeViewModel to presenter.render; the InboxView overrides below update the
 * adapter, empty view and error view. Swipe refresh and the retry button both call
 * presenter.onScreenShown, and the scroll listener calls presenter.scheduleRefresh. The views are
 * lateinit, so any override that touches them must not run before onViewCreated.
 */
package rest.com.rest.inbox.messages

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import au.com.pelrilix.konductor.model.InboxMessage
import rest.com.rest.R
import rest.com.rest.benefits.view.OfferDetailFragment
import rest.com.rest.home.HomeViewModel
import rest.com.rest.inbox.InboxAdapter
import rest.com.rest.inbox.InboxListItem
import rest.com.rest.messages.TabBadgeUpdater
import rest.com.rest.model.ViewState
import rest.com.rest.navigation.DeepLink
import rest.com.rest.util.EndlessScrollListener
import rest.com.rest.util.extensions.openUri
import rest.com.rest.util.extensions.startMainWithDeepLink
import rest.com.rest.views.ErrorRetryView

class MessagesFragment : Fragment(), InboxPresenter.InboxView, SwipeRefreshLayout.OnRefreshListener {

    companion object {
        @JvmStatic
        fun newInstance() = MessagesFragment()
    }

    /**
     * Created once per fragment instance, so if the view is recreated the same adapter, with its
     * rows, is attached again.
     */
    private var adapter: InboxAdapter = InboxAdapter(ArrayList())

    /**
     * Scoped to the host activity, so inbox state and loading flags are shared with anything else
     * in that activity using HomeViewModel.
     */
    private val viewModel by activityViewModels<HomeViewModel>()

    /**
     * Built on first use, taking the fragment's arguments as they are at that moment.
     */
    private val presenter by lazy { InboxPresenter(this, arguments) }

    private lateinit var recyclerView: RecyclerView
    private lateinit var errorRetryView: ErrorRetryView
    private lateinit var noMessages: LinearLayout
    /**
     * Set in onAttach; stays null until then, which the safe call in appendItems allows for.
     */
    private var listener: TabBadgeUpdater? = null

    private lateinit var swipeRefreshLayout: SwipeRefreshLayout

    override fun showError(error: String?) {
        adapter.removeLoadingItem()
        Toast.makeText(requireContext(), error, Toast.LENGTH_SHORT).show()
    }

    /**
     * Despite the name, the adapter's rows are replaced, not added to; it also stops the refresh
     * spinner, hides the empty view, calls updateTab for tab 1 with false and marks the inbox
     * read.
     */
    override fun appendItems(items: List<InboxListItem>) {
        adapter.replaceItems(items)
        swipeRefreshLayout.isRefreshing = false
        noMessages.visibility = View.GONE
        errorRetryView.setState(ViewState.SUCCESS)
        listener?.updateTab(1, false)
        viewModel.markInboxRead()
    }

    /**
     * Clears every row and shows the no-messages view, but leaves the tab badge and read state
     * untouched.
     */
    override fun showEmptyState() {
        adapter.replaceItems(emptyList())
        swipeRefreshLayout.isRefreshing = false
        noMessages.visibility = View.VISIBLE
        errorRetryView.setState(ViewState.SUCCESS)
    }

    override fun showContent() {
        swipeRefreshLayout.isRefreshing = false
        errorRetryView.setState(ViewState.SUCCESS)
    }

    override fun refreshList() {
        viewModel.refreshInbox()
    }

    /**
     * Navigates to the offer detail screen for this message, with "messages" passed to forMessage.
     */
    override fun removeMessage(message: InboxMessage) {
        val bundle = OfferDetailFragment.forMessage(message, "messages")
        findNavController().navigate(R.id.action_messagesFragment_to_offerDetailFragment, bundle)
    }

    /**
     * Unlike appendItems, this adds to the existing rows.
     */
    override fun showItems(items: List<InboxListItem>) {
        adapter.appendItems(items.toMutableList())
    }

    override fun openUrl(link: String) {
        requireContext().openUri(link)
    }

    override fun hideLoading() {
        adapter.addLoadingItem()
    }

    override fun showIdle() {
        viewModel.refreshWhenReady()
    }

    /**
     * The full-screen loading state shows only while the list is empty, so a refresh or page load
     * over existing rows keeps them visible.
     */
    override fun loading() {
        if (adapter.itemCount == 0) {
            errorRetryView.setState(ViewState.LOADING)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any host that is not a TabBadgeUpdater makes attach fail, so the fragment can only live
        // in such an activity.
        if (context !is TabBadgeUpdater) {
            throw RuntimeException("Activity need to implement Listener")
        }
        this.listener = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(false)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            containerGroup: ViewGroup?,
            savedInstance: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_whats_new, containerGroup, false)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {

    }

    override fun onRefresh() {
        presenter.onScreenShown()
    }

    override fun onViewCreated(rootView: View, savedInstance: Bundle?) {
        super.onViewCreated(rootView, savedInstance)
        recyclerView = rootView.findViewById(R.id.recyclerView)
        val linearLayoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.adapter = adapter
        recyclerView.addOnScrollListener(object : EndlessScrollListener(linearLayoutManager) {
            // Decided by the view model from the layout manager's current item count.
            override fun isLastPage() = viewModel.hasInboxUnread(layoutManager.itemCount)

            // Loading state comes from the shared view model, not from this fragment.
            override fun isLoading() = viewModel.isLoading

            override fun onLoadMore() {
                presenter.scheduleRefresh()
            }
        })

        errorRetryView = rootView.findViewById(R.id.whatsNewErrorRetry)
        // Retry goes through the same presenter entry point as a swipe refresh.
        errorRetryView.setTryAgainClickListener { presenter.onScreenShown() }
        noMessages = rootView.findViewById(R.id.noMessages)

        swipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout)
        swipeRefreshLayout.setOnRefreshListener(this)

        // Tied to viewLifecycleOwner, so the observer is dropped when the view is destroyed and
        // added again for a new view, and render never reaches views that are gone.
        viewModel.getInboxState().observe(viewLifecycleOwner, Observer { state ->
            presenter.render(state)
        })
    }

    override fun onDeepLink(deepLink: DeepLink) {
        // With no activity attached, the deep link is silently dropped.
        activity?.startMainWithDeepLink(deepLink)
    }

}
