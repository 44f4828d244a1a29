/*
 * Maps the covers JSON, reading the result from its InsuranceCoversResult key and using a default
 * result when the key is absent.
 */
package rest.com.rest.insurance.models

import au.com.pelrilix.laframework.model.BaseViewModel
import com.fasterxml.jackson.annotation.JsonProperty

data class InsuranceCoversResponse(
        @JsonProperty("InsuranceCoversResult")
        val insuranceCoversResult: InsuranceCoversResult = InsuranceCoversResult()
) : BaseViewModel() {
    override fun isValid(): Boolean = true

    override fun getUniqueId(): Int = 0
}
