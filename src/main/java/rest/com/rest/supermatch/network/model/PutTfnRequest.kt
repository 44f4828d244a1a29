/*
 * Serializes a single tfn string as a one-key JSON request body.
 */
package rest.com.rest.supermatch.network.model

import com.fasterxml.jackson.annotation.JsonProperty

data class PutTfnRequest(@JsonProperty("tfn") val tfn: String)
