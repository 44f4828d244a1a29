package rest.com.rest.supermatch.network.model

/**
 * The private constructor allows no instances; the class only holds the address type constants.
 */
abstract class KycAddressRequest private constructor() {

    companion object {
        const val RESIDENTIAL = "Residential"
        const val POSTAL = "Postal"
    }
}
