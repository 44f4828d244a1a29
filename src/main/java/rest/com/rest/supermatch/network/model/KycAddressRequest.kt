package rest.com.rest.supermatch.network.model

/**
 * Base of the address update requests; it also holds the address type constants.
 */
abstract class KycAddressRequest protected constructor() {

    companion object {
        const val RESIDENTIAL = "Residential"
        const val POSTAL = "Postal"
    }
}
