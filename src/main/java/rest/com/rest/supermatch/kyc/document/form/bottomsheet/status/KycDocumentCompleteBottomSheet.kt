/*
 * Status sheet for a finished document step. Its presenter takes the screen name from the
 * navigation arguments and supplies the button label, and the button returns to the KYC document
 * menu.
 */
package rest.com.rest.supermatch.kyc.document.form.bottomsheet.status

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import rest.com.rest.R

class KycDocumentCompleteBottomSheet : BaseStatusBottomSheet<ResumeContent>() {

    private val navArgs by navArgs<KycDocumentFailedBottomSheetArgs>()

    override fun createPresenter(): ResumeContent = ResumeContent(this, navArgs.screenName)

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
        // Pops every destination above the document menu; the menu stays because inclusive is
        // false.
        findNavController().popBackStack(R.id.supermatchKycDocumentMenu, false)
    }
}
