/*
 * Shows a summary of the current financial year's transactions, with a banner, a disclaimer, a
 * horizontal carousel and a list of summary rows. Loading goes through a view model that belongs
 * to the transactions destination's back stack entry. Its callback switches the error/retry view
 * between loading, error and success. On success it replaces the presenter's transactions and asks
 * the presenter to rebuild the summaries, and onSummaryUpdated then pushes the new models into the
 * list adapter. The binding exists only between onCreateView and onDestroyView, so asynchronous
 * callbacks check it before touching views.
 */
package rest.com.rest.transactions

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import rest.com.rest.BaseFragment
import rest.com.rest.R
import rest.com.rest.analytics.ScreenTracking
import rest.com.rest.databinding.FragmentTransactionSummaryBinding
import rest.com.rest.model.ViewState
import rest.com.rest.transactions.models.Transaction
import rest.com.rest.transactions.models.TransactionSummaryModel

/**
 * A simple [Fragment, BaseFragment] subclass.
 */
class TransactionSummaryFragment : BaseFragment(),
    TransactionSummaryPresenter.TransactionSummaryView, ScreenTracking.ScreenProvider {

    /**
     * Set in onCreateView and cleared in onDestroyView, so code that can run while no view exists
     * must check it rather than call requireBinding.
     */
    private var _binding: FragmentTransactionSummaryBinding? = null
    /**
     * Created anew each time the view is created and attached to summaryCarousel at the end of
     * onViewCreated.
     */
    private var adapter: CarouselAdapter? = null

    /**
     * Resolved on first use through findNavController, which throws unless the transactions
     * destination is on the back stack at that moment.
     */
    private val backStackEntry by lazy {
        findNavController().getBackStackEntry(R.id.transactionsFragment)
    }

    // View model scoped to the transactions navigation destination
    internal val viewModel: TransactionsViewModel by createViewModelLazy(
        TransactionsViewModel::class,
        { backStackEntry.viewModelStore }
    ) {
        // The factory comes from the same back stack entry as the store, so every fragment scoped
        // this way gets the one instance that destination holds.
        backStackEntry.defaultViewModelProviderFactory
    }

    /**
     * Opens a bottom sheet with the tapped summary's title as its header and the description and
     * disclaimer texts looked up by key through the presenter. It then records the tap under the
     * description key, not the disclaimer key.
     */
    private val transactionTypeListener = object : SummaryViewHolder.OnSummaryClickListener {
        override fun onSummaryClick(transactionType: TransactionSummaryModel) {
            SummaryBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putString("HeaderBottomSheetSummary", transactionType.title)
                    putString(
                        "ContentBottomSheetSummary",
                        presenter.getMessage(transactionType.descriptionKey))
                    putString(
                        "DisclaimerBottomSheetSummary",
                        presenter.getMessage(transactionType.disclaimerKey))
                }
            }
                .show(childFragmentManager, "TransactionHelp")
            presenter.trackDisclaimerTapped(
                transactionType.descriptionKey)
        }
    }

    /**
     * Lives as long as the fragment, so the same adapter is reattached after the view is
     * recreated. Because it reads presenter, its first access also creates the presenter if that
     * has not happened yet.
     */
    private val transactionAdapter by lazy {
        TransactionSummaryAdapter(transactionTypeListener).apply {
            setItems(presenter.summaryModels)
            arrangeItems()
        }
    }

    private val repository: TransactionListDelegate by lazy { createRepository() }

    /**
     * Each fragment instance gets its own TransactionListPresenter as the delegate handed to the
     * summary presenter.
     */
    private fun createRepository(): TransactionListDelegate =
        TransactionListPresenter()

    /**
     * Created on first access with this fragment as its view, and openSummary runs once at that
     * point, before any transactions have been loaded.
     */
    val presenter: TransactionSummaryPresenter by lazy {
        TransactionSummaryPresenter(this, repository).apply {
            openSummary()
        }
    }

    /**
     * Takes this fragment as its screen provider and is added as an observer of the view lifecycle
     * in onViewCreated.
     */
    private val screenTracking: ScreenTracking by lazy {
        ScreenTracking(this)
    }

    /**
     * Runs from fetchData and again from the retry button.
     */
    private fun loadTransactions() {
        viewModel.loadCurrentFinancialYear(object : TransactionRepository.TransactionListCallback {
            override fun onLoading() {
                // The request can outlive the view, and requireBinding would throw after
                // onDestroyView.
                if (_binding == null) return
                requireBinding().errorRetryView.setState(ViewState.LOADING)
                requireBinding().summaryLayout.visibility = View.GONE
            }

            // The error state is shown only if the view still exists, but reloadCurrentPeriod runs
            // either way.
            override fun onError(errorMessage: String, errorCode: Int) {
                _binding?.let {
                    it.errorRetryView.setState(ViewState.ERROR)
                    it.summaryLayout.visibility = View.GONE
                }
                viewModel.reloadCurrentPeriod()
            }

            override fun onSuccess(transactions: List<Transaction>) {
                if (_binding == null) return
                requireBinding().errorRetryView.setState(ViewState.SUCCESS)
                requireBinding().summaryLayout.visibility = View.VISIBLE
                // An empty list, or one where every amount equals 0.0, shows the empty message.
                // For example, amounts [0.0, 0.0] give setEmptyState(false), while [0.0, 12.5]
                // show the list.
                if (transactions.isEmptyOrZero()) {
                    setEmptyState(false)
                } else {
                    setEmptyState(true)
                    // The list is replaced, not appended to, so a return to the screen does not
                    // count the same transactions twice.
                    presenter.transactions.clear()
                    presenter.transactions.addAll(transactions)
                    // Summaries are recomputed from the replaced list, and onSummaryUpdated
                    // refreshes the rows.
                    presenter.updateSummaries()
                }
            }
        })
    }

    /**
     * The non-null assertion throws NullPointerException if this is called while no view exists.
     */
    private fun requireBinding(
    ):
        FragmentTransactionSummaryBinding {
        return _binding!!
    }

    /**
     * The result is true for an empty list, because all holds when there are no elements.
     */
    private fun List<Transaction>.isEmptyOrZero(): Boolean {
        return this.all {
            it.amount.equals(0.0)
        }
    }

    /**
     * showList true shows the list and hides the empty message, and false does the opposite.
     */
    private fun setEmptyState(showList: Boolean) {
        requireBinding().apply {
            transactionSummaryList.isVisible = showList
            transactionSummaryEmpty.isVisible = !showList
        }
    }

    /**
     * Copies the presenter's latest models into the adapter, rearranges them and redraws the whole
     * list. It relies on requireBinding, so it must only run while the view exists.
     */
    override fun onSummaryUpdated() {
        requireBinding().apply {
            transactionSummaryList.visibility = View.VISIBLE
            transactionAdapter.setItems(
                presenter.summaryModels)
            transactionAdapter.arrangeItems()
            transactionAdapter.notifyDataSetChanged()
        }
    }

    override fun fetchData() {
        loadTransactions()
    }

    /**
     * Reading the screen name creates the presenter if it does not exist yet.
     */
    override val screen: String get() {
        return presenter.analyticsName
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The flag is false because the fragment machinery adds the returned root to the container
        // itself.
        _binding =
            FragmentTransactionSummaryBinding.inflate(
                inflater,
                container,
                false
            )
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the fragment-lifetime adapter from the recycler view being destroyed. This must
        // happen before the binding is cleared, because requireBinding fails afterwards.
        requireBinding().transactionSummaryList.adapter = null
        _binding = null
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycle.addObserver(screenTracking)
        requireBinding().summaryBannerLayout.visibility =
            presenter.bannerVisibility
        requireBinding().bannerText.text = presenter.bannerText
        requireBinding().disclaimerTextView.text = presenter.disclaimerText
        adapter = CarouselAdapter(context = context)
        adapter?.setCarouselItems(presenter.carouselTiles)

        // The adapter may be reused from an earlier view, so its items are arranged again before
        // it is attached.
        transactionAdapter.arrangeItems()
        requireBinding().transactionSummaryList.apply {
            layoutManager =
                LinearLayoutManager(context)
            adapter =
                transactionAdapter
        }
        requireBinding().errorRetryView.setTryAgainClickListener {
            loadTransactions()
        }
        requireBinding().summaryCarousel.apply {
            layoutManager =
                LinearLayoutManager(
                    context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
            // On a press, this asks the carousel's parent not to intercept the gesture, so
            // horizontal swipes stay with the carousel. Returning false leaves normal handling to
            // the RecyclerView.
            addOnItemTouchListener(object :
                RecyclerView.OnItemTouchListener {
                override fun onInterceptTouchEvent(
                    view: RecyclerView,
                    event: MotionEvent
                ): Boolean {
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        requireBinding().summaryCarousel.parent
                            ?.requestDisallowInterceptTouchEvent(true)
                    }
                    return false
                }

                override fun onTouchEvent(view: RecyclerView, event: MotionEvent) {
                }

                override fun onRequestDisallowInterceptTouchEvent(
                    disallowIntercept: Boolean
                ) {
                }
            })
            addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(
                        recyclerView: RecyclerView,
                        newState: Int
                    ) {
                        // Only the start of a user drag notifies the presenter, and the settling
                        // and idle states are ignored.
                        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                            presenter.showCarouselIfNeeded()
                        }
                    }
                }
            )
            // The qualified name is needed because inside apply an unqualified adapter would refer
            // to the RecyclerView's own property.
            adapter = this@TransactionSummaryFragment.adapter
        }
    }
}
