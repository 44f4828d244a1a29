/*
 * Describes what a status sheet shows: a message it must supply, a title and an icon that default
 * to a generic error, and the event source that compliance tracking reads.
 */
package rest.com.rest.supermatch.status.bottomsheet

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import rest.com.rest.R
import rest.com.rest.supermatch.tracking.SuperMatchComplianceTracking

interface StatusBottomSheetContent : SuperMatchComplianceTracking.EventSource {
    @get:StringRes
    val titleRes: Int
        get() = R.string.something_not_right
    val message: String
    @get:DrawableRes
    val iconRes: Int
        get() = R.drawable.ic_colour_error
}
