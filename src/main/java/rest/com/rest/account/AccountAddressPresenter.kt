/*
 * Holds an editable working copy of the signed-in member's postal and residential addresses and
 * contact details, and sends them to the server in one update request. The view passes typed
 * values through the setters and choices through applySearchAddress, selectCountry and
 * selectSuburb. Each of these writes to the postal or residential address picked by addressType or
 * by an isPostal flag. While sameAddress is true, postal edits are mirrored into the residential
 * address. save runs validateForm, trims the request and calls the API, and updateCallback stores
 * the returned member in the session and reports back to the view.
 */
package rest.com.rest.account

import android.graphics.Color
import android.view.View
import androidx.annotation.VisibleForTesting
import java.util.Locale
import rest.com.rest.MemberSessionManager
import rest.com.rest.R
import rest.com.rest.api.ConfigManager
import rest.com.rest.api.ServiceLocator
import rest.com.rest.navigation.IdNavigationListener
import rest.com.rest.network.GenericCommandPlainCallback
import rest.com.rest.network.model.address.AddressSearchData
import rest.com.rest.network.model.address.SuburbData
import rest.com.rest.network.model.member.Address
import rest.com.rest.network.model.member.Country
import rest.com.rest.network.model.member.Member
import rest.com.rest.network.model.member.MemberUpdateResponse
import rest.com.rest.network.model.member.UpdateMemberRequest
import rest.com.rest.util.ReferenceDataCache
import rest.com.rest.util.Util

class AccountAddressPresenter(private val view: AddressEditView) {

    /**
     * Callbacks the presenter drives. navigateTo, which comes from IdNavigationListener, opens the
     * address validation sheet when the residential address is missing or is a PO box.
     */
    interface AddressEditView: IdNavigationListener {

        fun showValidationError(message: String)
        fun onSaveSuccess()
        fun showServerError(message: String)
        fun setLoading(isLoading: Boolean)
        fun refreshAddressFields()
        fun showAddressFields()
        fun hideStateField()
        fun showStateField()
    }

    private val member: Member = MemberSessionManager.getInstance().member
    /**
     * Exact code that isCountryAu, selectCountry and the show and isNotAu helpers compare against;
     * only the postal state check in validateForm ignores case.
     */
    private val auCountryCode = "*AU"

    /**
     * Decides which address applySearchAddress, selectCountry, selectSuburb and setCountryOverride
     * write to; it starts as POSTAL until setAddressType changes it.
     */
    private var addressType = AddressType.POSTAL

    var searchCancelled = false

    /**
     * The presenter edits these objects rather than the member's own address fields; validateForm
     * later compares them with member.postalAddress to decide which postal fields must stay
     * filled.
     */
    private var postalAddress = member.postalAddress.clone() as Address
    private var residentialAddress = member.residentialAddress.clone() as Address

    /**
     * Set through setCountryOverride when a non-AU country is picked. They only feed the
     * visibility helpers, and setSameAddress(true) clears the residential one.
     */
    private var postalCountryOverride = false
    private var residentialCountryOverride = false

    private var memberRequest = UpdateMemberRequest()
    private var sameAddress = false

    /**
     * On success the returned member replaces the session member before the view is told; on error
     * loading is switched off and the configured "Server1" message is shown.
     */
    private val updateCallback = object: GenericCommandPlainCallback<MemberUpdateResponse>() {
        override fun onSuccess(response: MemberUpdateResponse) {
            MemberSessionManager.getInstance().member = response.member
            view.onSaveSuccess()
        }

        override fun onError(response: MemberUpdateResponse?, msg: String?, code: Int) {
            val serverErrorMessage = ConfigManager.getInstance().getErrorMessage("Server1")

            view.setLoading(false)
            view.showServerError(serverErrorMessage)
        }

    }

    init {
        memberRequest.mobileNumber = member.mobileNumber
        memberRequest.phoneNumber = member.phoneNumber
        memberRequest.email = member.email
        // The request list holds these same instances, so later edits to postalAddress or
        // residentialAddress are what save sends, without copying them in again.
        memberRequest.addresses.add(postalAddress)
        memberRequest.addresses.add(residentialAddress)
        // Same-address mode starts on only for a non-empty postal address whose full text equals
        // the residential one.
        if (postalAddress != Address.EMPTY) {
            sameAddress = postalAddress.getFullAddress() == residentialAddress.getFullAddress()
        }
    }

