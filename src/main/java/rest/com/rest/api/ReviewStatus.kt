/*
 * Defines a single yes-or-no review query, which ReviewPreferences in this package implements.
 */
package rest.com.rest.api

interface ReviewStatus {

    fun isReviewDone(): Boolean
}
