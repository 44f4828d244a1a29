/*
 * Lets a response that carries a reasonCode string map it to a KycReason constant, with UNDEFINED
 * as the fallback.
 */
package rest.com.rest.supermatch.network.model

import android.util.Log

interface ReasonCodeResponse {
    val reasonCode: String

    fun getKycReason(): KycReason {
        // valueOf needs the exact constant name, so an unknown or differently cased code is logged
        // and yields UNDEFINED.
        return try {
            KycReason.valueOf(reasonCode)
        } catch (e: IllegalArgumentException) {
            Log.e(KycStatusResponse.TAG, e.message
                    ?: "Unknown kyc reason: $reasonCode")
            KycReason.UNDEFINED
        }
    }
}
