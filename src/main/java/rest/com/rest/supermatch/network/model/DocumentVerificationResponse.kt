/*
 * Jackson model of a document verification result with raw document and KYC status strings and a
 * reason code. It counts as valid, and therefore successful, only when both status strings are
 * non-empty.
 */
package rest.com.rest.supermatch.network.model

import au.com.pelrilix.laframework.model.BaseViewModel
import com.fasterxml.jackson.annotation.JsonProperty
import rest.com.rest.network.Response

data class DocumentVerificationResponse(
        @JsonProperty("documentStatus")
        val documentStatus: String = "",
        @JsonProperty("kycStatus")
        val kycStatus: String = "",
        @JsonProperty("reasonCode")
        override val reasonCode: String = ""
): BaseViewModel(), Response, ReasonCodeResponse {

        /**
         * valueOf runs on each read and throws IllegalArgumentException for an empty or
         * unrecognised name, with no UNDEFINED fallback, so check isValid first.
         */
        val docStatus: DocumentStatus
                get() = DocumentStatus.valueOf(documentStatus)

        val kycStatusEnum: KycStatus
                get() = KycStatus.valueOf(kycStatus)

        override fun isSuccessful() = isValid()

        override fun isValid(): Boolean =
                documentStatus.isNotEmpty() && kycStatus.isNotEmpty()

        override fun getUniqueId(): Int =
                0
}
