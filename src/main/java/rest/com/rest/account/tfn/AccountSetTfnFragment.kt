/*
 * Account-details screen for changing the TFN: it plugs AccountTfnPresenter into the shared TFN
 * input fragment and supplies the dialogs. Failure messages appear in an OK alert that puts the
 * view back to its initial state when dismissed. The success alert closes the screen through a
 * back press.
 */
package rest.com.rest.account.tfn

import android.os.Bundle
import android.view.View
import com.google.android.material.textview.MaterialTextView
import rest.com.rest.R
import rest.com.rest.model.ViewState
import rest.com.rest.util.DialogHelper
import rest.com.rest.util.extensions.applyHeaderStyle

class AccountSetTfnFragment : TfnInputFragment<AccountTfnPresenter>() {
    override fun createPresenter() = AccountTfnPresenter(this)

    override fun showMessage(message: String) {
        activity?.apply {
            // The OK listener runs on dismissal and clears the ERROR state that the presenter set
            // before calling this.
            DialogHelper.showMessageOkAlert(this, message, object : DialogHelper.ItemClickListener {
                override fun onItemClick(o: Any?, position: Int) {
                    showState(ViewState.INITIAL)
                }
            })
        }
    }

    override fun onSuccess() {
        activity?.apply {
            DialogHelper.showMessageOkAlert(this, getString(R.string.tfn_updated_success), BackPressOnClick(this))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyHeaderStyle(view.findViewById<MaterialTextView>(R.id.enterTfnHeader))
    }
}
