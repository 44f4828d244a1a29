/*
 * Combines one document's status with the overall KYC status and reason, and derives the flags
 * that the submission presenter branches on. The document-level flags hold only while KYC is
 * IN_PROGRESS. The KYC-level flags ignore the document status.
 */
package rest.com.rest.supermatch.identity.fields

import rest.com.rest.supermatch.network.model.DocumentStatus
import rest.com.rest.supermatch.network.model.KycReason
import rest.com.rest.supermatch.network.model.KycStatus

data class KycDocumentSubmitData(
    val docStatus: DocumentStatus,
    private val kycStatus: KycStatus,
    private val kycReason: KycReason,
    private val docAttempts: Int = 0,
    private val overallAttempts: Int = 0
) {

    val isReadyForSubmission: Boolean
        get() = kycStatus == KycStatus.IN_PROGRESS &&
                docStatus == DocumentStatus.COMPLETED

    /**
     * ERROR and FAILED lead to the same failed outcome.
     */
    val hasDocumentFailed: Boolean
        get() = kycStatus == KycStatus.IN_PROGRESS &&
                (docStatus == DocumentStatus.ERROR ||
                        docStatus == DocumentStatus.FAILED)

    val isDocumentLocked: Boolean
        get() = kycStatus == KycStatus.IN_PROGRESS &&
                docStatus == DocumentStatus.LOCKED

    /**
     * Depends only on the reason, so it can be true alongside any status.
     */
    val isNameMismatch: Boolean
        get() = kycReason == KycReason.NAME_MISMATCH

    val isKycCompleted: Boolean
        get() = kycStatus == KycStatus.COMPLETED

    val isKycLocked: Boolean
        get() = kycStatus == KycStatus.LOCKED
}
