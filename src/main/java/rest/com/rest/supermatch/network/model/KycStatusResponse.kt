/*
 * Jackson model of a KYC status response with an overall status string and a list of raw
 * documents. kycStatus parses the status on every read, while filteredDocuments converts the
 * documents into a map only once, on first access.
 */
package rest.com.rest.supermatch.network.model

import android.util.Log
import au.com.pelrilix.laframework.model.BaseViewModel
import com.fasterxml.jackson.annotation.JsonProperty
import rest.com.rest.network.Response

data class KycStatusResponse(
        @JsonProperty("status")
        val status: String = "",
        @JsonProperty("documents")
        val documents: List<Document> = listOf(),
        @JsonProperty("reasonCode")
        override val reasonCode: String = ""
): BaseViewModel(), Response, ReasonCodeResponse {

    /**
     * An entry whose type or status matches no enum name is logged and skipped; if a type repeats,
     * toMap keeps the status of the later entry.
     */
    val filteredDocuments: Map<DocumentType, DocumentStatus> by lazy {
        documents.mapNotNull {
            try {
                DocumentType.valueOf(it.type) to DocumentStatus.valueOf(it.status)
            } catch (exception: IllegalArgumentException) {
                Log.e(TAG, "Unknown type ${it.type}")
                null
            }
        }.toMap()
    }

    val kycStatus: KycStatus
        get() {
            return try {
                // An unknown or empty status is logged and read as UNDEFINED instead of throwing.
                KycStatus.valueOf(status)
            } catch (exception: IllegalArgumentException) {
                Log.e(TAG, exception.message ?: "Illegal kyc status: $status")
                KycStatus.UNDEFINED
            }
        }

    override fun isSuccessful() = isValid()
    /**
     * Only checks that status is non-empty, so a valid response can still have a kycStatus of
     * UNDEFINED.
     */
    override fun isValid(): Boolean =
        status.isNotEmpty()
    override fun getUniqueId(): Int =
        0

    companion object {
        internal val TAG = KycStatusResponse::class.java.simpleName
    }
}
