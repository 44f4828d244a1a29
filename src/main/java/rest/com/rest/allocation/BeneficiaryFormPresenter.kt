/*
 * Drives an add-or-edit beneficiary form by keeping an editable copy of one beneficiary in
 * updatedBeneficiary, which initBeneficiary must fill before any getter or handler runs. The
 * view's input handlers write into that copy, and most of them then call refreshView, after which
 * the view reads display values such as picker indexes, visibilities and formatted dates back
 * through the getters. validateForm checks the copy and reports the first problem through
 * showError. saveBeneficiary merges the copy into the full list held by BeneficiaryState and sends
 * it as one update. A successful reply replaces BeneficiaryState's container, and the view hears
 * the outcome through its callbacks.
 */
package rest.com.rest.allocation

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import au.com.pelrilix.laframework.model.BaseViewModelContainer
import app.dispatch.Command
import app.intercept.ApiError
import rest.com.rest.BasePresenter
import rest.com.rest.R
import rest.com.rest.analytics.AnalyticsUtils
import rest.com.rest.analytics.ScreenTracking
import rest.com.rest.api.ServiceLocator
import rest.com.rest.beneficiaries.models.Beneficiary
import rest.com.rest.beneficiaries.models.BeneficiariesContainer
import rest.com.rest.beneficiaries.models.BeneficiaryResponse
import rest.com.rest.beneficiaryholder.BeneficiaryState
import rest.com.rest.beneficiaries.tracking.BeneficiaryActionTracker
import rest.com.rest.network.command.UpdateBeneficiaryCommand
import rest.com.rest.network.model.address.AddressSearchData
import rest.com.rest.network.model.address.SuburbData
import rest.com.rest.network.model.member.Country
import rest.com.rest.util.ReferenceDataCache
import rest.com.rest.util.Util
import rest.com.rest.util.extensions.FinancialYear
import rest.com.rest.util.extensions.formatDate
import java.util.Calendar
import java.util.TimeZone

class BeneficiaryFormPresenter : BasePresenter<BeneficiaryFormPresenter.BeneficiaryFormView>(), ScreenTracking.ScreenProvider {

    /**
     * Working copy edited by the form; only initBeneficiary assigns it, so reading it before that
     * call throws UninitializedPropertyAccessException.
     */
    lateinit var updatedBeneficiary: Beneficiary
    /**
     * True when initBeneficiary received a sequence other than -1; it picks replace or append in
     * buildBeneficiariesContainer, the screen title and the analytics action name.
     */
    private var isEditing: Boolean = false
    /**
     * Set when choosing a non-default country wiped the address fields; read by
     * getAddressClearedVisibility.
     */
    private var addressCleared: Boolean = false
    /**
     * Country code that counts as Australian; isAustralian compares against it, and new or
     * country-less beneficiaries are given it.
     */
    private val defaultCountryCode = "*AU"
    private val formModel = BeneficiaryActionTracker()
    val screenTracking: ScreenTracking by lazy { ScreenTracking(this) }

    //region Getters
    fun isFemale() = isFemaleGender()

    fun isMale() = isMaleGender()

    fun isAddressCleared() = addressCleared

    /**
     * Both this and isOverseasCountry are the negation of isAustralian, so every country code
     * other than the default counts as overseas.
     */
    fun isOverseasAddress(): Boolean = !isAustralian()

    fun isOverseasCountry(): Boolean = !isAustralian()

    fun getAddressLine1() = updatedBeneficiary.address.addressLine1

    fun getTitleDescription() = ReferenceDataCache.getTitleDescription(updatedBeneficiary.title).capitalize()

    fun getAddressLine2() = updatedBeneficiary.address.addressLine2

    fun getAddressClearedVisibility(): Int
    {
        return when (isAddressCleared()) {
            true  -> View.VISIBLE
            false -> View.GONE
        }
    }

    /**
     * The cached name is lower-cased and then only its first letter is capitalised, so a name
     * stored in capitals comes out with one leading capital.
     */
    fun getCountryName(): String {
        return ReferenceDataCache.getCountryName(updatedBeneficiary.address.countryCode).
                lowercase().
                capitalize()
    }

