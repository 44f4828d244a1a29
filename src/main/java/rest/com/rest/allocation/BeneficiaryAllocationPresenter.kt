/*
 * Edits how percentages are split across beneficiaries and submits the result. initialize copies
 * the draft or current beneficiaries into a local container, skipping the one whose sequence
 * matches. The view then feeds edits through updatePercentage and calls validateAllocation, which
 * submits the container through the API service only when every share is non-zero and the total is
 * exactly 100. On success the first returned container replaces the shared BeneficiaryState
 * container. The adding flag set in initialize picks both the tracking event and the analytics
 * screen path, so initialize must run before validation or screen reporting.
 */
package rest.com.rest.allocation

import androidx.lifecycle.LifecycleOwner

import au.com.pelrilix.laframework.model.BaseViewModelContainer

import app.dispatch.Command

import app.intercept.ApiError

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
import rest.com.rest.network.command.UpdateBeneficiaryCommand
import rest.com.rest.util.Util
import java.math.BigDecimal

/**
 * Updates the percentage allocation across the beneficiaries
 */
class BeneficiaryAllocationPresenter : BasePresenter<BeneficiaryAllocationPresenter.AllocationView>, ScreenTracking.ScreenProvider {
    private val presenterView: AllocationView
    val screenTracking by lazy { ScreenTracking(this) }
    /**
     * Stays -1 until initialize runs; initialize leaves out the beneficiary whose sequence equals
     * this value.
     */
    private var sequence = -1
    private var adding: Boolean = false
    private val allocationStrategy: AllocationStrategy = BeneficiaryActionTracker()
    val beneficiariesContainer: BeneficiariesContainer = BeneficiariesContainer()

    constructor(presenterView: AllocationView) { this.presenterView = presenterView }

    private fun applyAllocationStrategy() {
        if (adding) allocationStrategy.trackAddUpdatePercentage()
        else allocationStrategy.trackDeleteUpdatePercentage()
    }

    private fun modeName(): String = if (adding) "add" else "delete"

    private fun submitUpdate() {
        view?.showLoading()
        applyAllocationStrategy()

        ServiceLocator.getApiService().updateBeneficiaries(UpdateBeneficiaryCommand.UpdateType.PERCENTAGE, beneficiariesContainer, object : Command.CommandCallback {
            override fun didFail(restCommand: Command, container: BaseViewModelContainer?, baseCommandResult: ApiError) {
                view?.showUpdateError()
            }

            override fun didSucceed(restCommand: Command, baseViewModelContainer: BaseViewModelContainer) {
                // Expects the first view model of the first group to be a BeneficiaryResponse; any
                // other type makes the cast throw.
                val response = baseViewModelContainer.allViewModels[0][0] as BeneficiaryResponse
                // An empty response leaves the shared state as it was, but success is still shown.
                if (response.beneficiariesContainer.isNotEmpty()) {
                    BeneficiaryState.beneficiariesContainer = response.beneficiariesContainer[0]
                }
                view?.showUpdateSuccess()
            }
        })
    }

    /**
     * Copies the beneficiaries, leaving out the one with the given sequence, for editing
     */
    fun initialize(sequence: Int, isAdding: Boolean) {
        presenterView.lifecycle.addObserver(screenTracking)
        this.sequence = sequence
        this.adding = isAdding

        val container = if (isAdding) BeneficiaryState.draftContainer else BeneficiaryState.beneficiariesContainer
        // True when the source container holds exactly one beneficiary; then both dates are set to
        // today instead of copied from the current container.
        val excluded = container.memberBeneficiaryDetails.size == 1

        beneficiariesContainer.setEffectiveDate(if (excluded) Util.todayDate() else BeneficiaryState.beneficiariesContainer.getEffectiveDate())
        beneficiariesContainer.setExpiryDate(if (excluded) Util.todayDate() else BeneficiaryState.beneficiariesContainer.getExpiryDate())
        beneficiariesContainer.beneficiaryType = BeneficiaryState.beneficiariesContainer.beneficiaryType

        val beneficiaries = container.memberBeneficiaryDetails
        val filtered = ArrayList<Beneficiary>()
        beneficiaries
                .filter { it.sequence != this.sequence }
                .forEach {
                    // Each copy is a new object, so percentage edits change only this presenter's
                    // container and not the shared state.
                    val beneficiary = Beneficiary()
                    beneficiary.title = it.title
                    beneficiary.address = it.address
                    beneficiary.birthDate = it.birthDate
                    beneficiary.expiryDate = it.expiryDate
                    beneficiary.familyName = it.familyName
                    beneficiary.givenNames = it.givenNames
                    beneficiary.gender = it.gender
                    beneficiary.paymentOptionType = it.paymentOptionType
                    beneficiary.relationshipCode = it.relationshipCode
                    beneficiary.sequence = it.sequence
                    beneficiary.percentage = it.percentage
                    filtered.add(beneficiary)
                }

        beneficiariesContainer.memberBeneficiaryDetails = filtered
    }

    fun validateAllocation() {
        // Zero shares stop the loop with valid false. An empty list also stays invalid. For
        // example, 60 and 40 give 100 and submit, while 60, 40 and 0 stop at the zero.
        var total = BigDecimal.ZERO
        var valid = false
        for (beneficiary in beneficiariesContainer.memberBeneficiaryDetails) {
            if (beneficiary.percentage == .0) {
                valid = false
                break
            }
            // BigDecimal.valueOf works from the double's decimal text, so 33.3, 33.3 and 33.4 add
            // to exactly 100.0.
            total += BigDecimal.valueOf(beneficiary.percentage)
            valid = true
        }

        // compareTo ignores scale, so 100.0 matches 100 here where equals would not.
        if (valid && total.compareTo(BigDecimal(100)) == 0) submitUpdate()
        else view?.showInvalidAllocation()
    }

    fun updatePercentage(index: Int, newValue: String) {
        // Text that does not parse as a number is ignored and the old value kept; index must be
        // within the copied list.
        newValue.toDoubleOrNull()?.let {
            beneficiariesContainer.memberBeneficiaryDetails[index].percentage = it
        }
    }

    interface AllocationView : LifecycleOwner {
        fun showLoading()
        fun showUpdateError()
        fun showInvalidAllocation()
        fun showUpdateSuccess()
    }

    override val screen: String get() {
        // The mode segment is "add" or "delete", taken from the adding flag set in initialize.
        return AnalyticsUtils.toPath("beneficiaries", "non_binding", modeName(), "benefit_allocation")
    }
}
