/*
 * Supplies the icon, title and description resources for an info sheet; the title defaults to
 * okay.
 */
package rest.com.rest.supermatch.kycfields.pagebase

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import rest.com.rest.R

interface InfoPageContent {
    @get:StringRes
    val titleRes: Int
        get() = R.string.okay

    @get:DrawableRes
    val iconRes: Int

    @get:StringRes
    val descriptionRes: Int
}
