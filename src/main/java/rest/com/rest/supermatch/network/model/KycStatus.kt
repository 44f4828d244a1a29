/*
 * KYC states; KycStatusResponse uses UNDEFINED when its status string matches no name.
 */
package rest.com.rest.supermatch.network.model

enum class KycStatus {
    REQUIRED,
    COMPLETED,
    IN_PROGRESS,
    LOCKED,
    UNDEFINED
}
