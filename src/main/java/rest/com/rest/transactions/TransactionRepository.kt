/*
 * Caches a member's transactions, fetched through FetchTransactionsCommand, and turns them into
 * display text and category filters using transaction-type metadata. addListener fetches the past
 * year once and keeps only positive, dated, non-investment-return entries in recentTransactions.
 * searchTransactions fetches any date range and can replace allTransactions, which the page
 * filters and category builders read. applyResources must run before any formatting or category
 * call, because those read the lateinit transactionTypesResponse and would throw if it were unset.
 * Only one TransactionsCallback is stored at a time, and each addListener call replaces it.
 */
package rest.com.rest.transactions

import android.content.res.Resources

import au.com.pelrilix.konductor.Konductor
import au.com.pelrilix.konductor.callback.DefaultCallback
import au.com.pelrilix.konductor.model.CMSSource

import app.dispatch.CommandDispatcher
import app.context.CommandContext

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone

import rest.com.rest.R
import rest.com.rest.kentiko.KenticoSource
import rest.com.rest.kentiko.KentikoUtil
import rest.com.rest.model.TransactionPage
import rest.com.rest.network.GenericCommandPlainCallback
import rest.com.rest.transactions.fetch.FetchTransactionsCommand
import rest.com.rest.transactions.models.Account
import rest.com.rest.transactions.models.AccountDetail
import rest.com.rest.transactions.models.AccountType
import rest.com.rest.transactions.models.CategoryFilter
import rest.com.rest.transactions.models.NewTransactionType
import rest.com.rest.transactions.models.Transaction
import rest.com.rest.transactions.models.TransactionComparator
import rest.com.rest.transactions.models.TransactionResponse
import rest.com.rest.transactions.models.TransactionType
import rest.com.rest.transactions.models.TransactionTypesResponse

/**
 * A singleton, so the cached lists, the loading flag and the listener are shared by every caller.
 */
object TransactionRepository : TransactionsDataSource {

    /**
     * Used by addListener. onSuccess carries no data, so the listener reads recentTransactions or
     * getAllTransactions itself.
     */
    @JvmSuppressWildcards
    interface TransactionsCallback {
        fun onLoading()
        fun onError(errorMessage: String, errorCode: Int)
        fun onSuccess()
    }

    /**
     * Used by searchTransactions. Unlike TransactionsCallback, it receives the sorted list
     * directly.
     */
    @JvmSuppressWildcards
    interface TransactionListCallback {
        fun onLoading()
        fun onError(errorMessage: String, errorCode: Int)
        fun onSuccess(transaction: List<Transaction>)
    }

    /**
     * Set once, on the first applyResources call, and then reused to name the CMS content to fetch
     * and read.
     */
    private lateinit var newTransactionTypes: CMSSource
    /**
     * Starts as the embedded raw JSON and is later replaced by CMS content. Every type, title and
     * category lookup reads it.
     */
    private lateinit var transactionTypesResponse: TransactionTypesResponse
    /**
     * Holds only the most recent listener. An in-flight fetch reads this field when it completes,
     * so it notifies whoever registered last.
     */
    private var callback: TransactionsCallback? = null

    /**
     * Stops addListener from starting a second fetch while one is pending. Both completion
     * branches reset it.
     */
    private var loading: Boolean = false
    private val accountTypes: MutableList<AccountType> = mutableListOf()
    private val transactionTypeList : MutableList<TransactionType> = mutableListOf()

    /**
     * Filled only by the addListener fetch, and cleared at the start of each successful response.
     */
    val recentTransactions = ArrayList<Transaction>()
    /**
     * Filled only when searchTransactions is called with saveAllTransactions set to true;
     * otherwise it keeps its last contents.
     */
    private val allTransactions = ArrayList<Transaction>()

    /**
     * Picks by the sign of amount. For amounts 50, -20 and 0, CONTRIBUTIONS gives [50], DEDUCTIONS
     * gives [-20] and any other page gives [50, -20].
     */
    override fun getTransactions(page: TransactionPage): List<Transaction> {
        return when(page){
            TransactionPage.CONTRIBUTIONS -> allTransactions.filter { it.amount > 0 }
            TransactionPage.DEDUCTIONS -> allTransactions.filter { it.amount < 0 }
            else -> allTransactions.filter { it.amount != 0.0 }
        }
    }

