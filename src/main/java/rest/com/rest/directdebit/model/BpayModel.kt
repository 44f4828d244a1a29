/*
 * Holds one set of BPAY payment details read from JSON, and picks display text from its
 * contribution type code. Because of Nulls.SKIP, Jackson ignores explicit JSON nulls, so each
 * field keeps its default instead.
 */
package rest.com.rest.directdebit.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSetter
import com.fasterxml.jackson.annotation.Nulls

data class BpayModel(
    @JsonProperty("billerCode")
    @JsonSetter(nulls = Nulls.SKIP)
    val billerCode: String? = "",
    @JsonProperty("billerName")
    @JsonSetter(nulls = Nulls.SKIP)
    val billerName: String? = "",
    @JsonProperty("billerReference")
    @JsonSetter(nulls = Nulls.SKIP)
    val billerReference: String? = "",
    @JsonProperty("contributionType")
    @JsonSetter(nulls = Nulls.SKIP)
    val contributionType: ContributionType = ContributionType(),
    @JsonProperty("paymentReference")
    @JsonSetter(nulls = Nulls.SKIP)
    val paymentReference: String? = ""
) {
    /**
     * Only the codes MEMBER and SPOUSE produce text. Any other code, including the empty default,
     * gives an empty string. The MEMBER text embeds HTML markup for the registered sign.
     */
    fun getDescription(): String {
        return when (this.contributionType.code) {
            "MEMBER" -> "Use these BPAY<sup><small>\u00ae</small></sup> details to make a personal after-tax contribution."
            "SPOUSE" -> "Your spouse or parent can use these details to make a contribution on your behalf."
            else -> ""
        }
    }

    /**
     * Uses the same codes as getDescription, and also gives an empty string for unknown codes.
     */
    fun getHeader(): String {
        return when (this.contributionType.code) {
            "MEMBER" -> "Member contribution"
            "SPOUSE" -> "Spouse and Parent contributions"
            else -> ""
        }
    }

    companion object {
        val EMPTY = BpayModel()
    }
}
