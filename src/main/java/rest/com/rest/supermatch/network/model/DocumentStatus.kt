/*
 * Document statuses that KycStatusResponse matches raw status strings against by exact name.
 */
package rest.com.rest.supermatch.network.model

enum class DocumentStatus {
    NOT_SUBMITTED, COMPLETED, FAILED, ERROR, LOCKED
}
