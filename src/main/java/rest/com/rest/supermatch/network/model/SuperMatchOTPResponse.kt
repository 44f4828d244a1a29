/*
 * Reply to an OTP request carrying an instance ID and mobile number; success and validity both
 * require a non-empty instance ID.
 */
package rest.com.rest.supermatch.network.model

import au.com.pelrilix.laframework.model.BaseViewModel
import com.fasterxml.jackson.annotation.JsonProperty
import rest.com.rest.network.Response

data class SuperMatchOTPResponse(
        @JsonProperty("instanceId") val instanceId: String = "",
        @JsonProperty("mobileNumber") val mobileNumber: String = ""
) : BaseViewModel(), Response {
    override fun isSuccessful(): Boolean =
        isValid()

    override fun isValid(): Boolean =
        instanceId.isNotEmpty()

    /**
     * Every instance returns the same ID, zero.
     */
    override fun getUniqueId(): Int = 0
}
