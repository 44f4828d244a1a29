/*
 * Contract for the two delete-flow screen events that DeleteFlowTracker implements.
 */
package rest.com.rest.beneficiaries.tracking

interface DeleteTracking {
    fun trackDeleteConfirmation()
    fun trackDeleteCreateEstateBeneficiary()
}
