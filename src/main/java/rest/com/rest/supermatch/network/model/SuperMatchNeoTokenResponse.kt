/*
 * Token reply built as a data class, so the constructor fields take part in equals and copy.
 */
package rest.com.rest.supermatch.network.model

import au.com.pelrilix.laframework.model.BaseViewModel
import com.fasterxml.jackson.annotation.JsonProperty
import rest.com.rest.network.Response

data class SuperMatchNeoTokenResponse(
    @JsonProperty("access_token") val accessToken: String = "",
    @JsonProperty("token_type") val tokenType: String = "",
    @JsonProperty("expires_in") val expiresIn: Long = 0
    ) : BaseViewModel(), Response {
    override fun isSuccessful(): Boolean =
        isValid()

    /**
     * An empty default token, as when the key is absent, makes the reply invalid.
     */
    override fun isValid(): Boolean =
        accessToken.isNotEmpty()

    override fun getUniqueId(): Int = 0
}
