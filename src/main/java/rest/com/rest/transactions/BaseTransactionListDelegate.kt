package rest.com.rest.transactions

import org.jsoup.Jsoup
import rest.com.rest.api.GeneralKentikoHelper
import rest.com.rest.model.TransactionPage
import rest.com.rest.util.ApiEndpoints

/**
 * Owns the item list that subclasses fill and read through getItemList.
 */
abstract class BaseTransactionListDelegate(
    private val kentikoHelper: GeneralKentikoHelper
) : TransactionListDelegate {

    private val items: MutableList<TransactionListItem> = mutableListOf()

    // Disclaimer message with its HTML markup stripped
    private fun getDisclaimerText(): String {
        val transactionDisclaimer = kentikoHelper
            .getValue(ApiEndpoints.superDetailsTransactionsPath)
        return Jsoup.parse(transactionDisclaimer).text()
            .trim()
    }

    /**
     * When the page isn't [TransactionPage.ALL] and the item is marked as
     * [DateItem.isInvestmentReturnDate] then the item is left out.
     */
    private fun DateItem.isMessageVisible(page: TransactionPage) =
        isInvestmentReturnDate && page != TransactionPage.ALL

    /**
     * True means getItems drops the item, which is the same rule as isMessageVisible.
     */
    private fun TransactionItem.DefaultItem.isHeaderVisible(page: TransactionPage) =
        isInvestmentReturn && page != TransactionPage.ALL

    /**
     * Items marked as investment return are left out unless the page is [TransactionPage.ALL].
     */
    override fun getItems(page: TransactionPage): List<TransactionListItem> =
        items.filterNot {
            // Items of any other type are always kept.
            when (it) {
                is TransactionItem.DefaultItem -> it.isHeaderVisible(page = page)
                is DateItem -> it.isMessageVisible(page = page)
                else -> false
            }
        }

    /**
     * Adds the disclaimer item; an empty list gets [EmptyItem] instead of [DisclaimerItem].
     */
    protected fun addDisclaimer() {
        // Emptiness is checked before adding. Each call appends another disclaimer.
        if (items.isEmpty()) {
            items.add(EmptyItem(getDisclaimerText()))
        } else {
            items.add(DisclaimerItem(getDisclaimerText()))
        }
    }

    /**
     * Returns the same backing list, so subclasses fill and clear it in place.
     */
    protected val itemList: MutableList<TransactionListItem> get() = items
}
