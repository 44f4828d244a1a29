/*
 * Declares a single no-argument hook, onRetry, for implementers to run.
 */
package rest.com.rest.util

interface RetryCallback {
    fun onRetry()
}
