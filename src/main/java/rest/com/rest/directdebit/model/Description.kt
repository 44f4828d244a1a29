/*
 * Holds the long and short description text read from JSON.
 */
package rest.com.rest.directdebit.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSetter
import com.fasterxml.jackson.annotation.Nulls

data class Description(
        @JsonProperty("longDescription") @JsonSetter(nulls = Nulls.SKIP) val longDescription: String = "",
        @JsonProperty("shortDescription") @JsonSetter(nulls = Nulls.SKIP) val shortDescription: String = ""
)
