/*
 * Turns TFN status, KYC status and KYC reason into check-box states and yes/no flags for the
 * status view. Each check state comes from a when over one status, with a fallback branch. Most
 * flags compare a single field. isInProgress goes through kycCheckState instead. The empty
 * instance, with all three fields UNDEFINED, yields DISABLED for KYC and INITIAL for TFN.
 */
package rest.com.rest.supermatch.onboarding

import rest.com.rest.supermatch.network.model.CheckState
import rest.com.rest.supermatch.network.model.KycReason
import rest.com.rest.supermatch.network.model.KycStatus
import rest.com.rest.supermatch.network.model.TfnStatus

data class SuperMatchStatusViewData(
    val tfnStatus: TfnStatus,
    val kycStatus: KycStatus,
    val kycReason: KycReason,
) {

    // Any status without its own state leaves the KYC check disabled
    val kycCheckState: CheckState
        get() {
            return when (kycStatus) {
                KycStatus.COMPLETED -> CheckState.CHECKED
                // KYC blocked
                KycStatus.LOCKED -> CheckState.LOCKED
                KycStatus.REQUIRED -> CheckState.INITIAL
                KycStatus.IN_PROGRESS -> CheckState.IN_PROGRESS
                else -> CheckState.DISABLED
            }
        }

    val tfnCheckState: CheckState
        get() {
            // TFN_REQUIRED_NOT_HELD and UNDEFINED both fall to INITIAL, so only
            // isTfnRequiredNotHeld tells them apart.
            return when (tfnStatus) {
                TfnStatus.TFN_NOT_REQUIRED -> CheckState.CHECKED
                TfnStatus.TFN_INELIGIBLE -> CheckState.LOCKED
                else -> CheckState.INITIAL
            }
        }

    /**
     * Both fields must match. For example, TFN_NOT_REQUIRED with KYC IN_PROGRESS gives false.
     */
    val isFullyVerified: Boolean
        get() = tfnStatus == TfnStatus.TFN_NOT_REQUIRED &&
                kycStatus == KycStatus.COMPLETED

    val isExpiredDueToInactivity: Boolean
        get() = kycReason == KycReason.EXPIRED_DUE_TO_INACTIVITY

    /**
     * The same as kycStatus == IN_PROGRESS, since that is the only branch that yields IN_PROGRESS.
     */
    val isInProgress: Boolean
        get() = kycCheckState == CheckState.IN_PROGRESS

    val isLocked: Boolean
        get() = kycStatus == KycStatus.LOCKED

    val isKycRequired: Boolean
        get() = kycStatus == KycStatus.REQUIRED

    val isNameMismatch: Boolean
        get() = kycReason == KycReason.NAME_MISMATCH

    val isTfnIneligible: Boolean
        get() = tfnStatus == TfnStatus.TFN_INELIGIBLE

    val isTfnRequiredNotHeld: Boolean
        get() = tfnStatus == TfnStatus.TFN_REQUIRED_NOT_HELD

    override fun toString(): String {
        return "SuperMatchStatusViewData(tfnStatus=$tfnStatus, kycStatus=$kycStatus, kycReason=$kycReason)"
    }

    companion object {

        private val EMPTY =
            SuperMatchStatusViewData(
                TfnStatus.UNDEFINED,
                KycStatus.UNDEFINED,
                KycReason.UNDEFINED
            )

        val empty: SuperMatchStatusViewData
            get() = EMPTY

    }

}
