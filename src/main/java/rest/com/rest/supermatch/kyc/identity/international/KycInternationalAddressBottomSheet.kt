/*
 * Shows a bottom sheet about an international address in the identity check. Its icon, message and
 * button label come from the presenter. The button closes the sheet, opens an external government
 * web page and records the click through the presenter.
 */
package rest.com.rest.supermatch.kyc.identity.international

import android.os.Bundle
import android.view.View
import rest.com.rest.R
import rest.com.rest.supermatch.tracking.SuperMatchComplianceTracking
import rest.com.rest.ui.widgets.BaseBottomSheetFragment
import rest.com.rest.util.HtmlTextFormatter
import rest.com.rest.util.extensions.openUri

class KycInternationalAddressBottomSheet : BaseBottomSheetFragment(),
    KycInternationalAddressPresenter.KycInternationalAddressView {

    private val presenter: KycInternationalAddressPresenter by lazy { KycInternationalAddressPresenter(this) }
    private val tracking: SuperMatchComplianceTracking by lazy { SuperMatchComplianceTracking(presenter) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading tracking here builds the lazy presenter first. The presenter's init attaches its
        // screen tracking to this fragment's lifecycle, so both observers are registered during
        // onCreate.
        lifecycle.addObserver(tracking)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        iconView.setImageResource(presenter.getIconRes())
        titleView.setText(R.string.international_address)
        // The presenter's message is HTML-formatted text, so it is converted to a spanned string
        // before display.
        messageView.text = HtmlTextFormatter.toSpanned(presenter.getAddressMessage())

        actionButton.apply {
            text = getString(presenter.getButtonTextRes())
            setOnClickListener {
                dismiss()
                context.openUri("https://my.gov.au/")
                presenter.onGoToMyGov()
            }
        }
    }
}
