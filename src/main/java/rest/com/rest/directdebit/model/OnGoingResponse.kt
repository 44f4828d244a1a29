/*
 * Response wrapper that counts as valid only when its resource holds a non-null ongoing value.
 */
package rest.com.rest.directdebit.model

import au.com.pelrilix.laframework.model.BaseViewModel

import com.fasterxml.jackson.annotation.JsonProperty

data class OnGoingResponse(
        @JsonProperty("resource") val resource: Resource? = Resource.INVALID) : BaseViewModel() {

    companion object {
        val INVALID = OnGoingResponse()
    }

    /**
     * Default instances pass, since Resource.INVALID holds the non-null OnGoing.EMPTY.
     */
    override fun isValid() = resource?.ongoing != null

    override fun getUniqueId() = 0

}
