/*
 * Request body holding an optional continuing work test, which Jackson leaves out of the JSON when
 * it is null.
 */
package rest.com.rest.directdebit.model

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonInclude(JsonInclude.Include.NON_NULL)
data class WorkTestRequest(
    @JsonProperty("newcontinuingWorkTest")
    var newcontinuingWorkTest: ContinuingWorkTest? = null
)
