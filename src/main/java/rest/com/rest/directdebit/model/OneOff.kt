/*
 * Holds a one-off amount and time, with an all-zero EMPTY default.
 */
package rest.com.rest.directdebit.model

data class OneOff(
        val amount: Double = 0.0,
        val contributionTime: Long = 0L) {

    companion object {
        val EMPTY = OneOff()
    }
}
