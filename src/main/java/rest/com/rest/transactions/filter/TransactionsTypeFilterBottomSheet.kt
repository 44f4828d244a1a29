/*
 * Bottom sheet that lets the user pick transaction types to filter by. A presenter built lazily
 * from the fragment arguments supplies the rows and the select all label. This fragment serves as
 * the presenter's view and receives showItems, updateHeader and returnResult. A returned filter
 * goes to the shared view model, then the sheet closes.
 */
package rest.com.rest.transactions.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import rest.com.rest.R
import rest.com.rest.transactions.TransactionsViewModel
import rest.com.rest.transactions.models.TypeFilter

class TransactionsTypeFilterBottomSheet : BottomSheetDialogFragment(), CategoryFilterPresenter.CategoryFilterView  {

    private lateinit var adapter: FilterAdapter
    private lateinit var header: TransactionsFilterHeaderView
    private lateinit var recyclerView: RecyclerView

    // Shared with the transactions screen through its back stack entry
    private val viewModel: TransactionsViewModel by navGraphViewModels(R.id.transactionsFragment)

    /**
     * First used in onViewCreated, so missing arguments crash there rather than at construction.
     */
    private val presenter: CategoryFilterPresenter by lazy {
        val data = arguments?.getParcelable<TypeFilter>(KEY_TYPE_FILTER) ?:
        throw RuntimeException("No categories provided")
        CategoryFilterPresenter(this, data)
    }

    override fun showItems(items: List<FilterItem>) {
        adapter.updateItems(items)
    }

    /**
     * Refreshes the select all text from the presenter and re-attaches the same toggle listener
     * that onViewCreated sets.
     */
    override fun updateHeader() {
        header.apply {
            setOnSelectAllListener { presenter.toggleSelectAll() }
            setSelectAllText(presenter.getSelectAllLabel())
        }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_type_filter_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The showItems and updateHeader callbacks touch lateinit fields assigned in this method,
        // so they must not arrive before it runs.
        adapter = FilterAdapter(items = presenter.buildItems())

        header = view
                .findViewById<TransactionsFilterHeaderView>(R.id.periodHeader)
                .apply {
                    setOnCloseListener { dismiss() }
                    setOnSelectAllListener { presenter.toggleSelectAll() }
                    setSelectAllText(presenter.getSelectAllLabel())
                }

        recyclerView = view
                .findViewById<RecyclerView>(R.id.recyclerView)
                .apply {
                    layoutManager = LinearLayoutManager(context)
                    // The qualified reference is needed because inside apply a plain adapter would
                    // mean RecyclerView's own property.
                    adapter = this@TransactionsTypeFilterBottomSheet.adapter
                }

        view.findViewById<Button>(R.id.filterApplyButton)
                .setOnClickListener { presenter.save() }

        (dialog as BottomSheetDialog)
                .behavior
                .apply {
                    // The sheet opens fully expanded, and skipCollapsed makes a downward drag hide
                    // the sheet rather than collapse it.
                    state = BottomSheetBehavior.STATE_EXPANDED
                    skipCollapsed = true
                }
    }

    /**
     * Publishes the chosen filter to the shared view model before closing, so the transactions
     * screen sees it.
     */
    override fun returnResult(typeFilter: TypeFilter) {
        viewModel.setTypeFilter(typeFilter)
        dismiss()
    }

    companion object {
        /**
         * Argument key from which the lazy presenter reads the TypeFilter.
         */
        private const val KEY_TYPE_FILTER = "TypeFilter"
    }
}
