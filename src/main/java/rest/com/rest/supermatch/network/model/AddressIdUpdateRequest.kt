/*
 * Request body for updating an address by delivery point id. All three fields must be given at
 * construction because none has a default.
 */
package rest.com.rest.supermatch.network.model

import com.fasterxml.jackson.annotation.JsonProperty

data class AddressIdUpdateRequest(
    @JsonProperty("addressType") val addressType: List<String>,
    @JsonProperty("deliveryPointId") val deliveryPointId: String,
    @JsonProperty("fullAddress") val fullAddress: String
) : KycAddressRequest()
