/*
 * Logs a screen view identified by a trigger string.
 */
package rest.com.rest.analytics

interface ScreenNameService {
    fun logViewItemName(trigger: String)
}
