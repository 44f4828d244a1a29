/*
 * Fixed set of three KYC reason names, with UNDEFINED among them.
 */
package rest.com.rest.supermatch.network.model

enum class KycReason {
    EXPIRED_DUE_TO_INACTIVITY,
    NAME_MISMATCH,
    UNDEFINED
}
