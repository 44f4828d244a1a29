/*
 * Callback a row uses to report its position and beneficiary type when selected.
 */
package rest.com.rest.beneficiaries.adapters

interface BeneficiaryRowListener {

    fun onBeneficiarySelected(position: Int, type: String)

}
