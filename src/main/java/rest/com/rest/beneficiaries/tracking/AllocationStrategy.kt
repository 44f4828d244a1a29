package rest.com.rest.beneficiaries.tracking

/**
 * The beneficiary edit, delete and re-allocation events that the allocation presenters report.
 */
interface AllocationStrategy {
    fun trackEditNonBinding()
    fun trackDeleteNonBinding()
    fun trackDeleteNonBindingYes()
    fun trackDeleteNonBindingNo()
    fun trackDeleteUpdatePercentage()
    fun trackAddUpdatePercentage()
    fun trackDeleteCreateEstateYes()
    fun trackDeleteCreateEstateNo()
}
