/*
 * Holds one BSB lookup record, deserialised by Jackson from its JSON fields.
 */
package rest.com.rest.directdebit.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSetter
import com.fasterxml.jackson.annotation.Nulls

/**
 * Nulls.SKIP keeps each field's empty-string default when the JSON value is null, so the
 * non-nullable fields never fail on null input.
 */
data class BSBModel(
        @JsonProperty("planCode")
        @JsonSetter(nulls = Nulls.SKIP)
        val planCode: String = "",

        @JsonProperty("id")
        @JsonSetter(nulls = Nulls.SKIP)
        val id: String? = "",


        @JsonProperty("description")
        @JsonSetter(nulls = Nulls.SKIP)
        val description: String = "",

        @JsonProperty("bankId")
        @JsonSetter(nulls = Nulls.SKIP)
        val bankId: String = "",

        @JsonProperty("bankDescription")
        @JsonSetter(nulls = Nulls.SKIP)
        val bankDescription: String? = "",

        @JsonProperty("state")
        @JsonSetter(nulls = Nulls.SKIP)
        val state: String? = ""

) {
    companion object {
        /**
         * Shared default with every field empty.
         */
        val EMPTY = BSBModel()
    }
}
