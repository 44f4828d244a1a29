/*
 * Contract for reporting that the transaction summary carousel was viewed.
 */
package rest.com.rest.transactions

interface TransactionSummaryTracking {
    fun trackCarouselViewed()
}
