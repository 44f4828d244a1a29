package rest.com.rest.network.model

import au.com.pelrilix.laframework.model.BaseViewModel
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Answer of the encrypt endpoint: data is the encrypted token that opens the standard choice form.
 */
class EncryptResponse : BaseViewModel() {
    @JsonProperty("data")
    var data: String = ""

    override fun isValid(): Boolean = data.isNotEmpty()

    override fun getUniqueId(): Int = data.hashCode()
}