    override fun addListener(callback: TransactionsCallback) {
        this.callback = callback

        // Already have transactions, return the list
        if (recentTransactions.isNotEmpty()) {
            this.callback?.onSuccess()
        } else if (!loading) { // List is not loading, call service and populate list
            val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            // The range runs from one year before the current Sydney time up to now, and both ends
            // are formatted as yyyy-MM-dd.
            val calendar = Calendar.getInstance(TimeZone.getTimeZone("Australia/Sydney"))
            val toDate = calendar.time
            calendar.add(Calendar.YEAR, -1)
            val fromDate = calendar.time

            val command = FetchTransactionsCommand(
                CommandContext.getMemberId(),
                format.format(fromDate),
                format.format(toDate)
            )


            // Callback for service
            command.setCommandCallback(object : GenericCommandPlainCallback<TransactionResponse>() {
                override fun onError(response: TransactionResponse?, errorMessage: String, errorCode: Int) {
                    loading = false
                    this@TransactionRepository.callback?.onError(errorMessage, errorCode)
                }

                // Sorts with TransactionComparator and then drops entries that have a null
                // effectiveDate, a zero or negative amount, or an investment-return code.
                override fun onSuccess(response: TransactionResponse) {
                    loading = false
                    recentTransactions.clear()
                    val sortedTransactions = response.transactions.sortedWith(TransactionComparator)
                    val filteredTransactions = sortedTransactions.filter { transaction ->
                        transaction.effectiveDate != null &&
                                transaction.amount > 0.0 &&
                                !transaction.isInvestmentReturnTypeCode
                    }

                    recentTransactions.addAll(filteredTransactions)
                    this@TransactionRepository.callback?.onSuccess()
                }
            })


            CommandDispatcher.getInstance().executeParallel(command)

            loading = true
            this.callback?.onLoading()
        }
    }

    /**
     * Despite the name, this returns at most the first three recentTransactions in comparator
     * order, not allTransactions.
     */
    override fun getAllTransactions(): List<Transaction> {
        return recentTransactions.take(3)
    }


    /**
     * Returns a title, not a date. It uses the account detail's display title when that is
     * non-empty, and otherwise falls back to the group's long description and then the type code.
     */
    override fun formatDate(transaction: Transaction, accountId: String): String {
        return findAccountDetail(transaction, accountId)?.let {
            getDisplayTitle(transaction, it)
                .takeIf { title -> title.isNotEmpty() } ?: getDefaultTitle(transaction)
        } ?: getDefaultTitle(transaction)
    }

    /**
     * Returns the matched account detail's icon, or an empty string when no detail matches.
     */
    override fun formatTitle(transaction: Transaction, accountId: String): String {
        return findAccountDetail(transaction, accountId)?.icon ?: ""
    }

    /**
     * Returns the matched account detail's description, or an empty string.
     */
    override fun formatAmount(transaction: Transaction, accountId: String): String {
        return findAccountDetail(transaction, accountId)?.description ?: ""
    }



    /**
     * Investment-return entries are excluded on every page except ALL. The distinct type codes are
     * built into filters and sorted by formatedTitle, because the filter map has no order.
     */
    override fun getCategoryFilters(page: TransactionPage): List<CategoryFilter> {
        val filterFunction: (Transaction) -> Boolean = when (page) {
            TransactionPage.ALL -> {
                { it -> true }
            }
            else -> {
                { it -> it.isInvestmentReturnTypeCode == false }
            }
        }

        return getTransactions(page)
            .filter(filterFunction)
            .map { transaction ->
                transaction.transactionTypeCode
            }
            .toSet()
            .let { buildCategoryFilters(it) }
            .sortedWith { t1, t2 -> compareValues(t1.formatedTitle, t2.formatedTitle) }
    }

    /**
     * True when the transaction's type has a detail in the given category whose account ID matches
     * the account's, ignoring case.
     */
    fun matchesAccount(account: Account, category: String, transaction: Transaction): Boolean {
        val detail = getAccountDetailsForType(transaction)
            .filter { detail -> detail.category == category }
            .firstOrNull { detail ->
                detail.accountID.lowercase() == account.accountId.lowercase()
            }

        return detail != null
    }

