package rest.com.rest.supermatch.kyc.identity.confirm

/**
 * Represents the ViewModel which can be responsible for performing
 * the necessary [KycConfirmDetailsState] changes
 */
interface KycConfirmDetailsViewModel {
    /**
     * Takes no arguments; the implementer already holds the address being confirmed.
     */
    fun confirmAddress()
}
