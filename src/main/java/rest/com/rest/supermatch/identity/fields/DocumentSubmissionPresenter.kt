/*
 * Drives a document-submission form: it holds the form data, reacts to submission results and
 * tells the view which state, popup or next step to show. Subclasses supply the document type,
 * path, list items and title. Results arrive through setResultListener. A Success is handed to
 * handleStatus, which picks one outcome from the KycDocumentSubmitData flags. Edits flow out
 * through the currentData setter, and incoming values arrive through onInput.
 */
package rest.com.rest.supermatch.identity.fields

import android.util.Log
import androidx.annotation.StringRes
import rest.com.rest.R
import rest.com.rest.analytics.AnalyticsUtils
import rest.com.rest.api.ServiceLocator
import rest.com.rest.model.ViewState
import rest.com.rest.supermatch.ResultState
import rest.com.rest.supermatch.error.ErrorWithCode
import rest.com.rest.supermatch.network.model.DocumentType
import rest.com.rest.supermatch.onboarding.SuperMatchActions
import rest.com.rest.util.StringProvider

/**
 * Base presenter for document submission screens
 */
abstract class DocumentSubmissionPresenter<T>(
    private val view: KycFormPresenter.KycFormView,
    private val viewModel: ValueConsumer<T>,
    private val statusViewModel: SuperMatchActions,
    currentData: T,
    protected val resourceUtil: StringProvider = ServiceLocator.getStringProvider()
) : KycFormPresenter<T> {

    /**
     * The backing value. onInput writes it directly so that incoming values are not passed back to
     * the view model.
     */
    private var data = currentData

    /**
     * The form's data. Setting it hands the new data to the view model, which publishes it back
     * through onInput.
     */
    protected var currentData: T
        get() = data
        set(value) {
            data = value
            viewModel.accept(value)
        }

    companion object{
        private val TAG: String = KycFormPresenter::class.java.simpleName
    }

    abstract val documentType: DocumentType

    abstract val documentPath: String

    abstract val listItems: List<KycFormItem>

    @get:StringRes
    abstract val titleRes: Int

    /**
     * A name mismatch gets its own locked popup path, and every other KYC lock uses the generic
     * one.
     */
    private fun getPopupPath(submitData: KycDocumentSubmitData) = if (submitData.isNameMismatch)
        "/supermatch/sm_kyc_locked_name_mismatch" else {
        "/supermatch/sm_kyc_doc_submission_pop_kyc_locked"

    }


    @StringRes
    private fun getErrorStringRes(submitData: KycDocumentSubmitData) = if (submitData.isNameMismatch)
        R.string.something_not_right else R.string.identity_check_failed


    private fun showError(){
        view.onSubmissionFailed()
        view.setViewState(ViewState.ERROR)
    }

    // Checks run in order; the first matching status wins
    private fun handleStatus(submitData : KycDocumentSubmitData){
        // The document status is reported before branching, so even the unhandled case below
        // reaches statusViewModel.
        statusViewModel.onSelected(Pair(documentType,submitData.docStatus))
        // Because the KYC-level checks come first, KYC COMPLETED means success whatever the
        // document status is. For example, kycStatus IN_PROGRESS with docStatus LOCKED fails the
        // ready check and reaches the document-locked popup.
        when{
            submitData.isKycCompleted ->{
                view.setViewState(ViewState.SUCCESS)
                view.onKycCompleted(documentType)
            }
            submitData.isKycLocked ->{
                view.setViewState(ViewState.INITIAL)
                view.showKycLockedPopup(getErrorStringRes(submitData),getPopupPath(submitData))
            }
            submitData.isReadyForSubmission ->{
                view.setViewState(ViewState.SUCCESS)
                view.onDocumentCompleted(documentType)
            }
            submitData.isDocumentLocked ->{
                view.setViewState(ViewState.INITIAL)
                view.showDocumentLockedPopup(documentPath, documentType)
            }
            submitData.hasDocumentFailed ->{
                view.setViewState(ViewState.INITIAL)
                view.showDocumentFailedPopup(documentType)
                trackEvent("error_popup")
            }
            else ->{
                // Covers combinations none of the flags match, such as KYC IN_PROGRESS with a
                // document status other than COMPLETED, LOCKED, ERROR or FAILED.
                showError()
                Log.d(TAG, "Unhandled  status for document submission")
            }
        }
    }


    private fun trackEvent(action: String) {
        // Logs the action under a path built from keyString and the action name.
        ServiceLocator.getAnalyticsTracker().logSupermatchItem(AnalyticsUtils.toPath(keyString, action))
    }

    /**
     * Initial and any state not listed here leave the view unchanged.
     */
    override fun setResultListener(state: ResultState<KycDocumentSubmitData>) {
        when (state) {
            is ResultState.Initial -> { /* No action needed */
            }

            is ResultState.Loading -> view.setViewState(ViewState.LOADING)

            is ResultState.Success -> handleStatus(state.data)


            is ResultState.RegisteredError -> {
                val error = state.error
                // Errors that carry a code return the form to its initial state and show a popup
                // titled with this screen's title, logged as error_popup. Any other error shows
                // the generic failure, logged as error_toast.
                if (error is ErrorWithCode) {
                    view.setViewState(ViewState.INITIAL)
                    view.showErrorPopup(resourceUtil.getString(titleRes))
                    trackEvent("error_popup")
                } else {
                    showError()
                    trackEvent("error_toast")
                }
            }

            is ResultState.UnknownError -> {
                showError()
                trackEvent("error_toast")
            }

            else -> { }
        }
    }

    override fun getItems(): List<KycFormItem> = listItems

    override fun onInput(input: T) {
        // Items are refreshed only when the value differs by equals. onFormUpdated runs on every
        // call, even when the input repeats.
        if (data != input) {
            data = input
            view.refreshItems()
        }
        view.onFormUpdated()
    }

}