    /**
     * A CTR transaction with more than one non-zero split yields one category per split that has a
     * matching detail, so the list can repeat or be empty. Every other case yields exactly one
     * category, with "Other" used for a missing or empty category.
     */
    fun getTransactionCategories(transaction: Transaction): List<String> {
        val accountDetails = getAccountDetailsForType(transaction)
        val transTypeCode = transaction.transactionTypeCode

        if (isCtrTransactionCode(transTypeCode)) {
            val splits = transaction.accounts.filter { it.amount != 0.0 }

            if (splits.size > 1) {
                val categories = ArrayList<String>()
                splits.forEach { split ->
                    // Splits without a matching account detail are skipped
                    accountDetails.firstOrNull { it.accountID.lowercase() == split.accountId.lowercase() }?.category?.let { category ->
                        categories.add(if (category.isEmpty()) "Other" else category)
                    }
                }
                return categories
            }
            else {

                // The single-split path reads the first accounts entry whatever its amount, so it
                // needs a non-empty accounts list.
                val category = accountDetails.firstOrNull { it.accountID.lowercase() == transaction.accounts[0].accountId.lowercase()}?.category?.takeIf { it.isNotEmpty() } ?: "Other"
                return listOf<String>(category)
            }
        }

        // Non-CTR transactions take their category from the detail whose account ID is "all".
        return listOf(accountDetails.firstOrNull { it.accountID.lowercase() == "all" }?.category?.takeIf { it.isNotEmpty() } ?: "Other")
    }

    /**
     * Unlike getTransactionCategories, this returns an empty string rather than "Other" when
     * nothing matches.
     */
    fun getAllAccountCategory(transaction: Transaction): String {
        val accountDetails = getAccountDetailsForType(transaction)
        return accountDetails.firstOrNull { it.accountID.lowercase() == "all" }?.category ?: ""

    }

    fun isCtrTransactionCode(code: String): Boolean {
        return code == "*CTR" || code == "*CTRADJ"
    }

    /**
     * Pairs each account detail of each matching type with that type and builds a
     * category-to-type-code map for it. putAll replaces the list for a category that is already
     * present, so the last pair processed decides that key.
     */
    private fun buildCategoryFilters(transactionTypeCodes: Set<String>): List<CategoryFilter> {
        val filters = ArrayList<CategoryFilter>()

        val filterMap = HashMap<String, List<String>>()

        val transactionTypes = transactionTypeCodes.flatMap { code ->
            transactionTypesResponse.transactionTypes.filter { details ->
                details.typeCode == code
            }
        }

        val accountDetails = transactionTypes.flatMap { transactionType ->
            transactionType.accountDetails.map { detail -> detail to transactionType }
        }

        accountDetails.forEach { (detail, detailTransactionType) ->
            val categoryMap = buildCategoryTypeMap(detail, detailTransactionType)
            filterMap.putAll(categoryMap)
        }

        // Creates one filter per category key, in HashMap order, which is why getCategoryFilters
        // sorts the result.
        filterMap.forEach{filter ->
            filters.add(CategoryFilter(filter.key, filter.value))
        }

        return filters
    }

    /**
     * Scans every cached transaction, not only those of the current page. Each occurrence of a
     * matching category appends the type code again, so three transactions in the same category
     * give a list holding that code three times.
     */
    private fun buildCategoryTypeMap(accountDetail: AccountDetail, transactionType: NewTransactionType): HashMap<String, MutableList<String>> {
        val categoryFilters = accountDetail.category
        val categoryMap = HashMap<String, MutableList<String>>()

        allTransactions.forEach{ transaction ->
            getTransactionCategories(transaction)
                .filter { it -> categoryFilters == it }
                .forEach { it ->

                    if (categoryMap.containsKey(it)) {
                        categoryMap[it]?.add(transactionType.typeCode)
                    } else {
                        categoryMap[it] = mutableListOf(transactionType.typeCode)
                    }
                }
        }

        return categoryMap
    }

    private fun getTransactionTypes(): List<NewTransactionType> {
        return transactionTypesResponse.transactionTypes
    }

    private fun getDefaultTitle(transaction: Transaction): String {
        val defaultTitle = transaction.transactionGroup.description.longDescription

        return if (defaultTitle.isEmpty()) transaction.transactionTypeCode else defaultTitle
    }

