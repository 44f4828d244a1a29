/*
 * Maps only lastModified from stored CMS JSON, defaulting to empty.
 */
package au.com.pelrilix.konductor.cms

import com.fasterxml.jackson.annotation.JsonProperty

internal data class LastModifiedResponse(
        @JsonProperty(value = "lastModified")
        var lastModified: String = ""
)
