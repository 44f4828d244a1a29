/*
 * Status content for rejected document details; it names the document type and changes nothing
 * when dismissed.
 */
package rest.com.rest.supermatch.kyc.document.form.bottomsheet.status

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import rest.com.rest.R
import rest.com.rest.api.ServiceLocator
import rest.com.rest.supermatch.network.model.SuperMatchTrackingEvent
import rest.com.rest.util.StringProvider

class InvalidDetailsContent(
    private val documentType: String,
    private val resourceUtil: StringProvider = ServiceLocator.getStringProvider()
) : BaseStatusContent() {
    override fun currentEvent(): SuperMatchTrackingEvent? = null
    /**
     * Formatted on every read, so documentType "passport" is inserted into the
     * kyc_doc_invalid_details string.
     */
    override val message get() = resourceUtil.getFormattedString(R.string.kyc_doc_invalid_details, documentType)

    @get:StringRes
    override val titleRes get() = R.string.invalid_details

    @get:DrawableRes
    override val iconRes get() = R.drawable.ic_colour_error

    @get:StringRes
    override val buttonLabelRes get() = R.string.ok_got_it
    /**
     * A no-op, unlike ResumeContent and SuccessContent, which pop the back stack.
     */
    override fun onDismiss() = Unit
}
