/*
 * Pairs an event source with its properties and derives an error message and an API name from
 * them.
 */
package com.evdedex.infra.analytics

class AnalyticsEvent(val source: Any, vararg val properties: EventProperty) {

    private var errorMessage = ""

    /**
     * Scans every property and keeps the last non-empty String named "error". With no match it
     * returns the value already held, which starts empty, so the result is never null.
     */
    fun getErrorMessage(): String? {
        for (property in properties) {
            val reply = property.propertyValue
            if (property.propertyName == "error" && reply is String && reply.isNotEmpty()) {
                errorMessage = reply
            }
        }

        return errorMessage
    }

    fun getApiName(): String {
        // Only ApiMethod and ActionEvent sources carry an apiName; any other source gives an empty
        // string.
        return when (source) {
            is ApiMethod -> {
                source.apiName
            }
            is ActionEvent -> {
                source.apiName
            }
            else -> {
                ""
            }
        }
    }
}
