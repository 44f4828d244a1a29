/*
 * Consent flag body; the getter annotation makes Jackson emit the key isProvided, true by default.
 */
package rest.com.rest.supermatch.network.model

import com.fasterxml.jackson.annotation.JsonProperty

data class TfnConsentBody(
        @get:JsonProperty("isProvided") val provided: Boolean = true)
