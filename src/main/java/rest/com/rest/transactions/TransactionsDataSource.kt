/*
 * Declares the source of transaction data. It covers category filters and transaction lists for
 * one page or for all transactions, formatting of title, amount and date, search results delivered
 * through a TransactionListCallback, and updates sent to registered TransactionsCallback
 * listeners. applyResources hands in Android Resources for the implementation to use, and a search
 * treats the member as a pensioner unless told otherwise.
 */
package rest.com.rest.transactions

import android.content.res.Resources
import rest.com.rest.model.TransactionPage
import rest.com.rest.transactions.TransactionRepository.TransactionListCallback
import rest.com.rest.transactions.TransactionRepository.TransactionsCallback
import rest.com.rest.transactions.models.CategoryFilter
import rest.com.rest.transactions.models.Transaction

interface TransactionsDataSource {
    fun getCategoryFilters(page: TransactionPage): List<CategoryFilter>
    fun formatTitle(transaction: Transaction, optionalTitle: String): String
    fun formatAmount(transaction: Transaction, localCurrencyPrefix: String): String
    fun formatDate(transaction: Transaction, format: String): String
    fun getTransactions(page: TransactionPage): List<Transaction>
    fun getAllTransactions(): List<Transaction>

    fun applyResources(resources: Resources)

    fun addListener(listener: TransactionsCallback)
    fun searchTransactions(
        searchString: String,
        categoryString: String,
        transactionListCallback: TransactionListCallback,
        isPensionMember: Boolean = true
    )
}
