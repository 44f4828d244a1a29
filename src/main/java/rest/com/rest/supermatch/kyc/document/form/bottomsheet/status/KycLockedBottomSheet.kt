/*
 * Locked-account status sheet whose presenter takes title and message keys from navigation
 * arguments, and whose action button dials a support number.
 */
package rest.com.rest.supermatch.kyc.document.form.bottomsheet.status

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import rest.com.rest.R
import rest.com.rest.util.extensions.dialPhoneNumber

class KycLockedBottomSheet : BaseStatusBottomSheet<AccountLockedBottomSheet>() {

    private val navArgs by navArgs<KycLockedBottomSheetArgs>()

    private val args: KycLockedBottomSheetArgs get() = navArgs

    override fun createPresenter(): AccountLockedBottomSheet {
        // Needs the fragment arguments, which exist by onCreate, where the base class first builds
        // the presenter.
        return AccountLockedBottomSheet(this, args.titleKey, args.messageKey)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the base onViewCreated, so this listener replaces the base dismiss listener.
        actionButton.apply {
            val supportPhoneNumber = presenter.supportPhoneNumber
            idleText = getString(R.string.call_placeholder, supportPhoneNumber)
            text = getString(R.string.call_placeholder, supportPhoneNumber)
            setOnClickListener { dialPhone(supportPhoneNumber) }
        }
    }

    private fun dialPhone(phoneNumber: String) {
        // With no activity attached, nothing is dialed.
        activity?.dialPhoneNumber(phoneNumber)
    }
}
