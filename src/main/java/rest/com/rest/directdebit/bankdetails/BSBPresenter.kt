/*
 * Formats BSB input as it is typed and checks it against the bank list that DirectDebitManager
 * fetches. filterBSB edits the Editable in place to keep one space after the third digit. setBSB
 * stores the text and, at exactly seven characters, runs the lookup, reporting idle, loading,
 * valid or invalid back to the view.
 */
package rest.com.rest.directdebit.bankdetails

import android.text.Editable
import android.text.TextUtils
import rest.com.rest.BasePresenter
import rest.com.rest.directdebit.DirectDebitManager

class BSBPresenter : BasePresenter<BSBPresenter.PresenterView>() {

    interface PresenterView {
        fun showIdle()
        fun showInvalidBSB()
        fun showLoading()
        fun showValidBSB(bankId: String)
    }

    var bsb: String = ""

    private fun findBSB() {
        view?.showLoading()
        DirectDebitManager.fetchBSBs(object : DirectDebitManager.Callback {
            override fun onFailed() {
                view?.showInvalidBSB()
            }

            override fun onSuccess() {
                val bsbModelList = DirectDebitManager.bsbList
                // List ids are hyphenated, so "123 456" is matched as "123-456". A fetch failure
                // is shown the same way as an unknown BSB.
                val model = bsbModelList.find { it.id == bsb.replace(" ", "-") }
                if (model != null) {
                    view?.showValidBSB(model.bankId)
                } else {
                    view?.showInvalidBSB()
                }
            }
        })
    }

    fun filterBSB(s: Editable?): Editable? {
        // Drops a trailing space at lengths 4 and 8; for example, deleting back to "123 " leaves
        // "123".
        if (s?.isNullOrEmpty() == false && s.length % 4 == 0 && ' ' == s[s.length - 1]) {
            s.delete(s.length - 1, s.length)
        }
        if (s?.isNullOrEmpty() == false && s.length % 4 == 0 && Character.isDigit(s[3]) && TextUtils.split(
                s.toString(),
                " "
            ).size <= 3
        ) {
            // A fourth digit, as in "1234", gets a space inserted before it, giving "123 4".
            s.insert(s.length - 1, " ")
        }
        if (s?.isNullOrEmpty() == false && s.length > 4) {
            val character = s[3]
            if (s.length == 7) {
                // A seven-character string with no space at index 3, such as a pasted "1234567",
                // loses its last character and then gets a space at index 3, ending as "123 456".
                if (character != ' ') {
                    s.delete(6, 7)
                }
            }
            if (Character.isDigit(s[3]) && TextUtils.split(s.toString(), " ").size <= 3) {
                s.insert(3, " ")
            }
        }
        return s
    }

    fun setBSB(bsb: String) {
        this.bsb = bsb
        // Only the full "123 456" length triggers a lookup; any other length resets the view to
        // idle.
        if (bsb.length == 7) {
            findBSB()
        } else {
            view?.showIdle()
        }
    }
}
