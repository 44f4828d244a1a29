/*
 * Sends the TFN typed into the view to the member-update API and reports the outcome to the view.
 * Formatting, filters and the numeric value come from the TfnInputHandler delegate, by default a
 * TfnInputFormatter over the same view, so the request carries whatever that delegate last
 * formatted. submit builds the request, hides the keyboard and shows LOADING. The callback then
 * moves the view to ERROR with a message, or to SUCCESS after storing the new TFN on the session's
 * member.
 */
package rest.com.rest.account.tfn

import au.com.pelrilix.laframework.model.BaseViewModel
import rest.com.rest.MemberSessionManager
import rest.com.rest.R
import rest.com.rest.api.ApiService
import rest.com.rest.api.ConfigManager
import rest.com.rest.api.KentikoHelper
import rest.com.rest.api.ServiceLocator
import rest.com.rest.model.ViewState
import rest.com.rest.network.GenericCommandPlainCallback
import rest.com.rest.network.model.member.UpdateMemberRequest
import rest.com.rest.util.ApiEndpoints
import rest.com.rest.util.StringProvider

class AccountTfnPresenter(
    private val view: TfnPresenterContract.TfnView,
    private val kentikoHelper: KentikoHelper = KentikoHelper.getInstance(),
    private val referenceService: ConfigManager = ConfigManager.getInstance(),
    private val resourceUtil: StringProvider = ServiceLocator.getStringProvider(),
    private val apiService: ApiService = ServiceLocator.getApiService(),
    private val delegate: TfnInputHandler = TfnInputFormatter(view, resourceUtil)
) : TfnPresenterContract,
    TfnInputHandler by delegate {

    private fun buildUpdateRequest(): UpdateMemberRequest =
        UpdateMemberRequest().apply {
            // The TFN is 9 digits; formatting to 9 keeps leading zeros that the number drops.
            setTfn("%09d".format(delegate.getTfnValue()))
        }

    /**
     * One callback is shared by every submit. A 400 response gets the update-failed text; any
     * other error code gets the connection-error text.
     */
    private val callback = object : GenericCommandPlainCallback<BaseViewModel>() {

        override fun onError(response: BaseViewModel?, errorMessage: String?, responseCode: Int) {
            view.showState(ViewState.ERROR)
            if (responseCode == 400) {
                view.showMessage(resourceUtil.getString(R.string.error_updating_rest))
            } else {
                view.showMessage(resourceUtil.getString(R.string.connection_error))
            }
        }

        override fun onSuccess(response: BaseViewModel?) {
            MemberSessionManager.getInstance()
                .apply {
                    // Keeps the cached member in step with what was sent, in the same zero-padded
                    // form, so 12345678 is stored as 012345678.
                    member.setTfn("%09d".format(delegate.getTfnValue()))
                    showSuccess()
                }
        }
    }

    override fun getInfoMessage(): String = kentikoHelper.getValue(ApiEndpoints.accountDetailsTfnP1Path)

    private fun showSuccess() {
        view.showState(ViewState.SUCCESS)
    }

    override fun submit() {
        apiService.updateMemberDetails(buildUpdateRequest(), callback)
        view.setKeyboardVisible(false)
        view.showState(ViewState.LOADING)
    }

    override fun getTitle(): String = resourceUtil.getString(R.string.account_details)

    override fun getActionLabel(): String = resourceUtil.getString(R.string.update)

    override fun getDisclaimer(): String = kentikoHelper.getValue(ApiEndpoints.accountDetailsTfnP2Path)

}
