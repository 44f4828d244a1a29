/*
 * Holds one set of insurance cover totals, weekly and monthly premiums, an effective date and a
 * status, with each property tied by @JsonProperty to a capitalised, underscored JSON key for
 * Jackson.
 */
package rest.com.rest.insurance.models

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every property defaults to 0.0 or an empty string, so an instance built with no arguments has
 * all cover and premium figures at zero.
 */
data class InsuranceCoversResult(
    @JsonProperty("Insurance_DTH_Cover_Total")
    val insuranceDTHCoverTotal: Double = 0.0,

    @JsonProperty("Insurance_DTH_Premium_Monthly")
    val insuranceDTHPremiumMonthly: Double = 0.0,

    @JsonProperty("Insurance_DTH_Premium_Weekly")
    val insuranceDTHPremiumWeekly: Double = 0.0,

    @JsonProperty("Insurance_Effective_Date")
    val insuranceEffectiveDate: String = "",

    @JsonProperty("Insurance_IP_Cover_Total")
    val insuranceIPCoverTotal: Double = 0.0,

    @JsonProperty("Insurance_IP_Premium_Monthly")
    val insuranceIPPremiumMonthly: Double = 0.0,

    @JsonProperty("Insurance_IP_Premium_Weekly")
    val insuranceIPPremiumWeekly: Double = 0.0,

    @JsonProperty("Insurance_Premium_Monthly_Total")
    val insurancePremiumMonthlyTotal: Double = 0.0,

    @JsonProperty("Insurance_Premium_Weekly_Total")
    val insurancePremiumWeeklyTotal: Double = 0.0,

    @JsonProperty("Insurance_Status")
    val insuranceStatus: String = "",

    @JsonProperty("Insurance_TPD_Cover_Total")
    val insuranceTPDCoverTotal: Double = 0.0,

    @JsonProperty("Insurance_TPD_Premium_Monthly")
    val insuranceTPDPremiumMonthly: Double = 0.0,

    @JsonProperty("Insurance_TPD_Premium_Weekly")
    val insuranceTPDPremiumWeekly: Double = 0.0
) {
    companion object {
        /**
         * Built from the defaults alone; data class equality compares every property, so any
         * result whose values are all zero or empty equals INVALID.
         */
        val INVALID: InsuranceCoversResult = InsuranceCoversResult()
    }
}