    fun applySearchAddress(address: AddressSearchData) {
        val addressBuilder = StringBuilder()

        if (address.buildingName.isNotBlank()) {
            addressBuilder.append("${address.buildingName} ")
        }
        if (address.subdwelling.isNotBlank()) {
            addressBuilder.append("${address.subdwelling} ")
        }
        addressBuilder.append("${address.streetNumber} ")
        addressBuilder.append("${address.streetName} ")
        addressBuilder.append("${address.streetType} ")
        addressBuilder.append(address.postal)

        if (addressType.isPostal()) {
            postalAddress.addressLine1 = addressBuilder.toString()
            postalAddress.addressLine2 = ""
            postalAddress.suburb = address.locality
            postalAddress.postCode = address.postcode
            postalAddress.state = address.state
        }
        // The residential address is written when it is the active type, or when the postal
        // address is active and mirrored into it.
        if (!addressType.isPostal() || sameAddress) {
            if (addressType.isPostal() && sameAddress) {
                residentialAddress.addressLine1 = addressBuilder.toString()
                residentialAddress.addressLine2 = ""
                residentialAddress.suburb = address.locality
                residentialAddress.postCode = address.postcode
                residentialAddress.state = address.state
            } else {
                residentialAddress.addressLine1 = addressBuilder.toString()
                residentialAddress.addressLine2 = ""
                residentialAddress.suburb = address.locality
                residentialAddress.postCode = address.postcode
                residentialAddress.state = address.state
            }
        }

        view.refreshAddressFields()
    }

    /**
     * Any country other than the AU code wipes the active address's lines, suburb, postcode and
     * state and marks its override; picking the AU code keeps the existing fields.
     */
    fun selectCountry(country: Country) {
        val address = if (addressType.isPostal()) postalAddress else residentialAddress
        address.countryCode = country.code

        if(country.code != auCountryCode) {
            address.addressLine1 = ""
            address.addressLine2 = ""
            address.suburb = ""
            address.postCode = ""
            address.state = ""
            setCountryOverride(true)
            if (addressType.isPostal() && sameAddress) {
                residentialAddress.addressLine1 = ""
                residentialAddress.addressLine2 = ""
                residentialAddress.suburb = ""
                residentialAddress.postCode = ""
                residentialAddress.state = ""
            }
        }


        // The country code is mirrored to residential whether or not it is AU, so both addresses
        // keep the same country while they are linked.
        if (addressType.isPostal() && sameAddress) {
            residentialAddress.countryCode = country.code
        }
        view.refreshAddressFields()

        // isCountryAu reads the address chosen by addressType, so this shows or hides the state
        // field for the address just changed.
        if(isCountryAu(addressType.isPostal())){
            view.showAddressFields()
            view.showStateField()
        } else {
            view.hideStateField()
        }
    }

    /**
     * Add [SuburbData] properties to the relevant Address.
     */
    fun selectSuburb(suburb: SuburbData) {
        val address = if (addressType.isPostal()) postalAddress else residentialAddress
        address.suburb = suburb.name
        address.state = suburb.state
        address.postCode = suburb.postCode
        view.refreshAddressFields()
    }

    /**
     * Turning this on copies every postal field, country included, into residential and clears its
     * override. Turning it off leaves residential as it stands, so editing continues from the
     * copied values.
     */
    fun setSameAddress(value: Boolean) {
        if (value) {
            residentialAddress.addressLine1 = postalAddress.addressLine1
            residentialAddress.addressLine2 = postalAddress.addressLine2
            residentialAddress.suburb = postalAddress.suburb
            residentialAddress.postCode = postalAddress.postCode
            residentialAddress.state = postalAddress.state
            residentialAddress.countryCode = postalAddress.countryCode
            residentialCountryOverride = false
        }

        sameAddress = value
        view.refreshAddressFields()
    }

    fun save() {
        if (validateForm()) {
            if (isResidentialEmpty()) {
                residentialAddress.membersAddressType = "Residential"
            } else {
                memberRequest.addresses.remove(residentialAddress)
            }

            if (memberRequest.mobileNumber.isEmpty()) {
                memberRequest.mobileNumber = "null"
            }

            // Loading is shown before the call; the error path of updateCallback turns it off
            // again.
            view.setLoading(true)
            ServiceLocator.getApiService().updateMemberDetails(memberRequest, updateCallback)
        }
    }

