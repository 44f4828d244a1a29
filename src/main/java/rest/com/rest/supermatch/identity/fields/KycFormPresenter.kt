/*
 * Sets out the contract between a KYC form screen and its logic. The presenter supplies the title,
 * layout, exit key and row items, accepts typed input of type T and submit requests, and reports
 * back through KycFormView. KycFormFragment implements KycFormView and shows the rows, popups and
 * navigation the presenter asks for.
 */
package rest.com.rest.supermatch.identity.fields

import androidx.annotation.StringRes
import androidx.lifecycle.LifecycleOwner
import rest.com.rest.R
import rest.com.rest.model.ViewState
import rest.com.rest.navigation.IdNavigationListener
import rest.com.rest.supermatch.ResultState
import rest.com.rest.supermatch.network.model.DocumentType

interface KycFormPresenter<T> {
    @get:StringRes
    val titleResId: Int

    /**
     * A default layout that KycFormFragment uses as its content layout; a presenter can override
     * it to supply another.
     */
    fun getLayoutResId(): Int {
        return R.layout.fragment_supermatch_kyc_form
    }

    val keyString: String

    fun getItems(): List<KycFormItem>

    fun onSubmit()

    fun onInput(input: T)

    /**
     * Read when the form is shown and by KycFormView.onFormUpdated to enable or disable the submit
     * button.
     */
    fun isSubmitEnabled(): Boolean

    fun setResultListener(result: ResultState<KycDocumentSubmitData>)

    interface KycFormView : IdNavigationListener, LifecycleOwner {
        fun onFormUpdated()

        fun onKycCompleted(screenName: DocumentType)

        fun refreshItems()

        fun onSubmissionFailed()

        fun showDocumentFailedPopup(screenName: DocumentType)

        fun showErrorPopup(document: String)

        fun showKycLockedPopup(@StringRes messageId: Int, result: String)

        fun showDocumentLockedPopup(key: String, screenName: DocumentType)

        fun showMessage(message: String)

        fun onDocumentCompleted(screenName: DocumentType)

        fun setViewState(viewState: ViewState)
    }
}
