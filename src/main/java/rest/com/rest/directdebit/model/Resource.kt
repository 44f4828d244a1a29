/*
 * Wrapper whose ongoing value defaults to OnGoing.EMPTY, so INVALID still holds non-null details.
 */
package rest.com.rest.directdebit.model

import com.fasterxml.jackson.annotation.JsonProperty

data class Resource(@JsonProperty("ongoing") val ongoing: OnGoing? = OnGoing.EMPTY) {
    companion object {
        val INVALID = Resource()
    }
}
