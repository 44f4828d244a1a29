/*
 * Contract for a status bottom sheet's content: title and icon resources, message text, a dismiss
 * action, and the tracking event source it inherits.
 */
package rest.com.rest.supermatch.kyc.document.form.bottomsheet.status

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import rest.com.rest.R
import rest.com.rest.supermatch.tracking.SuperMatchComplianceTracking

interface BottomSheetStatus : SuperMatchComplianceTracking.EventSource {

    @get:StringRes
    val titleRes: Int

    val message: String

    @get:DrawableRes
    val iconRes: Int

    fun onDismiss()

    /**
     * Defaults to the okay label unless an implementation overrides it.
     */
    @get:StringRes
    val buttonLabelRes: Int
        get() = R.string.okay
}
