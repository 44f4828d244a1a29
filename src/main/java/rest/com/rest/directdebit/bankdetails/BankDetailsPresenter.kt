/*
 * A presenter whose only job is forwarding edit bank icon taps to its tracking; its view interface
 * declares no methods.
 */
package rest.com.rest.directdebit.bankdetails

import rest.com.rest.BasePresenter

class BankDetailsPresenter(private val tracking : BankDetailsViewTracking = BankDetailsViewTrackingImpl()) : BasePresenter<BankDetailsPresenter.PresenterView>() {
    interface PresenterView
    fun trackEditBankIcon(){
        tracking.trackEditIconCTA()
    }
}
