/*
 * Status sheet whose presenter is built from the document key in the navigation arguments and
 * supplies the button label. No click listener is attached to the button here.
 */
package rest.com.rest.supermatch.kyc.document.form.bottomsheet.status

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs

class KycDocumentBadRequestBottomSheet : BaseStatusBottomSheet<InvalidDetailsContent>() {

    private val navArgs by navArgs<KycDocumentBadRequestBottomSheetArgs>()

    override fun createPresenter(): InvalidDetailsContent =
        InvalidDetailsContent(navArgs.documentKey)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        actionButton.run {
            val labelRes = presenter.buttonLabelRes
            setIdleText(getString(labelRes))
            setText(labelRes)
        }
    }
}
