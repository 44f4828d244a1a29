/*
 * Logs viewed items described by string key-value parameters.
 */
package rest.com.rest.analytics

interface ScreenDetailService {
    fun logViewItems(params: Map<String, String>)
}
