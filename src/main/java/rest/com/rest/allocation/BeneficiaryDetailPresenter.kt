/*
 * Backs a beneficiary detail screen by reading one beneficiary and the shared container from
 * BeneficiaryState and exposing them as display-ready strings. initialize must run first: it
 * stores the index and edit mode, loads the beneficiary, and attaches screen tracking to the
 * view's lifecycle. Until then the beneficiary getters read an empty Beneficiary.
 * refreshBeneficiaries sends an update request and, on success, replaces the shared container with
 * the first one returned. It does not reload the beneficiary field.
 */
package rest.com.rest.allocation

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.dispatch.Command
import app.intercept.ApiError
import au.com.pelrilix.laframework.model.BaseViewModelContainer
import rest.com.rest.BasePresenter
import rest.com.rest.analytics.AnalyticsUtils
import rest.com.rest.analytics.ScreenTracking
import rest.com.rest.api.ServiceLocator
import rest.com.rest.beneficiaries.models.BeneficiariesContainer
import rest.com.rest.beneficiaries.models.Beneficiary
import rest.com.rest.beneficiaries.models.BeneficiaryResponse
import rest.com.rest.beneficiaryholder.BeneficiaryState
import rest.com.rest.beneficiaries.tracking.AllocationStrategy
import rest.com.rest.beneficiaries.tracking.BeneficiaryActionTracker
import rest.com.rest.beneficiaries.tracking.DeleteFlowTracker
import rest.com.rest.beneficiaries.tracking.DeleteTracking
import rest.com.rest.network.command.UpdateBeneficiaryCommand
import rest.com.rest.util.CurrencyFormatter
import rest.com.rest.util.ReferenceDataCache
import rest.com.rest.util.Util

class BeneficiaryDetailPresenter(presenterView: BeneficiaryDetailPresenter.BeneficiaryDetailView)
    : BasePresenter<BeneficiaryDetailPresenter.BeneficiaryDetailView>(), ScreenTracking.ScreenProvider {

    /**
     * Kept apart from getView() so that initialize can reach the view's lifecycle; the request
     * callbacks go through getView() instead.
     */
    private val view = presenterView

    private var editMode: Boolean = false
    /**
     * Stays -1 until initialize runs, and is passed as a sequence number to
     * getBeneficiaryBySequence, not as a list position.
     */
    private var beneficiaryIndex = -1

    /**
     * Empty placeholder that loadBeneficiary replaces.
     */
    private var beneficiary = Beneficiary()

    val beneficiaryType: String?
        get() = BeneficiaryState.beneficiariesContainer.displayBeneficiaryType


    val formattedBirthDate: String
        get() = if(beneficiary.birthDate.isNullOrBlank()) "--" else Util.convertDate(beneficiary.birthDate, "yyyy-MM-dd", "dd/MM/yyyy")


    /**
     * True only for exactly one member entry, so an empty list also gives false.
     */
    val isOnlyMember: Boolean
        get() = BeneficiaryState.beneficiariesContainer.memberBeneficiaryDetails.size == 1


    val nonBindingVisibility: Int
        get() = if (BeneficiaryState.isNominated) View.VISIBLE else View.GONE

    val formattedExpiryDate: String
        get() = if (BeneficiaryState.beneficiariesContainer.expiryDate.isNotBlank()) {
            Util.convertDate(BeneficiaryState.beneficiariesContainer.expiryDate, "yyyy-MM-dd", "dd/MM/yyyy")
        } else {
            "NA"
        }

    override val screen: String
        get() = if (editMode) AnalyticsUtils.toPath("beneficiaries", "non_binding", "edit", "complete") else AnalyticsUtils.toPath("beneficiaries", "view_beneficiary")


    /**
     * Lazy, so the tracker is built from a fully constructed presenter; initialize registers this
     * same instance as a lifecycle observer.
     */
    val screenTracking: ScreenTracking by lazy {
        ScreenTracking(this)
    }

    val isNonBindingAllowed: Boolean
        get() = BeneficiaryState.isNominated

    val beneficiaryTracking: AllocationStrategy = BeneficiaryActionTracker()



    val deleteTrackingEvents: DeleteTracking = DeleteFlowTracker()


    fun formatAddress(): String {

        // Gives "line1\nline2\nSuburb, STATE POSTCODE, country name" when the address is provided,
        // and "Not provided" when it is not.
        if (beneficiary.address.isProvided) {

            val address = StringBuilder()
            address.append(beneficiary.address.addressLine1)
            // A blank second line is skipped, so no empty line appears between the first line and
            // the suburb.
            if (!beneficiary.address.addressLine2.isBlank()) {
                address.append("\n")
                address.append(beneficiary.address.addressLine2)
            }
            address.append("\n")
            address.append(beneficiary.address.suburb.capitalize())
                    .append(", ")
                    .append(beneficiary.address.state)
                    .append(" ")
                    .append(beneficiary.address.postCode)
                    .append(", ")
                    .append(ReferenceDataCache.getCountryName(beneficiary.address.countryCode))

            return address.toString()

        }

        return "Not provided"

    }

    val gender: String?
        get() = beneficiary.gender

    val percentage: String?
        get() = CurrencyFormatter.formatPlain(beneficiary.percentage.toString())

    val sequence: Int
        get() = beneficiary.sequence

    val givenNames: String?
        get() = beneficiary.givenNames

    val familyName: String?
        get() = beneficiary.familyName

    val title: String
        get() = ReferenceDataCache.getTitleDescription(beneficiary.title).capitalize()

    val relationship: String
        get() = ReferenceDataCache.getRelationshipDescription(beneficiary.relationshipCode)

    fun loadBeneficiary() {
        // Replaces the held object. Call it again after refreshBeneficiaries to show the new
        // container's data.
        beneficiary = BeneficiaryState.getBeneficiaryBySequence(beneficiaryIndex)
    }

    fun refreshBeneficiaries() {

        // The progress state is shown before the request; either showSuccess or showError follows
        // from the callback.
        getView()?.showProgress()

        // Sends a DEFAULT update with a new, empty BeneficiariesContainer.
        ServiceLocator.getApiService().updateBeneficiaries(UpdateBeneficiaryCommand.UpdateType.DEFAULT, BeneficiariesContainer(), object : Command.CommandCallback {
            override fun didSucceed(restCommand: Command, baseViewModelContainer: BaseViewModelContainer) {
                // Expects the first view model of the first group to be a BeneficiaryResponse.
                val resp = baseViewModelContainer.allViewModels[0][0] as BeneficiaryResponse
                // An empty result keeps the existing shared container but still reports success.
                if (!resp.beneficiariesContainer.isEmpty()) {
                    BeneficiaryState.beneficiariesContainer = resp.beneficiariesContainer[0]
                }
                getView()?.showSuccess()
            }

            override fun didFail(restCommand: Command, container: BaseViewModelContainer?, baseCommandResult: ApiError) {
                getView()?.showError()
            }
        })

    }

    /**
     * Titles are loaded before any title lookup. Index and mode are set before loading and before
     * the observer is added, so both the data and the tracked screen path follow them.
     */
    fun initialize(index: Int, editMode: Boolean) {
        ReferenceDataCache.loadTitles()
        this.beneficiaryIndex = index
        this.editMode = editMode
        this.loadBeneficiary()
        this.view.lifecycle.addObserver(screenTracking)
    }


    /**
     * A LifecycleOwner is needed so that initialize can attach screenTracking.
     */
    interface BeneficiaryDetailView : LifecycleOwner {
        fun showSuccess()
        fun showError()
        fun showProgress()
    }
}
