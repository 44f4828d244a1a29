/*
 * Holds a token reply deserialized by Jackson from snake_case keys; it counts as successful only
 * when a non-empty access token arrived.
 */
package rest.com.rest.supermatch.network.model

import au.com.pelrilix.laframework.model.BaseViewModel
import com.fasterxml.jackson.annotation.JsonProperty
import rest.com.rest.network.Response

class SuperMatchMFATokenResponse : BaseViewModel(), Response {
    @JsonProperty("expires_in")
    var expiresIn: Long = 0
        private set

    /**
     * Success and validity are the same check.
     */
    override fun isSuccessful(): Boolean =
        isValid()

    override fun isValid(): Boolean =
        accessToken.isNotEmpty()

    override fun getUniqueId(): Int = 0

    @JsonProperty("access_token")
    val accessToken: String = ""

    @JsonProperty("token_type")
    val tokenType: String = ""
}
