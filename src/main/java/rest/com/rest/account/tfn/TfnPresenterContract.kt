/*
 * Presenter contract for the TFN screens. It extends TfnInputHandler so the fragment reaches
 * formatting and submission through one object, and TfnView lists the calls made back into the
 * screen.
 */
package rest.com.rest.account.tfn

import androidx.lifecycle.LifecycleOwner
import rest.com.rest.model.ViewState

interface TfnPresenterContract : TfnInputHandler {
    fun getInfoMessage(): String
    fun submit()
    fun getTitle(): String
    fun getActionLabel(): String
    fun getDisclaimer(): String

    interface TfnView : LifecycleOwner {
        fun showTfnError(message: String)
        fun setActionEnabled(enabled: Boolean)
        fun setKeyboardVisible(visible: Boolean)
        fun showMessage(message: String)
        fun showState(state: ViewState)
        fun clearError()
    }
}
