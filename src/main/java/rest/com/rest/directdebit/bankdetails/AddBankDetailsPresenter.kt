/*
 * Runs the add/edit bank account form. The view passes in the BSB, the account number and the
 * sole/joint choice through setters, and each setter re-checks isValid and toggles the save
 * button. saveDetails turns those values back into API form, posts them and, on success, stores
 * the returned account in DirectDebitManager, which the getters read to prefill the form. setup
 * should run after a view is bound, so that screen tracking can attach to its lifecycle.
 */
package rest.com.rest.directdebit.bankdetails

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LifecycleOwner
import app.dispatch.Command
import app.intercept.ApiError
import au.com.pelrilix.laframework.model.BaseViewModelContainer
import rest.com.rest.BasePresenter
import rest.com.rest.MemberSessionManager
import rest.com.rest.R
import rest.com.rest.analytics.AnalyticsUtils
import rest.com.rest.analytics.ScreenTracking
import rest.com.rest.api.ServiceLocator
import rest.com.rest.directdebit.DirectDebitManager
import rest.com.rest.directdebit.model.AddBankDetailRequest
import rest.com.rest.directdebit.model.AddBankDetailResponse
import rest.com.rest.network.model.member.Member

class AddBankDetailsPresenter(private val tracking: AddBankDetailsTracking = AddBankDetailsTrackingImpl()) : BasePresenter<AddBankDetailsPresenter.PresenterView>(), ScreenTracking.ScreenProvider {

    /**
     * Picks between the add and edit names, both for the analytics screen path and for the save
     * CTA event.
     */
    var isAddingBankDetails: Boolean = false
    var isFinished: Boolean = false
    /**
     * Read once, when the presenter is constructed, and used only as the fallback account name.
     */
    private val member: Member = MemberSessionManager.getInstance().member
    private var accountNumber: String = ""
    private var bsb: String = ""
    private var declaration: String = ""

    private val addEditBank: String
        get() = if (isAddingBankDetails) "add_bank_details" else "edit_bank_details"

    private val completeAddEditBank: String
        get() = if (isAddingBankDetails) "add_bank_details_complete" else "edit_bank_details_complete"

    override val screen: String
        get() = AnalyticsUtils.toPath(
            "contributions",
            "direct_debit", if (isFinished) completeAddEditBank else addEditBank)

    fun getAccountNumber(): String? =
        DirectDebitManager.directDebitDetails.bankAccount?.accountNumber

    /**
     * Stored BSBs use a hyphen, so "123-456" comes back as "123 456", the spaced form that BSBView
     * produces.
     */
    val bSB: String?
        get() = DirectDebitManager.directDebitDetails.bankAccount?.bsb?.replace("-", " ")

    val memberName: String
        get() {
            val bankAccount = DirectDebitManager.directDebitDetails.bankAccount
            // Uses the saved account name if it is not blank, otherwise given plus family names;
            // either way a "*" is appended, which saveDetails strips before sending.
            return if (bankAccount != null && !bankAccount.accountName.isNullOrBlank()) {
                bankAccount.accountName + "*"
            } else {
                member.givenNames + " " + member.familyName + "*"
            }
        }

    @VisibleForTesting
    val screenTracking by lazy { ScreenTracking(this) }

    interface PresenterView : LifecycleOwner {
        fun enableSaveButton(enable: Boolean)
        fun savingDetails()
        fun savingDetailsFailed()
        fun savingDetailsSuccess()
    }

    fun isValid(): Boolean {
        // Needs a sole/joint choice, a non-empty account number and at least seven BSB characters,
        // the length of a spaced BSB such as "123 456".
        return declaration.isNotEmpty() && bsb.length >= 7 && accountNumber.isNotEmpty()
    }

    fun onRadioButtonSelected(checkedId: Int) {
        // Any id other than the sole radio button counts as joint.
        declaration = if (checkedId == R.id.radioButtonSole) "sole" else "joint"
        view?.enableSaveButton(isValid())
    }

    fun saveDetails() {
        if (isValid()) {
            tracking.saveBankDetailsCTA(isAddingBankDetails)

            view?.savingDetails()
            val request = AddBankDetailRequest()
            // Reverses the display formatting: "123 456" becomes "123-456", the "*" marker is
            // dropped from the name, and "12 345 678" becomes "12345678".
            request.bsb = bsb.replace(" ", "-")
            request.accountName = memberName.replace("*", "")
            request.accountNumber = accountNumber.replace(Regex("\\s+"), "")
            request.declaration = declaration
            ServiceLocator.getApiService().addBankDetails(request, object :
                Command.CommandCallback {
                override fun didFail(
                    restCommand: Command,
                    container: BaseViewModelContainer?,
                    baseCommandResult: ApiError
                ) {
                    view?.savingDetailsFailed()
                }

                override fun didSucceed(
                    restCommand: Command,
                    baseViewModelContainer: BaseViewModelContainer
                ) {
                    // Takes the first element of the first view model list. Storing it makes
                    // getAccountNumber and bSB return the newly saved account.
                    val response = (baseViewModelContainer.allViewModels[0] as List<AddBankDetailResponse>)[0]
                    DirectDebitManager.directDebitDetails.bankAccount = response.resource
                    view?.savingDetailsSuccess()
                }
            })
        }
    }

    fun setAccountNumber(accountNumber: String) {
        this.accountNumber = accountNumber
        view?.enableSaveButton(isValid())
    }

    fun setBSB(bsb: String) {
        this.bsb = bsb
        view?.enableSaveButton(isValid())
    }

    fun setup(addBank: Boolean) {
        // Resets to the in-progress screen name. If no view is bound, no lifecycle observer is
        // added.
        isFinished = false
        isAddingBankDetails = addBank
        view?.lifecycle?.addObserver(screenTracking)
    }

    fun shouldHideKeyboard(): Boolean {
        // True only when the form is valid and the account number has more than eight characters.
        return isValid() && accountNumber.length > 8
    }
}
