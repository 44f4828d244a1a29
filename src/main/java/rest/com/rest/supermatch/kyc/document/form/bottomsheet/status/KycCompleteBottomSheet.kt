/*
 * Success sheet for a completed flow. Its presenter picks the button label using the screen name
 * from the navigation arguments, and the button returns to the SuperMatch landing screen.
 */
package rest.com.rest.supermatch.kyc.document.form.bottomsheet.status

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import rest.com.rest.R

class KycCompleteBottomSheet : BaseStatusBottomSheet<SuccessContent>() {

    private val navArgs by navArgs<KycDocumentFailedBottomSheetArgs>()

    override fun createPresenter(): SuccessContent = SuccessContent(this, navArgs.screenName)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        actionButton.run {
            val labelRes = presenter.buttonLabelRes
            setIdleText(getString(labelRes))
            setText(labelRes)
            setOnClickListener(::onLandingClicked)
        }
    }

    private fun onLandingClicked(view: View) {
        // Pops everything above the landing destination; false keeps the landing screen itself on
        // the stack.
        findNavController().popBackStack(R.id.supermatchLandingFragment, false)
    }
}