    /**
     * Matches type codes ignoring case and uses the first match. It returns an empty list when the
     * type is unknown.
     */
    private fun getAccountDetailsForType(transaction: Transaction): List<AccountDetail> {
        return (getTransactionTypes()
            .firstOrNull { type ->
                type.typeCode.equals(transaction.transactionTypeCode, ignoreCase = true)
            }?.accountDetails ?: emptyList())
    }

    /**
     * Returns null when the type has no details or when none of them has the requested account ID.
     */
    private fun findAccountDetail(transaction: Transaction, accountId: String): AccountDetail? {
        val accountDetails = getAccountDetailsForType(transaction)

        return if (accountDetails.isEmpty()) {
            null
        } else {
            accountDetails
                .firstOrNull { it.accountID.equals(accountId, ignoreCase = true) }
        }
    }

    /**
     * A positive EMPLOYER entry replaces <EmployerName> in the title with the trading name, then
     * the registered name, and falls back to the literal "Contribution". Other positive entries
     * use title, and zero or negative amounts use titleNegative.
     */
    private fun getDisplayTitle(transaction: Transaction, accountDetail: AccountDetail): String {
        if (transaction.amount > 0) {
            if (accountDetail.accountID.equals("EMPLOYER", ignoreCase = true)) {
                with(transaction.item) {
                    val employerTrading = tradingName.takeIf { it.isNotEmpty() }
                    if (employerTrading != null) {
                        return accountDetail.title
                            .replace("<EmployerName>", employerTrading ?: "", false)
                    }

                    val employerRegisteredName = registeredName.takeIf {it.isNotEmpty()}
                    return if (employerRegisteredName != null) {
                        accountDetail.title
                            .replace("<EmployerName>", employerRegisteredName ?: "", false)
                    } else {
                        "Contribution"
                    }

                }
            }

            return accountDetail.title
        } else {
            return accountDetail.titleNegative
        }
    }

    /**
     * Has no loading guard, so each call dispatches its own fetch and reports only to the callback
     * passed in.
     */
    override fun searchTransactions(fromDate: String, toDate: String, callback: TransactionListCallback, saveAllTransactions: Boolean) {


        val command = FetchTransactionsCommand(
            CommandContext.getMemberId(),
            fromDate,
            toDate
        )

        command.setCommandCallback(object : GenericCommandPlainCallback<TransactionResponse>() {
            override fun onError(response: TransactionResponse?, errorMessage: String, errorCode: Int) {
                callback.onError(errorMessage, errorCode)
            }

            override fun onSuccess(response: TransactionResponse) {
                val sortedTransactions = response.transactions.sortedWith(TransactionComparator)

                // Only this path writes allTransactions, so category filters reflect the most
                // recent search made with the flag set.
                if (saveAllTransactions) {
                    allTransactions.clear()
                    allTransactions.addAll(sortedTransactions)
                }
                callback.onSuccess(sortedTransactions)
            }
        })

        callback.onLoading()
        CommandDispatcher.getInstance().executeParallel(command)
    }


    /**
     * The first call loads the embedded JSON so lookups work before CMS content arrives. Every
     * call then requests the latest CMS content, and both outcomes replace the response with the
     * CMS copy. The !! throws if that copy is null.
     */
    override fun applyResources(resources: Resources) {

        if (!this::newTransactionTypes.isInitialized) {
            newTransactionTypes = KenticoSource.NewTransactionTypes.get(resources)
            transactionTypesResponse = KentikoUtil.loadEmbeddedJSON(
                R.raw.new_transaction_types,
                TransactionTypesResponse::class.java
            )
        }

        val sources = mutableListOf<CMSSource>()
        sources.add(newTransactionTypes)

        Konductor.cmsManager
            .fetchLatestContent(sources, object : DefaultCallback {
                override fun success() {
                    transactionTypesResponse = Konductor.cmsManager
                        .getCMSContent(newTransactionTypes, TransactionTypesResponse::class.java)!!
                }

                override fun failure(code: Int, message: String) {
                    transactionTypesResponse = Konductor.cmsManager
                        .getCMSContent(newTransactionTypes, TransactionTypesResponse::class.java)!!
                }
            })
    }


    /**
     * Empties the cache so that the next addListener call fetches again.
     */
    fun clearRecentTransactions() {
        recentTransactions.clear()
    }
}
