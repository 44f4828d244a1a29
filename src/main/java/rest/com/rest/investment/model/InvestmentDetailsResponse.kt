/*
 * Wraps the investment details resource with a server message, so the network layer can treat it
 * as a Response and test it for success.
 */
package rest.com.rest.investment.model

import au.com.pelrilix.laframework.model.BaseViewModel
import com.fasterxml.jackson.annotation.JsonProperty
import rest.com.rest.network.Response

data class InvestmentDetailsResponse(@JsonProperty("resource")

                                     var resource: InvestmentDetailsResource,
                                     @JsonProperty("message")

                                     var message: String) : BaseViewModel(), Response {

    override fun isSuccessful(): Boolean = isValid()

    /**
     * Success rests only on the message being exactly "Ok"; any other text, including a change of
     * case, counts as failure.
     */
    override fun isValid(): Boolean = message == "Ok"

    override fun getUniqueId(): Int {
        return 0
    }
}
