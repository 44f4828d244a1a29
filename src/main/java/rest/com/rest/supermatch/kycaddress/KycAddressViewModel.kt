/*
 * Holds the state of a KYC address form and submits it through the SuperMatch service. Edits go
 * through updateData into detailsMutableLiveData, and currentDetails reads that value back as the
 * base for each copy. submit posts an initial confirm state. confirmAddress posts a loading state,
 * builds a request from the current details and sends it. The callback turns a 204 into a success
 * state and any other failure into an error state, and both streams are exposed as read-only
 * LiveData.
 */
package rest.com.rest.supermatch.kycaddress

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import au.com.pelrilix.laframework.model.BaseViewModelContainer
import app.dispatch.Command
import app.intercept.ApiError
import rest.com.rest.api.ServiceLocator
import rest.com.rest.api.SuperMatchService
import rest.com.rest.supermatch.callback.CommandResultCallback
import rest.com.rest.supermatch.kyc.identity.confirm.KycConfirmDetailsData
import rest.com.rest.supermatch.kyc.identity.confirm.KycConfirmDetailsState
import rest.com.rest.supermatch.kyc.identity.confirm.KycConfirmDetailsViewModel
import rest.com.rest.supermatch.kyc.identity.details.KycCheckDetailsData
import rest.com.rest.supermatch.kyc.identity.details.KycCheckDetailsViewModel
import rest.com.rest.supermatch.network.model.Address
import rest.com.rest.supermatch.network.model.AddressIdUpdateRequest
import rest.com.rest.supermatch.network.model.KycAddressRequest
import rest.com.rest.supermatch.network.model.ManualAddressUpdateRequest
import rest.com.rest.supermatch.network.model.Suburb

class KycAddressViewModel(
    private val service: SuperMatchService = ServiceLocator.getSuperMatchService())
    : ViewModel(), KycCheckDetailsViewModel, KycConfirmDetailsViewModel {

    /**
     * Starts with empty details, so observers get a value before the first edit.
     */
    private val detailsMutableLiveData: MutableLiveData<KycCheckDetailsData> by lazy {
        MutableLiveData<KycCheckDetailsData>(KycCheckDetailsData.getEmpty()) }

    private val confirmMutableLiveData: MutableLiveData<KycConfirmDetailsState> by lazy {
        MutableLiveData<KycConfirmDetailsState>() }

    /**
     * Success arrives as a 204 through didFail, and each posted state carries confirm details
     * built when the callback runs.
     */
    private val commandCallback = object: CommandResultCallback() {
        override fun onNoContent() {
            confirmMutableLiveData.postValue(
                KycConfirmDetailsState.SuccessState(
                    buildConfirmDetails())
            )
        }

        override fun onFailure(command: Command, container: BaseViewModelContainer?, result: ApiError) {
            confirmMutableLiveData.postValue(
                KycConfirmDetailsState.ErrorState(
                    result.errorMessage() ?: "",
                    result.statusCode(),
                    buildConfirmDetails()
                )
            )
        }
    }

    /**
     * Residential always comes first; for example, details with isPostalAddress set give
     * [Residential, Postal].
     */
    private fun buildAddressTypes(data: KycCheckDetailsData): List<String>  = mutableListOf(
        "Residential").also {

        if(data.isPostalAddress) {
            it.add("Postal")
        }
    }

    private fun buildConfirmDetails(): KycConfirmDetailsData {
        return KycConfirmDetailsData(
            currentDetails.addressUpdateMessageRes, currentDetails.displayAddress)
    }

    /**
     * Falls back to empty details while the LiveData holds null.
     */
    private val currentDetails: KycCheckDetailsData
        get() { return detailsMutableLiveData.value ?: KycCheckDetailsData.getEmpty() }

    fun updateAddress(address: Address) {
        // Picking a looked-up address leaves manual mode.
        updateData(currentDetails.copy(addressLookUp = address, isManualInput = false))
    }

    fun updateSuburb(suburb: Suburb) {
        updateData(currentDetails.copy(suburbLookUp = suburb))
    }

    override fun submit() {
        confirmMutableLiveData.postValue(KycConfirmDetailsState.InitialState(buildConfirmDetails()))
    }

    override fun confirmAddress() {
        confirmMutableLiveData.postValue(KycConfirmDetailsState.LoadingState(buildConfirmDetails()))
        // buildKycAddressRequest throws when the details are neither a complete lookup nor a valid
        // manual address, and by then the loading state has already been posted.
        service.updateKycAddress(buildKycAddressRequest(), commandCallback)
    }

    /**
     * postValue applies the value later on the main thread, so currentDetails reflects it only
     * after that.
     */
    override fun updateData(data: KycCheckDetailsData) {
        detailsMutableLiveData.postValue(data)
    }

    override fun expandManualInput() {
        // Drops any looked-up address and switches to manual mode.
        updateData(currentDetails.copy(addressLookUp = null, isManualInput = true))
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun buildKycAddressRequest(): KycAddressRequest {
        // A complete lookup takes precedence over the manual fields; if neither case holds, a
        // RuntimeException is thrown.
        currentDetails.let { details ->
            return when {
                details.isLookupAddressComplete -> {
                    AddressIdUpdateRequest(
                        addressType = buildAddressTypes(details),
                        deliveryPointId = details.addressId,
                        fullAddress = details.fullAddress
                    )
                }
                details.isValidManualAddress() -> {
                    val addressTypes = buildAddressTypes(details)
                    val suburb = details.suburbName
                    val state = details.state
                    val postCode = details.postCode
                    val streetName = details.streetName
                    val streetNumber = details.streetNumber
                    // An empty unit number is sent as null rather than as an empty string.
                    val unitNumber = if (details.unitNumber.isNotEmpty()) details.unitNumber else null

                    return ManualAddressUpdateRequest(addressTypes,
                        postCode = postCode, state = state, suburb =  suburb,
                        streetName = streetName, streetNumber = streetNumber,
                        unitNumber = unitNumber)
                }
                else -> throw RuntimeException("Invalid data for Kyc Address update")
            }
        }
    }

    /**
     * Read-only views of the two mutable streams, so outside code cannot post values.
     */
    val detailsLiveData: LiveData<KycCheckDetailsData> get() = detailsMutableLiveData
    val confirmLiveData: LiveData<KycConfirmDetailsState> get() = confirmMutableLiveData

}
