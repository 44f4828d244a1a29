/*
 * Holds one asset class from a JSON response, with a code, percentage and description, plus a
 * colour and index looked up from the code.
 */
package rest.com.rest.investment.model

import com.fasterxml.jackson.annotation.JsonProperty
import rest.com.rest.util.InvestmentColors

data class AssetClass(
    @JsonProperty("code") var code: String,
    @JsonProperty("percentage") var percentage: Double,
    @JsonProperty("description") var description: AssetDescription
) {
    /**
     * Both derived values are computed on first access and then kept, so changing the mutable code
     * afterwards does not update them.
     */
    val colour : String by lazy { InvestmentColors.getCategoryColor(code) }
    val index: Int by lazy { InvestmentColors.indexOfCategory(code) }
}
