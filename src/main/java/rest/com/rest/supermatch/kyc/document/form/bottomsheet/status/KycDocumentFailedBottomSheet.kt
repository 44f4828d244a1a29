/*
 * Failure status sheet whose presenter is built from the screen name in the navigation arguments.
 * Unlike the sibling sheets, its button label is fixed to the okay string, and tapping it only
 * dismisses the sheet.
 */
package rest.com.rest.supermatch.kyc.document.form.bottomsheet.status

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import rest.com.rest.R

class KycDocumentFailedBottomSheet : BaseStatusBottomSheet<DocumentFailedBottomSheet>() {

    private val navArgs by navArgs<KycDocumentFailedBottomSheetArgs>()

    override fun createPresenter(): DocumentFailedBottomSheet =
        DocumentFailedBottomSheet(this, navArgs.screenName)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        actionButton.run {
            setIdleText(getString(R.string.okay))
            setText(R.string.okay)
            setOnClickListener(::onOkClicked)
        }
    }

    /**
     * Dismissing leaves the back stack beneath the sheet as it was.
     */
    private fun onOkClicked(view: View) = dismiss()
}
