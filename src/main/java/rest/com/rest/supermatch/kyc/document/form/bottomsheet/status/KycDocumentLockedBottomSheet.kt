/*
 * Sheet for a locked document. Its presenter receives both a message key and a screen name from
 * the navigation arguments and supplies the button label, and the button pops back to the KYC
 * document menu.
 */
package rest.com.rest.supermatch.kyc.document.form.bottomsheet.status

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import rest.com.rest.R

class KycDocumentLockedBottomSheet : BaseStatusBottomSheet<DocumentLockedBottomSheet>() {

    private val navArgs by navArgs<KycDocumentLockedBottomSheetArgs>()

    override fun createPresenter(): DocumentLockedBottomSheet =
        DocumentLockedBottomSheet(
            this,
            navArgs.messageKey,
            navArgs.screenName
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        actionButton.run {
            val labelRes = presenter.buttonLabelRes
            setIdleText(getString(labelRes))
            setText(labelRes)
            setOnClickListener(::onMenuClicked)
        }
    }

    private fun onMenuClicked(view: View) {
        // Destinations above the document menu are popped and the menu stays on top; if the menu
        // is not on the back stack, popBackStack returns false and nothing is popped.
        findNavController().popBackStack(R.id.supermatchKycDocumentMenu, false)
    }
}
