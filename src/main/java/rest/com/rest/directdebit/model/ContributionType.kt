/*
 * Pairs a contribution code with its description from JSON. Explicit nulls are skipped, so code
 * stays an empty string, which BpayModel turns into empty text.
 */
package rest.com.rest.directdebit.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSetter
import com.fasterxml.jackson.annotation.Nulls

data class ContributionType(
    @JsonProperty("code")
    @JsonSetter(nulls = Nulls.SKIP)
    val code: String = "",
    @JsonProperty("description")
    @JsonSetter(nulls = Nulls.SKIP)
    val description: Description = Description()
)
