/*
 * Holds the immutable passport form state: the passport number, the given names, gender and a
 * show-validation flag per field. Date of birth and family name are not stored here; they are read
 * from the session's member profile.
 */
package rest.com.rest.supermatch.kyc.document.form.passport

import rest.com.rest.MemberSessionManager
import rest.com.rest.model.Gender
import rest.com.rest.supermatch.onboarding.SuperMatchMemberData

data class KycPassportData(
        val passportNumber: String = "",
        val showPassportNumberValidation: Boolean = false,
        val firstName: String = "",
        val showFirstNameValidation: Boolean = false,
        val middleName: String = "",
        val showMiddleNameValidation: Boolean = false,
        val gender: Gender? = null
) {
    /**
     * This is a getter in the class body rather than a constructor property, so it is re-read on
     * each access and left out of equals, hashCode and copy.
     */
    val superMatchMember: SuperMatchMemberData
        get() = MemberSessionManager.getInstance().supermatchProfile

    // True when the combined first and middle names stay within the given length
    fun fitsWithinLength(length: Int) = firstName.length + middleName.length <= length

    companion object {
        private val DEFAULT = KycPassportData()

        val default: KycPassportData
            get() = DEFAULT
    }
}
