/*
 * Declares the four changing-jobs taps that the presenter reports to analytics.
 */
package rest.com.rest.changingjobs

interface ChangingJobsTracking {
    fun trackStandardChoiceForm()
    fun trackLetterOfCompliance()
    fun trackShare()
    fun trackMoreFundDetails()
}
