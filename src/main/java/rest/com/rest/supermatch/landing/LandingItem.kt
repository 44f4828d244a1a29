/*
 * Base type for landing rows; each subtype names the layout that renders it.
 */
package rest.com.rest.supermatch.landing

import androidx.annotation.LayoutRes

sealed class LandingItem {
    @get:LayoutRes
    abstract val layoutId: Int
}
