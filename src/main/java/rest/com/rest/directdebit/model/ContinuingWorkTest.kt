/*
 * Holds a continuing work test result read from JSON. When fields are absent, it counts as passed
 * and not exempt.
 */
package rest.com.rest.directdebit.model

import com.fasterxml.jackson.annotation.JsonProperty

data class ContinuingWorkTest(
        @JsonProperty("effectiveDate")
        var effectiveDate: String? = null,
        @param:JsonProperty("isPassed") @get:JsonProperty("isPassed")
        var isPassed: Boolean = true,
        @JsonProperty("exemptStatus")
        var exemptStatus: String = "NO"
) {
    companion object {
        val EMPTY = ContinuingWorkTest()
    }
}
