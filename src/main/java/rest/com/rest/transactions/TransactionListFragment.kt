/*
 * Shows one transaction page as a RecyclerView list with period and type filter chips, and leaves
 * the decisions to TransactionListFragmentPresenter, which works through the
 * TransactionListDelegate that createDelegate supplies. The view model lives in the
 * transactionsFragment back stack entry, so any fragment that resolves that entry gets the same
 * instance and the same state, page and filter LiveData. onViewCreated binds the views and then
 * observes that LiveData. Each update goes to the presenter, which calls back through
 * TransactionListView to set filter visibility, update the chips or refresh the adapter.
 */
package rest.com.rest.transactions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import rest.com.rest.R
import rest.com.rest.analytics.ScreenTracking
import rest.com.rest.model.TransactionPage
import rest.com.rest.transactions.models.PeriodFilter
import rest.com.rest.transactions.models.TypeFilter
import rest.com.rest.ui.widgets.StateHolder

open class TransactionListFragment :
    Fragment(),
    TransactionListFragmentPresenter.TransactionListView,
    ScreenTracking.ScreenProvider {

    private lateinit var filtersLayout: LinearLayoutCompat
    private lateinit var periodChip: Button
    private lateinit var typeChip: Button
    private lateinit var recyclerView: RecyclerView

    /**
     * Lazy because findNavController needs the fragment attached; getBackStackEntry throws if
     * transactionsFragment is not on the back stack.
     */
    private val backStackEntry by lazy { findNavController().getBackStackEntry(R.id.transactionsFragment) }
    /**
     * Stored in the back stack entry's ViewModelStore, so it outlives this fragment's view and is
     * shared with other fragments under that entry.
     */
    internal val viewModel by createViewModelLazy(
        TransactionsViewModel::class,
        { backStackEntry.viewModelStore },
        { backStackEntry.defaultViewModelProviderFactory }
    )

    /**
     * Open so that subclasses can supply another delegate; it is called once, when the presenter
     * is first built.
     */
    open fun createDelegate(): TransactionListDelegate = TransactionListPresenter()

    private val delegate by lazy(::createDelegate)
    protected val presenter by lazy {
        TransactionListFragmentPresenter(
            view = this,
            delegate = delegate
        ).apply {
            // The page comes from the arguments set by withPage; if they are missing or hold no
            // TransactionPage it falls back to ALL. It is read only once, at first access, so
            // later argument changes are not seen.
            setPage(page = (arguments?.getSerializable(ARG_PAGE) as? TransactionPage) ?: TransactionPage.ALL)
        }
    }
    /**
     * The first access also builds the presenter, and the adapter starts from its current items;
     * expand events from rows go to the presenter, which forwards them to the delegate.
     */
    private val adapter by lazy {
        TransactionAdapter(
            listener = presenter
        ).apply {
            updateItems(presenter.items)
        }
    }

    private val screenTracking by lazy { ScreenTracking(source = this) }

    override fun setFiltersVisibility(visibility: Int) {
        filtersLayout.visibility = visibility
    }

    /**
     * The chip is marked selected every time a period is shown, whatever the filter value.
     */
    override fun showPeriodFilter(periodFilter: PeriodFilter) =
        with(periodChip) {
            text = periodFilter.label
            isSelected = true
        }

    override fun navigateToTypeFilter(typeFilter: TypeFilter?) {
        findNavController().navigate(
            R.id.action_showTypeFilter,
            bundleOf(KEY_TYPE_FILTER to typeFilter)
        )
    }

    override fun navigateToPeriodFilter(periodFilter: PeriodFilter) {
        findNavController().navigate(
            R.id.action_showPeriodFilter,
            bundleOf(KEY_PERIOD_FILTER to periodFilter)
        )
    }

    /**
     * A null filter leaves the chip as it is; the elvis gives Unit so the override still returns
     * Unit.
     */
    override fun showTypeFilter(typeFilter: TypeFilter?) =
        typeFilter?.let {
            with(typeChip) {
                text = it.getLabel()
                isSelected = it.isSelected()
                isEnabled = it.isEnabled()
            }
        } ?: Unit

    /**
     * Follows the presenter's page; for SUMMARY the presenter returns an empty name.
     */
    override val screen: String get() = presenter.getScreenName()

    /**
     * The presenter passes this to the delegate's error display as the retry action.
     */
    override fun retry() = viewModel.reloadCurrentPeriod()

    override fun notifyItemChanged(position: Int) = adapter.notifyItemChanged(position)

    override fun refreshItems() = adapter.updateItems(presenter.items)

    private fun onStateChanged(state: StateHolder<*>?) = presenter.onStateChanged(
        state = state
    )

    private fun onPageChanged(page: TransactionPage) = presenter.selectPage(
        page = page
    )

    private fun onPeriodChanged(periodFilter: PeriodFilter) = presenter.setPeriodFilter(
        periodFilter = periodFilter
    )

    private fun onTypeChanged(typeFilter: TypeFilter) = presenter.setTypeFilter(
        typeFilter = typeFilter
    )

    private fun onPeriodChipClicked(view: View) = presenter.openPeriodFilter()

    private fun onTypeChipClicked(view: View) = presenter.openTypeFilter()

    /**
     * Observers are bound to viewLifecycleOwner, so they are removed when the view is destroyed
     * and do not pile up when the view is created again.
     */
    open fun observeViewModel() = with(viewLifecycleOwner) {
        viewModel.state.observe(this) { onStateChanged(it) }
        viewModel.page.observe(this) { onPageChanged(it) }
        viewModel.periodFilter.observe(this) { onPeriodChanged(it) }
        viewModel.typeFilter.observe(this) { onTypeChanged(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_transaction_list, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Redraws both chips on every resume; updateFilters keeps them hidden unless the state is
        // SUCCESS.
        presenter.updateFilters(TransactionListFragmentPresenter.FilterUpdate.BOTH)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycle.addObserver(screenTracking)

        filtersLayout = view.findViewById(R.id.filtersLayout)
        recyclerView = view.findViewById(R.id.recyclerView)
        periodChip = view.findViewById<Button>(R.id.periodChip).apply {
            setOnClickListener { onPeriodChipClicked(it) }
        }
        typeChip = view.findViewById<Button>(R.id.typeChip).apply {
            setOnClickListener { onTypeChipClicked(it) }
        }
        // With no animator, notifyItemChanged after an expand rebinds the row without the default
        // change animation.
        recyclerView.itemAnimator = null
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter
        // Set from the delegate and separate from filtersLayout, which the presenter shows or
        // hides by state.
        typeChip.visibility = presenter.getFilterVisibility()

        // Called last, because the lateinit views must be assigned before the presenter calls back
        // into them.
        observeViewModel()
    }

    override fun onDestroyView() {
        // Detaches the adapter from the old RecyclerView; the lazy adapter stays on the fragment
        // and is attached again when the view is recreated.
        recyclerView.adapter = null
        super.onDestroyView()
    }

    companion object {
        /**
         * Key shared with withPage and read when the presenter is built.
         */
        const val ARG_PAGE = "ARG_PAGE"
        /**
         * Bundle keys under which the filter destinations receive the current filters.
         */
        private const val KEY_TYPE_FILTER = "TypeFilter"
        private const val KEY_PERIOD_FILTER = "Filter"
    }
}