    /**
     * Converts the stored timestamp to day, full month name and year for display; a blank birth
     * date returns an empty string without calling the converter.
     */
    fun getFormattedBirthDate(): String {

        return when (!updatedBeneficiary.birthDate.isBlank()) {
            true -> FinancialYear.convertDateFormat(updatedBeneficiary.birthDate,
                    "yyyy-MM-dd'T'HH:mm:ssZZZZZ", "d MMMM yyyy")
            false -> ""
        }
    }

    /**
     * Seeds the date picker with the parsed stored date, or with the current moment in the Sydney
     * time zone when no birth date is stored.
     */
    fun getBirthDateCalendar(): Calendar {

        val birthDate = updatedBeneficiary.birthDate
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("Australia/Sydney"))

        if (birthDate.isNullOrEmpty().not()) {
            calendar.time = Util.parseDate(birthDate)
        }

        return calendar
    }

    /**
     * Analytics path from fixed segments plus the action name, so it differs only between adding
     * and editing.
     */
    override val screen: String get() {

        return AnalyticsUtils.toPath(
                "beneficiaries",
                "non_binding",
                getActionName(),
                "input_form")
    }

    fun getFormModel() = formModel

    fun getGivenNames(): String = updatedBeneficiary.givenNames

    fun isEditing() = isEditing

    fun getTitleResId() : Int {

        return when (isEditing) {
            true  -> R.string.beneficiaries_title_edit_beneficiary
            false -> R.string.beneficiaries_title_add_beneficiary
        }
    }

    /**
     * Weight 1 lets the field share a row; the left margin is 30 raw pixels (setMargins takes
     * pixels, not dp) for Australian addresses and 0 otherwise.
     */
    fun createLayoutParams(): ViewGroup.LayoutParams {

        val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                1F)

        val margin = if (isAustralian()) 30 else 0

        params.setMargins(margin, 0, 0, 0)
        return params
    }

    fun getPostCode() = updatedBeneficiary.address.postCode

    fun getRelationshipDescriptions(): List<String> {
        return ReferenceDataCache.getRelationships().map { it.description }
    }

    /**
     * Position for the relationship picker: a blank code maps to 0 and a code missing from the
     * cache gives -1. No offset is added because the relationship list, unlike the title list, has
     * no placeholder entry.
     */
    fun getRelationshipIndex(): Int {

        val relationshipCode = updatedBeneficiary.relationshipCode

        return when (relationshipCode.isBlank()) {
            true -> 0
            else -> ReferenceDataCache.getRelationships().
                    indexOfFirst { it.code == updatedBeneficiary.relationshipCode }
        }
    }

    fun getRelationshipDescription() = ReferenceDataCache.getRelationshipDescription(updatedBeneficiary.relationshipCode)

    fun getState() = updatedBeneficiary.address.state

    fun getSuburbVisibility(): Int
    {
        return when (isAustralian()) {
            true  -> View.VISIBLE
            false -> View.GONE
        }
    }

    fun getSuburb() = updatedBeneficiary.address.suburb

    fun getSurname() = updatedBeneficiary.familyName

    /**
     * Puts a placeholder at position 0 meaning no title; getTitleIndex and onTitleSelected both
     * rely on this shift of one.
     */
    fun getTitleOptions(): List<String> {

        val list = ReferenceDataCache.getTitles().map { it.description }.toMutableList()
        list.add(0, "<blank>")
        return list
    }

    /**
     * Example: with cached titles [A, B], code B gives 1 + 1 = 2, a blank title gives 0, and an
     * unknown code gives -1 + 1 = 0, the placeholder.
     */
    fun getTitleIndex(): Int {

        return when (updatedBeneficiary.title.isBlank()) {
            true  -> 0
            false -> ReferenceDataCache.getTitles().indexOfFirst { it.code == updatedBeneficiary.title } + 1
        }
    }

    /**
     * Copies the stored list, then either replaces the entry whose sequence matches at the same
     * position or appends the new beneficiary at the end. Effective date, expiry date and type are
     * copied from the stored container, so only the beneficiary list differs.
     */
    fun buildBeneficiariesContainer(): BeneficiariesContainer {

        val beneficiaries = arrayListOf<Beneficiary>()
        beneficiaries.addAll(BeneficiaryState.beneficiariesContainer.memberBeneficiaryDetails)

        when (isEditing) {
            true -> {
                val index = beneficiaries.indexOfFirst { it.sequence == updatedBeneficiary.sequence }

                beneficiaries.removeAt(index)
                beneficiaries.add(index, updatedBeneficiary)
            }
            else -> beneficiaries.add(updatedBeneficiary)
        }

        return BeneficiariesContainer().apply {
            this.effectiveDate = BeneficiaryState.beneficiariesContainer.effectiveDate
            this.expiryDate = BeneficiaryState.beneficiariesContainer.expiryDate
            this.beneficiaryType = BeneficiaryState.beneficiariesContainer.beneficiaryType
            this.memberBeneficiaryDetails = beneficiaries
        }
    }

    fun isAustralian(): Boolean {

        return updatedBeneficiary.address.countryCode == defaultCountryCode
    }

    /**
     * True when the current title carries no gender restriction: no matching cached title, an
     * empty applicableGender, or "Any" in any letter case.
     */
    fun isGenderUnset(): Boolean {

        val applicableGender = ReferenceDataCache.getTitles().find { it.code == updatedBeneficiary.title }?.applicableGender

        return applicableGender.isNullOrEmpty() || "Any".equals(applicableGender, true)
    }

    /**
     * Case-insensitive, so a stored "FEMALE" or "female" both count.
     */
    private fun isFemaleGender() = updatedBeneficiary.gender.equals("Female", true)

    private fun isMaleGender() = updatedBeneficiary.gender.equals("Male", true)

    private fun getActionName(): String {

        return when (isEditing) {
            true  -> "edit"
            else  -> "add"
        }
    }
    //endregion

    fun validateForm(): Boolean {

        // getView may return null; the messages are then not shown, but the Boolean result still
        // reflects the checks.
        val view = getView()

        // Checks run in this order and only the first failure is shown. State is
        // required only for Australian addresses; an address without a suburb is not sent.
        when {
            updatedBeneficiary.givenNames.isBlank() -> {

                view?.showError("Please enter the given name.")
                return false
            }

            updatedBeneficiary.familyName.isBlank() -> {

                view?.showError("Please enter the surname.")
                return false
            }

            updatedBeneficiary.birthDate.isBlank() -> {

                view?.showError("Please enter the date of birth.")
                return false
            }

            updatedBeneficiary.relationshipCode.isBlank() -> {

                view?.showError("Please select the relationship.")
                return false
            }

            updatedBeneficiary.address.postCode.isBlank() -> {

                view?.showError("Please enter valid postal postcode.")
                return false
            }

            updatedBeneficiary.address.addressLine1.isBlank() -> {

                view?.showError("Please enter a valid postal address.")
                return false
            }

            isAustralian() && updatedBeneficiary.address.state.isBlank() -> {

                view?.showError("Please enter a valid state.")
                return false
            }

            updatedBeneficiary.address.suburb.isBlank() -> {

                view?.showError("Please enter a valid suburb.")
                return false
            }

            else -> {

                when {
                    // Gender is checked only after every text and address check passes; any value
                    // other than Male or Female fails, for example "Any" after both boxes are
                    // unchecked.
                    !isMaleGender() && !isFemaleGender() -> {

                        view?.showError("Please select a gender.")
                        return false
                    }

                    else -> return true
                }
            }
        }
    }

    /**
     * Builds addressLine1 from an optional building name and sub-dwelling, then street number,
     * street name, street type and the postal field, each followed by a space. Example: blank
     * building, sub-dwelling "2", "10", "High", "St" and blank postal give "2 10 High St " with a
     * trailing space. addressLine2 is cleared.
     */
    fun applyAddressSearchResult(address: AddressSearchData) {

        val stringBuilder = StringBuilder()

        if (!address.buildingName.isBlank()) {
            stringBuilder.append("${address.buildingName} ")
        }

        if (!address.subdwelling.isBlank()) {
            stringBuilder.append("${address.subdwelling} ")
        }

        stringBuilder.append("${address.streetNumber} ").append("${address.streetName} ").
                append("${address.streetType} ").append(address.postal)

        updatedBeneficiary.address.apply {
            addressLine1 = stringBuilder.toString()
            addressLine2 = ""
            suburb = address.locality
            postCode = address.postcode
            state = address.state
        }

        getView()?.refreshView()
    }

    /**
     * A non-default country wipes every address field except the country and sets the cleared
     * flag; the default country keeps the fields. The view refreshes first, and the address search
     * opens only when the chosen country is the default.
     */
    fun onCountrySelected(country: Country) {

        updatedBeneficiary.address.countryCode = country.code

        when (country.code != defaultCountryCode) {
            true -> {
                updatedBeneficiary.address.apply {
                    addressLine1 = ""
                    addressLine2 = ""
                    suburb = ""
                    postCode = ""
                    state = ""
                }

                setAddressCleared(true)
            }
            false -> Unit
        }

        getView()?.refreshView()

        if (isAustralian()) {
            getView()?.showAddressSearch()
        }
    }

    /**
     * month is zero-based as Calendar.set expects; only year, month and day are set, so the hour,
     * minute and second keep the current clock time before formatting.
     */
    fun onBirthDateSelected(dayOfMonth: Int, month: Int, year: Int) {

        val calendar = Calendar.getInstance(TimeZone.getTimeZone("Australia/Sydney"))

        calendar.set(year, month, dayOfMonth)
        updatedBeneficiary.birthDate = calendar.time.formatDate("yyyy-MM-dd'T'HH:mm:ssZZZZZ")
        getView()?.refreshView()
    }

    /**
     * Checking sets Female; unchecking falls back to "Any" only when gender is not Male, so
     * clearing this box after Male was picked keeps Male.
     */
    fun onFemaleChecked(checked: Boolean) {

        when (checked) {
            true -> {
                updatedBeneficiary.gender = "Female"
            }
            else -> {
                if (isMaleGender().not()) {
                    updatedBeneficiary.gender = "Any"
                }
            }
        }

        getView()?.refreshView()
    }

    /**
     * Mirror of onFemaleChecked with the roles of Male and Female swapped.
     */
    fun onMaleChecked(checked: Boolean) {

        when (checked) {
            true -> {
                updatedBeneficiary.gender = "Male"
            }
            else -> {
                if (isFemaleGender().not()) {
                    updatedBeneficiary.gender = "Any"
                }
            }
        }

        getView()?.refreshView()
    }

    /**
     * index comes from getRelationshipDescriptions, which maps the cached list one-to-one, so it
     * indexes the cache directly without an offset.
     */
    fun onRelationshipSelected(index: Int) {

        updatedBeneficiary.relationshipCode = ReferenceDataCache.getRelationships()[index].code
        getView()?.refreshView()
    }

    /**
     * Index 0 is the placeholder and clears the title; other indexes subtract one, so index 2
     * selects the second cached title. Gender is then overwritten from the chosen title, replacing
     * whatever box was ticked before.
     */
    fun onTitleSelected(index: Int) {

        val offset = 1

        when (index) {
            0 -> updatedBeneficiary.title = ""
            else -> updatedBeneficiary.title = ReferenceDataCache.getTitles()[index - offset].code
        }

        updatedBeneficiary.gender = ReferenceDataCache.getTitleGender(updatedBeneficiary.title)
        getView()?.refreshView()
    }

    fun onSuburbSelected(suburbData: SuburbData) {

        updatedBeneficiary.address.apply {
            suburb = suburbData.name
            state = suburbData.state
            postCode = suburbData.postCode
        }

        getView()?.refreshView()
    }

    /**
     * Sends the whole merged list with the UPDATE type for both adding and editing; shared state
     * changes only when the reply succeeds.
     */
    fun saveBeneficiary() {

        val container = buildBeneficiariesContainer()

        ServiceLocator.getApiService().updateBeneficiaries(
                UpdateBeneficiaryCommand.UpdateType.UPDATE,
                container,
                object : Command.CommandCallback {

                    override fun didFail(restCommand: Command, container: BaseViewModelContainer?, baseCommandResult: ApiError) {

                        getView()?.onSaveFailed()
                    }

                    override fun didSucceed(restCommand: Command, baseViewModelContainer: BaseViewModelContainer) {

                        // The reply is read as the first item of the first view-model list and
                        // cast to BeneficiaryResponse; its first container, if any, replaces the
                        // shared state before success is reported.
                        val dataItemList = baseViewModelContainer.
                                allViewModels.
                                get(0)

                        val beneficiaryResponse = dataItemList[0] as BeneficiaryResponse
                        val beneficiaryContainers = beneficiaryResponse.beneficiariesContainer

                        if (beneficiaryContainers.isNotEmpty()) {
                            BeneficiaryState.beneficiariesContainer = beneficiaryContainers[0]
                        }

                        getView()?.onSaveSucceeded()
                    }
                })
    }

    /**
     * Unlike the picker handlers, these text setters write into the copy without calling
     * refreshView.
     */
    fun updateAddressLine1(addressLine1: String) {

        updatedBeneficiary.address.addressLine1 = addressLine1
    }

    fun updateAddressLine2(addressLine2: String) {

        updatedBeneficiary.address.addressLine2 = addressLine2
    }

    fun updateGivenName(givenName: String) {

        updatedBeneficiary.givenNames = givenName
    }

    fun setAddressCleared(cleared: Boolean) {

        addressCleared = cleared
    }

    fun updatePostcode(postcode: String) {

        updatedBeneficiary.address.postCode = postcode
    }

    fun updateSuburb(suburb: String) {

        updatedBeneficiary.address.suburb = suburb
    }

    fun updateSurname(surname: String) {

        updatedBeneficiary.familyName = surname
    }

    /**
     * -1 starts a new beneficiary. Any other sequence is looked up in BeneficiaryState and copied
     * field by field into a fresh Beneficiary with a fresh address, so form edits leave the stored
     * entry as it was until a save replaces the container.
     */
    fun initBeneficiary(sequence: Int) {

        isEditing = sequence != -1

        when (isEditing) {
            true -> {

                val beneficiary = BeneficiaryState.getBeneficiaryBySequence(sequence)
                var updatedBeneficiary = Beneficiary()

                updatedBeneficiary.title = beneficiary.title
                updatedBeneficiary.address.apply {
                    addressLine1 = beneficiary.address.addressLine1
                    addressLine2 = beneficiary.address.addressLine2
                    suburb = beneficiary.address.suburb
                    postCode = beneficiary.address.postCode
                    state = beneficiary.address.state
                    countryCode = beneficiary.address.countryCode
                    addressStatus = beneficiary.address.addressStatus
                    addressType = beneficiary.address.addressType
                    deliveryPointIdentifier = beneficiary.address.deliveryPointIdentifier
                }
                updatedBeneficiary.birthDate = beneficiary.birthDate
                updatedBeneficiary.expiryDate = beneficiary.expiryDate
                updatedBeneficiary.familyName = beneficiary.familyName
                updatedBeneficiary.givenNames = beneficiary.givenNames
                updatedBeneficiary.gender = beneficiary.gender
                updatedBeneficiary.paymentOptionType = beneficiary.paymentOptionType
                updatedBeneficiary.relationshipCode = beneficiary.relationshipCode
                updatedBeneficiary.sequence = beneficiary.sequence
                updatedBeneficiary.percentage = beneficiary.percentage

                val countryCode = updatedBeneficiary.address.countryCode

                // An empty stored country code is treated as the default, Australian one.
                when (countryCode.isNullOrEmpty()) {
                    true  -> updatedBeneficiary.address.countryCode = defaultCountryCode
                    false -> Unit
                }

                // A stored gender of "Unknown" is replaced by the applicable gender of the
                // matching cached title, or by null when no title matches.
                when (updatedBeneficiary.gender.equals("Unknown", true)) {
                    true -> updatedBeneficiary.gender = ReferenceDataCache.getTitles().find { it.code == updatedBeneficiary.title }?.applicableGender
                    false -> Unit
                }

                this.updatedBeneficiary = updatedBeneficiary
            }
            else -> {

                updatedBeneficiary = Beneficiary()
                updatedBeneficiary.address.countryCode = defaultCountryCode
            }
        }

        // The pickers, index getters and description lookups read titles and relationships from
        // this cache.
        ReferenceDataCache.loadTitles()
        ReferenceDataCache.loadRelationships()
    }

    /**
     * The presenter reaches these callbacks only through getView(), so each call is skipped while
     * no view is attached.
     */
    interface BeneficiaryFormView : LifecycleOwner {

        fun showError(message: String)

        fun refreshView()

        fun onSaveSucceeded()

        fun onSaveFailed()

        fun showAddressSearch()
    }
}
