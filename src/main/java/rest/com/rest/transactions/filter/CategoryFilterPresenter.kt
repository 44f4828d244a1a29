/*
 * Keeps a working set of chosen transaction categories for one filter screen, seeded from the
 * incoming TypeFilter in init and edited by row toggles and select-all. buildItems turns the data
 * source's categories for the filter's page into rows, and each row's click calls toggleCategory,
 * which refreshes the view header. save writes the set back into a copy of the TypeFilter, tracks
 * it and hands it to the view.
 */
package rest.com.rest.transactions.filter

import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import rest.com.rest.R
import rest.com.rest.transactions.TransactionRepository
import rest.com.rest.transactions.TransactionsDataSource
import rest.com.rest.transactions.models.CategoryFilter
import rest.com.rest.transactions.models.TypeFilter
import rest.com.rest.transactions.tracking.TransactionsTracker
import rest.com.rest.transactions.tracking.TransactionsTrackerImpl

class CategoryFilterPresenter(
        private val view: CategoryFilterView,
        private var typeFilter: TypeFilter,
        private val eventTracking: TransactionsTracker = TransactionsTrackerImpl(),
        private val transactionsManager: TransactionsDataSource = TransactionRepository
) {
    /**
     * Rows last produced by buildItems; allSelected and both select-all paths read this list, so
     * buildItems must run before them.
     */
    private val items = mutableListOf<FilterItem>()
    private val selectedCategories = mutableListOf<CategoryFilter>()

    fun save() {
        typeFilter = typeFilter.copy(selectedCategories = selectedCategories)
        eventTracking.trackTypeFilter(typeFilter)
        view.returnResult(typeFilter)
    }

    init {
        selectedCategories.addAll(typeFilter.selectedCategories)
    }

    /**
     * Rebuilds the shared list in place and returns that same list: three categories A, B, C give
     * A, divider, B, divider, C, which is five entries, each row checked if its category is
     * already in the set.
     */
    fun buildItems(): MutableList<FilterItem> {
        items.clear()
        val iterator = transactionsManager.getCategoryFilters(typeFilter.transactionPage).iterator()
        while (iterator.hasNext()) {
            val category = iterator.next()
            items.add(TransactionTypeItem(category, isCategorySelected(category)) { _, _ ->
                toggleCategory(category)
            })
            // A divider goes between categories, not after the last one
            if (iterator.hasNext()) {
                items.add(DividerItem())
            }
        }
        return items
    }

    private fun isCategorySelected(category: CategoryFilter) = selectedCategories.contains(category)

    @VisibleForTesting
    public fun toggleCategory(filter: CategoryFilter) {
        if (selectedCategories.contains(filter)) {
            selectedCategories.remove(filter)
        } else {
            selectedCategories.add(filter)
        }
        view.updateHeader()
    }

    fun toggleSelectAll() {
        if (allSelected()) {
            deselectAll()
        } else {
            selectAll()
        }
    }

    /**
     * Compares counts only: three rows with three selected gives true, and no rows with nothing
     * selected also gives true.
     */
    private fun allSelected() = selectedCategories.size == items.filterIsInstance<TransactionTypeItem>().size

    private fun deselectAll() {
        selectedCategories.clear()
        items.filterIsInstance<TransactionTypeItem>().map { it.setChecked(false) }
        view.showItems(items)
        view.updateHeader()
    }

    /**
     * Clearing first makes every toggleCategory call below add rather than remove, and each of
     * those calls also refreshes the header.
     */
    private fun selectAll() {
        selectedCategories.clear()
        items.filterIsInstance<TransactionTypeItem>().map {
            it.setChecked(true)
            toggleCategory(it.category)
        }
        view.showItems(items)
    }

    @StringRes
    fun getSelectAllLabel(): Int =
            if (allSelected()) R.string.clear else R.string.select_all


    interface CategoryFilterView {
        fun updateHeader()
        fun returnResult(typeFilter: TypeFilter)
        fun showItems(items: List<FilterItem>)
    }
}
