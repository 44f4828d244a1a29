/*
 * Builds the rows of one transaction page for a list screen. It reads transactions from a
 * TransactionsDataSource, narrows them by the selected type codes, and writes date headers,
 * transaction rows and a disclaimer into the inherited itemList. The current TypeFilter is the
 * shared state: setPage and reloadCategories replace it with copies, and setTypeFilter rebuilds
 * the whole list from it. showSuccess reloads categories before rebuilding, so the filter carries
 * the page's categories. The loading and error states replace the list with a single status row.
 */
package rest.com.rest.transactions

import android.view.View
import java.util.Date
import rest.com.rest.api.GeneralKentikoHelper
import rest.com.rest.model.TransactionPage
import rest.com.rest.model.ViewState
import rest.com.rest.transactions.models.PeriodFilter
import rest.com.rest.transactions.models.Transaction
import rest.com.rest.transactions.models.TypeFilter
import rest.com.rest.util.extensions.formatDate

internal class TransactionListPresenter(
    typeFilter: TypeFilter = TypeFilter.default(),
    private val transactionsManager: TransactionsDataSource = TransactionRepository,
    kentikoHelper: GeneralKentikoHelper = GeneralKentikoHelper.getInstance()
) : BaseTransactionListDelegate(kentikoHelper) {

    /**
     * Holds the current page and categories, and is replaced by copies rather than mutated.
     */
    private var filter: TypeFilter = typeFilter

    override fun getTypeFilter() = filter

    override fun getFilterVisibility() = View.VISIBLE

    override fun addPage(page: TransactionPage) {
        // Collapses every DefaultItem currently in itemList.
        itemList.filterIsInstance<TransactionItem.DefaultItem>().forEach {
            it.expanded = false
        }
    }

    override fun setPeriodFilter(periodFilter: PeriodFilter) {}

    override fun showError(retry: () -> Unit) {
        itemList.clear()
        // Replaces all rows with a single error row that holds the retry callback.
        itemList.add(ErrorItem(ViewState.ERROR, retry))
    }

    override fun showSuccess() {
        reloadCategories()
        setTypeFilter(filter)
    }

    override fun setTypeFilter(typeFilter: TypeFilter) {
        // Keeps a copy, so the caller's instance and this presenter's filter are separate objects.
        this.filter = typeFilter.copy()
        itemList.clear()
        // Starts at the current time, so a date header comes before the first row unless its
        // effective date equals that exact instant. After that, a header is added whenever the
        // effective date differs from the previous transaction's.
        var lastItemDate = Date()
        getFilteredTransactions(typeFilter).forEach {
            if (lastItemDate != it.getEffectiveDate()) {
                itemList.add(
                    DateItem(
                        it.getEffectiveDate().formatDate("d MMM yyyy"),
                        it.isInvestmentReturnTypeCode
                    )
                )
            }
            // An exception transaction becomes one row per account with a non-zero amount, each
            // with that account's icon, subtitle and details. Any other transaction becomes a
            // single row built for the account id "All".
            if (it.isExceptionTransaction) {
                it.getAccounts().filter { acct -> acct.amount != 0.0 }.forEach { acct ->
                    itemList.add(
                        TransactionItem.DefaultItem(
                            acct.amount,
                            getIconUrl(it, acct.accountId),
                            getSubtitle(
                                it,
                                acct.accountId
                            ),
                            false,
                            buildDetails(it, acct.accountId)
                        )
                    )
                }
            } else {
                itemList.add(
                    TransactionItem.DefaultItem(
                        it.amount,
                        getIconUrl(it, "All"),
                        getSubtitle(it, "All"),
                        false,
                        buildDetails(it, "All")
                    )
                )
            }
            lastItemDate = it.getEffectiveDate()
        }
        // The disclaimer is appended after all transaction rows.
        addDisclaimer()
    }

    override fun onExpandChanged(expanded: Boolean, position: Int) {
        // position is used as an index into itemList, and only a DefaultItem at that index has its
        // expanded flag changed.
        itemList.forEachIndexed { index, item ->
            if (index == position && item is TransactionItem.DefaultItem) {
                item.expanded = expanded
            }
        }
    }

    override fun isPageAvailable(page: TransactionPage) = filter.transactionPage == page

    override fun setPage(page: TransactionPage) {
        filter = filter.copy(
            transactionPage = page
        )
    }

    override fun showLoading() {
        itemList.clear()
        itemList.add(ErrorItem(ViewState.LOADING) { })
    }

    /**
     * With no selected type codes, the data source's list is returned unchanged. Otherwise each
     * code is tested against each transaction, the matches are collected, and the result is sorted
     * newest first.
     */
    private fun getFilteredTransactions(filter: TypeFilter): List<Transaction> {
        val transactions = transactionsManager.getTransactions(filter.transactionPage)
        if (filter.getSelectedTypeCodes().isNotEmpty()) {
            val filteredTransactions = mutableListOf<Transaction>()
            filter.getSelectedTypeCodes().forEach { category ->
                transactions.forEach { transaction ->
                    addTransactionsPerAccount(filteredTransactions, transaction, category)
                }
            }
            return filteredTransactions.sortedWith(TransactionDateComparator())
        }
        return transactions
    }

    private fun addTransactionsPerAccount(
        transactions: MutableList<Transaction>,
        transaction: Transaction,
        selectedType: String
    ) {
        // CTR-coded transactions are split. Each account with a non-zero amount that matches the
        // type yields a clone holding only that account, so one transaction can produce several
        // rows.
        if (TransactionRepository.isCtrTransactionCode(transaction.getTransactionTypeCode())) {
            transaction.accounts.filter { account ->
                account.amount != 0.0 &&
                        TransactionRepository.matchesAccount(
                            account, selectedType, transaction
                        )
            }
                .forEach {
                    val newTransaction = Transaction.clone(transaction)
                    newTransaction.accounts = listOf(it)
                    transactions.add(newTransaction)
                }
        } else {
            addIfTypeMatches(transactions, transaction, selectedType)
        }
    }

    private fun addIfTypeMatches(
        transactions: MutableList<Transaction>,
        transaction: Transaction,
        selectedType: String
    ) {
        // Repository category names are mapped to the filter's labels, so a "Tax" transaction
        // matches the selected type "Govt. tax" and "Fees" matches "Administration fee".
        var category = TransactionRepository.getAllAccountCategory(transaction)
        category = when (category) {
            "Tax" -> "Govt. tax"
            "Fees" -> "Administration fee"
            else -> category
        }
        // The contains check skips a transaction that has already been collected.
        if (category == selectedType && !transactions.contains(transaction)) {
            transactions.add(transaction)
        }
    }

    private fun buildDetails(
        transaction: Transaction,
        accountId: String
    ): MutableList<TransactionDetailItem> {
        // Details come in a fixed order: an optional description header, then the positive amounts
        // of accounts whose id equals accountId, then a period row for exception transactions, and
        // finally the transaction id.
        val detailItems = mutableListOf<TransactionDetailItem>()
        val headerItem = getHeader(transaction, accountId)
        if (headerItem.isNotEmpty()) {
            detailItems.add(TransactionDetailItem.DescriptionItem(headerItem))
        }
        transaction.accounts.filter { it.amount > 0 && it.accountId == accountId }.forEach {
            detailItems.add(
                TransactionDetailItem.AmountItem(
                    it.description,
                    it.amount
                )
            )
        }
        if (transaction.isExceptionTransaction) {
            detailItems.add(
                TransactionDetailItem.PeriodItem(
                    transaction.item.startDate,
                    transaction.item.endDate
                )
            )
        }
        detailItems.add(TransactionDetailItem.TransactionIdItem(transaction.transactionId))
        return detailItems
    }

    private fun getIconUrl(transaction: Transaction, accountId: String): String =
        transactionsManager.formatTitle(transaction, accountId)

    private fun getSubtitle(transaction: Transaction, accountId: String) =
        transactionsManager.formatDate(transaction, accountId)

    private fun getHeader(transaction: Transaction, accountId: String) =
        transactionsManager.formatAmount(transaction, accountId)

    private fun reloadCategories() {
        val categories =
            transactionsManager.getCategoryFilters(filter.transactionPage)
        filter = filter.copy(
            pageCategories = categories
        )
    }

    /** Orders transactions newest first. */
    class TransactionDateComparator : Comparator<Transaction> {
        /**
         * compareValues ranks null lowest, and swapping the arguments gives newest first with null
         * dates placed last.
         */
        override fun compare(first: Transaction?, second: Transaction?) =
            compareValues(second?.effectiveDate, first?.effectiveDate)
    }
}