    /**
     * Checks run in order, and the first failure shows its message and returns false. A postal
     * field is required only if the member's saved postal address already had it, and an AU postal
     * address also needs a state.
     */
    private fun validateForm(): Boolean {
        // Whether the email is checked depends on the saved member having an email, but the value
        // tested is the edited one in the request.
        if (member.email.isNullOrEmpty().not() && !Util.isValidEmail(memberRequest.email)) {
            view.showValidationError("Please enter a valid Email Address")
            return false
        }

        if (memberRequest.mobileNumber.isNullOrEmpty().not() && !Util.isValidPhone(memberRequest.mobileNumber)) {
            view.showValidationError("Please enter a valid mobile number.")
            return false
        }

        if (memberRequest.phoneNumber.isNullOrEmpty().not() && !Util.isValidPhoneFormat(memberRequest.phoneNumber)) {
            view.showValidationError("Please enter a valid phone number.")
            return false
        }

        if (member.postalAddress.addressLine1.isNullOrEmpty().not() && postalAddress.addressLine1.isNullOrEmpty()) {
            view.showValidationError("Please enter a valid postal address.")
            return false
        }

        if(member.postalAddress.suburb.isNullOrEmpty().not() && postalAddress.suburb.isNullOrEmpty()) {
            view.showValidationError("Please enter a valid postal suburb.")
            return false
        }

        if(member.postalAddress.postCode.isNullOrEmpty().not() && postalAddress.postCode.isNullOrEmpty()) {
            view.showValidationError("Please enter a valid postal postcode.")
            return false
        }

        if(member.postalAddress.countryCode.isNullOrEmpty().not() && postalAddress.countryCode.isNullOrEmpty()) {
            view.showValidationError("Please enter a valid postal country.")
            return false
        }

        if(postalAddress.countryCode.equals(auCountryCode, true)) {
            if (postalAddress.state.isNullOrEmpty()) {
                view.showValidationError("Please enter a valid postal state.")
                return false
            }
        }

        val residentialAddressList = listOf(residentialAddress.addressLine1, residentialAddress.addressLine2, residentialAddress.postCode, residentialAddress.suburb)

        if(!isPoBox(residentialAddressList.filterNotNull().joinToString(""))) {
            if (residentialAddress.addressLine1.isNullOrEmpty().not()) {
                if (residentialAddress.suburb.isNullOrEmpty()) {
                    view.showValidationError("Please enter a valid residential suburb.")
                    return false
                }

                if (residentialAddress.postCode.isNullOrEmpty()) {
                    view.showValidationError("Please enter a valid residential postcode.")
                    return false
                }

                if (residentialAddress.countryCode.isNullOrEmpty()) {
                    view.showValidationError("Please enter a valid residential country.")
                    return false
                }

                return true
            }
        }

        // Residential address is missing or is a PO box
        view.navigateTo(R.id.addressValidationBottomSheet)
        return false
    }


    private fun isResidentialEmpty(): Boolean {
        return (residentialAddress.addressLine1.isNullOrEmpty() && residentialAddress.suburb.isNullOrEmpty() &&
                residentialAddress.postCode.isNullOrEmpty() && residentialAddress.countryCode.isNullOrEmpty()).not()
    }

    /**
     * When sameAddress is true the residential line follows every write, postal ones included; the
     * other address setters below follow the same rule.
     */
    fun setAddressLine1(value: String, isPostal: Boolean) {
        if (isPostal) {
            postalAddress.addressLine1 = value
        } else {
            residentialAddress.addressLine1 = value
        }

        if (sameAddress) {
            residentialAddress.addressLine1 = value
        }
    }

    fun setAddressLine2(value: String, isPostal: Boolean) {
        if (isPostal) {
            postalAddress.addressLine2 = value
        } else {
            residentialAddress.addressLine2 = value
        }

        if (sameAddress) {
            residentialAddress.addressLine2 = value
        }
    }

    fun setAddressType(addressType: AddressType) {
        this.addressType = addressType
    }

    fun setEmail(email: String) {
        memberRequest.email = email
    }

    /**
     * Applies to the address chosen by addressType, not to an isPostal flag.
     */
    fun setCountryOverride(value: Boolean) {
        if (addressType.isPostal()) {
            postalCountryOverride = value
        } else {
            residentialCountryOverride = value
        }
    }

    fun setMobileNumber(value: String) {
        memberRequest.mobileNumber = value
    }

    fun setPhoneNumber(value: String) {
        memberRequest.phoneNumber = value
    }

