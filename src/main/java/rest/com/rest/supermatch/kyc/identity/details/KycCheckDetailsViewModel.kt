package rest.com.rest.supermatch.kyc.identity.details

/**
 * Will be holding the state of the local input form
 */
interface KycCheckDetailsViewModel {

    /**
     * Will submit the user's input
     */
    fun submit()

    /**
     * Will update the form data
     */
    fun updateData(data: KycCheckDetailsData)

    /**
     * Will be Applying manual input state
     */
    fun expandManualInput()

}
