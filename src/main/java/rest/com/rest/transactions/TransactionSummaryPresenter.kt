/*
 * Builds the account transaction summary for a screen by grouping the transactions list into
 * per-category totals in summaryModels, then telling the view. Callers fill transactions and then
 * call updateSummaries, which clears summaryModels and rebuilds it through addAmount. When
 * addAmount creates a summary, getBodyKey and getDisclaimerKey give it its content keys, and
 * toCategoryName later turns a body key back into an analytics name. Banner, disclaimer, carousel
 * and message text are read from kentikoHelper by path key on every access.
 */
package rest.com.rest.transactions

import android.text.Spanned
import android.view.View
import java.util.Locale
import rest.com.rest.analytics.AnalyticsUtils
import rest.com.rest.api.KentikoHelper
import rest.com.rest.api.PreferenceStore
import rest.com.rest.model.TransactionPage
import rest.com.rest.transactions.models.CarouselModel
import rest.com.rest.transactions.models.Transaction
import rest.com.rest.transactions.models.TransactionSummaryModel
import rest.com.rest.transactions.tracking.TransactionsTracker
import rest.com.rest.transactions.tracking.TransactionsTrackerImpl
import rest.com.rest.util.HtmlTextFormatter

class TransactionSummaryPresenter(
        private val view: TransactionSummaryView,
        private val delegate: TransactionListDelegate,
        private val eventTracking: TransactionsTracker = TransactionsTrackerImpl(),
        private val kentikoHelper: KentikoHelper = KentikoHelper.getInstance(),
        private val transactionSummaryTracking: TransactionSummaryTracking = DefaultTransactionSummaryTracking()
) {
    val bannerText: String
        get() = kentikoHelper.getValue("/account_summary_blue_banner")

    /**
     * The banner is hidden when its content value is null or empty and shown otherwise, so its
     * visibility always matches bannerText.
     */
    val bannerVisibility: Int
        get() {
            return if (kentikoHelper.getValue("/account_summary_blue_banner").isNullOrEmpty())
                View.GONE else View.VISIBLE
        }

    val disclaimerText: Spanned
        get() = HtmlTextFormatter.toSpanned(kentikoHelper.getValue("/account_summary_disclaimer"))

    /**
     * Callers fill this list, and updateSummaries reads it without changing it, so it must hold
     * the current transactions before that call.
     */
    val transactions: ArrayList<Transaction> = ArrayList()

    val summaryModels: ArrayList<TransactionSummaryModel> = ArrayList()

    fun getMessage(key: String): String {
        return kentikoHelper.getValue(key)
    }

    val analyticsName: String
        get() = AnalyticsUtils.toPath(
                "transactions",
                "account_summary")

    /**
     * Tracking fires only while the session flag in PreferenceStore is false, and the flag is set
     * right after, so later calls in the same session do nothing.
     */
    fun showCarouselIfNeeded() {
        if (!PreferenceStore.getInstance().isSessionCarouselSwipe()) {
            transactionSummaryTracking.trackCarouselViewed()
            PreferenceStore.getInstance().setSessionCarouselSwipe(true)
        }
    }


    val carouselTiles: List<CarouselModel>
        get() {
            var carouselTileCount: String = kentikoHelper.getValue("/transaction_summary_carousel_tile_counter")
            // An empty counter is treated as zero tiles.
            if (carouselTileCount.isEmpty()) {
                carouselTileCount = "0"
            }
            val carouselTiles = ArrayList<CarouselModel>()
            // Example: a counter of "2" reads the title and body keys for tiles 1 and 2 and yields
            // two tiles, while "0", a negative number or "abc" yields an empty list.
            try {
                if (carouselTileCount.toInt() > 0) {
                   val count = carouselTileCount.toInt()
                    for (i in 1..count) {
                        val title = kentikoHelper.getValue(String.format("/transaction_summary_carousel_tile_%d_title", i))
                        val bodyContext = kentikoHelper.getValue(String.format("/transaction_summary_carousel_tile_%d_body_copy", i))
                        carouselTiles.add(CarouselModel(title, bodyContext))
                    }
                }
            } catch (e: NumberFormatException) {
                // an unparsable tile count yields no tiles
            }

            return carouselTiles
        }

    /**
     * descriptionKey is expected to be one of the body keys from getBodyKey; any other key is
     * tracked with an empty category name.
     */
    fun trackDisclaimerTapped(descriptionKey: String) {
        eventTracking.trackAccountTooltip(toCategoryName(descriptionKey))
    }


    fun openSummary() {
        delegate.setPage(TransactionPage.SUMMARY)
    }


    fun updateSummaries() {
        summaryModels.clear()
        // Transactions with type code *INT are left out of every total.
        transactions
                .filter { it.transactionTypeCode != "*INT" }
                .forEach { transaction ->
                    TransactionRepository.getTransactionCategories(transaction).apply {
                        // Category names are normalised before totalling: a name containing "tax"
                        // becomes "Govt. tax", and otherwise a name containing "fee" becomes
                        // "Administration fee", so "Contribution tax" and "Tax" share one total.
                        map {
                            if (it.lowercase(Locale.ROOT).contains("tax")) "Govt. tax" else if (it.lowercase(Locale.ROOT).contains("fee")) "Administration fee" else it
                        }.let {
                            // CTR transactions are split by account: for each mapped category,
                            // every account with a non-zero amount that matches it adds its own
                            // amount, so one transaction can feed several totals.
                            if (TransactionRepository.isCtrTransactionCode(transaction.transactionTypeCode)) {
                                it.forEach { category ->
                                    transaction.accounts.filter { account ->
                                        account.amount != 0.00 &&
                                                TransactionRepository.matchesAccount(account, category, transaction)
                                    }.forEach {
                                        addAmount(category, it.amount)
                                    }

                                }
                            } else {
                                // Other transactions add their whole amount to the first mapped
                                // category, so the category list must not be empty here.
                                addAmount(it[0], transaction.amount)
                            }
                        }
                    }
                }

        // Only the first summary whose total is exactly 0.0 is dropped before the view is told to
        // refresh.
        summaryModels.firstOrNull { summaryModel -> summaryModel.amount == 0.0 }
                ?.run {
                    summaryModels.remove(this)
                }
        view.onSummaryUpdated()
    }

    /**
     * Creates a zero-valued summary the first time a title appears, then adds amount to the
     * summary with that title; for example, adding 50.0 and then 25.5 to "Withdrawals" leaves one
     * summary of 75.5.
     */
    private fun addAmount(title: String, amount: Double) {
        if (!summaryModels.any { summaryModel -> summaryModel.title == title }) {
            // add if not exists
            val overriden = when {
                title == "Fees" -> "Administration fee"
                title == "Tax" -> "Govt. tax"
                else -> title
            }
            summaryModels.add(TransactionSummaryModel(overriden, getBodyKey(overriden), 0.0,false, getDisclaimerKey(overriden) ))
        }
        summaryModels.firstOrNull {
            it.title == title
        }?.apply {
            this.amount += amount
        }
    }

    /**
     * Checks run in order and the first substring match wins, so "other contribution" must stay
     * ahead of the plain "other" check; a title that matches nothing gets an empty key.
     */
    private fun getDisclaimerKey(title: String): String {
        return when {
            title.lowercase(Locale.ROOT).contains("employer") -> "/transaction_summary_employer_contributions_disclaimer"
            title.lowercase(Locale.ROOT).contains("other contribution") -> "/transaction_summary_other_contributions_disclaimer"
            title.lowercase(Locale.ROOT).contains("govt. tax") -> "/transaction_summary_tax_disclaimer"
            title.lowercase(Locale.ROOT).contains("premium") -> "/transaction_summary_insurance_premium_disclaimer"
            title.lowercase(Locale.ROOT).contains("administration fee") -> "/transaction_summary_fees_disclaimer"
            title.lowercase(Locale.ROOT).contains("rollovers") -> "/transaction_summary_transfers_rollovers_disclaimer"
            title.lowercase(Locale.ROOT).contains("adjustments") -> "/transaction_summary_account_adjustments_disclaimer"
            title.lowercase(Locale.ROOT).contains("withdrawals") -> "/transaction_summary_withdrawals_disclaimer"
            title.lowercase(Locale.ROOT).contains("other") -> "/transaction_summary_other_body"
            else -> ""
        }
    }


    /**
     * Follows the same ordered substring rules as getDisclaimerKey but returns the body copy key,
     * which is the key toCategoryName expects.
     */
    private fun getBodyKey(title: String): String {
        return when {
            title.lowercase(Locale.ROOT).contains("employer") -> "/transaction_summary_employer_contributions_body"
            title.lowercase(Locale.ROOT).contains("other contribution") -> "/transaction_summary_other_contributions_body"
            title.lowercase(Locale.ROOT).contains("govt. tax") -> "/transaction_summary_tax_body"
            title.lowercase(Locale.ROOT).contains("premium") -> "/transaction_summary_insurance_premium_body"
            title.lowercase(Locale.ROOT).contains("administration fee") -> "/transaction_summary_fees_body"
            title.lowercase(Locale.ROOT).contains("rollovers") -> "/transaction_summary_transfers_rollovers_body"
            title.lowercase(Locale.ROOT).contains("adjustments") -> "/transaction_summary_account_adjustments_body"
            title.lowercase(Locale.ROOT).contains("withdrawals") -> "/transaction_summary_withdrawals_body"
            title.lowercase(Locale.ROOT).contains("other") -> "/transaction_summary_other_body"
            else -> ""
        }
    }

    /**
     * Maps each body key back to a short analytics category name by exact match only, so any other
     * path gives "".
     */
    private fun toCategoryName(path: String): String {
        return when (path) {
            "/transaction_summary_employer_contributions_body" -> "employer_contributions"
            "/transaction_summary_other_contributions_body" -> "other_contributions"
            "/transaction_summary_tax_body" -> "tax"
            "/transaction_summary_insurance_premium_body" -> "insurance_premium"
            "/transaction_summary_fees_body" -> "fees"
            "/transaction_summary_transfers_rollovers_body" -> "transfers_rollovers"
            "/transaction_summary_account_adjustments_body" -> "account_adjustments"
            "/transaction_summary_withdrawals_body" -> "withdrawals"
            "/transaction_summary_other_body" -> "other"
            else -> ""

        }
    }

    /**
     * Implemented by the screen and called once at the end of every updateSummaries run, after
     * summaryModels is final.
     */
    interface TransactionSummaryView {
        fun onSummaryUpdated()
    }


}
