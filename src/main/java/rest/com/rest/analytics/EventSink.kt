/*
 * Receives one named custom event with string parameters.
 */
package rest.com.rest.analytics

interface EventSink {
    fun logCustomEvent(eventName: String, params: Map<String, String>)
}