    fun setPostCode(value: String, isPostal: Boolean) {
        if (isPostal) {
            postalAddress.postCode = value
        } else {
            residentialAddress.postCode = value
        }

        if (sameAddress) {
            residentialAddress.postCode = value
        }
    }

    /**
     * Defaults to the postal address when isPostal is omitted.
     */
    fun setState(value: String, isPostal: Boolean = true) {
        if (isPostal) {
            postalAddress.state = value
        } else {
            residentialAddress.state = value
        }

        if (sameAddress) {
            residentialAddress.state = value
        }
    }

    fun setSuburb(value: String, isPostal: Boolean) {
        if (isPostal) {
            postalAddress.suburb = value
        } else {
            residentialAddress.suburb = value
        }

        if (sameAddress) {
            residentialAddress.suburb = value
        }
    }

    // Queries and Getters
    companion object {
        @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
        fun isPoBox(value: String): Boolean {
            val s = value
                .lowercase(Locale.getDefault())

            val regex = Regex("p[.,]?\\s*o[.,]?(st|stal)?\\s*box")

            return regex.containsMatchIn(s)
        }
    }

    fun containsInvalidChars(target: CharSequence) = "[$&,:;=\\\\N?@#|'<>.^*()%!-]_/".contains(target)
    fun containsSpecialChars(target: CharSequence) = "[$&,:;=\\\\?@#|'<>.^*()%!-]_".contains(target)

    fun getAddressType() = addressType
    fun getEmail() = memberRequest.email
    fun getMobileNumber() = memberRequest.mobileNumber
    fun getPhoneNumber() = memberRequest.phoneNumber

    fun getPostalAddressLine1() = postalAddress.addressLine1
    fun getPostalAddressLine2() = postalAddress.addressLine2
    /**
     * The country name is lower-cased and only its first character is capitalised, so "NEW
     * ZEALAND" becomes "New zealand".
     */
    fun getPostalCountryName() = ReferenceDataCache.getCountryName(postalAddress.countryCode).lowercase().replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() }
    fun getPostalPostCode() = postalAddress.postCode
    fun getPostalSuburb() = postalAddress.suburb
    fun getPostalState() = postalAddress.state

    fun getResidentialAddressLine1() = residentialAddress.addressLine1
    fun getResidentialAddressLine2() = residentialAddress.addressLine2
    /**
     * Same result as the postal version, but lower-casing and capitalising use the device's
     * default locale.
     */
    fun getResidentialCountryName() = ReferenceDataCache.getCountryName(residentialAddress.countryCode).lowercase(Locale.getDefault()).replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
    fun getResidentialPostCode() = residentialAddress.postCode
    fun getResidentialSuburb() = residentialAddress.suburb
    fun getResidentialState() = residentialAddress.state

    fun getMember() = member
    fun getTextColor() = if (sameAddress) Color.parseColor("#9A9A9A") else Color.parseColor("#000000")

    fun getCountryOverrideVisibility(isPostal: Boolean) = if (isCountryOverridden(isPostal)) View.VISIBLE else View.GONE
    fun isCountryOverridden(isPostal: Boolean) = if (isPostal) postalCountryOverride else residentialCountryOverride
    fun isSameAddress() = sameAddress

    fun getAuCountryVisibility(isPostal: Boolean) = if (isCountryAu(isPostal)) View.VISIBLE else View.GONE
    /**
     * Exact, case-sensitive match against auCountryCode, so a lowercase code counts as foreign
     * here.
     */
    fun isCountryAu(isPostal: Boolean) = (if (isPostal) postalAddress.countryCode else residentialAddress.countryCode) == auCountryCode

    fun isForeignCountry(isPostal: Boolean) = !isCountryAu(isPostal)

    /**
     * The postal country row shows for any non-AU code, or for AU once an override has been set.
     */
    fun showPostalCountry() = postalAddress.countryCode != auCountryCode || postalCountryOverride
    fun isPostalNotAu() = postalAddress.countryCode != auCountryCode

    /**
     * Residential country details stay hidden whenever sameAddress is on, whatever the residential
     * code is.
     */
    fun showResidentialCountry() = !sameAddress && (residentialAddress.countryCode != auCountryCode || residentialCountryOverride)
    fun isResidentialNotAu() = !sameAddress && residentialAddress.countryCode != auCountryCode

    fun isNotAu(isPostal: Boolean) = !isCountryAu(isPostal)
}
