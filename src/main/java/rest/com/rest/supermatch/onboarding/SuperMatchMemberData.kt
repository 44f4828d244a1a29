/*
 * Holds a member's identity fields and formats the date of birth as day/month/year; the shared
 * empty instance uses the time its companion was first loaded as its dob.
 */
package rest.com.rest.supermatch.onboarding

import rest.com.rest.util.extensions.formatDate
import java.util.Date

data class SuperMatchMemberData(
    val id: String = "",
    val givenNames: String = "",
    val familyName: String = "",
    val mobileNumber: String = "",
    val dob: Date
) {

    /**
     * Computed once when the object is built, and copy() recomputes it. Because it is declared
     * outside the constructor, equals, hashCode and toString ignore it.
     */
    val formattedDob: String = dob.formatDate("dd/MM/yyyy")

    override fun toString(): String {
        return "SuperMatchMemberData(id=$id, givenNames=$givenNames, familyName=$familyName, mobileNumber=$mobileNumber, dob=$dob)"
    }

    companion object {

        private val EMPTY = SuperMatchMemberData(dob = Date())

        val empty: SuperMatchMemberData
            get() = EMPTY

    }

}
