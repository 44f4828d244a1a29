/*
 * Enumerates the contribution kinds, with checks for the two real kinds and display labels; NONE
 * renders as an empty string.
 */
package rest.com.rest.directdebit

enum class ContributionType {
    ONE_OFF,
    MONTHLY,
    NONE;

    fun isMonthly() : Boolean {
        return this == MONTHLY
    }

    fun isOneOff() : Boolean {
        return this == ONE_OFF
    }

    override fun toString(): String {
        return when(this) {
            ONE_OFF -> "One off"
            MONTHLY -> "Monthly"
            else -> ""
        }
    }
}
